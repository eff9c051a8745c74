/*
 * Lets the user submit a new password. The OK tap is throttled to once per two seconds; it checks
 * that the et_phone field is not empty and passes its text to the presenter. submitSuccess shows
 * the presenter's message and closes the screen.
 */
package com.lm.baiyuan.driver.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.SettingPswContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.SettingPswPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class SettingPswActivity extends BaseMvpAcitivity<SettingPswContract.View, SettingPswContract.presenter> implements SettingPswContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    public SettingPswContract.presenter createPresenter() {
        return new SettingPswPresenter();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, s) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        RxView.clicks(tvOk)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Empty input stops here with a prompt toast, and nothing is sent.
                    if (StringUtils.isEmpty(etPhone.getText().toString())) {
                        showToast("请填写密码");
                        return;
                    }
                    // The text is sent as typed, with no trimming or further checks.
                    mPresenter.submit(etPhone.getText().toString());
                });
    }

    @Override
    public void submitSuccess(String msg) {
        showToast(msg);
        // Closes the screen only after the presenter reports success; on other outcomes the screen
        // stays open.
        finish();
    }

    @Override
    public SettingPswContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.setting_psw_activity;
    }
}
