/*
 * Shows and edits the driver profile. On each resume it asks the presenter for the profile, and
 * getDataSuccess stores it in entity and fills the text rows and the avatar. Each row's click
 * opens an editor screen, passing the current values in a Bundle once a profile has loaded, or
 * opens the sex popup with the presenter. The head row checks permissions and opens the image
 * picker; onActivityResult then hands the first chosen image to the presenter for upload.
 * uploadIconSuccess and uploadSexSuccess update the screen from the presenter's replies.
 */
package com.lm.baiyuan.driver.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.entity.SettingEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.SettingContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.SettingPresenter;
import com.lm.baiyuan.driver.wiget.SelectSexPopup;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.AppManager;
import com.lm.component_base.util.PictureSelectorConfigs;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.widget.CircleImageView.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseMvpAcitivity<SettingContract.View, SettingContract.presenter> implements SettingContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.ll_head_icon)
    LinearLayout llHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_emergency_man)
    LinearLayout llEmergencyMan;
    @BindView(R.id.ll_emergency_phone)
    LinearLayout llEmergencyPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_emergency_man)
    TextView tvEmergencyMan;
    @BindView(R.id.tv_emergency_phone)
    TextView tvEmergencyPhone;
    @BindView(R.id.ll_hone)
    LinearLayout llHone;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * Passed to the picker when it opens and replaced by the picker's result in onActivityResult,
     * so it holds the last selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Last loaded profile. It stays null until getDataSuccess runs; the rows that hand its values
     * on check for that.
     */
    private SettingEntity entity;

    @Override
    public SettingContract.presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        // Registers this activity with AppManager whenever the layout id is requested, before the
        // id is returned.
        AppManager.getAppManager().addActivitys(this);
        return R.layout.setting_activity;
    }

    @Override
    protected void initWidget() {
        // Only the left button closes the screen; other title bar actions are ignored.
        titleBar.setListener((view, action, s) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Clicks are throttled to one per second so a double tap opens one picker. granted is true
        // only when camera and both storage permissions are granted.
        RxView.clicks(llHeadIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelectorConfigs.getInstance().create(mActivity, selectList, false);
                    } else {
                        showToast("请开启权限");
                    }
                });
        RxView.clicks(llNickname)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // With a loaded profile, the editor gets the current nickname under the key
                    // "name"; before the first load it opens with no extras.
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", entity.getNick_name());
                        gotoActivity(MineNickNameActivity.class, false, bundle);
                    } else {
                        gotoActivity(MineNickNameActivity.class);
                    }
                });
        RxView.clicks(llEmergencyMan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        // The emergency contact name also travels under "name", the same key the
                        // nickname row uses.
                        bundle.putString("name", entity.getContact_man());
                        gotoActivity(MineManActivity.class, false, bundle);
                    } else {
                        gotoActivity(MineManActivity.class);
                    }
                });
        RxView.clicks(llEmergencyPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", entity.getContact_mobile());
                        gotoActivity(MineMergencyPhoneActivity.class, false, bundle);
                    } else {
                        gotoActivity(MineMergencyPhoneActivity.class);
                    }
                });
        RxView.clicks(llSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // The popup gets the presenter so a chosen sex can be sent from there;
                    // uploadSexSuccess then shows the result.
                    SelectSexPopup.getInstance().init(mActivity, llSex, mPresenter);
                });
        RxView.clicks(llHone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Opens with no extras, unlike the rows that pass profile values.
                    gotoActivity(MinePhoneActivity.class);
                });
        RxView.clicks(llInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        // Two values are passed here: the real name under "name" and the ID number
                        // under "id".
                        bundle.putString("name", entity.getReal_name());
                        bundle.putString("id", entity.getId_num());
                        gotoActivity(MineInfoActivity.class, false, bundle);
                    } else {
                        gotoActivity(MineInfoActivity.class);
                    }
                });
        RxView.clicks(llMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    gotoActivity(MoreSettingActivity.class);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the picker's request code is handled. Only the first selected item is
                // uploaded, using its compressed path.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only index 0 is read, so the result list must hold at least one item.
                    mPresenter.uploadIcon(selectList.get(0).getCompressPath());
                    // Clears the picker's cached files after the upload call is made.
                    PictureSelectorConfigs.getInstance().deleteCache(mActivity);
                    break;
            }
        }
    }

    @Override
    public void getDataSuccess(SettingEntity entity) {
        this.entity = entity;
        // An empty or null avatar skips loading, so the image view keeps what it already showed.
        if (!StringUtils.isEmpty(entity.getAvatar())) {
            ImageLoaderHelper.getInstance().load(mActivity, entity.getAvatar(), ivUserHead);
        }
        // Concatenating with "" logs the text "null" instead of failing when the avatar is null.
        Log.d("image_url", entity.getAvatar() + "");
        tvNickname.setText(entity.getNick_name());
        tvSex.setText(entity.getSex());
        tvPhone.setText(entity.getMobile());
        tvEmergencyMan.setText(entity.getContact_man());
        tvEmergencyPhone.setText(entity.getContact_mobile());
        // The info row is updated only when a real name exists; otherwise its text stays as it
        // was.
        if (!StringUtils.isEmpty(entity.getReal_name())) {
            tvInfo.setText(entity.getReal_name());
        }
    }

    @Override
    public void uploadIconSuccess(String url) {
        // Shows the avatar from the URL the presenter reports after the upload.
        ImageLoaderHelper.getInstance().load(mActivity, url, ivUserHead);
    }

    @Override
    public void uploadSexSuccess(String sex) {
        tvSex.setText(sex);
        showToast("修改成功");
    }

    @Override
    public SettingContract.View createView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so values edited in the screens opened above show
        // when the user comes back.
        mPresenter.getData();
    }
}
