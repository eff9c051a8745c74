/*
 * Fills the view fields of a LoginWithVerificationFragment from its inflated layout and clears
 * them again. Unlike the password-screen binding, it attaches no listeners, since that fragment
 * sets its own in initWidget. unbind may run only once.
 */
package com.lm.baiyuan.driver.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;

public class LoginWithVerificationFragment_ViewBinding implements Unbinder {
  private LoginWithVerificationFragment target;

  public LoginWithVerificationFragment_ViewBinding(LoginWithVerificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // layout missing any of these eight views fails at binding time rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvLoginWx = Utils.findRequiredViewAsType(source, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
    target.tvLoginPass = Utils.findRequiredViewAsType(source, R.id.tv_login_pass, "field 'tvLoginPass'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginWithVerificationFragment target = this.target;
    // Reusing the binding after unbind fails here, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.tvLoginWx = null;
    target.tvLoginPass = null;
    target.cb = null;
    target.tvAgreement = null;
  }
}
