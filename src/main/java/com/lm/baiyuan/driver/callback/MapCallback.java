/*
 * Receives one AMapLocation result through callback.
 */
package com.lm.baiyuan.driver.callback;

import com.amap.api.location.AMapLocation;

public interface MapCallback {
    void callback(AMapLocation aMapLocation);
}
