/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), not served by any registry: the gallery is the
 * device's own image picker, and a returned pick is copied into the app's cache dir so callers get a readable file path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Application context of the last create call, used to read the picked content when the result comes back. */
    static Context appContext;
    /** Whether the last started pick asked for compression. */
    static boolean compressAsked;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Starts a selection of the given kind (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * Turns the picker's result (its data uri, or its clip data when several were picked) into LocalMedia entries, each
     * a copy of the picked content in the app's cache dir. Content that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.cacheDir(appContext);
        List<File> kept = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            File out = new File(dir, "pick_" + System.currentTimeMillis() + "_" + i + extension(uri));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("no content for " + uri);
                }
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            } catch (IOException | SecurityException e) {
                Log.w("PictureSelector", "cannot read picked " + uri, e);
                out.delete();
                continue;
            }
            kept.add(out);
            result.add(new LocalMedia(out.getAbsolutePath(), out.getAbsolutePath(), compressAsked));
        }
        PictureFileUtils.latest = kept;
        return result;
    }

    private static String extension(Uri uri) {
        String type = appContext.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return ext == null || ext.isEmpty() ? ".jpg" : "." + ext;
    }
}
