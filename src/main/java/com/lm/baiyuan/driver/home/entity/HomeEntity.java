/*
 * Holds the order hall reply as plain data: a mapper or other caller fills the fields through the
 * setters, and screens read the two int switches and the page of orders through the getters. Each
 * OrderList is one open order, and its fare, distance and time stay as text, so any arithmetic on
 * them needs parsing first. Nothing here checks a value or shares state.
 */
package com.lm.baiyuan.driver.home.entity;

import java.util.List;

/**
 * Reply of the order hall request ("Dorder" 1009): the driver's work switches and one page of open
 * orders. Field names match the response keys.
 */
public class HomeEntity {

    /**
     * An int field that is never set stays 0, which the legend reads as off work, so a reply
     * without this key looks the same as a driver who is off.
     */
    private int is_work;            //  是否上班 1 上班 0 下班
    /**
     * Only 2 and 3 are named. Any other value, including the 0 of an unset field, matches neither
     * state, so a check against 2 and a check against 3 both fail.
     */
    private int work_type;          //  接单状态 2 接单 3 暂停接单
    /**
     * Null until set, so callers that iterate must handle a null page as well as an empty one.
     */
    private List<OrderList> list;   //  可抢订单(本页)

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public int getWork_type() {
        return work_type;
    }

    public void setWork_type(int work_type) {
        this.work_type = work_type;
    }

    public List<OrderList> getList() {
        return list;
    }

    public void setList(List<OrderList> list) {
        this.list = list;
    }

    /**
     * One open order in the hall.
     */
    public static class OrderList {
        private String order_sn;    //  订单编号
        /**
         * Kept as an int while the order number and amounts are strings. An unset value is 0, the
         * same as not specified.
         */
        private int is_specified;   //  指定订单 1 是(抢单前需确认)
        private int is_urgent;      //  是否加急 1 是
        private String use_time;    //  用车时间
        private String goods_type;  //  货物类型
        private String car_type;    //  所需车型
        /**
         * Text, not a number, so comparing or adding fares means parsing it first.
         */
        private String money;       //  运费(元)
        private String distance;    //  里程(公里)
        private String start;       //  起点
        private String end;         //  终点

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getIs_specified() {
            return is_specified;
        }

        public void setIs_specified(int is_specified) {
            this.is_specified = is_specified;
        }

        public int getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(int is_urgent) {
            this.is_urgent = is_urgent;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
