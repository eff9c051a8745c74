/*
 * Holds the app settings parsed from the UtilsModel.configuration reply, which WelcomeActivity
 * copies field by field into App.model. Every field is a String with a plain getter and setter.
 */
package com.lm.baiyuan.driver.configuration.entity;

public class ConfigurationEntity {

    private String tel;                      //平台客服电话
    /**
     * Stored as a String even though it holds a distance. Nothing here parses or checks it, so
     * App.model receives the raw text.
     */
    private String order_finish_up_max;     //   抢单最大距离
    /**
     * WelcomeActivity stores this value, and privacy_policy_driver below, through setUser_treaty
     * and setPrivacy_policy.
     */
    private String treaty_driver;           //  用户协议
    private String privacy_policy_driver;   //  隐私政策
    private String consign_agreement;       //  货车合同
    private String about_us;                //  关于我们
    private String server_terms;            //    服务条款   账户余额-服务条款
    private String customer_center;         //    客服中心

    /**
     * The accessors read and write fields directly, with no conversion or null handling.
     * WelcomeActivity calls each getter once per successful configuration reply.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOrder_finish_up_max() {
        return order_finish_up_max;
    }

    public void setOrder_finish_up_max(String order_finish_up_max) {
        this.order_finish_up_max = order_finish_up_max;
    }

    public String getTreaty_driver() {
        return treaty_driver;
    }

    public void setTreaty_driver(String treaty_driver) {
        this.treaty_driver = treaty_driver;
    }

    public String getPrivacy_policy_driver() {
        return privacy_policy_driver;
    }

    public void setPrivacy_policy_driver(String privacy_policy_driver) {
        this.privacy_policy_driver = privacy_policy_driver;
    }

    public String getConsign_agreement() {
        return consign_agreement;
    }

    public void setConsign_agreement(String consign_agreement) {
        this.consign_agreement = consign_agreement;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getServer_terms() {
        return server_terms;
    }

    public void setServer_terms(String server_terms) {
        this.server_terms = server_terms;
    }

    public String getCustomer_center() {
        return customer_center;
    }

    public void setCustomer_center(String customer_center) {
        this.customer_center = customer_center;
    }
}
