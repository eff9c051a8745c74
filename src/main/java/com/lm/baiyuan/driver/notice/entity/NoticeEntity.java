package com.lm.baiyuan.driver.notice.entity;

/**
 * One notice for the driver, from the "Notice" 1002 request.
 */
public class NoticeEntity {

    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
