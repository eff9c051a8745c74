/*
 * Plain data holder for one bank card. The id, holder, bank and card number are all kept as
 * strings and are read or set only through the getters and setters.
 */
package com.lm.baiyuan.driver.mine.entity;

/**
 * One bank card of the driver ("Driver" 1010 list, also inside PutForwardEntity).
 */
public class BankCardListEntity {

    /**
     * The id stays a string even when it looks numeric, so compare it with equals, not ==.
     */
    private String id;              //  银行卡id，编辑和提现时作为bank_id
    private String bank_user_name;  //  持卡人
    private String bank_name;       //  开户银行
    private String card_nums;       //  卡号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public void setBank_user_name(String bank_user_name) {
        this.bank_user_name = bank_user_name;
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
}
