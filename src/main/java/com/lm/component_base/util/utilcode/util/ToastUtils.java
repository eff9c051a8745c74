package com.lm.component_base.util.utilcode.util;

import android.widget.Toast;

import com.lm.component_base.base.BaseApplication;

/**
 * Short toasts from anywhere, through the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
