package com.lm.baiyuan.driver.home.entity;

import java.util.List;

/**
 * Charges standard of a city returned by the "Utils" 1008 request: car types with their starting
 * prices, goods prices and extra fees. Field names match the response keys.
 */
public class ChargesNormalEntity {

    private List<AppointCarTypeEntity> car;  //  车型收费标准
    private List<GoodsBean> goods;           //  货物收费
    private List<ExtraBean> extra;           //  额外费用

    public List<AppointCarTypeEntity> getCar() {
        return car;
    }

    public void setCar(List<AppointCarTypeEntity> car) {
        this.car = car;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    public void setExtra(List<ExtraBean> extra) {
        this.extra = extra;
    }

    public static class GoodsBean {
        private String name;   //  货物名称
        private String price;  //  价格(元)

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class ExtraBean {
        private String name;   //  费用名称
        private String price;  //  价格(元)

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
