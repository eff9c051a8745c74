/*
 * Shows the order_evaluation_activity layout with no widget setup or data logic. It gives the base
 * MVP activity an OrderValuationPresenter and itself as the view. Its initWidget, processLogic and
 * setData bodies are empty, so a presenter call to setData changes nothing on screen.
 */
package com.lm.baiyuan.driver.order;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.order.mvp.contract.OrderEvaluationContract;
import com.lm.baiyuan.driver.order.mvp.presenter.OrderValuationPresenter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

public class OrderEvaluationActivity extends BaseMvpAcitivity<OrderEvaluationContract.OrderEvaluationView, OrderEvaluationContract.OrderEvaluationPresenter>
        implements OrderEvaluationContract.OrderEvaluationView {
    @Override
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public OrderEvaluationContract.OrderEvaluationPresenter createPresenter() {
        return new OrderValuationPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.order_evaluation_activity;
    }

    @Override
    public OrderEvaluationContract.OrderEvaluationView createView() {
        return this;
    }

    @Override
    public void setData() {

    }
}
