/*
 * Splash screen that shows a five-second countdown while it asks the server for app configuration
 * and the full city list. When the countdown ends, or the user taps the countdown text,
 * gotoActivity opens the login screen if App.model has no access token, otherwise the main screen,
 * and then closes this activity. The timer is cancelled on tap and in onDestroy, so it does not
 * navigate again after a tap or after the screen is gone.
 */
package com.lm.baiyuan.driver.base;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.configuration.entity.ConfigurationEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class WelcomeActivity extends CoreActivity {
    @BindView(R.id.textView)
    TextView textView;


    /**
     * Created in initWidget and kept so that onClick and onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initWidget() {
        // Runs for five seconds and ticks every second. start() returns the timer itself, so the
        // field holds the running instance.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3200 ms left shows 3秒.
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                gotoActivity();
            }
        }.start();
    }

    @Override
    protected void processLogic() {
        // Both requests run in the background, and navigation does not wait for either one to
        // finish.
        initConfiguration();
         UtilsModel.getInstance().allCityList(getApplicationContext());

    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }


    @OnClick(R.id.textView)
    public void onClick() {
        // Navigates first, then cancels the timer so that onFinish cannot call gotoActivity a
        // second time.
        gotoActivity();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void gotoActivity() {

        if (TextUtils.isEmpty(App.model.getAccess_token())) {
            ARouter.getInstance().build("/login/loginActivity").navigation();
        } else {
          ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();
        }

        // finish removes the splash from the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    private void initConfiguration() {
        UtilsModel.getInstance().configuration(new SimpleCallBack<ConfigurationEntity>() {

            @Override
            public void onSuccess(ConfigurationEntity configurationEntity) {
                // Only a successful reply updates App.model. The driver-specific treaty and
                // privacy fields are stored through the general setUser_treaty and
                // setPrivacy_policy setters.
                App.model.setTel(configurationEntity.getTel());
                App.model.setOrder_finish_up_max(configurationEntity.getOrder_finish_up_max());
                App.model.setUser_treaty(configurationEntity.getTreaty_driver());
                App.model.setPrivacy_policy(configurationEntity.getPrivacy_policy_driver());
                App.model.setConsign_agreement(configurationEntity.getConsign_agreement());
                App.model.setAbout_us(configurationEntity.getAbout_us());
                App.model.setServer_terms(configurationEntity.getServer_terms());
                App.model.setCustomer_center(configurationEntity.getCustomer_center());
            }
        });
    }
}
