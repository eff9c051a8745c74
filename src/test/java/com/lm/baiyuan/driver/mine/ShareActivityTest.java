/*
 * Tests the invite-and-share screen and its invitation list against the backend data for driver
 * 13800000001. ShareActivity must show the totals and reward text from the backend, rotate a
 * marquee through recent rewards, open the rules dialog, and start the invitation and QR screens.
 * InvitationActivity loads pages of ten rows and sends no request for another page once a short
 * page has arrived. Pull-to-refresh starts again from page one.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.mine.adapter.InvitationActivity;
import com.lm.baiyuan.driver.wiget.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShareActivityTest extends AppTest {

    @Before
    public void logIn() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsRulesRecordsAndMarqueeComeFromTheBackend() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The text fields stay empty until the backend answers, so the first non-empty total marks
        // the load as handled.
        waitFor(() -> !text(share, R.id.share_friends).isEmpty());
        assertEquals("12", text(share, R.id.share_friends));
        assertEquals("300", text(share, R.id.share_integral));
        assertEquals("15.00", text(share, R.id.share_money));
        assertTrue(text(share, R.id.share_new_people).contains("50.00"));
        assertEquals("您和好友将获得\n100积分+5.00余额", text(share, R.id.share_integral_balance));
        // Three reward records are listed for this driver.
        assertEquals(3, ((RecyclerView) share.findViewById(R.id.share_recy)).getAdapter().getItemCount());

        MarqueeView marquee = share.findViewById(R.id.one_verview);
        String[] lines = new String[5];
        // Each line is read before the main looper is moved on 3 s. With four lines in the cycle,
        // the fifth read lands back on the first, as the asserts below expect.
        for (int i = 0; i < 5; i++) {
            lines[i] = marquee.getText().toString();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        // One line per recent reward of all drivers (three of driver 1, then driver 2's), in turn.
        assertEquals("138****0001邀请用户下单成功获得5.00", lines[0]);
        assertEquals("138****0002邀请用户下单成功获得5.00", lines[3]);
        assertEquals(lines[0], lines[4]);

        click(share.findViewById(R.id.share_hdgz));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_hdgz_web));

        click(share.findViewById(R.id.share_invitation_linear));
        assertEquals(InvitationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(share.findViewById(R.id.share_but_share));
        assertEquals(Share_QRcodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invitationListPagesToTheEndAndRefreshesFromPageOne() {
        InvitationActivity list = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        // The first page fills ten rows.
        waitFor(() -> recy.getAdapter().getItemCount() == 10);

        // Scrolling far past the end loads the next page. The backend holds 12 invitations, so
        // this page brings two and the list ends at 12.
        recy.scrollBy(0, 100000);
        waitFor(() -> recy.getAdapter().getItemCount() == 12);
        // The second page was short, so the end is reached: no further request.
        recy.scrollBy(0, -10);
        // A small scroll back and then to the end again gives the list a second chance to reach
        // the bottom, which must not send a request.
        recy.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // Two list requests so far, one for each page.
        assertEquals(2, BackendServer.state().calls().stream().filter("Driver/1025"::equals).count());

        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // After the refresh the list holds only the first page again, ten rows, fetched by a third
        // request.
        assertEquals(10, recy.getAdapter().getItemCount());
        assertEquals(3, BackendServer.state().calls().stream().filter("Driver/1025"::equals).count());
    }
}
