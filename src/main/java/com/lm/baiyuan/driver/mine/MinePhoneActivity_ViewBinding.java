/*
 * Binds the six views of MinePhoneActivity by id and nulls them in unbind: the title bar, submit
 * button, phone, password and code edit fields, and the get-code button. Each lookup fails on a
 * missing view or wrong type, and unbind throws once target has already been cleared.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class MinePhoneActivity_ViewBinding implements Unbinder {
  private MinePhoneActivity target;

  /**
   * Looks views up from the activity window's decor view, which must already hold the layout.
   */
  public MinePhoneActivity_ViewBinding(MinePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MinePhoneActivity_ViewBinding(MinePhoneActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    // The field is named EdPwd with a capital letter, and the description string names it that way
    // in lookup errors.
    target.EdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'EdPwd'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MinePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvPhone = null;
    target.EdPwd = null;
    target.tvCode = null;
    target.tvGetCode = null;
  }
}
