/*
 * Adds or edits a bank card on one form. initWidget reads type (1 when the extra is missing), sets
 * the matching title and prefills the fields from the extras. The OK button hands the typed values
 * and bank_id to the presenter. When the presenter reports success, addOrEditBankCardSuccess
 * closes the screen and the card list reloads on its resume.
 */
package com.lm.baiyuan.driver.wallet;

import android.widget.EditText;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.EditBankCardContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.EditBankCardPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

/**
 * Adds a card (extra "type" 1) or edits the card "bank_id" (type 2, its fields as extras).
 */
public class EditBankCardActivity extends BaseMvpAcitivity<EditBankCardContract.View, EditBankCardContract.Presenter>
        implements EditBankCardContract.View {

    private int type;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_bank_card;
    }

    @Override
    protected void initWidget() {
        type = getIntent().getIntExtra("type", 1);
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(type == 1 ? "添加银行卡" : "编辑银行卡");
        titleBar.setListener((v, action, extra) -> finish());
        EditText etUser = findViewById(R.id.et_user), etBank = findViewById(R.id.et_bank), etCard = findViewById(R.id.et_card);
        // In add mode these extras are absent. getStringExtra returns null, and setText(null)
        // leaves the field empty.
        etUser.setText(getIntent().getStringExtra("bank_user_name"));
        etBank.setText(getIntent().getStringExtra("bank_name"));
        etCard.setText(getIntent().getStringExtra("card_nums"));
        // The fields are read at tap time, so the current text is sent. bank_id is null in add
        // mode.
        findViewById(R.id.tv_ok).setOnClickListener(v -> mPresenter.addOrEditBankCard(type, etUser.getText().toString(),
                etBank.getText().toString(), etCard.getText().toString(), getIntent().getStringExtra("bank_id")));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void addOrEditBankCardSuccess() {
        // The screen closes only on success. Otherwise the form stays open with what was typed.
        finish();
    }

    @Override
    public EditBankCardContract.Presenter createPresenter() {
        return new EditBankCardPresenter();
    }

    @Override
    public EditBankCardContract.View createView() {
        return this;
    }
}
