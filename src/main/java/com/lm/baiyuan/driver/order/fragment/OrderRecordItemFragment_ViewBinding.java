/*
 * Binds the fragment's list and refresh layout from the inflated view by id, and requires each to
 * exist with the expected type. unbind nulls both fields.
 */
package com.lm.baiyuan.driver.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRecordItemFragment_ViewBinding implements Unbinder {
  private OrderRecordItemFragment target;

  public OrderRecordItemFragment_ViewBinding(OrderRecordItemFragment target, View source) {
    this.target = target;

    target.rlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'rlvRecord'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecordItemFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecord = null;
    target.srlLayout = null;
  }
}
