/*
 * Data holder for the driver's profile, with each field a string behind a plain getter and setter.
 * It has no behaviour, so nothing here checks the format of sex, phone numbers or the ID number.
 */
package com.lm.baiyuan.driver.mine.entity;

/**
 * Reply of the "Driver" 1014 request: the profile the settings screen shows and edits.
 */
public class SettingEntity {

    private String avatar;          //  头像地址
    private String nick_name;       //  昵称
    /**
     * sex holds display text rather than a code or a flag.
     */
    private String sex;             //  性别(男/女)
    /**
     * mobile and contact_mobile are separate plain strings; nothing here checks their format or
     * keeps them from being equal.
     */
    private String mobile;          //  手机号
    private String contact_man;     //  紧急联系人
    private String contact_mobile;  //  紧急联系人电话
    private String real_name;       //  真实姓名
    private String id_num;          //  身份证号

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContact_man() {
        return contact_man;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }
}
