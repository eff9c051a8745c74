package com.lm.baiyuan.driver.home.entity;

import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;

import java.util.List;

/**
 * Price breakdown of one order from the "Dorder" 1004 request. The lines have the same shape as
 * the order detail's money list.
 */
public class PriceDetailEntity {

    private String money;      //  合计金额(元)
    private String distance;   //  里程(公里)
    private List<OrderDetailEntity.MoneyListBean> money_list;   //  费用明细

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

    public List<OrderDetailEntity.MoneyListBean> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<OrderDetailEntity.MoneyListBean> money_list) {
        this.money_list = money_list;
    }
}
