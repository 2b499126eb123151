/*
 * Robolectric tests that seed the fake server's withdrawals and money_log tables, open
 * BalanceActivity as a logged-in user, and follow its taps into the record screens. Lists are read
 * through the rows helper of Screens, so each row is compared as its visible texts joined by "|".
 * Paging is checked by waiting for a first page to load, scrolling to the end with scrollToEnd,
 * and waiting for the longer list.
 */
package com.torvelia.ba.money;

import android.support.v7.widget.RecyclerView;

import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.BalanceActivity;
import com.torvelia.ba.activity.mine.DetailedIncomeAndExpenditurActivity;
import com.torvelia.ba.activity.mine.DrawCashDetailActivity;
import com.torvelia.ba.activity.mine.DrawCashRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The withdrawal records with a record's detail, and the balance log with its month headers. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends Screens {

    /**
     * Logs USER in on the server before the activity starts, so the screen's first requests
     * already carry that login.
     */
    private BalanceActivity balance() {
        Host.login(server, USER);
        return (BalanceActivity) start(BalanceActivity.class);
    }

    @Test
    public void withdrawalRecordsArePagedAndOneOpensItsDetail() {
        // Seven withdrawals with ids 1 to 7, money 10*i and fee 0.6*i; only withdrawal 1 is paid
        // (已到账, paid at noon on March 2), and the others have pay_time 0.
        for (int i = 1; i <= 7; i++) {
            add("withdrawals", "money", 10 * i, "account_type", "支付宝", "status_desc", i == 1 ? "已到账" : "审核中",
                    "create_time", noon(2024, 3, i), "bank_card", "a" + i + "@example.com", "taxfee", 0.6 * i,
                    "pay_time", i == 1 ? noon(2024, 3, 2) : 0);
        }
        tap(balance(), R.id.tv_draw_cash_record);
        DrawCashRecordActivity records = (DrawCashRecordActivity) Host.follow();
        // The first page holds six rows, and row 0 is withdrawal 7 (March 7, ¥70.00), so the list
        // runs newest first.
        waitFor(() -> rows(records).size() == 6);
        assertTrue(rows(records).get(0).matches("支付宝\\|2024-03-07.*\\|¥70.00\\|审核中"));
        scrollToEnd(records);
        waitFor(() -> rows(records).size() == 7);
        scrollToEnd(records);
        // A second scroll after the last page shows the end row instead of loading more.
        assertTrue(records.findViewById(R.id.ll_end).isShown());

        ((RecyclerView) records.findViewById(R.id.recycler)).getChildAt(6).performClick();
        // Child 6 is withdrawal 1, so its detail shows 10*1 = ¥10.00, a fee of 0.6*1 = ¥0.60 and
        // the March 2 pay time.
        DrawCashDetailActivity detail = (DrawCashDetailActivity) Host.follow();
        assertEquals("已到账", text(detail, R.id.tv_status));
        assertEquals("a1@example.com", text(detail, R.id.tv_account));
        assertEquals("¥10.00", text(detail, R.id.tv_money));
        assertEquals("¥0.60", text(detail, R.id.tv_service_charge));
        assertTrue(text(detail, R.id.tv_pay_time).startsWith("2024-03-02"));
    }

    @Test
    public void balanceLogShowsEntriesUnderMonthHeadersAcrossPages() {
        // The last time is now, so that entry falls under the 本月 header; the other seven are in
        // January and February 2024.
        long[] times = {noon(2024, 1, 20), noon(2024, 2, 1), noon(2024, 2, 3), noon(2024, 2, 5), noon(2024, 2, 7),
                noon(2024, 2, 9), noon(2024, 2, 11), System.currentTimeMillis() / 1000};
        for (int i = 0; i < times.length; i++) {
            // Even indexes add +5 and odd ones -2.5, so 记录7 reads -2.50 and 记录6 reads +5.00.
            add("money_log", "time", times[i], "des", "记录" + i, "money", i % 2 == 0 ? 5 : -2.5);
        }
        tap(balance(), R.id.tv_detail);
        DetailedIncomeAndExpenditurActivity details = (DetailedIncomeAndExpenditurActivity) Host.follow();
        // The first page is 8 rows: the headers 本月 and 2024年02月 plus the six entries 记录7 down to
        // 记录2.
        waitFor(() -> rows(details).size() == 8);
        List<String> page1 = rows(details);
        assertEquals("本月", page1.get(0));
        assertTrue(page1.get(1).matches("记录7\\|.*\\|-2.50"));
        assertEquals("2024年02月", page1.get(2));
        assertTrue(page1.get(3).matches("记录6\\|2024-02-11 \\d\\d:\\d\\d:\\d\\d\\|\\+5.00"));

        // The next page goes on in February without a second header, then starts January.
        scrollToEnd(details);
        // The second page adds 记录1, the January header and 记录0, so 8 + 3 = 11 rows.
        waitFor(() -> rows(details).size() == 11);
        List<String> all = rows(details);
        assertTrue(all.get(8).startsWith("记录1|"));
        assertEquals("2024年01月", all.get(9));
        assertTrue(all.get(10).startsWith("记录0|"));
    }
}
