/*
 * Wires ServiceActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, and
 * unbind may run only once.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ServiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets this to null, so a second unbind call
     * throws.
     */
    private ServiceActivity target;

    public ServiceActivity_ViewBinding(ServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. Utils.findRequiredViewAsType throws if the id is absent or the view
     * has another type, and the quoted field name goes into that error message.
     */
    public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.llCallCar = Utils.findRequiredViewAsType(source, R.id.ll_call_car, "field 'llCallCar'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.llAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.tvServiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivOline = Utils.findRequiredViewAsType(source, R.id.iv_oline, "field 'ivOline'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read and then nulled before anything else, so the check below fails on any
        // repeat call.
        ServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree.
        target.titleBar = null;
        target.llCallCar = null;
        target.llMoney = null;
        target.llAfterSale = null;
        target.llOther = null;
        target.tvServiceMobile = null;
        target.llTop = null;
        target.ivOline = null;
    }
}
