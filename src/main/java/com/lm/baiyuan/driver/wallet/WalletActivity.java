/*
 * Shows the wallet balance and opens three other screens, reusing the withdrawal contract and
 * presenter only for getInfo. The balance request sits in onResume, not processLogic, so coming
 * back from a withdrawal refreshes the figure. putForwardSuccess stays empty because this screen
 * never calls putForward.
 */
package com.lm.baiyuan.driver.wallet;

import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.entity.PutForwardEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.PutForwardContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.PutForwardPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

/**
 * The wallet: the balance, read again each time the screen shows, and the ways to withdrawal,
 * bank cards and withdrawal records.
 */
public class WalletActivity extends BaseMvpAcitivity<PutForwardContract.View, PutForwardContract.Presenter>
        implements PutForwardContract.View {

    @Override
    public int getContentId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        // Each button opens its screen with no extras and keeps the wallet in the stack, so going
        // back lands here and onResume reloads the balance.
        findViewById(R.id.tv_put_forward).setOnClickListener(v -> gotoActivity(PutForwardActivity.class));
        findViewById(R.id.tv_bank_card).setOnClickListener(v -> gotoActivity(BankCardListActivity.class));
        findViewById(R.id.tv_record).setOnClickListener(v -> gotoActivity(PutForwardRecordActivity.class));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getInfo();
    }

    @Override
    public void getInfoSuccess(PutForwardEntity data) {
        ((TextView) findViewById(R.id.tv_balance)).setText(data.getBalance());
    }

    @Override
    public void putForwardSuccess() {
    }

    @Override
    public PutForwardContract.Presenter createPresenter() {
        return new PutForwardPresenter();
    }

    @Override
    public PutForwardContract.View createView() {
        return this;
    }
}
