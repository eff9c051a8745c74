package com.lm.baiyuan.driver.mine.entity;

/**
 * Reply of the "Driver" 1006 request: what the mine page shows. Field names match the response keys.
 */
public class MineEntity {

    private String avatar;      //  头像地址
    private String nick_name;   //  昵称
    private String mobile;      //  手机号
    private String car_number;  //  车牌号
    private String balance;     //  账户余额(元)

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
