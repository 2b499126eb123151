/*
 * Shows invoices in two tabs backed by InvoiceFragment pages, one created with 1 and one with 0.
 * The header icon and its text label both open InvoiceTitleActivity. initBefore fills the fragment
 * and title lists, and initWidget hands them to the pager adapter, so the lists must exist before
 * the widgets are set up.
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
import com.torvelia.ba.frags.mine.InvoiceFragment;
import com.landeto.common.app.Activity;
import com.landeto.common.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MyInvoiceActivity extends Activity {

  @BindView(R.id.tab_layout) TabLayout tab_layout;
  @BindView(R.id.fragment_pager) ViewPager fragment_pager;

  public static void show(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, MyInvoiceActivity.class);
    context.startActivity(intent);
  }

  private List<Fragment> mFragments;
  private List<String> list;

  @Override
  protected void initBefore() {
    super.initBefore();
    // The two lists run in parallel: the fragment at index i appears under the title at index i,
    // so both must be added in matching order.
    mFragments = new ArrayList<>();
    mFragments.add(InvoiceFragment.newInstance(1));
    mFragments.add(InvoiceFragment.newInstance(0));
    list = new ArrayList<>();
    list.add("已开具发票");
    list.add("申请中发票");
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_my_invoice;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    tab_layout.setupWithViewPager(fragment_pager);
    fragment_pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, list));
  }

  @OnClick(R.id.im_back)
  void back(){
    finish();
  }

  /**
   * Both the header icon and its text label run this handler.
   */
  @OnClick({R.id.im_btn_invoice_heading, R.id.tv_btn_invoice_heading})
  void showInvoiceHeading() {
    InvoiceTitleActivity.show(mContext);
  }
}
