package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.EditBankCardContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

public class EditBankCardPresenter extends BasePresenter<EditBankCardContract.View> implements EditBankCardContract.Presenter {
    /**
     * A type of 1 adds a new card. Any other value edits the card with this bankId, and the toast
     * wording follows the same rule; a refusal shows the backend's message.
     */
    @Override
    public void addOrEditBankCard(final int type, String bankUserName, String bankName, String cardNums, String bankId) {
        MineModel.getInstance().addOrEditBankCard(type, bankUserName, bankName, cardNums, bankId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (type!=1) {
                    ToastUtils.showShort("银行卡编辑成功");
                }else {
                    ToastUtils.showShort("银行卡添加成功");
                }
                // The toast is shown before the view hears of success, so both happen together.
                mView.addOrEditBankCardSuccess();
            }
        });
    }
}
