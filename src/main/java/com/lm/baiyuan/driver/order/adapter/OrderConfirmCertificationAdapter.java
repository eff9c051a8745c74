package com.lm.baiyuan.driver.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.component_base.entity.KVEntity;

import java.util.List;

/**
 * The photo slots of the delivery confirmation: each row's name, and its uploaded picture (the
 * key) or the upload sign while the key is empty.
 */
public class OrderConfirmCertificationAdapter extends BaseQuickAdapter<KVEntity, BaseViewHolder> {

    public OrderConfirmCertificationAdapter(List<KVEntity> data) {
        super(R.layout.order_item_certification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KVEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView image = helper.getView(R.id.iv_image);
        if (TextUtils.isEmpty(item.getKey())) {
            image.setImageResource(R.drawable.ic_order_upload);
        } else {
            Glide.with(image).load(item.getKey()).into(image);
        }
    }
}
