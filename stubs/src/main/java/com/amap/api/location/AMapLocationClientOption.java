// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location); not the vendor's code.
package com.amap.api.location;

/** What an AMapLocationClient asks the platform for. */
public class AMapLocationClientOption {
    /** Hight_Accuracy: GPS and network; Battery_Saving: network only; Device_Sensors: GPS only. */
    public enum AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress = true;
    private long interval = 2000;
    private long httpTimeOut = 30000;
    private boolean locationCacheEnable = true;

    public AMapLocationMode getLocationMode() { return locationMode; }
    /** One result, then the client stops. */
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public boolean isOnceLocation() { return onceLocation; }
    /** With once location: wait for a fresh fix instead of using a cached one. */
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public AMapLocationClientOption setNeedAddress(boolean need) { needAddress = need; return this; }
    public boolean isNeedAddress() { return needAddress; }
    /** Milliseconds between results when locating continuously. */
    public long getInterval() { return interval; }
    /** Milliseconds to wait for a first fix before reporting a failure. */
    public long getHttpTimeOut() { return httpTimeOut; }
    /** Whether a last known fix may be used as a result. */
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
}
