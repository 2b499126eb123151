/*
 * Connects the inflated layout of a MineFragment to the fragment's fields and click handlers, and
 * later tears those connections down. The constructor looks up every required view under a given
 * root, stores 14 of them in the fragment's fields, and attaches a debouncing click listener to 24
 * views, each forwarding to one no-argument fragment method. It keeps its own reference to each
 * clickable view so that unbind can detach the listeners without searching the layout again. Call
 * unbind exactly once, after the constructor; a second call fails because the target reference has
 * already been cleared.
 */
package com.torvelia.ba.frags.main;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can release every view reference
 * and listener through a single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays non-null from construction until unbind, and unbind uses a
   * null value here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Each field of this kind keeps the clickable view found in the constructor, because only unbind
   * can reach it again to remove the listener.
   */
  private View layoutToLoginView;

  private View layoutInfoView;

  private View layoutBalanceView;

  private View layoutPointView;

  private View layoutOrderView;

  private View layoutWaitPayView;

  private View layoutWaitSendView;

  private View layoutSendingView;

  private View layoutReturnGoodView;

  private View layoutNotNotCommentView;

  private View layoutMyIncomeView;

  private View layoutExtendedTwoDimensionalCodeView;

  private View layoutExtendedOrderView;

  private View layoutMyMemberView;

  private View layoutAddressView;

  private View layoutCashCouponView;

  private View layoutCollectionView;

  private View layoutBankCardView;

  private View layoutNewsView;

  private View layoutOnlineServiceView;

  private View layoutInvoiceView;

  private View layoutComplaintSuggestionView;

  private View layoutApplicationForHeadView;

  private View layoutSetUpView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids stops construction with an
   * exception whose message includes the description string. Field assignments and listeners are
   * therefore either all in place or the object is never returned.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view supplies a field
    // and a click target; that text only shows up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_to_login, "field 'layout_to_login' and method 'showToLogin'");
    // castView checks that the view found is a LinearLayout, so changing the element's type in the
    // layout XML breaks binding here instead of later with a ClassCastException.
    target.layout_to_login = Utils.castView(view, R.id.layout_to_login, "field 'layout_to_login'", LinearLayout.class);
    // The raw View is kept separately, even though the fragment also holds it, because unbind
    // clears the fragment's field first and still needs this view afterwards to remove its
    // listener.
    layoutToLoginView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a quick double tap calls the handler only once. The clicked view is passed in as p0 but is
    // not forwarded; every handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'layout_info' and method 'showMineInfo'");
    target.layout_info = Utils.castView(view, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMineInfo();
      }
    });
    // Views from here to the order counters are only assigned to fields and receive no listener,
    // so the fragment can set their text or images but tapping them does nothing.
    target.im_imperial_crown = Utils.findRequiredViewAsType(source, R.id.im_imperial_crown, "field 'im_imperial_crown'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    // layout_vip must be a CardView in the layout, unlike the LinearLayout rows above; the type
    // check fails if that element changes.
    target.layout_vip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layout_vip'", CardView.class);
    target.tv_application_for_head = Utils.findRequiredViewAsType(source, R.id.tv_application_for_head, "field 'tv_application_for_head'", TextView.class);
    target.tv_waitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_waitPayNum, "field 'tv_waitPayNum'", TextView.class);
    target.tv_waitSendNum = Utils.findRequiredViewAsType(source, R.id.tv_waitSendNum, "field 'tv_waitSendNum'", TextView.class);
    target.tv_sendingNum = Utils.findRequiredViewAsType(source, R.id.tv_sendingNum, "field 'tv_sendingNum'", TextView.class);
    target.tv_returnGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_returnGoodNum, "field 'tv_returnGoodNum'", TextView.class);
    target.tv_waitCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_waitCommentNum, "field 'tv_waitCommentNum'", TextView.class);
    // From this point each view only gets a click handler and the fragment holds no field for it,
    // so the view is reachable only through the private field kept here.
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'showBalance'");
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_point, "method 'showPointDetail'");
    layoutPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPointDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'showOrder'");
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wait_pay, "method 'showWaitPay'");
    layoutWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWaitPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wait_send, "method 'showWaitSend'");
    layoutWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWaitSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sending, "method 'showSending'");
    layoutSendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSending();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return_good, "method 'showReturnGood'");
    layoutReturnGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReturnGood();
      }
    });
    // The id layout_not_not_comment and the field name follow that spelling, yet it routes to
    // showNotComment; renaming the id in the layout means changing it here too.
    view = Utils.findRequiredView(source, R.id.layout_not_not_comment, "method 'showNotComment'");
    layoutNotNotCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_income, "method 'showMyIncome'");
    layoutMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_extended_two_dimensional_code, "method 'showExtendedTwoDimensionalCode'");
    layoutExtendedTwoDimensionalCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExtendedTwoDimensionalCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_extended_order, "method 'showExtendedOrder'");
    layoutExtendedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExtendedOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_member, "method 'showMyMember'");
    layoutMyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'showAddress'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cash_coupon, "method 'showCashCoupon'");
    layoutCashCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCashCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'showCollection'");
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_card, "method 'showBankCard'");
    layoutBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_news, "method 'showNews'");
    layoutNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_online_service, "method 'showOnlineService'");
    layoutOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOnlineService();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invoice, "method 'showInvoice'");
    layoutInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_suggestion, "method 'showComplaintSuggestion'");
    layoutComplaintSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComplaintSuggestion();
      }
    });
    // The application-for-head row and tv_application_for_head above are separate views: the row
    // takes the click, while the TextView is only a field the fragment can update.
    view = Utils.findRequiredView(source, R.id.layout_application_for_head, "method 'showApplicationForHead'");
    layoutApplicationForHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showApplicationForHead();
      }
    });
    // This is the last lookup; anything added to the layout needs its own lookup, field and unbind
    // step, in the same style as the rest.
    view = Utils.findRequiredView(source, R.id.layout_set_up, "method 'showSetUp'");
    layoutSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSetUp();
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the fragment and its views do not keep each
   * other alive after the view is destroyed. It must follow a successful construction, because it
   * dereferences every stored view without a null check.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the code below can still
    // null the fragment's fields while a second unbind call already sees null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 14 fields the constructor assigned are cleared; the fragment keeps no field for the
    // click-only views, so those have nothing to null on the target.
    target.layout_to_login = null;
    target.layout_info = null;
    target.im_imperial_crown = null;
    target.tv_user_name = null;
    target.im_portrait = null;
    target.tv_balance = null;
    target.tv_point = null;
    target.layout_vip = null;
    target.tv_application_for_head = null;
    target.tv_waitPayNum = null;
    target.tv_waitSendNum = null;
    target.tv_sendingNum = null;
    target.tv_returnGoodNum = null;
    target.tv_waitCommentNum = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment, and a view that outlives the fragment would otherwise keep it reachable
    // and could still call its handlers.
    layoutToLoginView.setOnClickListener(null);
    layoutToLoginView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;
    layoutPointView.setOnClickListener(null);
    layoutPointView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutWaitPayView.setOnClickListener(null);
    layoutWaitPayView = null;
    layoutWaitSendView.setOnClickListener(null);
    layoutWaitSendView = null;
    layoutSendingView.setOnClickListener(null);
    layoutSendingView = null;
    layoutReturnGoodView.setOnClickListener(null);
    layoutReturnGoodView = null;
    layoutNotNotCommentView.setOnClickListener(null);
    layoutNotNotCommentView = null;
    layoutMyIncomeView.setOnClickListener(null);
    layoutMyIncomeView = null;
    layoutExtendedTwoDimensionalCodeView.setOnClickListener(null);
    layoutExtendedTwoDimensionalCodeView = null;
    layoutExtendedOrderView.setOnClickListener(null);
    layoutExtendedOrderView = null;
    layoutMyMemberView.setOnClickListener(null);
    layoutMyMemberView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutCashCouponView.setOnClickListener(null);
    layoutCashCouponView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    layoutBankCardView.setOnClickListener(null);
    layoutBankCardView = null;
    layoutNewsView.setOnClickListener(null);
    layoutNewsView = null;
    layoutOnlineServiceView.setOnClickListener(null);
    layoutOnlineServiceView = null;
    layoutInvoiceView.setOnClickListener(null);
    layoutInvoiceView = null;
    layoutComplaintSuggestionView.setOnClickListener(null);
    layoutComplaintSuggestionView = null;
    layoutApplicationForHeadView.setOnClickListener(null);
    layoutApplicationForHeadView = null;
    // After this, all 24 stored views and the target are null, and the object cannot be bound
    // again; a new binding requires a new instance.
    layoutSetUpView.setOnClickListener(null);
    layoutSetUpView = null;
  }
}
