/*
 * Handles the password login page inside LoginActivity. initWidget wires only the register link;
 * the other taps go through onClick, which switches on the view id. Login checks the phone with
 * RegexUtils, then requires a password and the ticked agreement box, and then calls the presenter.
 * Other ids open code login or forgotten password, open the agreement or privacy page by route
 * with the address from App.model, or toggle the box. The annotated fields are ButterKnife
 * targets. On success setData routes to the main screen and finishes the host activity.
 */
package com.lm.baiyuan.driver.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.login.ForgotPassActivity;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.login.RegisterActivity;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.login.mvp.contract.LoginContract;
import com.lm.baiyuan.driver.login.mvp.presenter.LoginPresenter;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.util.AppManager;
import com.lm.component_base.util.utilcode.util.RegexUtils;

/**
 * Phone-and-password login, the first page of LoginActivity. The agreement box must be ticked.
 */
public class LoginWithPassword extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter>
        implements LoginContract.LoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.tv_forgot)
    TextView tvForgot;
    /**
     * Login is refused while this box is unticked, and tapping the ll_agreement row flips it as
     * well.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;

    @Override
    public int getContentId() {
        return R.layout.login_fragment_with_password;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initWidget() {
        // Registration is reached from here; nothing else opens it.
        getView().findViewById(R.id.tv_register).setOnClickListener(v -> gotoActivity(RegisterActivity.class));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    /**
     * Public and taking a View, so it can serve as the page's click handler. Ids not listed fall
     * to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The login screen is the way in, so leaving it leaves the app, as Back does.
                AppManager.getAppManager().exit();
                break;
            case R.id.tv_login:
                // The checks run in order and stop at the first failure, so only one toast shows:
                // phone format first, then empty password, then the agreement box.
                String phone = etPhone.getText().toString();
                String pass = etPass.getText().toString();
                // isMobileExact matches the whole string, so spaces around the number make it
                // fail.
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号");
                } else if (pass.isEmpty()) {
                    showToast("请输入密码");
                } else if (!cb.isChecked()) {
                    showToast("请阅读并同意用户协议和隐私政策");
                } else {
                    mPresenter.login(mActivity, phone, pass);
                }
                break;
            case R.id.tv_login_wx:
                showToast("微信登录");
                break;
            case R.id.tv_login_code:
                ((LoginActivity) mActivity).addFragment(new LoginWithVerificationFragment());
                break;
            case R.id.tv_forgot:
                gotoActivity(ForgotPassActivity.class);
                break;
            case R.id.ll_agreement:
                // Lets a tap on the whole agreement row toggle the box, not only a tap on the box
                // itself.
                cb.setChecked(!cb.isChecked());
                break;
            case R.id.tv_agreement:
                ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getUser_treaty())
                        .navigation();
                break;
            case R.id.tv_privacy_policy:
                ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getPrivacy_policy())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Logged in: the main screen replaces the login screen.
     */
    @Override
    public void setData(LoginEntity data) {
        ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();
        mActivity.finish();
    }
}
