package com.lm.baiyuan.driver.mine.entity;

/**
 * Reply of the "Driver" 1015 request: the avatar address now saved.
 */
public class UploadImageEntity2 {

    private String avatar;  //  新头像地址

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
