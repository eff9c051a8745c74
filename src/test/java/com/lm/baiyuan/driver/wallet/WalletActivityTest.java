/*
 * Checks the driver's wallet screens against the in-process backend: each test starts on the
 * wallet opened in openWallet, reaches the next screen through open, and compares what the screens
 * show with the driver's record in the backend state. Adding bank cards and withdrawing both
 * change that shared record, so the tests read it back after each confirm.
 */
package com.lm.baiyuan.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends AppTest {

    private ActivityController<WalletActivity> wallet;

    @Before
    public void openWallet() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        waitFor(() -> balance().equals("1280.50"));
    }

    private String balance() {
        return ((TextView) wallet.get().findViewById(R.id.tv_balance)).getText().toString();
    }

    /** Taps the view and opens the screen it started, which must be of this type. */
    private <T extends Activity> ActivityController<T> open(View tapped, Class<T> type) {
        click(tapped);
        // Robolectric only records the started intent; it is checked and built here, and a tap
        // that starts nothing leaves next null, so the test fails with a NullPointerException.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private JsonObject card(int index) {
        // The driver's stored bank_cards in backend order; AccountApi.addCard appends, so a newly
        // added card is at index 2, after the two existing ones.
        return BackendServer.state().driverByMobile("13800000001").getAsJsonArray("bank_cards").get(index).getAsJsonObject();
    }

    @Test
    public void aCardIsAddedThenEdited() {
        ActivityController<BankCardListActivity> list = open(wallet.get().findViewById(R.id.tv_bank_card), BankCardListActivity.class);
        RecyclerView recy = list.get().findViewById(R.id.recy);
        // Two cards exist before the test adds one.
        waitFor(() -> recy.getAdapter().getItemCount() == 2);

        EditBankCardActivity add = open(list.get().findViewById(R.id.tv_add), EditBankCardActivity.class).get();
        type(add.getWindow().getDecorView(), R.id.et_user, "张三");
        type(add.getWindow().getDecorView(), R.id.et_bank, "招商银行");
        type(add.getWindow().getDecorView(), R.id.et_card, "6225880099998888");
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        assertEquals("银行卡添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6225880099998888", card(2).get("card_nums").getAsString());

        // Pausing and resuming the list screen must be enough to bring the third card into the
        // list.
        list.pause().resume();
        waitFor(() -> recy.getAdapter().getItemCount() == 3);
        // The new card's row opens the edit screen already filled with that card's data.
        EditBankCardActivity edit = open(recy.findViewHolderForAdapterPosition(2).itemView, EditBankCardActivity.class).get();
        assertEquals("招商银行", ((EditText) edit.findViewById(R.id.et_bank)).getText().toString());
        type(edit.getWindow().getDecorView(), R.id.et_bank, "招商银行重庆分行");
        click(edit.findViewById(R.id.tv_ok));
        waitFor(edit::isFinishing);
        assertEquals("银行卡编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("招商银行重庆分行", card(2).get("bank_name").getAsString());
        // The edit changed the card in place: the driver still has three cards.
        assertEquals(3, BackendServer.state().driverByMobile("13800000001").getAsJsonArray("bank_cards").size());
    }

    @Test
    public void withdrawalWithinTheBalanceShowsInTheRecordsAndMoreIsRefused() {
        PutForwardActivity put = open(wallet.get().findViewById(R.id.tv_put_forward), PutForwardActivity.class).get();
        Spinner cards = put.findViewById(R.id.sp_card);
        waitFor(() -> cards.getCount() == 2);
        // Index 1 is the second card, whose bank and number the newest record must show.
        cards.setSelection(1);
        // 5000 is more than the balance of 1280.50, so the screen must refuse and stay open.
        type(put.getWindow().getDecorView(), R.id.et_money, "5000");
        click(put.findViewById(R.id.tv_ok));
        waitFor(() -> "提现金额不能大于可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(put.isFinishing());

        type(put.getWindow().getDecorView(), R.id.et_money, "100");
        click(put.findViewById(R.id.tv_ok));
        waitFor(put::isFinishing);
        wallet.pause().resume();
        // 1280.50 minus the withdrawal of 100 leaves 1180.50 once the wallet reloads on resume.
        waitFor(() -> balance().equals("1180.50"));

        PutForwardRecordActivity records = open(wallet.get().findViewById(R.id.tv_record), PutForwardRecordActivity.class).get();
        RecyclerView recy = records.findViewById(R.id.recy);
        // The new withdrawal joins the existing records, newest first, and shows its money with
        // two decimals, its status 审核中, and the chosen card's bank and number.
        waitFor(() -> recy.getAdapter().getItemCount() == 4);
        String newest = ((TextView) recy.findViewHolderForAdapterPosition(0).itemView).getText().toString();
        assertTrue(newest, newest.startsWith("100.00元  审核中\n中国建设银行 6217000010002345678"));
    }
}
