/*
 * Backs the registration screens: sending codes, submitting step one, uploading a picture, loading
 * car types and submitting step two. Each is one network call through UtilsModel or RegisterModel
 * whose success reply goes to the view. Every callback checks mView first, so a reply that lands
 * after the view detaches is dropped. No state is kept here between calls; register is the only
 * method that chains two requests.
 */
package com.lm.baiyuan.driver.login.mvp.presenter;

import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.configuration.entity.CarTypeEntity;
import com.lm.baiyuan.driver.login.entity.RegisterRequestEntity;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Request;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Result;
import com.lm.baiyuan.driver.login.mvp.RegisterModel;
import com.lm.baiyuan.driver.login.mvp.contract.RegisterContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.UploadEntity;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

/**
 * A refused request shows the backend's message and leaves the screen where it is.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    @Override
    public void getCode(String phone, int type) {
        // Unlike LoginPresenter.getCode, the caller chooses the code type here.
        UtilsModel.getInstance().getCode(phone, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The toast does not go through mView, so it still appears when the view is gone.
                ToastUtils.showShort("验证码已发送");
                if (mView != null) {
                    mView.getCodeSuccess();
                }
            }
        });
    }

    @Override
    public void joinNow(RegisterStep1Request request) {
        // The step-one result is handed to the view unchanged; nothing from it is kept for the
        // later register call.
        RegisterModel.getInstance().registerStep1(request, new SimpleCallBack<RegisterStep1Result>() {
            @Override
            public void onSuccess(RegisterStep1Result result) {
                if (mView != null) {
                    mView.getJoinInfo(result);
                }
            }
        });
    }

    @Override
    public void upload(String path) {
        UtilsModel.getInstance().upload(path, new SimpleCallBack<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity uploadEntity) {
                // Only the first returned address is used; for example, a reply with two addresses
                // sets just the first.
                List<String> list = uploadEntity.getUpload_list();
                // A null or empty list leaves the view untouched instead of failing on get(0).
                if (mView != null && list != null && list.size() > 0) {
                    mView.setImageData(list.get(0));
                }
            }
        });
    }

    @Override
    public void carType() {
        // The whole car type list goes to the view as it arrived, with no filtering or sorting
        // here.
        UtilsModel.getInstance().carType(new SimpleCallBack<List<CarTypeEntity>>() {
            @Override
            public void onSuccess(List<CarTypeEntity> list) {
                if (mView != null) {
                    mView.setCarTypes(list);
                }
            }
        });
    }

    /**
     * The car number is checked first; step two is sent only when it passes.
     */
    @Override
    public void register(RegisterRequestEntity request) {
        // request is captured by both inner callbacks, so changing that object after this call but
        // before the check returns changes what step two sends.
        UtilsModel.getInstance().verificationCarNum(request.getCar_number(), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                RegisterModel.getInstance().registerStep2(request, new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The toast and registerSuccess come only after both the car number check
                        // and step two have succeeded.
                        ToastUtils.showShort("注册成功");
                        if (mView != null) {
                            mView.registerSuccess();
                        }
                    }
                });
            }
        });
    }
}
