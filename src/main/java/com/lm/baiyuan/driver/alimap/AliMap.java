/*
 * Address picker that fills its two entries from one device location, after the location
 * permissions are granted. The place entry must not be empty when confirmed; the street entry may
 * be. Any title bar action closes the screen without setting a result, so the caller gets the
 * Activity default, RESULT_CANCELED.
 */
package com.lm.baiyuan.driver.alimap;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Address picker: starts from the current location's address (place, street), both editable.
 * "确定" returns RESULT_OK with "item" (the place) and "address" (the street); back returns nothing.
 */
public class AliMap extends BaseMvpAcitivity {

    private EditText etItem;
    private EditText etAddress;
    /**
     * The client is kept in a field only because locate() creates it, so onDestroy can release it.
     */
    private AMapLocationClient mLocationClient;

    @Override
    public int getContentId() {
        return R.layout.activity_ali_map;
    }

    @Override
    protected void initWidget() {
        etItem = findViewById(R.id.et_item);
        etAddress = findViewById(R.id.et_address);
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            String item = etItem.getText().toString().trim();
            // Trimming first means a place made only of spaces is refused too.
            if (item.isEmpty()) {
                showToast("请输入地点名称");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("item", item)
                    .putExtra("address", etAddress.getText().toString().trim()));
            finish();
        });
    }

    @Override
    protected void processLogic() {
        // If the permission is refused, no location is made and both entries stay empty for the
        // driver to type in.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        locate();
                    } else {
                        showToast("授权失败");
                    }
                });
    }

    /** One location with its address fills both entries. */
    private void locate() {
        mLocationClient = new AMapLocationClient(this);
        // Once-location delivers a single callback; setNeedAddress asks for the street and address
        // parts used below.
        mLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        mLocationClient.setLocationListener(location -> {
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                showToast(location.getErrorInfo());
                return;
            }
            // Street and street number are joined with no separator.
            etItem.setText(location.getStreet() + location.getStreetNum());
            etAddress.setText(location.getAddress());
        });
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if permission was granted and locate() ran.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
