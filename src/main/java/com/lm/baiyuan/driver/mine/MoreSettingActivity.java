/*
 * Settings screen with a push-sound switch, links to password reset, the charges page and the
 * terms web page, and a logout button. The switch writes straight to App's model and then calls
 * App's setPushVoice. Logout goes through SettingModel and, on success, clears stored data and
 * opens the login screen. The activity has no presenter or view contract of its own.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.ChargesActivity;
import com.lm.baiyuan.driver.login.ForgotPassActivity;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.mine.mvp.model.SettingModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.AppManager;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MoreSettingActivity extends BaseMvpAcitivity {


  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.cb_set_sound)
  CheckBox cbSetSound;
  @BindView(R.id.ll_set_psw)
  LinearLayout llSetPsw;
  @BindView(R.id.ll_standard)
  LinearLayout llStandard;
  @BindView(R.id.tv_logout)
  TextView tvLogout;
  @BindView(R.id.ll_agreement)
  LinearLayout llAgreement;

  @Override
  public int getContentId() {
    // The activity registers itself with AppManager here, as a side effect of the base class
    // asking for the layout; logout removes it again.
    AppManager.getAppManager().addActivitys(this);
    return R.layout.setting_more_activity;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initWidget() {
    titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override
      public void onClicked(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
          finish();
        }
      }
    });

    // This is set before subscribing because checkedChanges emits the current state on
    // subscription. The subscriber therefore runs once at start with the stored value, then again
    // on each toggle.
    cbSetSound.setChecked(App.getModel().getPushVoice());
    RxCompoundButton.checkedChanges(cbSetSound)
            .compose(bindToLife())
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean aBoolean) throws Exception {
                App.getModel().setPushVoice(aBoolean);
                App.getInstance().setPushVoice();
              }
            });
    // Navigation taps are throttled to one per second, which keeps a double tap from opening the
    // page twice.
    RxView.clicks(llSetPsw)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> gotoActivity(ForgotPassActivity.class));
    RxView.clicks(llAgreement)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> {
              // The terms page is opened by path, with the terms URL from App's model passed as
              // the "url" extra.
              withValueActivity("/goodsLaLa/webViewActivity")
                      .withString("url", App.getModel().getServer_terms())
                      .navigation();

            });
    RxView.clicks(llStandard)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> gotoActivity(ChargesActivity.class));

    RxView.clicks(tvLogout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> {
              logout();
            });
  }


  @Override
  public BaseContract.BasePresenter createPresenter() {
    // Returning null for presenter and view leaves this screen without an MVP pair; logout calls
    // SettingModel directly instead.
    return null;
  }

  @Override
  public BaseContract.BaseView createView() {
    return null;
  }


  private void logout() {
    // onSuccess clears the model and opens LoginActivity. onError shows the message, and a failed
    // logout leaves the user on this screen.
    SettingModel.getInstance().loginOut(new SimpleCallBack<Object>() {
      @Override
      public void onSuccess(Object data) {
        App.model.clear();
        App.getModel().clear();
        gotoActivity(LoginActivity.class);
      }

      @Override
      public void onError(ApiException e) {
        super.onError(e);
      }

    });
    // This runs right after loginOut is called, not in its callback, so the activity leaves
    // AppManager's list whether or not logout succeeds.
    AppManager.getAppManager().removeActivity(this);
  }
}
