/*
 * Implements the order evaluation presenter with empty getData and evaluation methods, so neither
 * sends a request or calls the view.
 */
package com.lm.baiyuan.driver.order.mvp.presenter;

import com.lm.baiyuan.driver.order.mvp.contract.OrderEvaluationContract;
import com.lm.component_base.base.mvp.BasePresenter;

public class OrderValuationPresenter extends BasePresenter<OrderEvaluationContract.OrderEvaluationView>
        implements OrderEvaluationContract.OrderEvaluationPresenter
{

    @Override
    public void getData(String order_sn) {

    }

    @Override
    public void evaluation() {

    }
}
