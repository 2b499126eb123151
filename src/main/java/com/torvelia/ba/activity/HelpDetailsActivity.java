/*
 * Shows the progress of a friend-help order for one order number: a countdown, the amount reduced,
 * the helpers so far, and share, pay or re-order actions. initArgs reads the order number and
 * initData asks the presenter for the detail. onGetHelpDetail shows either the in-progress layout
 * or the failure layout, and while time remains it posts handler messages. On a one-second message
 * the handler re-renders the cached detail, and on the other message it fetches the detail again.
 * The click handlers all read mDetail, so they assume a detail has already arrived, and onDestroy
 * removes any pending messages.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.HelpDetail;
import com.torvelia.ba.bean.HelpUser;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.dialog.ShareDialog;
import com.torvelia.ba.presenter.HelpDetailsActivityContact;
import com.torvelia.ba.presenter.HelpDetailsActivityPresenter;
import com.torvelia.ba.viewHolder.HelpUserViewHoldler;
import com.torvelia.ba.wxapi.WXShareUtil;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class HelpDetailsActivity extends PresenterActivity<HelpDetailsActivityContact.Presenter> implements HelpDetailsActivityContact.View {

    /**
     * Extra key shared by show() and initArgs().
     */
    private static final String KEY_ORDER_SN = "key_order_sn";


    /**
     * Message codes for mHandler. They must differ because hasMessages and removeMessages match on
     * msg.what.
     */
    private final int FLAG_REFRESH_TIME = 50;
    private final int FLAG_REFRESH_DATA = 49;

    /**
     * Latest detail. The countdown also decrements its time locally between fetches, and a fetch
     * replaces it with the server's value.
     */
    private HelpDetail mDetail;

    private String mOrderSn;

    @BindView(R.id.layout_helping)
    LinearLayout layout_helping;

    @BindView(R.id.layout_share_pay)
    LinearLayout layout_share_pay;

    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.tv_count_detail)
    TextView tv_count_detail;

    @BindView(R.id.tv_hour)
    TextView tv_hour;

    @BindView(R.id.tv_minute)
    TextView tv_minute;

    @BindView(R.id.tv_second)
    TextView tv_second;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.layout_help_fail)
    LinearLayout layout_help_fail;



    public static void show(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ORDER_SN, orderSn);
        intent.setClass(context, HelpDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
         mOrderSn = bundle.getString(KEY_ORDER_SN);
        // Returns false when the order number is missing or empty.
        return !TextUtils.isEmpty(mOrderSn);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<HelpUser>() {
            @Override
            protected RecyclerAdapter.ViewHolder<HelpUser> onCreateViewHolder(View root, int viewType) {
                return new HelpUserViewHoldler(root);
            }

            @Override
            protected int getItemViewType(int position, HelpUser helpUser) {
                return R.layout.cell_help_user_item;
            }
        });

        // Both state layouts stay hidden until the first detail decides which one applies.
        layout_help_fail.setVisibility(View.GONE);
        layout_helping.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getHelpDetail(mOrderSn);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_to_share)
    void share(View root) {
        // The share callback reads the URL, title and content from mDetail when the user picks a
        // share type.
        new ShareDialog(mContext, type -> WXShareUtil.weChatShare(mContext, type, mDetail.getUrl(), mDetail.getShareTitle(), mDetail.getShareContent())).show(root);
    }

    /**
     * Both pay buttons build the payment request from the order number and the cached detail, then
     * close this screen once PayActivity is started.
     */
    @OnClick({R.id.tv_to_pay, R.id.tv_pay})
    void payment() {
        PayResult payResult = new PayResult();
        payResult.setOrderSn(mOrderSn);
        payResult.setOrderAmount(mDetail.getOrderAmount());
        payResult.setOrderId(mDetail.getOrderId());
        PayActivity.show(mContext, payResult);
        finish();
    }

    @OnClick(R.id.tv_re_order)
    void reOrder() {
        CommodityInfoActivity.show(mContext,mDetail.getGoodId());
        finish();
    }

    @OnClick(R.id.tv_explain)
    void showHelpInfo() {
        mPresenter.getLink();
    }

    @Override
    protected HelpDetailsActivityContact.Presenter initPresenter() {
        return new HelpDetailsActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_help_details;
    }

    RecyclerAdapter<HelpUser> adapter;

    @Override
    public void onGetHelpDetail(HelpDetail helpDetail) {
        hideDialogLoading();
        this.mDetail = helpDetail;
        // A positive remaining time means help is still in progress, while zero or less shows the
        // failure layout and stops the timers.
        if (mDetail.getTime() > 0) {
            layout_help_fail.setVisibility(View.GONE);
            layout_helping.setVisibility(View.VISIBLE);
            tv_total_money.setText(NumberFormat.double2Str(helpDetail.getReduceMoney()));
            long time = helpDetail.getTime();

            // Time is in seconds, e.g. 3725 gives hour 1, minute (3725 − 3600) / 60 = 2, second
            // 3725 − 3600 − 120 = 5.
            long hour = time / 60 / 60;
            long minute = (time - hour * 60 * 60) / 60;
            long second = time - (hour * 60 * 60) - (minute * 60);

            tv_hour.setText(String.valueOf(hour));
            tv_minute.setText(String.valueOf(minute));
            tv_second.setText(String.valueOf(second));

            // At five or more helpers the share row is replaced by the single pay button.
            if (helpDetail.getUserCounts() >= 5) {
                layout_share_pay.setVisibility(View.GONE);
                tv_to_pay.setVisibility(View.VISIBLE);
            } else {
                layout_share_pay.setVisibility(View.VISIBLE);
                tv_to_pay.setVisibility(View.GONE);
            }

            // With 2 helpers the text reads 已有 2 位好友助力，还可以邀请 3 人, where the second number is 5
            // minus the count.
            String content = String.format("已有 %s 位好友助力，还可以邀请 %s 人", helpDetail.getUserCounts(), 5 - helpDetail.getUserCounts());
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            // The span starts at index 3, just past the first two characters and the space, and
            // ends at 位, so in the 2-helper example it covers [3,5), the digit and its trailing
            // space.
            spannableString.setSpan(foregroundColorSpan,3, content.indexOf("位"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Adding 3 skips the two-character word 邀请 and the space after it, so the second span
            // runs from the invite count to the last 人.
            int inviteBegin = content.indexOf("邀请") + 3;
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),inviteBegin, content.lastIndexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_count_detail.setText(spannableString);
            // Decrementing after drawing makes the next one-second tick show one second less.
            mDetail.setTime(mDetail.getTime() - 1);

            // Each render queues a countdown tick one second out and a refetch five seconds out.
            mHandler.sendEmptyMessageDelayed(FLAG_REFRESH_TIME, 1000);
            mHandler.sendEmptyMessageDelayed(FLAG_REFRESH_DATA, 5000);
        } else {
            layout_help_fail.setVisibility(View.VISIBLE);
            layout_helping.setVisibility(View.GONE);
            // Once time has run out, pending ticks and refetches are dropped so the countdown
            // stops.
            mHandler.removeMessages(FLAG_REFRESH_TIME);
            mHandler.removeMessages(FLAG_REFRESH_DATA);
        }
        // The helper list is refreshed in both states.
        adapter.setDataList(helpDetail.getUsers());
    }

    @Override
    public void onGetLink(String link) {
        hideDialogLoading();
        // The fetched link is opened in the web page with 助力规则 as the title.
        WebActivity.show(mContext, link, "助力规则");
    }

    /**
     * Created during activity construction, so its callbacks run on the main thread and may update
     * views directly.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_REFRESH_TIME:
                    // Re-renders from the cached detail without a network call, and that render
                    // decrements the time and queues the next messages.
                    onGetHelpDetail(mDetail);
                    // A tick is queued again only if onGetHelpDetail queued one, that is while time
                    // remains. Removing pending ticks before re-posting keeps at most one queued.
                    if (mHandler.hasMessages(FLAG_REFRESH_TIME)) {
                        mHandler.removeMessages(FLAG_REFRESH_TIME);
                        mHandler.sendEmptyMessageDelayed(FLAG_REFRESH_TIME, 1000);
                    }
                    return true;
                case FLAG_REFRESH_DATA:
                    // Fetches fresh data, whose response goes through onGetHelpDetail and replaces
                    // mDetail; pending refetches are then removed and a countdown tick is queued
                    // five seconds out.
                    mPresenter.getHelpDetail(mOrderSn);
                    mHandler.removeMessages(FLAG_REFRESH_DATA);
                    mHandler.sendEmptyMessageDelayed(FLAG_REFRESH_TIME, 5000);
                    return true;
            }
            // Any other message code is left unhandled.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, queued messages would keep re-rendering views and calling the presenter
        // after the activity is gone.
        mHandler.removeMessages(FLAG_REFRESH_TIME);
        mHandler.removeMessages(FLAG_REFRESH_DATA);
    }
}
