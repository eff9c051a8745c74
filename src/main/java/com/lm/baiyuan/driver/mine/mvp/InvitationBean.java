package com.lm.baiyuan.driver.mine.mvp;

import java.util.List;

/**
 * Reply of the "Driver" 1025 request: one page (10 per page) of the friends the driver invited,
 * newest first; a page shorter than 10 is the last one.
 */
public class InvitationBean {

    private List<ListBean> list;  //  本页邀请的好友

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One invited friend.
     */
    public static class ListBean {

        private String avatar;       //  头像地址
        private String nick_name;    //  昵称
        private String mobile;       //  手机号(中间四位隐藏)
        private String create_time;  //  注册时间 yyyy-MM-dd HH:mm:ss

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
