package com.lm.baiyuan.driver.mine.entity;

import java.util.List;

/**
 * Reply of the "Driver" 1007 request: what the withdrawal screen needs.
 */
public class PutForwardEntity {

    private String balance;                      //  可提现余额(元)
    private List<BankCardListEntity> bank_list;  //  可选的银行卡

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<BankCardListEntity> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankCardListEntity> bank_list) {
        this.bank_list = bank_list;
    }
}
