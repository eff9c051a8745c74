/*
 * Binds RegisterActivity's annotated fields to views of its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each id under the given root and casts it to the field's type, so a missing view or a
 * wrong type fails at bind time with the field's name in the message. unbind is meant to run once
 * after binding: it drops the target and nulls every bound field.
 */
package com.lm.baiyuan.driver.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'etInputPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvServiceTerms = Utils.findRequiredViewAsType(source, R.id.tv_service_terms, "field 'tvServiceTerms'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvServiceHotline = Utils.findRequiredViewAsType(source, R.id.tv_service_hotline, "field 'tvServiceHotline'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the activity.
    this.target = null;

    target.etInputPhone = null;
    target.etInputCode = null;
    target.etInputPwd = null;
    target.etConfirmPwd = null;
    target.tvSelectCity = null;
    target.tvGetCode = null;
    target.tvServiceTerms = null;
    target.tvOk = null;
    target.titleBar = null;
    target.tvServiceHotline = null;
  }
}
