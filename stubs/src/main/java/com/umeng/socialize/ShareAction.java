// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize); not the vendor's code.
// Instead of the platform SDKs it hands the link to the system share sheet (ACTION_SEND chooser).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link: share() reports onStart, starts the system chooser with the title,
 * description and url as text, then reports onResult, or onError when it cannot be started.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onStart(platform);
            try {
                String title = web == null ? "" : web.getTitle();
                StringBuilder text = new StringBuilder();
                if (web != null) {
                    append(text, title);
                    if (!web.getDescription().equals(title)) append(text, web.getDescription());
                    append(text, web.toUrl());
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, title);
                send.putExtra(Intent.EXTRA_TEXT, text.toString());
                activity.startActivity(Intent.createChooser(send, title.isEmpty() ? null : title));
            } catch (RuntimeException e) {
                if (listener != null) listener.onError(platform, e);
                return;
            }
            if (listener != null) listener.onResult(platform);
        });
    }

    private static void append(StringBuilder text, String part) {
        if (part == null || part.isEmpty()) return;
        if (text.length() > 0) text.append('\n');
        text.append(part);
    }
}
