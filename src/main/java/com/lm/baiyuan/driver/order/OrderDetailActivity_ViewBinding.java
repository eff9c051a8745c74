/*
 * Binds each @BindView field of OrderDetailActivity to its view and clears them again. The
 * constructors look up all 26 ids under a root view, by default the window's decor view, and
 * assign each to its field. unbind nulls the same fields and can run only once.
 */
package com.lm.baiyuan.driver.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards.
     */
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // With no root given, the whole window's view tree is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains every one of the 26 ids.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view has another type. A layout change that drops or retypes a view therefore fails at
        // bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.ivExpress = Utils.findRequiredViewAsType(source, R.id.iv_express, "field 'ivExpress'", ImageView.class);
        target.rvExpressDetail = Utils.findRequiredViewAsType(source, R.id.rv_express_detail, "field 'rvExpressDetail'", RecyclerView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvNeedType = Utils.findRequiredViewAsType(source, R.id.tv_need_type, "field 'tvNeedType'", TextView.class);
        target.rlNeedType = Utils.findRequiredViewAsType(source, R.id.rl_need_type, "field 'rlNeedType'", RelativeLayout.class);
        target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra_demand, "field 'tvExtra'", TextView.class);
        target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.llButtonOk = Utils.findRequiredViewAsType(source, R.id.ll_button_ok, "field 'llButtonOk'", LinearLayout.class);
        target.rvConfirmImage = Utils.findRequiredViewAsType(source, R.id.rv_confirm_image, "field 'rvConfirmImage'", RecyclerView.class);
        target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the check above work and drops this binder's
        // hold on the activity.
        this.target = null;

        // After this, any code in the activity that still touches these fields, such as a late
        // presenter callback, throws NullPointerException.
        target.titleBar = null;
        target.ivExpress = null;
        target.rvExpressDetail = null;
        target.tvOrderNum = null;
        target.rvAddress = null;
        target.ivAvatar = null;
        target.tvTitle = null;
        target.ivCall = null;
        target.rvMoney = null;
        target.tvPriceDetail = null;
        target.tvStatus = null;
        target.tvStatusDesc = null;
        target.tvAppointment = null;
        target.tvGoodsType = null;
        target.tvMark = null;
        target.tvWeight = null;
        target.tvSpecification = null;
        target.tvNeedType = null;
        target.rlNeedType = null;
        target.tvExtra = null;
        target.tvInsurance = null;
        target.tv1 = null;
        target.tvCharge = null;
        target.llButtonOk = null;
        target.rvConfirmImage = null;
        target.rlInsurance = null;
    }
}
