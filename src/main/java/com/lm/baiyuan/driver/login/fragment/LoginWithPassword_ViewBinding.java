/*
 * Wires the views of the password-login layout to the fields of a LoginWithPassword instance and
 * routes their clicks to it. The constructor looks up each view by id inside source, stores it on
 * the target, and for eight views installs a debouncing listener that calls target.onClick with
 * the clicked view. Those clickable views are also kept in fields of this class, because unbind
 * needs them to detach the listeners. Construct it once per inflated layout and call unbind
 * exactly once when the views go away.
 */
package com.lm.baiyuan.driver.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;

public class LoginWithPassword_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  private LoginWithPassword target;

  /**
   * Each of these eight fields holds a view that got a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View ivBackClick;
  private View tvLoginClick;
  private View tvLoginWxClick;
  private View tvLoginCodeClick;
  private View tvForgotClick;
  private View llAgreementClick;
  private View tvAgreementClick;
  private View tvPrivacyPolicyClick;

  public LoginWithPassword_ViewBinding(final LoginWithPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // becomes part of that error; castView likewise throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Every listener here forwards to the same target.onClick, so onClick has to tell the eight
    // views apart from the view it is handed; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "field 'tvLoginWx' and method 'onClick'");
    target.tvLoginWx = Utils.castView(view, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
    tvLoginWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onClick'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    tvLoginCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onClick'");
    target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
    tvForgotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is only stored on the target; it gets no listener and so needs no entry in the
    // click-view fields.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'mLlAgreement' and method 'onClick'");
    target.mLlAgreement = Utils.castView(view, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    llAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the privacy-policy view below get a listener but are never assigned to a field
    // of the target, so unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    tvPrivacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithPassword target = this.target;
    // A second unbind call fails here, because the first call set target to null before releasing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.ivPass = null;
    target.etPass = null;
    target.tvLogin = null;
    target.tvLoginWx = null;
    target.tvLoginCode = null;
    target.tvForgot = null;
    target.cb = null;
    target.mLlAgreement = null;

    // Removing each listener drops the anonymous class that holds the target, so a view that
    // outlives the fragment does not keep it reachable.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    tvLoginWxClick.setOnClickListener(null);
    tvLoginWxClick = null;
    tvLoginCodeClick.setOnClickListener(null);
    tvLoginCodeClick = null;
    tvForgotClick.setOnClickListener(null);
    tvForgotClick = null;
    llAgreementClick.setOnClickListener(null);
    llAgreementClick = null;
    tvAgreementClick.setOnClickListener(null);
    tvAgreementClick = null;
    tvPrivacyPolicyClick.setOnClickListener(null);
    tvPrivacyPolicyClick = null;
  }
}
