package com.lm.baiyuan.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;

import java.util.List;

/**
 * Address rows of the order form: place name, street and a delete button (a child click).
 */
public class AddressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {

    public AddressAdapter(List<AddressItemEntity> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {
        helper.setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_local, item.getLocal())
                .addOnClickListener(R.id.tv_delete);
    }
}
