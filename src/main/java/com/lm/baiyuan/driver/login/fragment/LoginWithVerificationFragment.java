/*
 * Shows the phone-number login screen inside LoginActivity and switches to other login fragments
 * on click. The bound fields are filled by LoginWithVerificationFragment_ViewBinding; initWidget
 * then attaches listeners that either save the typed phone number on the activity and open the
 * code-entry fragment, or open the password-login fragment. The fragment serves as its own MVP
 * view for a new LoginPresenter.
 */
package com.lm.baiyuan.driver.login.fragment;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.login.mvp.contract.LoginContract;
import com.lm.baiyuan.driver.login.mvp.presenter.LoginPresenter;
import com.lm.component_base.base.mvp.BaseMvpFragment;

import java.util.Objects;

public class LoginWithVerificationFragment
    extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter>
    implements LoginContract.LoginView {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_phone)
  ImageView ivPhone;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.tv_get_code)
  TextView tvGetCode;
  @BindView(R.id.tv_login_wx)
  TextView tvLoginWx;
  @BindView(R.id.tv_login_pass)
  TextView tvLoginPass;
  @BindView(R.id.cb)
  CheckBox cb;
  @BindView(R.id.tv_agreement)
  TextView tvAgreement;
  private LoginActivity mLoginActivity;

  @Override
  public int getContentId() {
    return R.layout.login_fragment_with_phone_code;
  }

  @Override protected void initEventAndData() {}

  @Override
  protected void initWidget() {
    // Both casts assume the host activity is a LoginActivity; any other host makes initWidget
    // throw a ClassCastException.
    mLoginActivity = ((LoginActivity) getActivity());

    LoginActivity loginActivity = (LoginActivity) getActivity();
    // The listener captures the activity fetched at this point; if that was null, requireNonNull
    // throws when the button is clicked, before setPhone or addFragment run.
    tvGetCode.setOnClickListener(v -> {
      // The code page sends the code to the phone kept here.
      Objects.requireNonNull(loginActivity).setPhone(etPhone.getText().toString());
      loginActivity.addFragment(new LoginVerificationCode());
    });
    // Each tap adds a new LoginWithPassword instance through the activity.
    tvLoginPass.setOnClickListener(v -> Objects.requireNonNull(loginActivity).addFragment(new LoginWithPassword()));
    tvLoginWx.setOnClickListener(v -> showToast("微信登录"));
  }

  @Override
  protected void processLogic() {

  }

  @Override
  public LoginContract.LoginPresenter createPresenter() {
    return new LoginPresenter();
  }

  /**
   * Returning this makes the fragment the view that the presenter from createPresenter reports to.
   */
  @Override
  public LoginContract.LoginView createView() {
    return this;
  }

  @Override
  public void setData(LoginEntity data) {

  }
}
