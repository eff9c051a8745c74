package com.lm.baiyuan.driver.mine.mvp;

/**
 * Reply of the "Driver" 1023 request: the driver's invitation code and the address its QR code holds.
 */
public class ShareBean {

    private String qr_code;  //  邀请码
    private String qr_url;   //  分享地址，二维码内容

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }
}
