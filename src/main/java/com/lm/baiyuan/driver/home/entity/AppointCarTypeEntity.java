package com.lm.baiyuan.driver.home.entity;

/**
 * Charges standard of one car type in a city (the "car" list of the "Utils" 1008 reply). Field
 * names match the response keys; amounts are kept as strings.
 */
public class AppointCarTypeEntity {

    private String name;            //  车型名称
    private String start_price;     //  起步价(元)
    private String start_distance;  //  起步里程(公里)
    private String km_price;        //  超出起步里程每公里价格(元)

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getStart_distance() {
        return start_distance;
    }

    public void setStart_distance(String start_distance) {
        this.start_distance = start_distance;
    }

    public String getKm_price() {
        return km_price;
    }

    public void setKm_price(String km_price) {
        this.km_price = km_price;
    }
}
