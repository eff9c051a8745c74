/*
 * Reads the running app's version name and code from its own PackageInfo, which is looked up by
 * package name through the BaseApplication instance. If the package manager cannot find that name,
 * the name comes back as "" and the code as -1.
 */
package com.lm.component_base.util.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lm.component_base.base.BaseApplication;

/**
 * The installed app's version, read from the package manager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
