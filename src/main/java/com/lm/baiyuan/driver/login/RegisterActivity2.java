/*
 * Collects the second registration page and sends it through the presenter. Each of the five photo
 * slots opens the picture selector. onActivityResult hands the first pick's compressed path to
 * upload, and setImageData stores the returned address in the request field for the slot held in
 * mPhoto and shows it there. The car type row asks the presenter for types, and setCarTypes offers
 * them in a dialog and stores the chosen id. The ok button copies the text fields and temporary id
 * into the shared mRequest and calls register; registerSuccess closes the page.
 */
package com.lm.baiyuan.driver.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.configuration.entity.CarTypeEntity;
import com.lm.baiyuan.driver.login.entity.RegisterRequestEntity;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Result;
import com.lm.baiyuan.driver.login.mvp.contract.RegisterContract;
import com.lm.baiyuan.driver.login.mvp.presenter.RegisterPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.PictureSelectorConfigs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Registration step two: identity, vehicle and their photos, sent with the "temporary_id" extra
 * of step one. The backend checks each field; done, the new driver can log in.
 */
public class RegisterActivity2 extends BaseMvpAcitivity<RegisterContract.RegisterView, RegisterContract.RegisterPresenter> implements RegisterContract.RegisterView {

    /**
     * The photo slots, in the order setImageData fills the request's photo fields.
     */
    private static final int[] PHOTOS = {R.id.iv_id_card_front, R.id.iv_id_card_back,
            R.id.iv_driving_licence, R.id.iv_vehicle_licence, R.id.iv_car_photo};

    /**
     * Filled in pieces over the page's life: photo addresses and the car type id arrive one by one
     * through callbacks, and the text fields arrive only on ok. Any field never touched stays null
     * when sent.
     */
    final RegisterRequestEntity mRequest = new RegisterRequestEntity();
    // The slot whose photo is being picked and uploaded.
    private int mPhoto;
    private TextView tvCarType;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> finish());
        tvCarType = findViewById(R.id.tv_car_type);
        tvCarType.setOnClickListener(v -> mPresenter.carType());

        for (int i = 0; i < PHOTOS.length; i++) {
            // Copied to an effectively final local so each lambda keeps its own slot index,
            // because the loop counter itself cannot be captured.
            int photo = i;
            findViewById(PHOTOS[i]).setOnClickListener(v -> {
                // Recorded before the picker opens because the upload result carries no slot.
                // Whichever slot was tapped last receives the next uploaded address.
                mPhoto = photo;
                PictureSelectorConfigs.getInstance().create(this, null, 1, false);
            });
        }

        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Read from the launching intent at tap time. If the extra is absent, getStringExtra
            // gives null and null is sent.
            mRequest.setTemporary_id(getIntent().getStringExtra("temporary_id"));
            mRequest.setName(text(R.id.et_name));
            mRequest.setId_num(text(R.id.et_id_num));
            mRequest.setCar_number(text(R.id.et_car_number));
            mPresenter.register(mRequest);
        });
    }

    /**
     * Trimmed, so leading or trailing spaces in the name, id number or plate are not sent.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, which leaves the slot's field
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Only the first item is uploaded, and it is the compressed copy's path, not the
                // original file's.
                mPresenter.upload(selectList.get(0).getCompressPath());
            }
        }
    }

    @Override
    public void setImageData(String data) {
        // Cases 0 to 3 follow the first four PHOTOS entries, and default covers index 4, the car
        // photo. This order must stay in step with PHOTOS.
        switch (mPhoto) {
            case 0:
                mRequest.setId_card_front(data);
                break;
            case 1:
                mRequest.setId_card_back(data);
                break;
            case 2:
                mRequest.setDriving_licence(data);
                break;
            case 3:
                mRequest.setVehicle_licence(data);
                break;
            default:
                mRequest.setCar_photo(data);
                break;
        }
        // The same mPhoto picks the ImageView, so the preview lands in the slot whose field was
        // just set.
        Glide.with(this).load(data).into((ImageView) findViewById(PHOTOS[mPhoto]));
    }

    /**
     * The car types arrive on each tap of the car type row and are offered in a list.
     */
    @Override
    public void setCarTypes(List<CarTypeEntity> list) {
        // Names are copied in list order, so which in the click handler indexes both names and
        // list.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // Only the id goes into the request; the name is shown on the row.
            mRequest.setCar_type_id(list.get(which).getId());
            tvCarType.setText(names[which]);
        }).show();
    }

    @Override
    public void registerSuccess() {
        // Closing returns to whichever screen started this page.
        finish();
    }

    @Override
    public void getCodeSuccess() {
    }

    @Override
    public void getJoinInfo(RegisterStep1Result info) {
    }

    @Override
    public RegisterContract.RegisterView createView() {
        return this;
    }

    @Override
    public RegisterContract.RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.register_activity2;
    }
}
