package com.lm.component_base.util;

import java.util.List;

/**
 * Reply of the file upload. Both lists hold the full addresses of the stored files, in upload
 * order.
 */
public class UploadEntity {

    private List<String> upload_list;  //  上传后的图片地址
    private List<String> string;       //  同上, 部分页面读取此字段

    public List<String> getUpload_list() {
        return upload_list;
    }

    public void setUpload_list(List<String> upload_list) {
        this.upload_list = upload_list;
    }

    public List<String> getString() {
        return string;
    }

    public void setString(List<String> string) {
        this.string = string;
    }
}
