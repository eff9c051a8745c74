/*
 * Order confirmation screen wired to OrderConfirmPresenter. The title bar closes it on any action.
 * The pay button forwards every tap to onPay, and processLogic requests the order once through
 * getData.
 */
package com.lm.baiyuan.driver.home;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.mvp.contract.OrderConfirmContract;
import com.lm.baiyuan.driver.home.mvp.presenter.OrderConfirmPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

/**
 * Order confirmation: asks the presenter for the order on start and pays with the pay button.
 * The presenter has no model yet, so nothing comes back.
 */
public class OrderConfirmActivity extends BaseMvpAcitivity<OrderConfirmContract.OrderConfirmView, OrderConfirmContract.OrderConfirmPresenter>
        implements OrderConfirmContract.OrderConfirmView {

    @Override
    public int getContentId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> finish());
        // Taps are not debounced; each one reaches onPay.
        findViewById(R.id.tv_pay).setOnClickListener(view -> mPresenter.onPay());
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    public void setData() {
    }

    @Override
    public void payResult() {
    }

    @Override
    public OrderConfirmContract.OrderConfirmPresenter createPresenter() {
        // The presenter is created here; the view it reports to is this activity, returned by
        // createView.
        return new OrderConfirmPresenter();
    }

    @Override
    public OrderConfirmContract.OrderConfirmView createView() {
        return this;
    }
}
