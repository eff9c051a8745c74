/**
 * Stand-in for XPopup's anchored list (com.lxj.xpopup.impl.AttachListPopupView), not served by any registry: one row
 * per string (with the icon of the same index when given); a tap dismisses and calls OnSelectListener.onSelect.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * dp);
        list.setBackground(bg);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextSize(15);
            row.setTextColor(Color.BLACK);
            row.setPadding((int) (16 * dp), (int) (10 * dp), (int) (24 * dp), (int) (10 * dp));
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding((int) (8 * dp));
            }
            // Always dismisses, and before onSelect; XPopup's own list calls onSelect first and
            // dismisses only when auto-dismiss is on.
            row.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
            });
            list.addView(row);
        }
        addView(list);
    }
}
