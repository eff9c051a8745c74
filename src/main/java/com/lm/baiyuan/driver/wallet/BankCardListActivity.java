/*
 * Lists the driver's bank cards on a shared list layout. initWidget builds the adapter, the
 * tap-to-edit and the add button. onResume asks the presenter for the list each time the screen
 * returns to the front, so a card added or edited in EditBankCardActivity shows on return.
 * getCardListSuccess replaces the adapter's data. processLogic stays empty because loading lives
 * in onResume.
 */
package com.lm.baiyuan.driver.wallet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.entity.BankCardListEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.BankCardListContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.BankCardListPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.List;

/**
 * The driver's bank cards, read again each time the screen shows; a tap edits a card, the button
 * adds one.
 */
public class BankCardListActivity extends BaseMvpAcitivity<BankCardListContract.View, BankCardListContract.Presenter>
        implements BankCardListContract.View {

    private BaseQuickAdapter<BankCardListEntity, BaseViewHolder> adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText("我的银行卡");
        titleBar.setListener((v, action, extra) -> finish());
        // Pull-to-refresh is switched off, since onResume already reloads the list.
        findViewById(R.id.refresh_layout).setEnabled(false);
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Built with no data. The first getCardListSuccess fills it.
        adapter = new BaseQuickAdapter<BankCardListEntity, BaseViewHolder>(R.layout.item_mine_row) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardListEntity item) {
                // One row per card: bank and holder on the first line, card number on the second.
                helper.setText(R.id.tv_row, item.getBank_name() + "  " + item.getBank_user_name() + "\n" + item.getCard_nums());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Type 2 with the card's id and fields makes the editor prefill the form and send
            // bank_id with the change.
            BankCardListEntity card = adapter.getItem(position);
            startActivity(new Intent(this, EditBankCardActivity.class).putExtra("type", 2)
                    .putExtra("bank_id", card.getId()).putExtra("bank_user_name", card.getBank_user_name())
                    .putExtra("bank_name", card.getBank_name()).putExtra("card_nums", card.getCard_nums()));
        });
        recy.setAdapter(adapter);
        TextView tvAdd = findViewById(R.id.tv_add);
        tvAdd.setVisibility(TextView.VISIBLE);
        // Type 1 with no card extras opens the editor with empty fields and no bank_id.
        tvAdd.setOnClickListener(v -> startActivity(new Intent(this, EditBankCardActivity.class).putExtra("type", 1)));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, and on every resume rather than once, so the list is reread
        // after each edit.
        mPresenter.getCardList();
    }

    @Override
    public void getCardListSuccess(List<BankCardListEntity> data) {
        adapter.setNewData(data);
    }

    @Override
    public BankCardListContract.Presenter createPresenter() {
        return new BankCardListPresenter();
    }

    @Override
    public BankCardListContract.View createView() {
        return this;
    }
}
