/*
 * Takes one location as soon as it is constructed; creating the object is all a caller does. The
 * result's city goes into the stored model. Province, city, district and coordinates are handed to
 * UtilsModel.saveLocate.
 */
package com.lm.baiyuan.driver.alimap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.component_base.util.utilcode.util.LogUtils;

/**
 * Locates the device once on creation. The fix's city is kept in App.model and the fix is sent to
 * the backend as the driver's location.
 */
public class Positioning implements AMapLocationListener {

    /**
     * Kept so the callback can release the client that delivered it.
     */
    private final AMapLocationClient mLocationClient;

    public Positioning(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Released before the error check, so a failed location frees the client too.
        mLocationClient.onDestroy();
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            LogUtils.e("定位失败", aMapLocation.getErrorInfo());
            return;
        }
        // This is the "city" key that ChargesActivity opens on and that clear() removes.
        App.getModel().setCity(aMapLocation.getCity());

        // Only the area and coordinate fields are filled; address and local stay null.
        AddressItemEntity locate = new AddressItemEntity();
        locate.setPro(aMapLocation.getProvince());
        locate.setCity(aMapLocation.getCity());
        locate.setArea(aMapLocation.getDistrict());
        locate.setLongitude(aMapLocation.getLongitude());
        locate.setLatitude(aMapLocation.getLatitude());
        UtilsModel.getInstance().saveLocate(locate);
    }
}
