/*
 * Shows two tabs of coupons. Each tab holds a CashCouponFragment created with index 0 or 1 and is
 * titled from a list kept in the same order. initBefore builds both lists, then initWidget hands
 * them to the pager adapter. Every fragment reloads its data whenever the activity restarts.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.adapter.MyFragmentPagerAdapter;
import com.torvelia.ba.frags.mine.CashCouponFragment;
import com.landeto.common.app.Activity;
import com.landeto.common.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CashCouponActivity extends Activity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.fragment_pager)
    ViewPager fragment_pager;

    private List<Fragment> mFragments;
    private List<String> list;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CashCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // Fragments and titles are added in matching order: index 0 goes with the first title and
        // index 1 with the second.
        mFragments = new ArrayList<>();
        mFragments.add(CashCouponFragment.newInstance(0));
        mFragments.add(CashCouponFragment.newInstance(1));

        list = new ArrayList<>();
        list.add("平台代金券");
        list.add("店铺代金券");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tab_layout.setupWithViewPager(fragment_pager);
        fragment_pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mFragments, list));
    }

    @OnClick({R.id.im_back})
    void back() {
        this.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs after the activity was stopped and comes back, so both coupon tabs refresh through
        // reInitData instead of showing stale data.
        for (Fragment f : mFragments){
            f.reInitData();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cash_coupon;
    }
}
