/*
 * Binds the order-confirmation view to the base presenter. Both getData and onPay have empty
 * bodies, so calling them changes nothing and never reaches the view.
 */
package com.lm.baiyuan.driver.home.mvp.presenter;

import com.lm.baiyuan.driver.home.mvp.contract.OrderConfirmContract;
import com.lm.component_base.base.mvp.BasePresenter;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.OrderConfirmView> implements OrderConfirmContract.OrderConfirmPresenter {


    @Override
    public void getData() {

    }

    @Override
    public void onPay() {
    }
}
