/**
 * Stand-in for XPopup's confirm dialog (com.lxj.xpopup.impl.ConfirmPopupView), not served by any registry: a title,
 * a message and 取消 / 确定 buttons; both dismiss, 确定 then calls the OnConfirmListener.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        box.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, pad, 0, pad);
        box.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, "取消", Color.GRAY, pad);
        // Cancel only dismisses; there is no cancel callback here, unlike XPopup, whose confirm
        // popup can take an OnCancelListener.
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(context, "确定", Color.rgb(0x21, 0x96, 0xF3), pad);
        // Always dismisses, and before onConfirm; XPopup calls onConfirm first and dismisses only
        // when auto-dismiss is on.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box);
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(15);
        b.setTextColor(color);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        return b;
    }
}
