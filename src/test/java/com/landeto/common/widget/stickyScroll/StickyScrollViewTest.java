/*
 * Puts a vertical column inside a StickyScrollView: a 560 px spacer, an 80 px header tagged with
 * the view_sticky string, and a 2000 px spacer. It then taps at (10, 10) at two scroll positions
 * and counts the header's clicks.
 */
package com.landeto.common.widget.stickyScroll;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torvelia.ba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tap on the top band goes to the sticky header only while the header's copy is drawn there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickyScrollViewTest {

    /**
     * A down and an up at the same point make a click. Idling the main looper lets the posted
     * click run before the count is checked.
     */
    private static void tapTop(StickyScrollView scroll) {
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHeaderSticksOnceItsTopReachesTheTop() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StickyScrollView scroll = new StickyScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View header = new View(activity);
        // This tag is what marks the header as the sticky child.
        header.setTag(activity.getString(R.string.view_sticky));
        int[] clicks = {0};
        header.setOnClickListener(v -> clicks[0]++);
        // The first spacer puts the header's top at 560 within the content.
        content.addView(new View(activity), LinearLayout.LayoutParams.MATCH_PARENT, 560);
        content.addView(header, LinearLayout.LayoutParams.MATCH_PARENT, 80);
        content.addView(new View(activity), LinearLayout.LayoutParams.MATCH_PARENT, 2000);
        scroll.addView(content);
        activity.setContentView(scroll);
        // Idling lets layout give the children their sizes before any scrolling.
        shadowOf(Looper.getMainLooper()).idle();

        // The header lies whole at 60 to 140, so the top band shows the content above it.
        scroll.scrollTo(0, 500);
        tapTop(scroll);
        // At scroll 500 the tap at y 10 falls on the first spacer, 50 px above the header.
        assertEquals(0, clicks[0]);

        // At 570 the header's top is 10 px above the top edge, so its copy is drawn there and the
        // tap at y 10 reaches the header.
        scroll.scrollTo(0, 570);
        tapTop(scroll);
        assertEquals(1, clicks[0]);
    }
}
