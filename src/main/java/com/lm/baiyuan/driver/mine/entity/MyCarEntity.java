/*
 * Data holder for the driver's vehicle: type name, plate and two picture addresses. All are
 * strings with plain getters and setters.
 */
package com.lm.baiyuan.driver.mine.entity;

/**
 * Reply of the "Driver" 1013 request: the driver's registered vehicle.
 */
public class MyCarEntity {

    private String car_type;         //  车型名称
    private String car_number;       //  车牌号
    /**
     * The two photo fields hold addresses to load, not image bytes.
     */
    private String car_photo;        //  车辆照片地址
    private String vehicle_licence;  //  行驶证照片地址

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_photo() {
        return car_photo;
    }

    public void setCar_photo(String car_photo) {
        this.car_photo = car_photo;
    }

    public String getVehicle_licence() {
        return vehicle_licence;
    }

    public void setVehicle_licence(String vehicle_licence) {
        this.vehicle_licence = vehicle_licence;
    }
}
