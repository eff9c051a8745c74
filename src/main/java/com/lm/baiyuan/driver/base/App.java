package com.lm.baiyuan.driver.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.R;
import com.lm.component_base.base.BaseApplication;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.zhouyou.http.EasyHttp;

/**
 * Starts the router, the HTTP client (its base address is the app's api_base_url setting) and the
 * stored model that every screen reads through App.model or App.getModel().
 */
public class App extends BaseApplication {

    public static BaseSharedPreference model;

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    public static BaseSharedPreference getModel() {
        return model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ARouter.init(this);
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(getString(R.string.api_base_url));
        model = BaseSharedPreference.init();
        // The push service's device token is what MainActivity binds to the logged-in driver.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                model.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * Hands the stored push sound switch (model.getPushVoice()) to the push service.
     */
    public void setPushVoice() {
        PushAgent.getInstance(this).setNotificationPlaySound(model.getPushVoice()
                ? MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE : MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE);
    }
}
