/*
 * Uses a minimal RecyclerAdapter of strings and an observer that counts onChanged calls. It checks
 * that the adapter keeps the caller's own list, so later edits show in getItemCount, and that
 * setDataList and replace notify once each while changing that list in place.
 */
package com.landeto.common.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Callers hand their own list to setDataList, then change it in place and notify; setDataList
 * and replace must refresh by themselves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecyclerAdapterTest {

    private static RecyclerAdapter<String> adapter() {
        return new RecyclerAdapter<String>() {
            @Override
            protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                // No holder is ever created, because the adapter is never attached to a
                // RecyclerView. Only its data methods run.
                return null;
            }

            @Override
            protected int getItemViewType(int position, String s) {
                return 0;
            }
        };
    }

    @Test
    public void keepsTheCallersListAndRefreshesByItself() {
        RecyclerAdapter<String> adapter = adapter();
        // An array so the anonymous observer can increment the count.
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        List<String> list = new ArrayList<>(Arrays.asList("a", "b"));

        adapter.setDataList(list);
        assertEquals(1, changes[0]);
        assertEquals(2, adapter.getItemCount());

        // Adding to the list without notifying still changes the count, because the adapter reads
        // this list, not a copy.
        list.add("c");
        assertEquals(3, adapter.getItemCount());

        // replace fills the caller's list itself, so list then holds only "x", and the count rises
        // from 1 to 2.
        adapter.replace(Arrays.asList("x"));
        assertEquals(2, changes[0]);
        assertEquals(Arrays.asList("x"), list);

        // clear also empties the caller's list. Whether it notifies is not checked.
        adapter.clear();
        assertTrue(list.isEmpty());
        assertEquals(0, adapter.getItemCount());
    }
}
