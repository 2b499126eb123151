/*
 * Checks CheckStatus.checkStatus with status 0, which must keep the logged-in account's token and
 * start no other screen. It runs on a bare Activity taken through Robolectric's full setup, with
 * an account placed in AccountInfo before the call.
 */
package com.torvelia.ba.utils;

import android.app.Activity;
import android.content.Intent;

import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckStatusTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void login(String token) {
        Account account = new Account();
        account.setToken(token);
        account.setUserId(7);
        AccountInfo.init(account);
    }

    /**
     * The class name of the next activity the screen started, or null if none; each call takes
     * that entry off Robolectric's record.
     */
    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void otherStatusesKeepTheAccount() {
        login("token-1");
        CheckStatus.checkStatus(activity, 0);
        assertEquals("token-1", AccountInfo.getToken());
        assertNull(nextStarted());
    }
}
