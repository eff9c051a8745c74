package com.lm.baiyuan.driver.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One address point: a route point of an order (sent as an ArrayList extra to navigation, hence
 * Parcelable), a progress step, or the driver's current location. Field names match the response
 * keys.
 */
public class AddressItemEntity implements Parcelable {

    private String address;    //  地点名称 / 步骤标题 (主行)
    private String local;      //  详细地址 / 步骤时间 (副行)
    private String pro;        //  省
    private String city;       //  市
    private String area;       //  区
    private double longitude;  //  经度
    private double latitude;   //  纬度

    public AddressItemEntity() {
    }

    /**
     * The place name becomes the main line (address) and the street the second line (local).
     */
    public AddressItemEntity(String place, String street) {
        this.address = place;
        this.local = street;
    }

    protected AddressItemEntity(Parcel in) {
        address = in.readString();
        local = in.readString();
        pro = in.readString();
        city = in.readString();
        area = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(local);
        dest.writeString(pro);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressItemEntity> CREATOR = new Creator<AddressItemEntity>() {
        @Override
        public AddressItemEntity createFromParcel(Parcel in) {
            return new AddressItemEntity(in);
        }

        @Override
        public AddressItemEntity[] newArray(int size) {
            return new AddressItemEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
