/*
 * A plain data holder with getters and setters for a use time, a cancellation reason, an order
 * number, a car type and a list of address points.
 */
package com.lm.baiyuan.driver.order.entity;

import com.lm.baiyuan.driver.home.entity.AddressItemEntity;

import java.util.List;

public class OrderCancelDetailEntity {


    /**
     * Every scalar value here is a String, so any formatting or parsing of the time is left to
     * whoever fills or reads it.
     */
    private String  use_time;
    private String cancle_reason;
    private String order_sn;
    private String car_type;

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    /**
     * The list is stored and returned as the same reference, so later changes to the caller's list
     * show up here, and it stays null until setPoint runs.
     */
    private List<AddressItemEntity> point;

    public String getCancle_reason() {
        return cancle_reason;
    }

    public void setCancle_reason(String cancle_reason) {
        this.cancle_reason = cancle_reason;
    }


    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public void setPoint(List<AddressItemEntity> point) {
        this.point = point;
    }

}
