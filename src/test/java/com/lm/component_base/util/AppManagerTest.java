/*
 * Checks how AppManager unwinds its stack of screens, using three plain screens a, b and c opened
 * in that order before each test. Each Screen takes its tag from its intent so backToTag can find
 * it, and keeps whatever onResult hands it.
 */
package com.lm.component_base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AppManagerTest extends AppTest {

    /** A plain screen on the base class whose tag comes from its intent. */
    public static class Screen extends BaseMvpAcitivity {
        /**
         * Holds the last value passed to onResult; backToTag's result must land here.
         */
        Object result;

        /**
         * Any layout will do here; the screen runs no logic of its own, so only the base class's
         * bookkeeping is exercised.
         */
        @Override
        public int getContentId() {
            return R.layout.activity_welcome;
        }

        @Override
        protected void initWidget() {
        }

        @Override
        protected void processLogic() {
        }

        @Override
        public BaseContract.BasePresenter createPresenter() {
            return null;
        }

        @Override
        public BaseContract.BaseView createView() {
            return null;
        }

        @Override
        public Object getTag() {
            return getIntent().getStringExtra("tag");
        }

        @Override
        public void onResult(Object result) {
            this.result = result;
        }
    }

    private Screen a, b, c;

    @Before
    public void openThreeScreens() {
        // Clears the manager first so screens left over from earlier tests do not sit below a.
        AppManager.getAppManager().clearAllActivities();
        a = open("a");
        b = open("b");
        c = open("c");
    }

    private Screen open(String tag) {
        return Robolectric.buildActivity(Screen.class, new Intent().putExtra("tag", tag)).setup().get();
    }

    @Test
    public void backToHomeFinishesAllButTheFirst() {
        AppManager.getAppManager().backToHome();
        assertFalse(a.isFinishing());
        assertTrue(b.isFinishing());
        assertTrue(c.isFinishing());
    }

    @Test
    public void backToTagKeepsTheTaggedScreenAndHandsItTheResult() {
        // Screens above b finish, b stays and receives paid through onResult, and afterwards b is
        // the screen just before a newly opened d.
        AppManager.getAppManager().backToTag("b", "paid");
        assertFalse(a.isFinishing());
        assertFalse(b.isFinishing());
        assertTrue(c.isFinishing());
        assertEquals("paid", b.result);
        assertEquals(b, AppManager.getAppManager().getPreActivity(open("d")));
    }

    @Test
    public void exitFinishesTheRegisteredScreens() {
        // exit finishes only the screens passed to addActivitys; b was opened but never added, so
        // it stays open.
        AppManager.getAppManager().addActivitys(a);
        AppManager.getAppManager().addActivitys(c);
        AppManager.getAppManager().exit();
        assertTrue(a.isFinishing());
        assertFalse(b.isFinishing());
        assertTrue(c.isFinishing());
    }
}
