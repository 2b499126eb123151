package com.torvelia.ba.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.dialog.ConfirmDialog;
import com.torvelia.ba.wxapi.WXPayEntryActivity;
import com.torvelia.server.ShopServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen (about us, log out), the address editor, the confirm dialog and the WeChat
 * pay reply, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpAndAddressEditTest {
    private static final String MOBILE = "13800000000";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.base);
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        server.stop();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void settingsShowVersionOpenAboutUsAndLogOut() {
        Host.login(server, MOBILE);
        SetUpActivity setUp = start(SetUpActivity.class);
        assertEquals("1.0.0", ((TextView) setUp.findViewById(R.id.tv_version)).getText().toString());

        tap(setUp, R.id.layout_version);
        assertTrue(Host.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        tap(setUp, R.id.layout_about_us);
        Activity aboutUs = Host.follow();
        assertTrue(aboutUs instanceof AboutUsActivity);
        assertTrue(Host.texts(aboutUs).contains("版本 1.0.0"));
        tap(aboutUs, R.id.layout_privacy_policy);
        Intent[] web = new Intent[1];
        assertTrue(Host.idleUntil(() -> (web[0] = shadowOf(aboutUs).getNextStartedActivity()) != null));
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        aboutUs.finish();

        tap(setUp, R.id.tv_btn_logout);
        assertEquals("", AccountInfo.getToken());
        assertTrue(setUp.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAddressIsSavedWithThePickedPlace() throws Exception {
        Host.login(server, MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class);
        intent.putExtra("key_address", new Address());
        AddressEditActivity edit = Host.start(AddressEditActivity.class, intent);
        ((EditText) edit.findViewById(R.id.edit_consignee)).setText("王五");
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13812345678");
        ((EditText) edit.findViewById(R.id.edit_house_number)).setText("3号楼101");
        ((CheckBox) edit.findViewById(R.id.cb_default)).setChecked(true);

        tap(edit, R.id.tv_btn_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // The place comes back from the map screen as its result.
        Intent place = new Intent();
        place.putExtra("key_city", "徐州市");
        place.putExtra("key_district", "鼓楼区");
        place.putExtra("key_address", "中山北路8号");
        place.putExtra("key_longitude", 117.19);
        place.putExtra("key_latitude", 34.29);
        edit.onActivityResult(1, Activity.RESULT_OK, place);
        assertEquals("中山北路8号", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());

        tap(edit, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(edit::isFinishing));
        List<JsonObject> addresses = server.store.list("addresses");
        assertEquals(1, addresses.size());
        JsonObject saved = addresses.get(0);
        assertEquals("王五", saved.get("consignee").getAsString());
        assertEquals("13812345678", saved.get("tel").getAsString());
        assertEquals("鼓楼区", saved.get("district_name").getAsString());
        assertEquals("中山北路8号", saved.get("address").getAsString());
        assertEquals("3号楼101", saved.get("house_number").getAsString());
    }

    @Test
    public void confirmDialogRunsTheActionOnlyOnOk() {
        Activity activity = start(AboutUsActivity.class);
        boolean[] ran = new boolean[1];
        ConfirmDialog dialog = new ConfirmDialog(activity, "确定删除该地址？", () -> ran[0] = true);
        dialog.show();
        Host.idle();
        assertEquals("确定删除该地址？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_btn_cancel).performClick();
        Host.idle();
        assertFalse(ran[0]);
        assertFalse(dialog.isShowing());

        dialog = new ConfirmDialog(activity, "确定删除该地址？", () -> ran[0] = true);
        dialog.show();
        Host.idle();
        dialog.findViewById(R.id.tv_btn_ok).performClick();
        Host.idle();
        assertTrue(ran[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weChatPayReplyGoesBackAsResult() {
        Activity caller = start(AboutUsActivity.class);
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
