/*
 * Shows a cancelled order from a single request. processLogic passes the "order_id" extra to
 * OrderModel.orderCancelDetail, and the success callback fills in the number, time, car type and
 * reason and builds the route list. Nothing is filled in before the response arrives. On failure
 * the views keep what the layout gives them.
 */
package com.lm.baiyuan.driver.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.order.adapter.OrderDetailExpressAdapter;
import com.lm.baiyuan.driver.order.entity.OrderCancelDetailEntity;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * A cancelled order of the driver, from the "order_id" extra (route /order/orderCancelActivity).
 * No presenter; the screen calls the model directly.
 */
public class OrderCancelActivity extends BaseMvpAcitivity {

    @Override
    public int getContentId() {
        return R.layout.order_cancel_activity;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> finish());
    }

    @Override
    protected void processLogic() {
        // The extra is read at request time. If it is missing, null is sent as the id.
        OrderModel.getInstance().orderCancelDetail(getIntent().getStringExtra("order_id"), new SimpleCallBack<OrderCancelDetailEntity>() {
            @Override
            public void onSuccess(OrderCancelDetailEntity entity) {
                ((TextView) findViewById(R.id.tv_order_num)).setText("订单编号：" + entity.getOrder_sn());
                ((TextView) findViewById(R.id.tv_appointment)).setText(entity.getUse_time());
                ((TextView) findViewById(R.id.tv_need_type)).setText(entity.getCar_type());
                ((TextView) findViewById(R.id.tv_reason)).setText(entity.getCancle_reason());
                RecyclerView rvAddress = findViewById(R.id.rv_address);
                // mActivity, a Context from the base class, is used here because this inside the
                // callback is the callback, not the activity.
                rvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
                // A type 4 list of route points. setDistance is never called, so distance stays
                // null and the adapter keeps the distance line gone under the last point.
                rvAddress.setAdapter(new OrderDetailExpressAdapter(entity.getPoint(), 4));
            }
        });
    }

    /**
     * No presenter or view is created; this screen works only through the model callback.
     */
    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
