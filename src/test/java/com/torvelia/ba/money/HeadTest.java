/*
 * Robolectric tests for the head application form and for a head's screens showing income, the
 * promotion code, rebate orders and invited members, all against the server's store. The
 * application flow writes picture files into the public Pictures folder, chooses them in the photo
 * picker and checks the user row the server updates. The head screens read rebates and users rows
 * seeded for head id 2, and the tests check their paging, order and formatting, including what
 * happens after scrolling to the end. Sharing goes through weChat(sent, …), which collects the
 * requests handed to the SDK.
 */
package com.torvelia.ba.money;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.head.ExtendedOrderActivity;
import com.torvelia.ba.activity.head.ExtendedTwoDimensionalCodeActivity;
import com.torvelia.ba.activity.head.MyIncomeActivity;
import com.torvelia.ba.activity.head.MyMemberActivity;
import com.torvelia.ba.activity.mine.ApplicationForHeadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Applying to be a head, and the head's screens: income, promotion code, rebate orders, members. */
@RunWith(RobolectricTestRunner.class)
public class HeadTest extends Screens {
    /**
     * Decoded once with flag 0, Base64.DEFAULT; each picture file gets exactly these bytes.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);

    private JsonObject user(String mobile) {
        synchronized (server.store) {
            return server.store.user(mobile);
        }
    }

    /**
     * Writes a picture into the public Pictures folder, which is where the picker test expects to
     * find it.
     */
    private static void picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(PNG);
        }
    }

    /** Taps an ID card frame and chooses that picture in the picker. */
    private static void pickPhoto(ApplicationForHeadActivity screen, int frame, String name) {
        tap(screen, frame);
        ShadowActivity.IntentForResult asked = forResult(screen, PhotoPickerActivity.class);
        Activity picker = Host.start(PhotoPickerActivity.class, asked.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((File) grid.getItemAtPosition(i)).getName().equals(name)) {
                grid.performItemClick(null, i, i);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // 完成
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle();
    }

    @Test
    public void applyWithTheTwoIdPhotosAndWaitForReview() throws IOException {
        picture("front.png");
        picture("back.png");
        ApplicationForHeadActivity apply = (ApplicationForHeadActivity) fromMine(USER, R.id.layout_application_for_head);
        waitFor(() -> apply.findViewById(R.id.tv_btn_submit).isShown()); // shown once the server answers
        assertEquals("提交", text(apply, R.id.tv_btn_submit));
        // The form checks the name, then the front photo, then the back photo, each with its own
        // toast.
        tap(apply, R.id.tv_btn_submit);
        assertEquals("请输入姓名", getTextOfLatestToast());
        type(apply, R.id.edit_name, "李小鲜");
        type(apply, R.id.edit_address, "徐州市鼓楼区");
        tap(apply, R.id.tv_btn_submit);
        assertEquals("请拍摄身份证正面", getTextOfLatestToast());
        pickPhoto(apply, R.id.layout_root_front_of_id_card, "front.png");
        assertTrue(apply.findViewById(R.id.im_front_of_id_card).isShown());
        tap(apply, R.id.tv_btn_submit);
        assertEquals("请拍摄身份证反面", getTextOfLatestToast());
        pickPhoto(apply, R.id.layout_root_reverse_side_of_id_card, "back.png");

        tap(apply, R.id.tv_btn_submit);
        // After submitting, the button changes to "正在审核中" and the server has set is_vip to 2,
        // stored the address and put both photos under /uploads/.
        waitFor(() -> text(apply, R.id.tv_btn_submit).equals("正在审核中"));
        JsonObject u = user(USER);
        assertEquals(2, u.get("is_vip").getAsInt());
        assertEquals("徐州市鼓楼区", u.get("address").getAsString());
        assertTrue(u.get("idcard_front").getAsString().startsWith("/uploads/"));
        assertTrue(u.get("idcard_end").getAsString().startsWith("/uploads/"));

        // The help icon opens the web page link-4.
        tap(apply, R.id.im_btn_help_info);
        Intent web = started(WebActivity.class);
        assertTrue(web.getExtras().toString().contains("/pages/link-4.html"));
    }

    @Test
    public void headStatesShowTheirButtonAndAResubmissionKeepsTheOldPhoto() throws IOException {
        // is_vip -1 together with a memo is the rejected state: the form shows the memo, fills in
        // the old details, and the button reads "重新提交".
        JsonObject u = user(USER);
        synchronized (server.store) {
            u.addProperty("is_vip", -1);
            u.addProperty("memo", "身份证照片不清晰");
            u.addProperty("realname", "李小鲜");
            u.addProperty("address", "徐州市鼓楼区");
            u.addProperty("idcard_front", "/images/head.png");
            u.addProperty("idcard_end", "/images/detail.png");
        }
        picture("front2.png");
        ApplicationForHeadActivity apply = (ApplicationForHeadActivity) fromMine(USER, R.id.layout_application_for_head);
        waitFor(() -> text(apply, R.id.tv_btn_submit).equals("重新提交"));
        assertEquals("身份证照片不清晰", text(apply, R.id.tv_memo));
        assertEquals("李小鲜", text(apply, R.id.edit_name));
        // Only the front photo is chosen again; after resubmitting, the front has a new /uploads/
        // path and the back keeps its old one.
        pickPhoto(apply, R.id.layout_root_front_of_id_card, "front2.png");
        tap(apply, R.id.tv_btn_submit);
        waitFor(() -> text(apply, R.id.tv_btn_submit).equals("正在审核中"));
        assertFalse(apply.findViewById(R.id.tv_memo).isShown());
        assertTrue(u.get("idcard_front").getAsString().startsWith("/uploads/"));
        assertEquals("/images/detail.png", u.get("idcard_end").getAsString());

        // As a head the button is gone.
        Activity head = fromMine(HEAD, R.id.layout_application_for_head);
        // For HEAD the form shows the stored details and the photos but no submit button.
        waitFor(() -> text(head, R.id.edit_name).equals("张团长"));
        assertFalse(head.findViewById(R.id.tv_btn_submit).isShown());
        assertTrue(head.findViewById(R.id.im_front_of_id_card).isShown());
    }

    /**
     * Seeds one rebate for head 2 on each day d from 1 to 7, worth 2*d, plus a 1.00 rebate from
     * USER on day 7. The total is 2*(1+…+7) + 1 = 57; day 7 sums to 14 + 1 = 15, and day 2 is 4.
     */
    private void rebates() {
        for (int d = 1; d <= 7; d++) {
            add("rebates", "head_id", 2, "order_sn", "2024030" + d + "01", "money", 2 * d, "nickname", "会员" + d,
                    "mobile", "1370000000" + d, "create_time", noon(2024, 3, d), "date", "2024-03-0" + d);
        }
        add("rebates", "head_id", 2, "order_sn", "2024030702", "money", 1, "nickname", "小鲜", "mobile", USER,
                "create_time", noon(2024, 3, 7), "date", "2024-03-07");
    }

    @Test
    public void myIncomeShowsTheTotalAndADailyBarPerDay() {
        rebates();
        MyIncomeActivity income = (MyIncomeActivity) fromMine(HEAD, R.id.layout_my_income);
        // The first page holds six days, newest first, from 2024-03-07 down to 2024-03-02; day 1
        // arrives only after scrolling.
        waitFor(() -> rows(income).size() == 6);
        assertEquals("57.00", text(income, R.id.tv_total_money));
        assertEquals("2024-03-07|15.00", rows(income).get(0));
        assertEquals("2024-03-02|4.00", rows(income).get(5));
        RecyclerView recycler = income.findViewById(R.id.recycler);
        int full = recycler.getChildAt(0).findViewById(R.id.v_space).getLayoutParams().width;
        int small = recycler.getChildAt(5).findViewById(R.id.v_space).getLayoutParams().width;
        // Bar widths follow the day's money: day 2's 4.00 is under a third of day 7's 15.00 (4/15
        // < 1/3), so its bar must be narrower than full/3.
        assertTrue(full > 0 && small > 0 && small < full / 3);
        // Only the first row gets the my_income_today background color.
        int today = income.getResources().getColor(R.color.my_income_today);
        assertEquals(today, ((ColorDrawable) recycler.getChildAt(0).findViewById(R.id.layout_root).getBackground()).getColor());
        assertFalse(today == ((ColorDrawable) recycler.getChildAt(1).findViewById(R.id.layout_root).getBackground()).getColor());

        scrollToEnd(income);
        waitFor(() -> rows(income).size() == 7);
        assertEquals("2024-03-01|2.00", rows(income).get(6));
    }

    @Test
    public void promotionCodeHoldsTheInviteLinkAndIsSharedToWeChat() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        weChat(sent, null);
        ExtendedTwoDimensionalCodeActivity code = (ExtendedTwoDimensionalCodeActivity) fromMine(HEAD, R.id.layout_extended_two_dimensional_code);
        // The invite code appears once the server has answered, and the QR image is made from the
        // invite page URL built on server.base.
        waitFor(() -> text(code, R.id.tv_invite).equals("TUAN02"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.im_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText(); // read as drawn: the port in the url may make a false finder pattern
        assertEquals(server.base + "/pages/invite-TUAN02.html", url);

        // Sharing to Moments sends the WeChat SDK a Timeline-scene request whose web page is the
        // same URL the QR code holds.
        tap(code, R.id.layout_to_circle_of_friends);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("鼓楼团长邀请您一起订鲜奶", req.message.title);
    }

    @Test
    public void rebateOrdersArePagedWithMaskedPhones() {
        rebates();
        ExtendedOrderActivity orders = (ExtendedOrderActivity) fromMine(HEAD, R.id.layout_extended_order);
        // Pages hold six rows. On the same day the later order number comes first, and phones keep
        // only the first three and last four digits, e.g. 13700000007 shows as 137****0007.
        waitFor(() -> rows(orders).size() == 6);
        assertEquals("订单号：|2024030702|2024.03.07|小鲜|138****0000|¥|1.00", rows(orders).get(0));
        assertEquals("订单号：|2024030701|2024.03.07|会员7|137****0007|¥|14.00", rows(orders).get(1));
        scrollToEnd(orders);
        // Scrolling loads the last two of the eight rebates, ending with day 1.
        waitFor(() -> rows(orders).size() == 8);
        assertEquals("订单号：|2024030101|2024.03.01|会员1|137****0001|¥|2.00", rows(orders).get(7));
    }

    @Test
    public void membersArePagedInTheSpinnersOrder() {
        // Six members are invited by head 2; together with USER, head 2 has seven members, one
        // more than a page.
        for (int i = 1; i <= 6; i++) {
            add("users", "mobile", "1370000000" + i, "nickname", "会员" + i, "head_pic", "/images/head.png", "inviter_id", 2);
        }
        MyMemberActivity members = (MyMemberActivity) fromMine(HEAD, R.id.layout_my_member);
        waitFor(() -> rows(members).size() == 6);
        // Page 1 is asked for twice at the start (initData and the spinner's first selection): both replies come first.
        Host.settle();
        // Page one starts with 会员6, and USER is the seventh row, loaded after scrolling.
        assertEquals("会员6|13700000006", rows(members).get(0));
        scrollToEnd(members);
        waitFor(() -> rows(members).size() == 7);
        assertEquals("小鲜|13800000000", rows(members).get(6));

        ((Spinner) members.findViewById(R.id.spinner)).setSelection(1);
        // Spinner position 1 turns the order around: USER comes first and 会员5 ends the first page
        // of six.
        waitFor(() -> rows(members).size() == 6 && rows(members).get(0).equals("小鲜|13800000000"));
        assertEquals("会员5|13700000005", rows(members).get(5));
    }
}
