/*
 * Binds the ten annotated fields of OrderUrgentActivity to views found by id: the title bar, the
 * amount text, three checkbox and row pairs for the payment methods, the submit button and the
 * ruler. unbind clears them again.
 */
package com.lm.baiyuan.driver.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.wiget.Ruler;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderUrgentActivity_ViewBinding implements Unbinder {
  private OrderUrgentActivity target;

  /**
   * This constructor searches the activity's decor view, so the content view must already be set
   * when binding happens.
   */
  public OrderUrgentActivity_ViewBinding(OrderUrgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is absent or the view is not of the requested
   * class; fields assigned before the failing one stay set.
   */
  public OrderUrgentActivity_ViewBinding(OrderUrgentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ruler = Utils.findRequiredViewAsType(source, R.id.ruler, "field 'ruler'", Ruler.class);
  }

  @Override
  public void unbind() {
    OrderUrgentActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws rather than
    // running again; target is nulled before the fields so that check holds for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvMoney = null;
    target.cbBalance = null;
    target.llBalance = null;
    target.cbWeixin = null;
    target.llWx = null;
    target.cbAli = null;
    target.llAlipay = null;
    target.tvSubmit = null;
    target.ruler = null;
  }
}
