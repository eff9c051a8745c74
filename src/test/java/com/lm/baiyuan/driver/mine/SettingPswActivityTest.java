/*
 * Tests SettingPswActivity. Tapping OK with nothing entered shows a prompt and leaves the screen
 * open. An entry is shown back in a toast and the screen finishes. Each half uses its own fresh
 * activity, so the refused tap cannot affect the second one.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.host.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingPswActivityTest extends AppTest {

    @Test
    public void anEntryIsShownBackAndTheScreenClosesButEmptyIsStopped() {
        SettingPswActivity empty = Robolectric.buildActivity(SettingPswActivity.class).setup().get();
        click(empty.findViewById(R.id.tv_ok));
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        SettingPswActivity screen = Robolectric.buildActivity(SettingPswActivity.class).setup().get();
        type(screen.getWindow().getDecorView(), R.id.et_phone, "654321");
        click(screen.findViewById(R.id.tv_ok));
        assertEquals("654321", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
