/*
 * Binds six views of MoreSettingActivity's layout to the activity's fields by id and clears them
 * again in unbind. Each instance serves one bind followed by one unbind.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  private MoreSettingActivity target;

  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSettingActivity_ViewBinding(MoreSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type; the quoted
    // field name is what that error names.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.cbSetSound = Utils.findRequiredViewAsType(source, R.id.cb_set_sound, "field 'cbSetSound'", CheckBox.class);
    target.llSetPsw = Utils.findRequiredViewAsType(source, R.id.ll_set_psw, "field 'llSetPsw'", LinearLayout.class);
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreSettingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cbSetSound = null;
    target.llSetPsw = null;
    target.llStandard = null;
    target.tvLogout = null;
    target.llAgreement = null;
  }
}
