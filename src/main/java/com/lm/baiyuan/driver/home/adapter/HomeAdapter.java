/*
 * Binds order hall rows from HomeEntity.OrderList items. The grab button is registered as a child
 * click, so taps reach the adapter's child-click listener rather than the row's item click.
 */
package com.lm.baiyuan.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.HomeEntity;

import java.util.List;

/**
 * Rows of the order hall; the grab button is the row's child click.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeEntity.OrderList, BaseViewHolder> {

    public HomeAdapter(List<HomeEntity.OrderList> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.OrderList item) {
        // The info line joins goods, car type and distance, for example "Furniture · Van · 12km".
        // The money shows as "¥" before the amount. setGone shows the urgent tag only when
        // is_urgent equals 1 and hides it otherwise.
        helper.setText(R.id.tv_start, item.getStart())
                .setText(R.id.tv_end, item.getEnd())
                .setText(R.id.tv_time, item.getUse_time())
                .setText(R.id.tv_info, item.getGoods_type() + " · " + item.getCar_type() + " · " + item.getDistance() + "km")
                .setText(R.id.tv_money, "¥" + item.getMoney())
                .setGone(R.id.tv_urgent, item.getIs_urgent() == 1)
                .addOnClickListener(R.id.tv_grab);
    }
}
