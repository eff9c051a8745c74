/*
 * Binds MineMergencyPhoneActivity's title bar, submit button and phone edit field by id, and
 * clears them in unbind. Each lookup throws if the view is absent or of the wrong type, and unbind
 * throws on a second call because target is nulled first.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class MineMergencyPhoneActivity_ViewBinding implements Unbinder {
  private MineMergencyPhoneActivity target;

  /**
   * Searches from the activity window's decor view, so the content view has to be set before this
   * runs.
   */
  public MineMergencyPhoneActivity_ViewBinding(MineMergencyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMergencyPhoneActivity_ViewBinding(MineMergencyPhoneActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.edMergencyPhone = Utils.findRequiredViewAsType(source, R.id.ed_mergency_phone, "field 'edMergencyPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    MineMergencyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.edMergencyPhone = null;
  }
}
