package com.lm.component_base.base;

import android.app.Application;

/**
 * The application object, reachable from code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
