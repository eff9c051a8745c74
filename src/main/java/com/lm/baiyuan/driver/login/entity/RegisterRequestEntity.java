/*
 * Carries the registration step two fields as plain strings from RegisterActivity2 to the
 * presenter's register call. The page fills it in pieces: photo addresses and the car type id as
 * each callback arrives, and the text fields when ok is tapped. Any field can therefore still be
 * null when the body is sent, and no setter checks its value.
 */
package com.lm.baiyuan.driver.login.entity;

/**
 * Body of the "Driver" 1002 request (registration step two): the driver's identity and vehicle.
 * The photos are the addresses the upload host returned. Turned into JSON by name.
 */
public class RegisterRequestEntity {

    /**
     * Ties this body to the step one record. RegisterActivity2 reads it from its intent extra, so
     * it is null when that extra is missing.
     */
    private String temporary_id;     //  第一步返回的临时id
    private String name;             //  真实姓名
    private String id_num;           //  身份证号
    /**
     * Holds the id, not the name, of the car type picked in the dialog, and stays null until a
     * type is chosen.
     */
    private String car_type_id;      //  车型id(Utils 1005)
    private String car_number;       //  车牌号
    /**
     * The five photo fields take the addresses returned by the upload, one for each entry of
     * RegisterActivity2's PHOTOS, in this same order.
     */
    private String id_card_front;    //  身份证正面照片地址
    private String id_card_back;     //  身份证反面照片地址
    private String driving_licence;  //  驾驶证照片地址
    private String vehicle_licence;  //  行驶证照片地址
    private String car_photo;        //  车辆照片地址

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public void setId_card_back(String id_card_back) {
        this.id_card_back = id_card_back;
    }

    public String getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getVehicle_licence() {
        return vehicle_licence;
    }

    public void setVehicle_licence(String vehicle_licence) {
        this.vehicle_licence = vehicle_licence;
    }

    public String getCar_photo() {
        return car_photo;
    }

    public void setCar_photo(String car_photo) {
        this.car_photo = car_photo;
    }
}
