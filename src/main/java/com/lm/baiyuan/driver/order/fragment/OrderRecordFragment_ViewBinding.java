/*
 * Binds the fragment's tab layout and pager from an inflated view, and nulls them again on unbind.
 */
package com.lm.baiyuan.driver.order.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.baiyuan.driver.R;

public class OrderRecordFragment_ViewBinding implements Unbinder {
  private OrderRecordFragment target;

  public OrderRecordFragment_ViewBinding(OrderRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderRecordFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.viewPager = null;
  }
}
