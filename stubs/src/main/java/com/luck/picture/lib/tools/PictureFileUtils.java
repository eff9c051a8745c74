/**
 * Stand-in for PictureSelector 2.x's file helper (com.luck.picture.lib.tools.PictureFileUtils), not served by any
 * registry: the picked copies live in one folder of the app's cache dir.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class PictureFileUtils {
    /** Files of the latest returned pick; callers may still be uploading them, so they survive deleteCacheDirFile. */
    public static volatile List<File> latest = Collections.emptyList();

    private PictureFileUtils() {
    }

    /** The folder the picked copies go to (made when missing). */
    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the cached copies of earlier picks (the latest pick's files are kept until the next pick). */
    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (!latest.contains(f)) {
                f.delete();
            }
        }
    }
}
