/*
 * Shows the signed-in user's profile screen (avatar, name, balance, points, order-status badges
 * and a leader label) plus entry points to many account screens. Views start in the signed-out
 * layout; initData asks the presenter for user info only when a token exists, and the presenter
 * answers through onGetUserInfo, which caches the Account, fills the views and switches to the
 * signed-in layout. Most click handlers first pass CheckStatus.verifyLogon and then open another
 * activity. The isNeedRefresh flag, set by three handlers, makes the next initData fetch again
 * even though an account is already cached.
 */
package com.torvelia.ba.frags.main;

import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.activity.head.ExtendedOrderActivity;
import com.torvelia.ba.activity.head.ExtendedTwoDimensionalCodeActivity;
import com.torvelia.ba.activity.head.MyIncomeActivity;
import com.torvelia.ba.activity.head.MyMemberActivity;
import com.torvelia.ba.activity.mine.ApplicationForHeadActivity;
import com.torvelia.ba.activity.mine.BalanceActivity;
import com.torvelia.ba.activity.mine.BankCardActivity;
import com.torvelia.ba.activity.mine.CashCouponActivity;
import com.torvelia.ba.activity.mine.CollectionActivity;
import com.torvelia.ba.activity.mine.ComplaintSuggestionActivity;
import com.torvelia.ba.activity.mine.MineInfoActivity;
import com.torvelia.ba.activity.mine.MyAddressActivity;
import com.torvelia.ba.activity.mine.MyInvoiceActivity;
import com.torvelia.ba.activity.mine.NewsActivity;
import com.torvelia.ba.activity.mine.PointDetailActivity;
import com.torvelia.ba.activity.mine.SetUpActivity;
import com.torvelia.ba.activity.order.EvaluateListActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.presenter.main.MineFragmentContact;
import com.torvelia.ba.presenter.main.MineFragmentPresenter;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;

