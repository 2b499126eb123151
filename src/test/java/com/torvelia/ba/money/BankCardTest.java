/*
 * Robolectric tests for the bank card list and the add-card screen against the server's bank_cards
 * table. Cards are seeded straight into the store, deleted through a swipe-revealed button, and
 * added through the form, and each step is checked both on screen and in the stored rows. cards()
 * counts the stored rows while holding the store's monitor.
 */
package com.torvelia.ba.money;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.mine.BankCardActivity;
import com.torvelia.ba.activity.mine.BankCardAddActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The bank card list (delete by swipe, the empty view) and adding a card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends Screens {

    /**
     * Sends a drag gesture: press 10 px inside the right edge at half height, two moves of 100 px
     * to the left 10 ms apart, and a release 200 px left of the start, all with the same down time
     * t. Host.idle() runs before the caller checks whether the delete button is shown.
     */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() - 10;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x - 200, y, 0));
        Host.idle();
    }

    private int cards() {
        synchronized (server.store) {
            return server.store.list("bank_cards").size();
        }
    }

    @Test
    public void cardsShowTheirLastFourDigitsAndGoBySwipe() {
        // Each row shows the bank name, a fixed masked prefix and the last four digits, e.g.
        // 6222020000001234 as "****  ****  ****  |1234".
        add("bank_cards", "bank_name", "工商银行", "card_num", "6222020000001234", "mobile", USER, "cert_id", "320302199005200011", "real_name", "李小鲜");
        add("bank_cards", "bank_name", "建设银行", "card_num", "6217000000005678", "mobile", USER, "cert_id", "320302199005200011", "real_name", "李小鲜");
        BankCardActivity list = (BankCardActivity) fromMine(USER, R.id.layout_bank_card);
        waitFor(() -> rows(list).size() == 2);
        assertEquals("工商银行|****  ****  ****  |1234", rows(list).get(0));
        assertEquals("建设银行|****  ****  ****  |5678", rows(list).get(1));

        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The delete button stays hidden until its row has been swiped.
        View del = recycler.getChildAt(0).findViewById(R.id.tv_btn_del);
        assertFalse(del.isShown());
        swipeLeft(recycler.getChildAt(0));
        assertTrue(del.isShown());
        del.performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals(1, cards());
        // Deleting the first row leaves only the second card, on screen and in the store.
        assertEquals("6217000000005678", row("bank_cards", 0).get("card_num").getAsString());

        swipeLeft(recycler.getChildAt(0));
        recycler.getChildAt(0).findViewById(R.id.tv_btn_del).performClick();
        // Once the last card is deleted the list hides and the empty text "暂无数据" appears instead.
        waitFor(() -> !recycler.isShown());
        assertTrue(Host.texts(list).contains("暂无数据"));
        assertEquals(0, cards());
    }

    @Test
    public void addCardAfterAFailedScanWithTheNumberInGroupsOfFour() {
        BankCardActivity list = (BankCardActivity) fromMine(USER, R.id.layout_bank_card);
        waitFor(() -> Host.texts(list).contains("暂无数据"));
        tap(list, R.id.im_add);
        BankCardAddActivity add = (BankCardAddActivity) Host.follow();

        tap(add, R.id.im_btn_for_card);
        // The camera is started with the intent the screen asked for and is not set up to give a
        // result; the screen answers with "请重新识别！" and leaves the number field empty.
        ShadowActivity.IntentForResult camera = forResult(add, CameraActivity.class);
        Activity shot = Host.start(CameraActivity.class, camera.intent);
        shadowOf(add).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        waitFor(() -> "请重新识别！".equals(getTextOfLatestToast()));
        assertEquals("", text(add, R.id.edit_bank_card_id));

        tap(add, R.id.im_btn_show_phone_help_info);
        // The phone help dialog closes through its OK button.
        Dialog hint = Host.dialog(R.id.tv_btn_ok);
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.tv_btn_ok).performClick();
        Host.idle();
        assertFalse(hint.isShowing());
        tap(add, R.id.layout_user_agreement);
        assertTrue(started(WebActivity.class).getExtras().toString().contains("/pages/link-7.html"));

        EditText number = add.findViewById(R.id.edit_bank_card_id);
        // Appending one character at a time lets the field's formatting split the number into
        // groups of four, e.g. "6222020000001234" becomes "6222 0200 0000 1234".
        for (char c : "6222020000001234".toCharArray()) {
            number.append(String.valueOf(c));
        }
        assertEquals("6222 0200 0000 1234", number.getText().toString());
        // The form checks the holder's name before the phone number, each with its own toast.
        tap(add, R.id.tv_btn_submit);
        assertEquals("请输入持卡人姓名", getTextOfLatestToast());
        type(add, R.id.edit_userName, "李小鲜");
        type(add, R.id.edit_cert_id, "320302199005200011");
        tap(add, R.id.tv_btn_submit);
        assertEquals("请输入持卡人手机号", getTextOfLatestToast());
        type(add, R.id.edit_phone, USER);
        type(add, R.id.edit_card_type, "工商银行");
        // The server logs each request line; the card's details must not be in it.
        List<String> requestLines = new CopyOnWriteArrayList<>();
        // The handler may be called from the server's thread while the test reads the list
        // afterwards, which is why the list is a CopyOnWriteArrayList.
        Handler requestLog = new Handler() {
            @Override public void publish(LogRecord record) { requestLines.add(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger serverLog = Logger.getLogger("com.sun.net.httpserver");
        // FINE is the level at which these request lines are published, so the logger's level is
        // raised for the duration of the submit.
        serverLog.setLevel(Level.FINE);
        serverLog.addHandler(requestLog);
        tap(add, R.id.tv_btn_submit);
        waitFor(add::isFinishing);
        // Removing the handler and setting the level back to null, which makes the logger inherit
        // its parent's level again, keeps the capture from reaching later tests.
        serverLog.removeHandler(requestLog);
        serverLog.setLevel(null);
        // The first check proves that request lines were captured at all, so the second one, which
        // checks the number is absent, means something.
        assertTrue(requestLines.toString().contains("POST /api/user/addBank HTTP"));
        assertFalse(requestLines.toString().contains("6222020000001234"));
        assertEquals("添加成功！", getTextOfLatestToast());
        // The card number is stored without the display spaces.
        assertEquals("6222020000001234", row("bank_cards", 0).get("card_num").getAsString());
        assertEquals("李小鲜", row("bank_cards", 0).get("real_name").getAsString());

        // Taking the list through a full lifecycle cycle makes it load again and show the new
        // card.
        controller(list).pause().stop().restart().start().resume();
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).startsWith("工商银行|"));
    }
}
