/*
 * Serves the settings view with three independent server calls. getData loads the settings entity,
 * and uploadSex changes the sex field. uploadIcon first uploads an image file, then sends the
 * first string returned by that upload in a second uploadHead call, and the avatar from that
 * second call goes to the view. Each success goes to the view's matching method, and most failures
 * become toasts.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import android.util.Log;

import com.lm.baiyuan.driver.mine.entity.SettingEntity;
import com.lm.baiyuan.driver.mine.entity.UploadImageEntity;
import com.lm.baiyuan.driver.mine.entity.UploadImageEntity2;
import com.lm.baiyuan.driver.mine.mvp.contract.SettingContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.presenter {

    @Override
    public void getData() {
        MineModel.getInstance().setting(new SimpleCallBack<SettingEntity>() {
            @Override
            public void onError(ApiException e) {
                // The ""+ concatenation turns a null message into the text "null" instead of
                // throwing.
                ToastUtils.showShort(""+e.getMessage());
            }

            @Override
            public void onSuccess(SettingEntity settingEntity) {
                // A null entity is ignored, and the view gets no callback at all in that case.
                if (settingEntity!=null){
                    // Any exception the view throws while applying the data is caught and logged
                    // at debug level, so it does not propagate out of the callback.
                    try {
                        mView.getDataSuccess(settingEntity);
                    }catch (Exception e){
                        Log.d("debug",""+e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void uploadIcon(String path) {
        // new File(path) only wraps the path. It throws if path is null.
        MineModel.getInstance().uploadHead(new File(path), new SimpleCallBack<UploadImageEntity>() {
            @Override
            public void onError(ApiException e) {
                // Both upload steps show the same generic toast, so the view is not told which
                // step failed.
                ToastUtils.showShort("系统异常请稍后再试");
            }

            @Override
            public void onSuccess(UploadImageEntity uploadImageEntity) {
                // The second request depends on the first. It takes element 0 of the list from the
                // file upload, so an empty or null list throws here and never reaches the view.
                MineModel.getInstance().uploadHead(uploadImageEntity.getString().get(0), new SimpleCallBack<UploadImageEntity2>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort("系统异常请稍后再试");
                    }

                    @Override
                    public void onSuccess(UploadImageEntity2 uploadImageEntity2) {
                        mView.uploadIconSuccess(uploadImageEntity2.getAvatar());
                    }
                });
            }
        });
    }

    @Override
    public void uploadSex(final String sex) {
        MineModel.getInstance().changeSex(sex, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Passes the requested value to the view rather than anything from the response.
                mView.uploadSexSuccess(sex);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }
}
