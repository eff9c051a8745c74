package com.lm.baiyuan.driver.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;

import java.util.List;

/**
 * One list for two kinds of rows: type 1 the order's progress (title, time), type 4 its route
 * points (place, address), where the last point also shows the whole distance.
 */
public class OrderDetailExpressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {

    private final int type;
    private String distance;

    public OrderDetailExpressAdapter(List<AddressItemEntity> data, int type) {
        super(R.layout.order_item_express, data);
        this.type = type;
    }

    /** The order's distance in km, shown under the last point of a type 4 list. */
    public void setDistance(String distance) {
        this.distance = distance;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {
        boolean last = getData().indexOf(item) == getData().size() - 1;
        helper.setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_local, item.getLocal())
                .setText(R.id.tv_distance, "全程" + distance + "公里")
                .setGone(R.id.tv_distance, type == 4 && last && distance != null);
    }
}
