/*
 * Data holder for one withdrawal record. Every field is a string, including the amount and the
 * time, so sorting or summing them needs parsing first.
 */
package com.lm.baiyuan.driver.mine.entity;

/**
 * One withdrawal record ("Driver" 1009 list, newest first).
 */
public class PutForwardRecordListEntity {

    private String id;           //  记录id
    /**
     * The amount is text; parse it before any arithmetic, since adding two of these strings would
     * only join them.
     */
    private String money;        //  提现金额(元)
    private String bank_name;    //  到账银行
    private String card_nums;    //  到账卡号
    /**
     * status is display text, not a code, so any logic that branches on it has to match the exact
     * strings.
     */
    private String status;       //  状态文字：审核中/已到账/已驳回
    private String create_time;  //  申请时间 yyyy-MM-dd HH:mm:ss

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_nums() {
        return card_nums;
    }

    public void setCard_nums(String card_nums) {
        this.card_nums = card_nums;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
