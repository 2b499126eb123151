/*
 * Tests the Mine tab itself and the screens it leads to: the logged-out and logged-in states, the
 * profile editor, the settings, and the online service link. Most checks tap an entry and take the
 * intent it started with started(), which removes that intent from Robolectric's queue, so each
 * check sees only the intent its own tap started. Changing the login state is followed by
 * back(main), which resumes the main screen so that it reloads the summary. Profile edits go
 * through the picker, the name editor, the sex popup and the date dialog, and are then checked
 * both on screen and in the server's user row.
 */
package com.torvelia.ba.mine;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.activity.head.MyIncomeActivity;
import com.torvelia.ba.activity.mine.AboutUsActivity;
import com.torvelia.ba.activity.mine.ApplicationForHeadActivity;
import com.torvelia.ba.activity.mine.BalanceActivity;
import com.torvelia.ba.activity.mine.BankCardActivity;
import com.torvelia.ba.activity.mine.CashCouponActivity;
import com.torvelia.ba.activity.mine.CollectionActivity;
import com.torvelia.ba.activity.mine.ComplaintSuggestionActivity;
import com.torvelia.ba.activity.mine.MineInfoActivity;
import com.torvelia.ba.activity.mine.MyAddressActivity;
import com.torvelia.ba.activity.mine.MyInvoiceActivity;
import com.torvelia.ba.activity.mine.NewsActivity;
import com.torvelia.ba.activity.mine.PointDetailActivity;
import com.torvelia.ba.activity.mine.SetUpActivity;
import com.torvelia.ba.activity.order.EvaluateListActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.data.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, the profile, the settings and the online service, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineBase {

    private static Intent started() {
        // Removes and returns the oldest intent started since the last call, or null when there is
        // none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void opens(Activity main, int entry, Class<?> screen) {
        tap(main, entry);
        Intent intent = started();
        // A null intent is compared as null, so the assertion fails with both names shown instead
        // of throwing.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsTheLoginEntryLoggedInTheUsersSummaryAndEachEntryOpensItsScreen() {
        // Clears the stored account, so the tab opens logged out.
        AccountInfo.init(null);
        MainActivity main = mineTab();
        assertTrue(main.findViewById(R.id.layout_to_login).isShown());
        assertFalse(main.findViewById(R.id.layout_info).isShown());
        // While logged out, an entry that needs the account opens login instead of its own screen.
        opens(main, R.id.layout_address, LoginActivity.class);
        opens(main, R.id.layout_to_login, LoginActivity.class);

        // One return row makes the return badge show 1. No orders await payment, so that badge
        // stays INVISIBLE rather than GONE.
        add("returns");
        Host.login(server, MOBILE);
        // Resuming the main screen makes it reload the tab with the logged-in user's data.
        back(main);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.layout_info).isShown()));
        assertFalse(main.findViewById(R.id.layout_to_login).isShown());
        // Name, balance and points come from the server's seeded user for MOBILE.
        assertEquals("小鲜", text(main, R.id.tv_user_name));
        assertEquals("100.00", text(main, R.id.tv_balance));
        assertEquals("500", text(main, R.id.tv_point));
        // A user who is not a head sees the offer to become one, and no head card.
        assertEquals("成为团长", text(main, R.id.tv_application_for_head));
        assertFalse(main.findViewById(R.id.layout_vip).isShown());
        assertEquals("1", text(main, R.id.tv_returnGoodNum));
        assertTrue(main.findViewById(R.id.tv_returnGoodNum).isShown());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_waitPayNum).getVisibility());

        opens(main, R.id.layout_info, MineInfoActivity.class);
        opens(main, R.id.layout_balance, BalanceActivity.class);
        opens(main, R.id.layout_point, PointDetailActivity.class);
        opens(main, R.id.layout_order, MyOrderActivity.class);
        tap(main, R.id.layout_wait_pay);
        // The "awaiting payment" entry opens the order list with key_index 1.
        assertEquals(1, started().getIntExtra("key_index", -1));
        opens(main, R.id.layout_not_not_comment, EvaluateListActivity.class);
        opens(main, R.id.layout_address, MyAddressActivity.class);
        opens(main, R.id.layout_cash_coupon, CashCouponActivity.class);
        opens(main, R.id.layout_collection, CollectionActivity.class);
        opens(main, R.id.layout_bank_card, BankCardActivity.class);
        opens(main, R.id.layout_news, NewsActivity.class);
        opens(main, R.id.layout_invoice, MyInvoiceActivity.class);
        opens(main, R.id.layout_complaint_suggestion, ComplaintSuggestionActivity.class);
        opens(main, R.id.layout_application_for_head, ApplicationForHeadActivity.class);
        opens(main, R.id.layout_set_up, SetUpActivity.class);

        // A head sees the head's card.
        AccountInfo.init(null);
        // This second number logs in a head, whose card and income entry then appear.
        Host.login(server, "13900000000");
        back(main);
        assertTrue(Host.idleUntil(() -> "鼓楼团长".equals(text(main, R.id.tv_user_name))));
        assertEquals("团长", text(main, R.id.tv_application_for_head));
        assertTrue(main.findViewById(R.id.layout_vip).isShown());
        opens(main, R.id.layout_my_income, MyIncomeActivity.class);
    }

    @Test
    public void profileEditsAvatarNicknameSexAndBirthdayAndTheMineTabShowsThem() throws Exception {
        // One picture for the avatar picker.
        pictures(1);
        MineInfoActivity info = (MineInfoActivity) openMine(R.id.layout_info);
        // The main screen sits just below the profile in Host.screens.
        MainActivity main = (MainActivity) Host.screens.get(Host.screens.size() - 2).get();
        assertEquals("小鲜", text(info, R.id.tv_name));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));

        tap(info, R.id.layout_portrait);
        Activity picker = forResult(info);
        pick(picker, 1);
        result(info, picker);
        // The picked picture is uploaded, and the user's head_pic becomes a path under /uploads/.
        assertTrue(Host.idleUntil(() -> user().get("head_pic").getAsString().startsWith("/uploads/")));

        tap(info, R.id.layout_name);
        Activity edit = forResult(info);
        // An empty nickname is refused with a toast, and the editor stays open.
        type(edit, R.id.edit_userName, "");
        tap(edit, R.id.tv_submit);
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_userName, "阿鲜");
        tap(edit, R.id.tv_submit);
        // Handing the editor's result back makes the profile show the new name.
        result(info, edit);
        assertTrue(Host.idleUntil(() -> "阿鲜".equals(text(info, R.id.tv_name))));

        tap(info, R.id.layout_sex);
        // Choosing "男" in the popup is stored as sex 1.
        choose(popup(), R.id.recycler, R.id.tv_text1, "男");
        assertTrue(Host.idleUntil(() -> "男".equals(text(info, R.id.tv_sex))));

        tap(info, R.id.layout_birthday);
        // The birthday dialog comes from the common library's layout, found by its date picker id.
        android.app.Dialog dialog = Host.dialog(com.landeto.common.R.id.common_date_picker);
        ((DatePicker) dialog.findViewById(com.landeto.common.R.id.common_date_picker)).updateDate(1991, 2, 8);
        dialog.findViewById(com.landeto.common.R.id.common_tv_submit).performClick();
        // DatePicker months count from 0, so updateDate(1991, 2, 8) gives 1991-03-08.
        assertTrue(Host.idleUntil(() -> "1991-03-08".equals(text(info, R.id.tv_birthday))));

        JsonObject u = user();
        assertEquals("阿鲜", u.get("nickname").getAsString());
        assertEquals(1, u.get("sex").getAsInt());
        assertEquals("1991-03-08", u.get("birthday").getAsString());

        tap(info, R.id.im_back);
        // Leaving the profile and resuming the main screen makes the tab show the new nickname.
        back(main);
        assertTrue(Host.idleUntil(() -> "阿鲜".equals(text(main, R.id.tv_user_name))));
    }

    @Test
    public void settingsShowCacheAndVersionOpenNotificationsFeedbackAboutUsAndLogOut() throws Exception {
        // 4096 bytes in the cache dir, so the cache size shown starts above zero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SetUpActivity setUp = (SetUpActivity) openMine(R.id.layout_set_up);
        String none = Formatter.formatFileSize(setUp, 0);
        assertFalse(none.equals(text(setUp, R.id.tv_cache)));
        tap(setUp, R.id.layout_cache);
        assertEquals(none, text(setUp, R.id.tv_cache));
        // Clearing the cache deletes the file, and the size shown becomes the zero size.
        assertFalse(cached.exists());

        CompoundButton notify = setUp.findViewById(R.id.switch_notifications);
        boolean on = notify.isChecked();
        tap(setUp, R.id.switch_notifications);
        // Tapping the switch leaves its state as it was and opens the system notification settings
        // instead.
        assertEquals(on, notify.isChecked());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());

        assertEquals("1.0.0", text(setUp, R.id.tv_version));
        tap(setUp, R.id.layout_version);
        // The version check answers with a toast after its request returns, so the test waits for
        // it.
        assertTrue(Host.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        tap(setUp, R.id.layout_complaint_suggestion);
        Activity feedback = Host.follow();
        assertTrue(feedback instanceof ComplaintSuggestionActivity);
        assertEquals("意见与反馈", text(feedback, R.id.tv_title));
        // Opened from settings, the feedback form has another title and hides the type choice.
        assertFalse(feedback.findViewById(R.id.layout_type).isShown());
        feedback.finish();

        tap(setUp, R.id.layout_about_us);
        Activity aboutUs = Host.follow();
        assertTrue(aboutUs instanceof AboutUsActivity);
        assertTrue(Host.texts(aboutUs).contains("版本 1.0.0"));
        tap(aboutUs, R.id.layout_privacy_policy);
        Intent[] web = new Intent[1];
        // The privacy policy link opens WebActivity once its request returns, so the test waits
        // for the intent.
        assertTrue(Host.idleUntil(() -> (web[0] = started()) != null));
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        aboutUs.finish();

        tap(setUp, R.id.tv_btn_logout);
        assertEquals("", AccountInfo.getToken());
        // Logging out clears the token, finishes settings and starts MainActivity again.
        assertTrue(setUp.isFinishing());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void onlineServiceOpensTheServiceLinkWithoutLogin() {
        // Logged out, to show that the service link needs no login.
        AccountInfo.init(null);
        MainActivity main = mineTab();
        tap(main, R.id.layout_online_service);
        Intent[] web = new Intent[1];
        assertTrue(Host.idleUntil(() -> (web[0] = started()) != null));
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("客户服务", web[0].getStringExtra("key_title"));
        // The page address travels in the extra named key_utl, as the screen reads it.
        assertTrue(web[0].getStringExtra("key_utl").endsWith("/pages/link-1.html"));
    }
}
