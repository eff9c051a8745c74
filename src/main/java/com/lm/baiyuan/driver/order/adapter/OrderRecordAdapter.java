package com.lm.baiyuan.driver.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.order.entity.OrderRecordEntity;

import java.util.List;

/**
 * Rows of the order records: copy the number, the extra cost (add or look) and delete are the
 * row's child clicks. An order in progress can't be deleted.
 */
public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordEntity, BaseViewHolder> {

    private static final String[] EXTRA = {"", "追加费用", "已追加", "追加完成"};

    public OrderRecordAdapter(List<OrderRecordEntity> data) {
        super(R.layout.item_order_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordEntity item) {
        int extra = item.getAdditional_status();
        helper.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_start, item.getStart())
                .setText(R.id.tv_end, item.getEnd())
                .setText(R.id.tv_time, item.getUse_time())
                .setText(R.id.tv_money, "¥" + item.getMoney())
                .setText(R.id.tv_validation, extra >= 1 && extra <= 3 ? EXTRA[extra] : "")
                .setGone(R.id.tv_validation, extra >= 1 && extra <= 3)
                .setGone(R.id.tv_delete_order, item.getStatus() != 1)
                .addOnClickListener(R.id.iv_copy, R.id.tv_validation, R.id.tv_delete_order);
    }
}
