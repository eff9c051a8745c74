/*
 * Each row inflates base_item_image, and Glide loads the row's address into iv_image, tied to that
 * view. Passing the list to super makes it the adapter's data.
 */
package com.lm.component_base.base.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.R;

import java.util.List;

/**
 * A grid of pictures given by their addresses.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.base_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_image);
        Glide.with(image).load(item).into(image);
    }
}
