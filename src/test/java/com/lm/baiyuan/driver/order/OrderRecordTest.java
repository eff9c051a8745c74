/*
 * Tests the order-records tab of MainActivity. The @Before logs in, switches to the dashboard tab
 * and throws away earlier activity starts. page(tab) moves the ViewPager to a state and waits
 * until its first row is bound. The cases cover opening detail screens by order state, copying the
 * order number, pull and timed refreshes, and the timed refresh stopping once the tab hides. They
 * also check EventBus registration against the activity lifecycle, deletion only after a confirm
 * dialog, and the extra-cost popup, which needs price, remarks and a photo of its own. Backend
 * calls are counted by their path in the backend's call log.
 */
package com.lm.baiyuan.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.MainActivity;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.order.fragment.OrderRecordFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class OrderRecordTest extends AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private Intent next;

    @Before
    public void openRecords() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Idling lets the main screen finish its startup work before the tab is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigation_dashboard).performClick();
        settle();
        // The main screen's permission request is the first start; the records test what follows.
        drainStarted();
    }

    private List<Fragment> pages() {
        // The record pages live in the child fragment manager of the first OrderRecordFragment
        // found, not in the activity's own fragment manager.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderRecordFragment).findFirst().get().getChildFragmentManager().getFragments();
    }

    /** The list of the records page of this tab ("1" in progress, "2" done, "3" cancelled). */
    private RecyclerView page(int tab) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab - 1);
        settle();
        // ViewPager positions start at 0 while the tab ids start at 1, hence tab - 1 above. Once
        // the pager has settled, the page is picked by its "id" argument.
        for (Fragment f : pages()) {
            if (String.valueOf(tab).equals(f.getArguments().getString("id"))) {
                RecyclerView rows = f.getView().findViewById(R.id.rlv_record);
                // The wait needs a bound view holder at position 0 and not just an item count, so
                // that row() can reach that row's views.
                waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
                return rows;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private static View row(RecyclerView rows, int id) {
        // Each lookup reads only the first row of the list.
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private long recordRequests() {
        // Counts calls to this path, which the tests use to tell whether the records were asked
        // for again.
        return BackendServer.state().calls().stream().filter("Dorder/1001"::equals).count();
    }

    @Test
    public void pagesByStateOpenTheirDetailAndRefresh() {
        // Tab 3 holds cancelled orders, whose rows open OrderCancelActivity with the order id as
        // an extra.
        click(page(3).findViewHolderForAdapterPosition(0).itemView);
        next = nextStarted();
        assertEquals(OrderCancelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DD202612150007", next.getStringExtra("order_id"));

        RecyclerView inProgress = page(1);
        click(inProgress.findViewHolderForAdapterPosition(0).itemView);
        next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DD202612170005", next.getStringExtra("order_id"));

        // The copy icon on the first in-progress row puts that order's id on the clipboard.
        click(row(inProgress, R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DD202612170005", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The refresh is proved by the request count rising, not by the rows, because the
        // backend's data is unchanged.
        long before = recordRequests();
        ((SmartRefreshLayout) ((ViewGroup) inProgress.getParent())).autoRefresh();
        waitFor(() -> recordRequests() > before);
    }

    @Test
    public void periodicRefreshStopsOnceTheTabHides() {
        page(1);
        long before = recordRequests();
        // Moving 31 s of main-looper time ahead must produce at least one new request while the
        // tab is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> recordRequests() > before);

        main.findViewById(R.id.navigation_home).performClick();
        settle();
        // A snapshot taken after switching to the home tab; 61 s later the count must not have
        // grown.
        long hidden = recordRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        settle();
        assertEquals(hidden, recordRequests());

        // The next start listens again; closing the screen lets go of every page.
        controller.pause().stop().start().resume();
        List<Fragment> pages = pages();
        // Every child page is registered on the default EventBus again after the restart.
        assertTrue(pages.stream().allMatch(EventBus.getDefault()::isRegistered));
        // Each resumed page asks again; their replies arrive before the screen closes.
        waitFor(() -> recordRequests() >= hidden + pages.size());
        // Settling lets the replies to those requests be handled while the pages are still alive.
        settle();
        controller.pause().stop().destroy();
        // After destroy, no page is still registered on the bus.
        assertFalse(pages.stream().anyMatch(EventBus.getDefault()::isRegistered));
    }

    @Test
    public void finishedOrdersAreDeletedOnlyAfterConfirmation() {
        RecyclerView done = page(2);
        click(row(done, R.id.tv_delete_order));
        // The delete tap alone only opens the confirm dialog, so Dorder/1012 must not have been
        // called yet.
        assertFalse(BackendServer.state().calls().contains("Dorder/1012"));
        click(confirmOfLatestDialog());
        // After confirming, the deleted row leaves the finished list, which then holds one order,
        // and the backend has the delete call.
        waitFor(() -> done.getAdapter().getItemCount() == 1 && BackendServer.state().calls().contains("Dorder/1012"));
    }

    /** Picks one photo in the extra-cost popup; it is uploaded as the upload count-th file. */
    private void pickPhoto(Dialog layer, int count) {
        // Tapping the image field starts a picker for a result. The answer is handed back by hand
        // with a content URI that serves three bytes.
        click(layer.findViewById(R.id.tv_img));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Each photo gets its own URI from count, so one registration does not replace another.
        Uri photo = Uri.parse("content://photos/extra" + count);
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // uploads() counts every upload since the test began, so count must be the running total
        // across all popups.
        waitFor(() -> BackendServer.state().uploads() == count);
        settle();
    }

    @Test
    public void extraCostNeedsPriceRemarksAndAPhotoThenShowsReadOnly() throws Exception {
        RecyclerView inProgress = page(1);
        click(row(inProgress, R.id.tv_validation));
        // The first popup uploads photo 1 and is then dismissed with 取消.
        pickPhoto(ShadowDialog.getLatestDialog(), 1);
        // A popup's photo is not sent with the next one, whether 取消 or the back key closes it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        click(row(inProgress, R.id.tv_validation));
        pickPhoto(ShadowDialog.getLatestDialog(), 2);
        // The second popup uploads photo 2 and is then dismissed with the back key.
        ShadowDialog.getLatestDialog().onBackPressed();

        click(row(inProgress, R.id.tv_validation));
        Dialog layer = ShadowDialog.getLatestDialog();
        ((EditText) layer.findViewById(R.id.et_price)).setText("20");
        // Price and remarks are filled but no photo is picked in this third popup. Since the
        // earlier two photos do not carry over, the submit is refused.
        ViewGroup remarks = layer.findViewById(R.id.fjEdit);
        ((EditText) remarks.getChildAt(0)).setText("多等了一小时");
        click(layer.findViewById(R.id.tv_confirm1));
        assertEquals("请填写完整信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The third upload, picked in this popup, makes the form complete.
        pickPhoto(layer, 3);
        click(layer.findViewById(R.id.tv_confirm1));
        // The submit reaches the backend as Dorder/1013.
        waitFor(() -> BackendServer.state().calls().contains("Dorder/1013"));
        ((SmartRefreshLayout) ((ViewGroup) inProgress.getParent())).autoRefresh();
        // After a refresh, the first in-progress row's button shows the added state.
        waitFor(() -> "已追加".equals(((TextView) row(page(1), R.id.tv_validation)).getText().toString()));
        // The backend order marked with additional_status 2 must carry exactly one image: the
        // third photo, not the two from the popups that were closed.
        JsonObject added = BackendServer.state().orders().asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> o.has("additional_status") && o.get("additional_status").getAsInt() == 2).findFirst().get();
        assertEquals(1, added.getAsJsonArray("additional_imgs").size());

        click(row(page(1), R.id.tv_validation));
        EditText price = ShadowDialog.getLatestDialog().findViewById(R.id.et_price);
        // Reopening the popup shows the saved price, and the field can no longer be edited.
        assertEquals("20", price.getText().toString());
        assertFalse(price.isEnabled());
    }
}
