/*
 * Three independent presenter calls, each answered by its own view callback: getData yields a
 * SettingEntity, uploadIcon yields a URL string, and uploadSex yields a sex string. No call
 * depends on another having run first.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.baiyuan.driver.mine.entity.SettingEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface SettingContract {
    interface presenter extends BaseContract.BasePresenter<View> {
        void getData();

        /**
         * uploadIcon takes a local file path; uploadIconSuccess gets the avatar's URL.
         */
        void uploadIcon(String path);

        void uploadSex(String sex);
    }


    interface View extends BaseContract.BaseView {

        void getDataSuccess(SettingEntity data);

        void uploadIconSuccess(String url);

        void uploadSexSuccess(String sex);
    }
}