public class MineFragment extends PresenterFragment<MineFragmentContact.Presenter>
        implements MineFragmentContact.View {

    @BindView(R.id.im_imperial_crown)
    ImageView im_imperial_crown;
    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.layout_to_login)
    LinearLayout layout_to_login;

    @BindView(R.id.layout_vip)
    CardView layout_vip;

    @BindView(R.id.im_portrait)
    ImageView im_portrait;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_application_for_head)
    TextView tv_application_for_head;

    @BindView(R.id.tv_waitPayNum)
    TextView tv_waitPayNum;
    @BindView(R.id.tv_waitSendNum)
    TextView tv_waitSendNum;
    @BindView(R.id.tv_sendingNum)
    TextView tv_sendingNum;
    @BindView(R.id.tv_returnGoodNum)
    TextView tv_returnGoodNum;
    @BindView(R.id.tv_waitCommentNum)
    TextView tv_waitCommentNum;

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_point)
    TextView tv_point;

    /**
     * Set by showMineInfo, showBalance and showSetUp; cleared by initData as soon as it requests a
     * refetch.
     */
    private boolean isNeedRefresh;
    /**
     * Last account delivered to onGetUserInfo; null until the first fetch succeeds, and the
     * handlers that need account data do nothing while it is null.
     */
    private Account mAccount;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Puts the screen in the signed-out state: info block, crown and VIP card hidden, login prompt
     * shown. onGetUserInfo flips these, and nothing in this class flips them back.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        layout_info.setVisibility(View.GONE);
        im_imperial_crown.setVisibility(View.GONE);
        layout_to_login.setVisibility(View.VISIBLE);
        layout_vip.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a token no fetch is made, so the signed-out layout from initWidget stays as is.
        if (TextUtils.isEmpty(AccountInfo.getToken()))
            return;
        // Fetches on first load or after a flagged return. The argument is true only when nothing
        // is cached: a first visit passes true, a refetch after showSetUp with an account already
        // cached passes false.
        if (mAccount == null || isNeedRefresh) {
            mPresenter.getUserInfo(mAccount == null);
            // Cleared right after the request is made, so one flag triggers one refetch whether or
            // not that request succeeds.
            isNeedRefresh = false;
        }
    }

    @Override
    public void reInitData() {
        super.reInitData();
        // reInitData can run before initPresenter has supplied mPresenter, and this guard skips
        // the fetch in that case. Unlike initData it checks neither the token nor the flag, and it
        // always passes false.
        if (mPresenter == null)
            return;
        mPresenter.getUserInfo(false);
    }

    @OnClick(R.id.layout_info)
    void showMineInfo() {
        // Both a passed logon check and a cached account are required because MineInfoActivity
        // receives the Account object itself.
        if (CheckStatus.verifyLogon(getContext()) && mAccount != null) {
            MineInfoActivity.show(getContext(), mAccount);
            isNeedRefresh = true;
        }
    }

    @OnClick(R.id.layout_to_login)
    void showToLogin() {
        LoginActivity.show(getContext());
    }

    @OnClick(R.id.layout_balance)
    void showBalance() {
        // Passes the balance from the cached account, so this handler depends on onGetUserInfo
        // having run.
        if (CheckStatus.verifyLogon(getContext()) && mAccount != null) {
            BalanceActivity.show(getContext(), mAccount.getBalance());
            isNeedRefresh = true;
        }
    }

    @OnClick(R.id.layout_point)
    void showPointDetail() {
        if (CheckStatus.verifyLogon(getContext()))
            PointDetailActivity.show(getContext());
    }

    @OnClick(R.id.layout_order)
    void showOrder() {
        // MyOrderActivity takes an int: 0 here and 1 through 4 in the four handlers below, a
        // different value for each entry.
        if (CheckStatus.verifyLogon(getContext()))
            MyOrderActivity.show(getContext(), 0);
    }

    @OnClick(R.id.layout_wait_pay)
    void showWaitPay() {
        if (CheckStatus.verifyLogon(getContext()))
            MyOrderActivity.show(getContext(), 1);
    }

    @OnClick(R.id.layout_wait_send)
    void showWaitSend() {
        if (CheckStatus.verifyLogon(getContext()))
            MyOrderActivity.show(getContext(), 2);
    }

    @OnClick(R.id.layout_sending)
    void showSending() {
        if (CheckStatus.verifyLogon(getContext()))
            MyOrderActivity.show(getContext(), 3);
    }

    @OnClick(R.id.layout_return_good)
    void showReturnGood() {
        if (CheckStatus.verifyLogon(getContext()))
            MyOrderActivity.show(getContext(), 4);
    }

    @OnClick(R.id.layout_not_not_comment)
    void showNotComment() {
        if (CheckStatus.verifyLogon(getContext()))
            EvaluateListActivity.show(getContext());
    }

    @OnClick(R.id.layout_my_income)
    void showMyIncome() {
        if (CheckStatus.verifyLogon(getContext()))
            MyIncomeActivity.show(getContext());
    }

    @OnClick(R.id.layout_extended_two_dimensional_code)
    void showExtendedTwoDimensionalCode() {
        if (CheckStatus.verifyLogon(getContext()))
            ExtendedTwoDimensionalCodeActivity.show(getContext());
    }

    @OnClick(R.id.layout_extended_order)
    void showExtendedOrder() {
        if (CheckStatus.verifyLogon(getContext()))
            ExtendedOrderActivity.show(getContext());
    }

    @OnClick(R.id.layout_my_member)
    void showMyMember() {
        if (CheckStatus.verifyLogon(getContext()))
            MyMemberActivity.show(getContext());
    }

    @OnClick(R.id.layout_address)
    void showAddress() {
        if (CheckStatus.verifyLogon(getContext()))
            MyAddressActivity.show(getContext());
    }

    @OnClick(R.id.layout_cash_coupon)
    void showCashCoupon() {
        if (CheckStatus.verifyLogon(getContext()))
            CashCouponActivity.show(getContext());
    }

    @OnClick(R.id.layout_collection)
    void showCollection() {
        if (CheckStatus.verifyLogon(getContext()))
            CollectionActivity.show(getContext());
    }

    @OnClick(R.id.layout_bank_card)
    void showBankCard() {
        if (CheckStatus.verifyLogon(getContext()))
            BankCardActivity.show(getContext());
    }

    @OnClick(R.id.layout_news)
    void showNews() {
        if (CheckStatus.verifyLogon(getContext()))
            NewsActivity.show(getContext());
    }

    /**
     * Like showToLogin and showSetUp, this skips the logon check; the link arrives later through
     * onGetLink, which opens it.
     */
    @OnClick(R.id.layout_online_service)
    void showOnlineService() {
        mPresenter.getLink(1, "客户服务");
    }

    @OnClick(R.id.layout_invoice)
    void showInvoice() {
        if (CheckStatus.verifyLogon(getContext()))
            MyInvoiceActivity.show(getContext());
    }

    @OnClick(R.id.layout_complaint_suggestion)
    void showComplaintSuggestion() {
        if (CheckStatus.verifyLogon(getContext()))
            ComplaintSuggestionActivity.show(getContext(), 0);
    }

    @OnClick(R.id.layout_application_for_head)
    void showApplicationForHead() {
        if (CheckStatus.verifyLogon(getContext()))
            ApplicationForHeadActivity.show(getContext());
    }

    @OnClick(R.id.layout_set_up)
    void showSetUp() {
        SetUpActivity.show(getContext());
        // Flagged even without a logon check, so if a token exists when the fragment next runs
        // initData, the user info is fetched again.
        isNeedRefresh = true;
    }

    /**
     * Hides the loading dialog first, then stores the account both through AccountInfo.init and in
     * mAccount, so the click handlers and any other reader of AccountInfo see the same data.
     */
    @Override
    public void onGetUserInfo(Account account) {
        hideDialogLoading();

        AccountInfo.init(account);
        mAccount = account;

        layout_info.setVisibility(View.VISIBLE);
        im_imperial_crown.setVisibility(View.VISIBLE);
        layout_to_login.setVisibility(View.GONE);

        // Only an isVip value of exactly 1 shows the VIP card and the first label; any other value
        // hides the card and sets the second label.
        if (account.getIsVip() == 1) {
            layout_vip.setVisibility(View.VISIBLE);
            tv_application_for_head.setText("团长");
        } else {
            layout_vip.setVisibility(View.GONE);
            tv_application_for_head.setText("成为团长");
        }

        tv_user_name.setText(account.getNickname());

        GlideUtil.displayImageCenterCrop(getContext(), account.getHeadPic(), im_portrait);

        // The fractional part is drawn at 70% size: for a formatted "12.50", indexOf(".") is 2 and
        // the span covers ".50" at indices 2 to 4, leaving "12" at full size.
        String temp = NumberFormat.double2Str(account.getBalance());
        SpannableString ss = new SpannableString(temp);
        ss.setSpan(new RelativeSizeSpan(0.7f),temp.indexOf("."),temp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_balance.setText(ss);
        tv_point.setText(String.valueOf(account.getPoint()));

        // Each badge shows its count only when it is positive; otherwise INVISIBLE, unlike GONE,
        // keeps the badge's space in the layout so neighbouring views do not shift.
        if (account.getWaitPayNum() > 0) {
            tv_waitPayNum.setVisibility(View.VISIBLE);
            tv_waitPayNum.setText(String.valueOf(account.getWaitPayNum()));
        } else
            tv_waitPayNum.setVisibility(View.INVISIBLE);
        if (account.getWaitSendNum() > 0) {
            tv_waitSendNum.setVisibility(View.VISIBLE);
            tv_waitSendNum.setText(String.valueOf(account.getWaitSendNum()));
        } else
            tv_waitSendNum.setVisibility(View.INVISIBLE);
        if (account.getSendingNum() > 0) {
            tv_sendingNum.setVisibility(View.VISIBLE);
            tv_sendingNum.setText(String.valueOf(account.getSendingNum()));
        } else
            tv_sendingNum.setVisibility(View.INVISIBLE);
        if (account.getReturnGoodNum() > 0) {
            tv_returnGoodNum.setVisibility(View.VISIBLE);
            tv_returnGoodNum.setText(String.valueOf(account.getReturnGoodNum()));
        } else
            tv_returnGoodNum.setVisibility(View.INVISIBLE);
        if (account.getWaitCommentNum() > 0) {
            tv_waitCommentNum.setVisibility(View.VISIBLE);
            tv_waitCommentNum.setText(String.valueOf(account.getWaitCommentNum()));
        } else
            tv_waitCommentNum.setVisibility(View.INVISIBLE);

    }

    /**
     * Answers the getLink request made by showOnlineService; the link and its name are handed on
     * unchanged to WebActivity.
     */
    @Override
    public void onGetLink(String link, String linkName) {
        hideDialogLoading();
        WebActivity.show(getContext(), link, linkName);
    }

    /**
     * The presenter receives this fragment as its view, so its results come back through
     * onGetUserInfo and onGetLink.
     */
    @Override
    protected MineFragmentContact.Presenter initPresenter() {
        return new MineFragmentPresenter(this);
    }
}
