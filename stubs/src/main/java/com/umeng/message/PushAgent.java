// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message); not the vendor's code.
// No push service is contacted: the device token is made on the device and kept in SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/** The app's push registration and notification settings. */
public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push_stand_in";
    private static PushAgent instance;

    private final Context context;
    private int notificationPlaySound = MsgConstant.NOTIFICATION_PLAY_SERVER;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /** Marks an app start (the real SDK counts it); logged only. */
    public void onAppStart() {
        Log.i(TAG, "onAppStart");
    }

    /** Gives the device token to the callback on the main thread, making it on first use. */
    public void register(IUmengRegisterCallback callback) {
        String token = deviceToken();
        Log.i(TAG, "registered, device token " + token);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    /** One of MsgConstant.NOTIFICATION_PLAY_*: whether notifications sound. */
    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
        Log.i(TAG, "notification sound mode " + mode);
    }

    public int getNotificationPlaySound() {
        return notificationPlaySound;
    }

    private synchronized String deviceToken() {
        String token = prefs().getString("device_token", "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("device_token", token).apply();
        }
        return token;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
