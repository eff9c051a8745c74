/*
 * Screen for editing the emergency contact phone number, built like the contact-name screen.
 * Extras pre-fill the field, and an empty field blocks submission with a toast. Otherwise
 * MineMergencyPhonePresenter receives the text and reports back through submitSuccess, which
 * closes the screen. Only emptiness is checked before the text is passed on.
 */
package com.lm.baiyuan.driver.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.MineMergencyPhoneContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.MineMergencyPhonePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class MineMergencyPhoneActivity extends BaseMvpAcitivity<MineMergencyPhoneContract.View, MineMergencyPhoneContract.presenter> implements MineMergencyPhoneContract.View {
  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.ed_mergency_phone)
  EditText edMergencyPhone;

  @Override
  public int getContentId() {
    return R.layout.mine_mergency_phone;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initWidget() {
    // The prefill reads the "name" extra key, the same key the other edit screens here use, and is
    // skipped when no extras were sent.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      edMergencyPhone.setText(bundle.getString("name"));
    }
    titleBar.setListener((view, action, extra) -> {
      // Only the title bar's back button closes the screen.
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // Taps within two seconds of an accepted tap are dropped, so a double tap sends one request.
    RxView.clicks(tvSubmit)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> {
              if (StringUtils.isEmpty(edMergencyPhone.getText().toString())) {
                showToast("请填写紧急联系人手机号");
              } else {
                mPresenter.submit(edMergencyPhone.getText().toString());
              }
            });
  }

  @Override
  public MineMergencyPhoneContract.presenter createPresenter() {
    return new MineMergencyPhonePresenter();
  }

  @Override
  public MineMergencyPhoneContract.View createView() {
    return this;
  }

  @Override
  public void submitSuccess(String data) {
    showToast("修改成功");
    finish();
  }
}
