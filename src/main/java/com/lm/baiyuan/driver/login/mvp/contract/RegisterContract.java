package com.lm.baiyuan.driver.login.mvp.contract;

import com.lm.baiyuan.driver.configuration.entity.CarTypeEntity;
import com.lm.baiyuan.driver.login.entity.RegisterRequestEntity;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Request;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Result;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

/**
 * The two registration steps share one view: step one uses the code and join callbacks, step two
 * the photo, car type and done callbacks.
 */
public interface RegisterContract {

    interface RegisterPresenter extends BaseContract.BasePresenter<RegisterView> {
        void getCode(String phone, int type);

        void joinNow(RegisterStep1Request request);

        void upload(String path);

        void carType();

        void register(RegisterRequestEntity request);
    }

    interface RegisterView extends BaseContract.BaseView {
        void getCodeSuccess();

        void getJoinInfo(RegisterStep1Result info);

        /**
         * The address of the photo just uploaded.
         */
        void setImageData(String data);

        default void setCarTypes(List<CarTypeEntity> list) {
        }

        default void registerSuccess() {
        }
    }
}
