/*
 * Declares the order-confirmation presenter and view: the presenter offers getData and onPay, and
 * the view offers setData and payResult, all without arguments.
 */
package com.lm.baiyuan.driver.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface OrderConfirmContract {
    interface OrderConfirmPresenter extends BaseContract.BasePresenter<OrderConfirmView> {
        void getData();
        void onPay();
    }

    interface OrderConfirmView extends BaseContract.BaseView {
        void setData();
        void payResult();
    }
}
