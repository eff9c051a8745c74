package com.lm.baiyuan.driver.login.entity;

/**
 * Body of the "Driver" 1001 request (registration step one), filled by RegisterActivity and
 * turned into JSON by name; unset fields are left out of the body.
 */
public class RegisterStep1Request {

    private String mobile;            //  手机号
    private String captcha;           //  短信验证码(type 1)
    private String password;          //  密码
    private String confirm_password;  //  确认密码
    private String pro;               //  省
    private String city;              //  市
    private String area;              //  区/县

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
