// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location); not the vendor's code.
package com.amap.api.location;

/** Receives each location result of an AMapLocationClient on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
