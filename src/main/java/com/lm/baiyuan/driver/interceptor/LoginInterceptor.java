package com.lm.baiyuan.driver.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.base.BaseSharedPreference;

/**
 * @desc 登录拦截器
 */
public class LoginInterceptor implements IInterceptor {

    Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
       // Only routes whose extra equals 1001 get a login check; every other route continues at
       // once.
       if (postcard.getExtra() == 1001){
           // The original route is interrupted. Its path and extras go to the login page as
           // jumpPath and jumpBundle.
           if (BaseSharedPreference.init().isNeed_login()){
               //说要检测登录
               ARouter.getInstance().build("/login/loginActivity")//1.跳转你的登录界面
                       .withString("jumpPath",postcard.getPath())//2.把jumpPath 带过去
                       .withBundle("jumpBundle",postcard.getExtras())//3.把原本的参数也要带过去
                       .navigation(mContext);
               callback.onInterrupt(null);

           }else {
               callback.onContinue(postcard);//继续走
           }
       }else {
           callback.onContinue(postcard);//继续走
       }
    }

    @Override
    public void init(Context context) {
       // This context is kept for the login navigation in process.
       mContext = context;
    }
}
