package com.lm.baiyuan.driver.mine.entity;

import java.util.List;

/**
 * Reply of the upload host for a multipart "image" part: the stored file's address.
 */
public class UploadImageEntity {

    private List<String> string;  //  上传后的图片地址，只用第一个

    public List<String> getString() {
        return string;
    }

    public void setString(List<String> string) {
        this.string = string;
    }
}
