/*
 * Row adapter that renders each reward record as one string in a single text view; the list passed
 * to the constructor is the adapter's starting data.
 */
package com.lm.baiyuan.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;

import java.util.List;

/**
 * The driver's reward records on the sharing screen: friend, integral and money, time.
 */
public class ShareAdapter extends BaseQuickAdapter<ShareDateBean.IntegralItemBean, BaseViewHolder> {

    public ShareAdapter(List<ShareDateBean.IntegralItemBean> data) {
        super(R.layout.item_mine_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareDateBean.IntegralItemBean item) {
        // For example, integral 5 and money 2 make the first line end in "+5积分  +2元", and the time
        // follows on a second line.
        helper.setText(R.id.tv_row, item.getMobile() + "  +" + item.getIntegral() + "积分  +"
                + item.getMoney() + "元\n" + item.getCreate_time());
    }
}
