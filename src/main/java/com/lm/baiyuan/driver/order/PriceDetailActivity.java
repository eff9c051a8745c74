/*
 * Shows the price breakdown of one order. initWidget builds an empty adapter, processLogic asks
 * PriceDetailPresenter for the order in the extra, and the presenter answers through setData with
 * the total, the distance and the price lines. The adapter must exist before the request, because
 * setData writes into it.
 */
package com.lm.baiyuan.driver.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.PriceDetailEntity;
import com.lm.baiyuan.driver.home.mvp.contract.HomePriceDetailContract;
import com.lm.baiyuan.driver.home.mvp.presenter.PriceDetailPresenter;
import com.lm.baiyuan.driver.order.adapter.OrderMoneyDetailAdapter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.ArrayList;

/**
 * The price breakdown of the order in the "order_id" extra (route /order/priceDetailActivity).
 */
public class PriceDetailActivity extends BaseMvpAcitivity<HomePriceDetailContract.PriceDetailView, HomePriceDetailContract.PriceDetailPresenter>
        implements HomePriceDetailContract.PriceDetailView {

    private OrderMoneyDetailAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.order_price_detail_activity;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> finish());
        RecyclerView rvMoney = findViewById(R.id.rv_money);
        rvMoney.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so the list is laid out before the data arrives.
        mAdapter = new OrderMoneyDetailAdapter(new ArrayList<>());
        rvMoney.setAdapter(mAdapter);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData(getIntent().getStringExtra("order_id"));
    }

    @Override
    public void setData(PriceDetailEntity entity) {
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + entity.getMoney());
        ((TextView) findViewById(R.id.tv_distance)).setText("全程" + entity.getDistance() + "公里");
        // setNewData replaces the lines with those of this response.
        mAdapter.setNewData(entity.getMoney_list());
    }

    @Override
    public HomePriceDetailContract.PriceDetailPresenter createPresenter() {
        return new PriceDetailPresenter();
    }

    @Override
    public HomePriceDetailContract.PriceDetailView createView() {
        return this;
    }
}
