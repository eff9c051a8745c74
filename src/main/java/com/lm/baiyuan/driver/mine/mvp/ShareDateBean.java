/*
 * Nested data holder for the sharing page: three top-level parts, each its own static class, with
 * every number kept as a string. ShareAdapter renders the IntegralItemBean rows. Any part can be
 * null when the reply lacks it, because nothing here sets defaults.
 */
package com.lm.baiyuan.driver.mine.mvp;

import java.util.List;

/**
 * Reply of the "Driver" 1024 request: the sharing page's totals, reward rules, the driver's
 * reward records and the recent rewards the marquee scrolls.
 */
public class ShareDateBean {

    private IntegralInfoBean integralInfo;          //  邀请汇总
    /**
     * Reward records sit two levels down in getIntegralList().getIntegralList(): the outer call
     * returns this IntegralListBean, the inner one the list, and the shared name makes the two
     * easy to mix up.
     */
    private IntegralListBean integralList;          //  奖励规则和奖励记录
    /**
     * Stays null when the reply has no such array, because the field is never initialised here.
     */
    private List<InviteInfoArrBean> inviteInfoArr;  //  平台最近的邀请奖励(滚动播放)

    public IntegralInfoBean getIntegralInfo() {
        return integralInfo;
    }

    public void setIntegralInfo(IntegralInfoBean integralInfo) {
        this.integralInfo = integralInfo;
    }

    public IntegralListBean getIntegralList() {
        return integralList;
    }

    public void setIntegralList(IntegralListBean integralList) {
        this.integralList = integralList;
    }

    public List<InviteInfoArrBean> getInviteInfoArr() {
        return inviteInfoArr;
    }

    public void setInviteInfoArr(List<InviteInfoArrBean> inviteInfoArr) {
        this.inviteInfoArr = inviteInfoArr;
    }

    /**
     * The driver's totals.
     */
    public static class IntegralInfoBean {

        /**
         * Counts arrive as text, for example "3", so parse them before any arithmetic.
         */
        private String total_num;       //  已邀请好友数
        private String total_integral;  //  累计获得积分
        /**
         * Money totals are strings; show them as they are, or parse them before adding or
         * comparing.
         */
        private String total_money;     //  累计获得余额(元)

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(String total_integral) {
            this.total_integral = total_integral;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }

    /**
     * The reward rules and the driver's reward records.
     */
    public static class IntegralListBean {

        private ParameterBean parameter;              //  奖励规则
        /**
         * Each element becomes one row in ShareAdapter.
         */
        private List<IntegralItemBean> integralList;  //  奖励记录

        public ParameterBean getParameter() {
            return parameter;
        }

        public void setParameter(ParameterBean parameter) {
            this.parameter = parameter;
        }

        public List<IntegralItemBean> getIntegralList() {
            return integralList;
        }

        public void setIntegralList(List<IntegralItemBean> integralList) {
            this.integralList = integralList;
        }
    }

    /**
     * Reward rules of the platform.
     */
    public static class ParameterBean {

        /**
         * All three rule values are strings taken straight from the reply; nothing here checks
         * that they are numbers.
         */
        private String new_user_reward_money;     //  新人下单满多少元(元)
        private String new_user_integral_reward;  //  双方各得积分
        private String new_user_money_reward;     //  双方各得余额(元)

        public String getNew_user_reward_money() {
            return new_user_reward_money;
        }

        public void setNew_user_reward_money(String new_user_reward_money) {
            this.new_user_reward_money = new_user_reward_money;
        }

        public String getNew_user_integral_reward() {
            return new_user_integral_reward;
        }

        public void setNew_user_integral_reward(String new_user_integral_reward) {
            this.new_user_integral_reward = new_user_integral_reward;
        }

        public String getNew_user_money_reward() {
            return new_user_money_reward;
        }

        public void setNew_user_money_reward(String new_user_money_reward) {
            this.new_user_money_reward = new_user_money_reward;
        }
    }

    /**
     * One reward the driver got for an invited friend.
     */
    public static class IntegralItemBean {

        private String mobile;       //  好友手机号(中间四位隐藏)
        /**
         * ShareAdapter prefixes integral and money with a plus sign; for example, integral "5" is
         * shown as "+5" followed by the integral label.
         */
        private String integral;     //  获得积分
        private String money;        //  获得余额(元)
        /**
         * create_time is shown exactly as sent, on its own line in ShareAdapter's row.
         */
        private String create_time;  //  获得时间 yyyy-MM-dd HH:mm:ss

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * One recent reward on the platform.
     */
    public static class InviteInfoArrBean {

        /**
         * Each entry carries only mobile and money with no time, so any order shown is the reply's
         * order.
         */
        private String mobile;  //  邀请人手机号(中间四位隐藏)
        private String money;   //  获得余额(元)

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
