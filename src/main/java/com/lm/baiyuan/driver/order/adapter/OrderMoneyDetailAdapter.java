/*
 * Binds each price line of an order into an order_item_money row, starting from the given list.
 * setNewData can replace that list later.
 */
package com.lm.baiyuan.driver.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;

import java.util.List;

/**
 * The price lines of an order: name and amount.
 */
public class OrderMoneyDetailAdapter extends BaseQuickAdapter<OrderDetailEntity.MoneyListBean, BaseViewHolder> {

    public OrderMoneyDetailAdapter(List<OrderDetailEntity.MoneyListBean> data) {
        super(R.layout.order_item_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.MoneyListBean item) {
        // The amount is shown as given, with only a ¥ in front, e.g. "35.5" becomes "¥35.5".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_money, "¥" + item.getMoney());
    }
}
