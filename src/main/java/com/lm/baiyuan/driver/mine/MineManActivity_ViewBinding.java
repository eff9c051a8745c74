/*
 * Binds MineManActivity's title bar, submit button and contact-name edit field by id, and nulls
 * them again in unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * and a second unbind throws because target was already cleared.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class MineManActivity_ViewBinding implements Unbinder {
  private MineManActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public MineManActivity_ViewBinding(MineManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineManActivity_ViewBinding(MineManActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.ed_mergency_man, "field 'tvMan'", EditText.class);
  }

  @Override
  public void unbind() {
    MineManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvMan = null;
  }
}
