/*
 * Lets the driver request a withdrawal. processLogic asks the presenter for the balance and the
 * card list, and getInfoSuccess fills the balance text and the card spinner. The OK button sends
 * the typed amount and the selected card's id to the presenter, and its success callback closes
 * the screen. The cards field and the spinner's rows are built in the same order, so a spinner
 * position indexes straight into cards.
 */
package com.lm.baiyuan.driver.wallet;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.entity.BankCardListEntity;
import com.lm.baiyuan.driver.mine.entity.PutForwardEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.PutForwardContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.PutForwardPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal: the balance, the card to pay into (one of the driver's cards) and the amount; the
 * backend checks both and its refusal shows as a toast.
 */
public class PutForwardActivity extends BaseMvpAcitivity<PutForwardContract.View, PutForwardContract.Presenter>
        implements PutForwardContract.View {

    private Spinner spCard;
    /**
     * Starts empty so the OK button can run before getInfoSuccess without a null list; it is
     * replaced only when the backend's list is non-null.
     */
    private List<BankCardListEntity> cards = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_put_forward;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        spCard = findViewById(R.id.sp_card);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // getSelectedItemPosition is -1 when the spinner has no rows; the bounds check then
            // sends an empty card id instead of throwing, and the backend's refusal shows as a
            // toast.
            int position = spCard.getSelectedItemPosition();
            mPresenter.putForward(((EditText) findViewById(R.id.et_money)).getText().toString(),
                    position >= 0 && position < cards.size() ? cards.get(position).getId() : "");
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getInfo();
    }

    @Override
    public void getInfoSuccess(PutForwardEntity data) {
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额：" + data.getBalance() + "元");
        if (data.getBank_list() != null) cards = data.getBank_list();
        List<String> names = new ArrayList<>();
        for (BankCardListEntity card : cards) {
            // Each row is the bank name, a space, then the card number, one row per entry of cards
            // and in the same order.
            names.add(card.getBank_name() + " " + card.getCard_nums());
        }
        spCard.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void putForwardSuccess() {
        showToast("提现申请已提交");
        finish();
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
