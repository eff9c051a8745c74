// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media); not the vendor's code.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given as a drawable resource of the app. */
public class UMImage {
    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
