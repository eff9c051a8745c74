/*
 * Connects the three annotated view fields of OrderNavigationActivity to views in the layout and
 * clears them again on unbind.
 */
package com.lm.baiyuan.driver.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.lm.baiyuan.driver.R;

public class OrderNavigationActivity_ViewBinding implements Unbinder {
  private OrderNavigationActivity target;

  public OrderNavigationActivity_ViewBinding(OrderNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, when the id is absent or the view has another type.
   */
  public OrderNavigationActivity_ViewBinding(OrderNavigationActivity target, View source) {
    this.target = target;

    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderNavigationActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviView = null;
    target.mIvAvatar = null;
    target.mTvTitle = null;
  }
}
