/*
 * Logs at debug or error level; the message is the arguments joined by single spaces, and the tag
 * is the simple name of the class that called d or e.
 */
package com.lm.component_base.util.utilcode.util;

import android.util.Log;

/**
 * Logs its arguments joined by spaces; the tag is the calling class.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(tag(), join(contents));
    }

    public static void e(Object... contents) {
        Log.e(tag(), join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    private static String tag() {
        // Frame 0 is tag and frame 1 is d or e, so frame 2 is their caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
