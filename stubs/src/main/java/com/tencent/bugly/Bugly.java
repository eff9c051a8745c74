// Stand-in for the Tencent Bugly SDK's Bugly (com.tencent.bugly); not the vendor's code.
// No crash reports are sent anywhere; initialisation is logged only.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public final class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
        Log.i("Bugly", "init appId=" + appId + " debug=" + debug + " (stand-in: crash reporting is off)");
    }
}
