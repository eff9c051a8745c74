package com.lm.baiyuan.driver.home.entity;

/**
 * Reply of the "Notice" 1001 request: how many of the driver's notices are still unread.
 */
public class UnreadEntity {

    private int num;   //  未读消息数量

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
