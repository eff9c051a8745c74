/*
 * Shares one lazily created instance. Each init builds a fresh confirm dialog anchored at the
 * view, and only its confirm button reaches the listener, so cancelling closes it with no
 * callback.
 */
package com.lm.baiyuan.driver.wiget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;

/**
 * Asks before a specified order (one the shipper addressed to chosen drivers) is grabbed.
 */
public class OrdersPopup {

    private static OrdersPopup sInstance;

    public static OrdersPopup getInstance() {
        if (sInstance == null) {
            sInstance = new OrdersPopup();
        }
        return sInstance;
    }

    public void init(Context context, View view, OnClickListener listener) {
        new XPopup.Builder(context)
                .atView(view)
                .asConfirm("提示", "该订单为指定订单，确定抢单吗？", listener::onClick)
                .show();
    }

    public interface OnClickListener {
        void onClick();
    }
}
