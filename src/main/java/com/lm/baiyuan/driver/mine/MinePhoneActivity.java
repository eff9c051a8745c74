/*
 * Changes the phone number after verification. One click stream checks the phone, asks
 * MinePhonePresenter for a code and runs a 60-second countdown on the send button. A second click
 * stream checks that phone, code and password are filled before submitting all three. The
 * presenter answers through getCodeSuccess and submitSuccess, and only submitSuccess closes the
 * screen.
 */
package com.lm.baiyuan.driver.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.MinePhoneContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.MinePhonePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.RegexUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MinePhoneActivity extends BaseMvpAcitivity<MinePhoneContract.View, MinePhoneContract.presenter> implements MinePhoneContract.View {


  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_phone)
  EditText tvPhone;
  @BindView(R.id.ed_pwd)
  EditText EdPwd;
  @BindView(R.id.tv_code)
  EditText tvCode;
  @BindView(R.id.tv_get_code)
  TextView tvGetCode;

  @Override
  public int getContentId() {
    return R.layout.mine_phone_activity;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initWidget() {
    // Only the back button is handled; other title bar actions do nothing.
    titleBar.setListener((view, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });

    // This stream has no throttle; repeat taps are blocked instead by disabling the button during
    // the countdown.
    RxView.clicks(tvGetCode)
            .compose(bindToLife())
            .flatMap(o -> {
              final String phone = tvPhone.getText().toString().trim();//手机号
              // An invalid number maps to an empty Observable, so the next flatMap never runs and
              // no countdown starts.
              if (RegexUtils.isMobileExact(phone)) {
                mPresenter.getCode(phone);
                return Observable.just(true);
              }
              showToast("请输入正确的手机号");
              return Observable.empty();
            })
            .flatMap(b -> {
              RxView.enabled(tvGetCode).accept(false);
              RxTextView.text(tvGetCode).accept("重新发送(60)s");
              // interval emits 0 to 59 a second apart, the first at once, and the map turns them
              // into 59 down to 0. The label set above at 60 then counts 59 to 1, and the final 0
              // re-enables the button.
              return Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                      .take(60)
                      .compose(bindToLife())
                      .map(aLong -> 60 - (aLong + 1));
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
              if (aLong == 0) {
                RxView.enabled(tvGetCode).accept(true);
                RxTextView.text(tvGetCode).accept("获取验证码");
              } else {
                RxTextView.text(tvGetCode).accept("重新发送(" + aLong + ")s");
              }
            });
    RxView.clicks(tvSubmit)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> {
              // All three fields must be non-empty; the values go to the presenter in the order
              // phone, code, password.
              if (StringUtils.isEmpty(tvPhone.getText().toString())
                      || StringUtils.isEmpty(tvCode.getText().toString())
                      || StringUtils.isEmpty(EdPwd.getText().toString())) {
                showToast("请填写信息完整后再提交");
              } else {
                mPresenter.submit(tvPhone.getText().toString(), tvCode.getText().toString(), EdPwd.getText().toString());
              }
            });


  }

  @Override
  public MinePhoneContract.presenter createPresenter() {
    return new MinePhonePresenter();
  }

  @Override
  public MinePhoneContract.View createView() {
    return this;
  }

  @Override
  public void submitSuccess(String data) {
    showToast("修改成功");
    finish();
  }

  @Override
  public void getCodeSuccess() {
    showToast("验证码发送成功");

  }

}
