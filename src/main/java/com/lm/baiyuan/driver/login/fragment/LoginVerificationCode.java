/*
 * Runs the code login page. On setup it reads the phone from the hosting LoginActivity, shows it,
 * starts the countdown on tv_get_code and asks the presenter to send a code. Login checks only
 * that the code is not empty before calling loginWithCode. On success setData opens the main
 * screen by route and finishes the activity. The countdown handle is kept so onDestroy can cancel
 * it.
 */
package com.lm.baiyuan.driver.login.fragment;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.login.mvp.contract.LoginContract;
import com.lm.baiyuan.driver.login.mvp.presenter.LoginPresenter;
import com.lm.baiyuan.driver.util.CountDownUtil;
import com.lm.component_base.base.mvp.BaseMvpFragment;

/**
 * Code entry for the phone kept in LoginActivity: a login code is sent when the page opens, and
 * tv_get_code sends another once the countdown is over.
 */
public class LoginVerificationCode extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter>
        implements LoginContract.LoginView {

    private TextView tvGetCode;
    private CountDownTimer mCountDownTimer;

    @Override
    public int getContentId() {
        return R.layout.login_fragment_code;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initWidget() {
        // The cast requires LoginActivity as host; any other host throws ClassCastException here.
        String phone = ((LoginActivity) mActivity).getPhone();
        EditText etCode = getView().findViewById(R.id.et_code);
        tvGetCode = getView().findViewById(R.id.tv_get_code);
        ((TextView) getView().findViewById(R.id.tv_phone)).setText(phone);
        tvGetCode.setOnClickListener(v -> sendCode(phone));
        getView().findViewById(R.id.tv_login).setOnClickListener(v -> {
            String code = etCode.getText().toString();
            // Only emptiness is checked here; the presenter gets the code as typed.
            if (code.isEmpty()) {
                showToast("请输入验证码");
            } else {
                mPresenter.loginWithCode(mActivity, phone, code);
            }
        });
        // Back asks the host to add a new LoginWithVerificationFragment.
        getView().findViewById(R.id.iv_back).setOnClickListener(v ->
                ((LoginActivity) mActivity).addFragment(new LoginWithVerificationFragment()));
        sendCode(phone);
    }

    private void sendCode(String phone) {
        // The countdown starts before the request is made, whatever the request's outcome. Each
        // call overwrites mCountDownTimer, so onDestroy cancels only the latest timer.
        mCountDownTimer = CountDownUtil.getInstance().countDownTimer(tvGetCode, "获取验证码");
        mPresenter.getCode(phone);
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

    @Override
    public void setData(LoginEntity data) {
        ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if the page is destroyed before initWidget has run.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
