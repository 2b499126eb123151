/*
 * Hosts five order list pages under a tab bar: four OrderFragment instances filtered by a status
 * code, plus a returns page. The tab to open is taken from the launching intent. initBefore builds
 * the fragment list and a title list in matching order, initWidget hands both to the pager
 * adapter, and returning to the screen asks every page to reload.
 */
package com.torvelia.ba.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.adapter.MyFragmentPagerAdapter;
import com.torvelia.ba.frags.order.OrderFragment;
import com.torvelia.ba.frags.order.ReturnGoodFragment;
import com.landeto.common.app.Activity;
import com.landeto.common.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends Activity {


    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.fragment_pager)
    ViewPager fragment_pager;

    private static final String KEY_INDEX = "key_index";

    /**
     * Holds the starting tab position. getInt yields 0 when the extra is missing, which opens the
     * first, unfiltered tab.
     */
    private int index;

    public static void show(Context context,int index) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        index = bundle.getInt(KEY_INDEX);
        return super.initArgs(bundle);
    }

    private List<Fragment> mFragments;
    private List<String> list;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        mFragments = new ArrayList<>();
        // An empty status string gives the all-orders page. The titles added below (all, awaiting
        // payment, awaiting delivery, in delivery, returns) pair with these entries by position.
        mFragments.add(OrderFragment.newInstance(""));
        mFragments.add(OrderFragment.newInstance("WAITPAY"));
        mFragments.add(OrderFragment.newInstance("WAITSEND"));
        mFragments.add(OrderFragment.newInstance("SENDING"));
        mFragments.add(new ReturnGoodFragment());
        list = new ArrayList<>();
        list.add("全部");
        list.add("待支付");
        list.add("待配送");
        list.add("配送中");
        list.add("退货");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tab_layout.setupWithViewPager(fragment_pager);
        fragment_pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, list));
        // ViewPager clamps an out-of-range index, so an index of 9 opens the last page, which is
        // returns.
        fragment_pager.setCurrentItem(index);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reInitData();
    }

    public void reInitData() {
        // Relies on initBefore having already filled mFragments.
        for (Fragment fragment : mFragments) {
            fragment.reInitData();
        }
    }

}
