/*
 * A mutable bean for one order record: a status code, use time, goods type, start and end, payment
 * amount, urgency flag and order number, plus an additional-cost group of amount, remarks, image
 * list and status. Each getter returns its field as is and each setter overwrites it with no
 * checks or conversion, so a read always gives exactly the last value set.
 */
package com.lm.baiyuan.driver.order.entity;

import java.util.List;

public class OrderRecordEntity {
    /**
     additional_status: 追加运费状态
     additional_imgs: 图片数组
     use_time : 使用时间
     goods_type : 货物类型
     start : 起点
     end : 终点
     money : 支付
     is_urgent : 是否加急
     status: 订单状态
     order_sn : 订单编号
     */

    private int status;
    private String use_time;
    private String goods_type;
    private String start;
    private String end;
    /**
     * Like additional_cost, the amount is a String rather than a number, so any arithmetic or
     * comparison on it needs parsing by the caller first.
     */
    private String money;
    /**
     * This flag is an int, and like status and additional_status it defaults to 0 until set, so an
     * unset value cannot be told apart from an explicit 0.
     */
    private int is_urgent;
    private String order_sn;

    private String additional_cost;
    private String additional_remarks;
    /**
     * Held by reference: setAdditional_imgs keeps the caller's list itself and getAdditional_imgs
     * returns that same list, which is null until set.
     */
    private List<String> additional_imgs;
    private int additional_status;


    public String getAdditional_cost() {
        return additional_cost;
    }

    public void setAdditional_cost(String additional_cost) {
        this.additional_cost = additional_cost;
    }

    public String getAdditional_remarks() {
        return additional_remarks;
    }

    public void setAdditional_remarks(String additional_remarks) {
        this.additional_remarks = additional_remarks;
    }

    public List<String> getAdditional_imgs() {
        return additional_imgs;
    }

    public void setAdditional_imgs(List<String> additional_imgs) {
        this.additional_imgs = additional_imgs;
    }

    public int getAdditional_status() {
        return additional_status;
    }

    public void setAdditional_status(int additional_status) {
        this.additional_status = additional_status;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStart() {
        return start;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setIs_urgent(int is_urgent) {
        this.is_urgent = is_urgent;
    }

    public int getIs_urgent() {
        return is_urgent;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd() {
        return end;
    }
}
