// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location); not the vendor's code.
package com.amap.api.location;

import android.location.Location;

/**
 * One location result: the platform fix plus the address parts the platform Geocoder gave
 * (empty strings when unknown). getErrorCode() is 0 on success.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location provider is enabled or none gave a fix. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    /** The app holds neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No enabled provider matches the option's mode. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location fix) {
        super(fix);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = nz(province); }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = nz(city); }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = nz(district); }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = nz(street); }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String streetNum) { this.streetNum = nz(streetNum); }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = nz(address); }

    private static String nz(String s) { return s == null ? "" : s; }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", lat=" + getLatitude()
                + ", lng=" + getLongitude() + ", address=" + address + "}";
    }
}
