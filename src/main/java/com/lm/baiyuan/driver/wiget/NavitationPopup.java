/*
 * Keeps one lazily created instance. Each init shows a fresh confirm dialog anchored at the view,
 * and the listener runs only when the driver confirms; the instance keeps no state between calls.
 */
package com.lm.baiyuan.driver.wiget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;

/**
 * After a grab: offers to navigate to the order; confirming calls the listener.
 */
public class NavitationPopup {

    private static NavitationPopup sInstance;

    public interface OnClickListener {
        void onClick();
    }

    public static NavitationPopup getInstance() {
        if (sInstance == null) {
            sInstance = new NavitationPopup();
        }
        return sInstance;
    }

    public void init(Context context, View view, OnClickListener listener) {
        new XPopup.Builder(context).atView(view)
                .asConfirm("抢单成功", "是否立即导航到发货地？", listener::onClick)
                .show();
    }
}
