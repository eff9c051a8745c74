/*
 * Puts the given text on the system clipboard as plain text labelled "text" when init is called,
 * then shows a short "已复制" (copied) toast; the constructor only stores the context and text.
 */
package com.lm.component_base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lm.component_base.util.utilcode.util.ToastUtils;

/**
 * Copies a text to the clipboard and says so.
 */
public class CopyTextViewUtil {

    private final Context context;
    private final String text;

    public CopyTextViewUtil(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void init() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("已复制");
    }
}
