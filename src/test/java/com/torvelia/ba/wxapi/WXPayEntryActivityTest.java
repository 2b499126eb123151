package com.torvelia.ba.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.torvelia.ba.Host;
import com.torvelia.ba.activity.mine.AboutUsActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat pay reply goes back to the screen that asked for the payment. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void weChatPayReplyGoesBackAsResult() {
        Activity caller = Host.start(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        WXPayEntryActivity.show(caller, 256);
        WXPayEntryActivity waiting = Host.start(WXPayEntryActivity.class, shadowOf(caller).getNextStartedActivityForResult().intent);
        PayResp resp = new PayResp();
        resp.errCode = -2;
        waiting.onResp(resp);
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        assertEquals(-2, shadowOf(waiting).getResultIntent().getIntExtra("wx_key_pay_result", 0));
    }
}
