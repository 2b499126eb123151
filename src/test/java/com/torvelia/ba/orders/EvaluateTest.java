/*
 * Robolectric tests of the evaluation list and the rating screen, built on OrdersBase's order,
 * pass, openMine, rows, tap and back helpers. Evaluations are seeded by calling
 * OrderNetHelper.submitEvaluate directly, and the tests wait on the server's comments table before
 * opening screens. Results are checked on screen, in the comments rows, and in the delivery user's
 * score.
 */
package com.torvelia.ba.orders;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.EvaluateActivity;
import com.torvelia.ba.activity.order.EvaluateListActivity;
import com.torvelia.ba.net.OrderNetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The evaluation centre and rating the delivery of a finished order. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends OrdersBase {

    /** A finished order (its one delivery made three days ago). */
    private int done() {
        int id = order(1, 1, true);
        pass(id, 6);
        return id;
    }

    @Test
    public void evaluationCentreListsOrdersToRateAndPagesMyEvaluations() {
        // With no orders yet, the list opens empty and hides layout_all_evaluate.
        Activity empty = openMine(R.id.layout_not_not_comment);
        assertTrue(empty instanceof EvaluateListActivity);
        assertTrue(Host.idleUntil(() -> empty.findViewById(R.id.layout_all_evaluate).getVisibility() == View.GONE));
        empty.finish();

        // Seven orders are rated here, and done() at the next step leaves an eighth unrated,
        // giving seven evaluations and one order to rate.
        for (int i = 0; i < 7; i++) {
            OrderNetHelper.submitEvaluate(RuntimeEnvironment.getApplication(), done(), 0, 5, "第" + i + "次", new Calls<>(null));
        }
        done();
        // Waits for all seven submissions to reach the server before the list is opened.
        assertTrue(Host.idleUntil(() -> server.store.list("comments").size() == 7));
        Activity a = openMine(R.id.layout_not_not_comment);
        // The first page shows six of the seven evaluations, with the single unrated order in the
        // other list.
        assertTrue(Host.idleUntil(() -> rows(a.getWindow().getDecorView(), R.id.recycler_evaluate).size() == 6
                && rows(a.getWindow().getDecorView(), R.id.recycler).size() == 1));
        // 第6次 and 第1次 are on the first page while 第0次 comes only after paging, so evaluations run
        // newest first.
        assertTrue(Host.texts(a).toString(), Host.texts(a).containsAll(Arrays.asList("鲜语牧场鼓楼店", "王师傅", "第6次", "第1次")));
        assertEquals(View.GONE, a.findViewById(R.id.ll_end).getVisibility());
        NestedScrollView scroll = a.findViewById(R.id.scroll_root);
        // Scrolls without Host.idle, so the loading row can be seen before the page request is
        // run.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The loading row shows while the next page is asked for.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_loading).getVisibility());
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains("第0次")));
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_end).getVisibility());
    }

    @Test
    public void rateTheDeliveryOfAFinishedOrder() {
        int id = done();
        Activity list = openMine(R.id.layout_not_not_comment);
        assertTrue(Host.idleUntil(() -> rows(list.getWindow().getDecorView(), R.id.recycler).size() == 1));
        tap(rows(list.getWindow().getDecorView(), R.id.recycler).get(0), R.id.tv_btn_write_evaluation);
        Activity e = Host.follow();
        assertTrue(e instanceof EvaluateActivity);
        // The delivery user's score shows as 4.8 before this rating.
        assertTrue(Host.idleUntil(() -> Host.texts(e).containsAll(Arrays.asList("王师傅", "4.8"))));
        ((RatingBar) e.findViewById(R.id.rating_bar_rank)).setRating(1);
        ((EditText) e.findViewById(R.id.edit_content)).setText("来晚了");
        tap(e, R.id.layout_is_anonymous);
        // Submits rank 1, the typed content and the anonymous flag that the tap on
        // layout_is_anonymous set.
        tap(e, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(e.isFinishing());
        JsonObject c = server.store.list("comments").get(0);
        assertEquals(id, c.get("order_id").getAsInt());
        assertEquals(1, c.get("rank").getAsDouble(), 0.001);
        assertEquals(1, c.get("is_anonymous").getAsInt());
        // The rank-1 comment lowers the delivery user's stored score from the 4.8 shown to 4.6.
        assertEquals(4.6, server.store.get("delivery_users", 1).get("score").getAsDouble(), 0.001);

        // Back on the list, the order has left the to-rate list and its comment is among the
        // evaluations.
        back(list);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("来晚了") && !Host.texts(list).contains("鲜语牧场鼓楼店")));
    }
}
