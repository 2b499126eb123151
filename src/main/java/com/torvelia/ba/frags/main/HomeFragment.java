/*
 * Drives the home screen: an ad banner with one side ad, a flipping ticker of roll messages,
 * shortcut buttons, a location picker, a paged two-column grid of recommended commodities and a
 * red-envelope coupon dialog. initData requests the ads, the first commodity page for the global
 * location, and the red-envelope list. The presenter answers through the onGet… callbacks, which
 * fill the views. Paging state is shared by the scroll listener, the refresh listener, the city
 * picker and onGetRecommendingCommodities, with ll_loading's visibility acting as the in-flight
 * guard. After the dialog closes, a small icon stays on screen and wobbles through a
 * self-reposting Handler message.
 */
package com.torvelia.ba.frags.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.EveryDayRedEnvelopeActivity;
import com.torvelia.ba.activity.GroupBuyingActivity;
import com.torvelia.ba.activity.SearchActivity;
import com.torvelia.ba.activity.ShopInfoActivity;
import com.torvelia.ba.activity.SignInActivity;
import com.torvelia.ba.activity.WebActivity2;
import com.torvelia.ba.activity.mine.CashCouponActivity;
import com.torvelia.ba.activity.mine.NewsActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.AdTypeValue;
import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.bean.Roll;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.dialog.NewRedEnvelopeDialog;
import com.torvelia.ba.dialog.SelectCityDialog;
import com.torvelia.ba.presenter.main.HomeFragmentContact;
import com.torvelia.ba.presenter.main.HomeFragmentPresenter;
import com.torvelia.ba.utils.AdTypeValueUtils;
import com.torvelia.ba.utils.CheckStatus;
import com.torvelia.ba.viewHolder.commodity.CommodityViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends PresenterFragment<HomeFragmentContact.Presenter> implements HomeFragmentContact.View {

    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.im_option1)
    ImageView im_option1;
    @BindView(R.id.commodity_recycler)
    RecyclerView commodity_recycler;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.im_location)
    ImageView im_location;
    @BindView(R.id.im_small_red_envelope)
    ImageView im_small_red_envelope;
    @BindView(R.id.tv_num)
    TextView tv_num;

    RecyclerAdapter<Commodity> commodityAdapter;
    List<Commodity> commodities;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    /**
     * currentPage is the last page number reported back by onGetRecommendingCommodities, and
     * totalPage is the reported page count. Starting at 0 and 1 means the first bottom-of-scroll
     * check sees 0 < 1 and asks for more.
     */
    private int currentPage = 0, totalPage = 1;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private MyLocation location;
    List<Roll> rolls;

    /**
     * The single side ad shown in im_option1. It is null when the presenter returned none, and
     * clicks then do nothing.
     */
    Advertisement option1;


    /**
     * Wobble animation for the small red-envelope icon, built once and restarted by each Handler
     * tick.
     */
    Animation animation;

    public HomeFragment() {
    }

    @Override
    protected void initBefore() {
        super.initBefore();

        commodities = new ArrayList<>();

        // Swings between -5 and +5 degrees around a pivot half of len_56 across and a full len_56
        // down. At 500 ms per swing, in REVERSE mode with 100 repeats, one start runs 101 swings,
        // about 50.5 seconds, just past the 50-second repost delay in mHandler.
        animation = new RotateAnimation(-5.0f, 5.0f, getResources().getDimension(R.dimen.len_56) / 2, getResources().getDimension(R.dimen.len_56));
        animation.setDuration(500);
        animation.setRepeatCount(100);
        animation.setRepeatMode(Animation.REVERSE);

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Two columns, with SpaceItemDecoration adding len_4 spacing around the cells.
        commodity_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        commodity_recycler.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.len_4)));
        commodity_recycler.setAdapter(commodityAdapter = new RecyclerAdapter<Commodity>() {
            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View root, int viewType) {
                return new CommodityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Commodity commodity) {
                return R.layout.cell_commodity_item;
            }
        });
        commodityAdapter.setDataList(commodities);


        // Fires only while scrolling down and only when scrollY equals the content height minus
        // the viewport height, that is, the exact bottom. For example, 3000 px of content in an
        // 1800 px viewport triggers at scrollY 1200.
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A visible loading footer means a request is still outstanding, so no second
                    // one is sent. showError and onGetRecommendingCommodities hide the footer
                    // again.
                    if (ll_loading.getVisibility() == View.VISIBLE) return;
                    if (currentPage < totalPage) {
                        ll_loading.setVisibility(View.VISIBLE);
                        mPresenter.getRecommendingCommodities(location, currentPage);
                    } else {
                        ll_end.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Reloads the ads and restarts paging at page 0 with totalPage 1, hiding the end footer.
        // The grid keeps its items until a response for page 1 clears them.
        refresh.setOnRefreshListener(() -> {
            mPresenter.getAdvertisements();
            currentPage = 0;
            totalPage = 1;
            ll_end.setVisibility(View.GONE);
            mPresenter.getRecommendingCommodities(location, currentPage);
            ll_loading.setVisibility(View.VISIBLE);
        });

        // Starts the screen at the top.
        scroll_root.scrollTo(0, 0);

        // The red-envelope icon stays hidden until a red-envelope dialog calls close.
        im_small_red_envelope.setVisibility(View.GONE);

    }

    /**
     * Shows num as a badge when positive and hides the badge for zero or negative values. Any
     * exception from touching tv_num is printed and swallowed.
     */
    public void showNum(int num) {
        try {
            if (num > 0) {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(String.valueOf(num));
            } else tv_num.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        // Hiding the loading footer reopens the infinite-scroll guard so a later scroll to the
        // bottom can retry. The refresh spinner is also stopped.
        ll_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getAdvertisements();
        // The location is read here and then changed in place by the city picker, so later page
        // requests use the picked place.
        location = GlobalVariable.getLocation();
        tv_location.setText(location.getDistrict());
        currentPage = 0;
        mPresenter.getRecommendingCommodities(location, currentPage);
        ll_loading.setVisibility(View.VISIBLE);

        mPresenter.getPTRedEnvelopeList();
    }

    @Override
    public void reInitData() {
        super.reInitData();
        if (mPresenter == null) return;
        // Stops and hides the small icon before asking for red envelopes again. A non-empty answer
        // reopens the dialog through onGerRedEnvelopeList.
        im_small_red_envelope.clearAnimation();
        im_small_red_envelope.setVisibility(View.GONE);
        mPresenter.getPTRedEnvelopeList();
    }

    @OnClick(R.id.layout_location)
    void selectCity() {
        // The picker is seeded with the real location's district and is anchored to tv_location
        // when shown.
        new SelectCityDialog(getActivity(), GlobalVariable.getRealLocation().getDistrict(), new SelectCityDialog.CallBack() {
            @Override
            public void onSelect(String province, String city, String area) {
                // A picked place sets isRealLocation to 1, hides the location marker, and shows
                // the area, or the city when the area is empty. Paging is then reset, the grid
                // cleared, and page 0 requested for the new place.
                location.setCity(city);
                location.setDistrict(area);
                location.setIsRealLocation(1);
                im_location.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(area)) {
                    tv_location.setText(city);
                } else {
                    tv_location.setText(area);
                }
                currentPage = 0;
                totalPage = 1;
                ll_end.setVisibility(View.GONE);
                commodities.clear();
                commodityAdapter.notifyDataSetChanged();
                mPresenter.getRecommendingCommodities(location, currentPage);
                ll_loading.setVisibility(View.VISIBLE);

                onCitySelect();
            }

            @Override
            public void onSelectLocation(String area) {
                im_location.setVisibility(View.VISIBLE);
                tv_location.setText(area);
                // Choosing the current position copies city and district from the real location
                // and sets isRealLocation to 0. It then clears the grid and requests page 0 again.
                location.setCity(GlobalVariable.getRealLocation().getCity());
                location.setDistrict(GlobalVariable.getRealLocation().getDistrict());
                location.setIsRealLocation(0);
                currentPage = 0;
                commodities.clear();
                commodityAdapter.notifyDataSetChanged();
                mPresenter.getRecommendingCommodities(location, currentPage);
                ll_loading.setVisibility(View.VISIBLE);

                onCitySelect();
            }
        }).show(tv_location);
    }

    @OnClick({R.id.layout_search, R.id.tv_search})
    void search() {
        SearchActivity.show(getActivity());
    }

    //消息
    @OnClick(R.id.im_news)
    void showNews() {
        NewsActivity.show(getActivity());
    }


    //每日红包
    @OnClick(R.id.layout_btn_every_day_red_envelope)
    void everyDayRedEnvelope() {
        // Like the other guarded shortcuts, this opens only when CheckStatus.verifyLogon returns
        // true.
        if (CheckStatus.verifyLogon(getContext()))
            EveryDayRedEnvelopeActivity.show(getContext());
    }

    //优惠券
    @OnClick(R.id.layout_cash_coupon)
    void cashCoupon() {
        if (CheckStatus.verifyLogon(getContext()))
            CashCouponActivity.show(getContext());
    }

    //拼团
    @OnClick(R.id.layout_group_buying)
    void groupBuying() {
        GroupBuyingActivity.show(getContext());
    }

    //积分抽奖
    @OnClick(R.id.layout_points_draw)
    void pointsDraw() {
        if (CheckStatus.verifyLogon(getContext())) {
            // The draw page URL comes back through onGetPointsDrawLink.
            mPresenter.getPointsDrawLink();
        }
    }

    //签到
    @OnClick(R.id.layout_sign_in)
    void signIn() {
        if (CheckStatus.verifyLogon(getContext())) {
            SignInActivity.show(getContext());
        }
    }


    @OnClick(R.id.im_option1)
    void optionClick() {
        if (option1 != null) toDoAd(option1);
    }


    /**
     * The first coupon from the latest red-envelope list, passed to the dialog each time it opens.
     */
    private Coupon mCoupon;

    @OnClick(R.id.im_small_red_envelope)
    void showRedEnvelopeDialog() {
        // The small icon hides while the dialog is open. close brings it back and starts the
        // wobble loop, and getRedEnvelope asks the presenter to claim the coupon by its id.
        im_small_red_envelope.setVisibility(View.GONE);
        NewRedEnvelopeDialog dialog = new NewRedEnvelopeDialog(Objects.requireNonNull(getContext()), mCoupon, new NewRedEnvelopeDialog.CallBack() {
            @Override
            public void close(Coupon coupon) {
                im_small_red_envelope.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(FLAG_SMALL_RED_ENVELOPE_ANIMATION);
            }

            @Override
            public void getRedEnvelope(Coupon coupon) {
                mPresenter.getRedEnvelope(coupon.getId());
            }
        });
        // Not cancelable, so back presses and outside touches don't dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onGerRedEnvelopeList(List<Coupon> list) {
        // Null or empty lists are ignored. Otherwise only the first coupon is offered.
        if (list != null && list.size() > 0) {
            mCoupon = list.get(0);
            showRedEnvelopeDialog();
        }
    }

    @Override
    public void onGetRedEnvelope() {
        hideDialogLoading();
        // After a successful claim, the icon is stopped and hidden. This also ends the Handler
        // loop at its next tick, because the loop only restarts while the icon is visible.
        im_small_red_envelope.clearAnimation();
        im_small_red_envelope.setVisibility(View.GONE);
        MyApp.getInstance().showToast("领取成功！");

    }


    private final int FLAG_SMALL_RED_ENVELOPE_ANIMATION = 17;
    /**
     * Each tick restarts the wobble and reposts itself 50 seconds later, but only while the icon
     * is visible. Returning true marks the message as handled, and other message codes fall
     * through.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FLAG_SMALL_RED_ENVELOPE_ANIMATION) {
                if (im_small_red_envelope.getVisibility() == View.VISIBLE) {
                    im_small_red_envelope.startAnimation(animation);
                    mHandler.sendEmptyMessageDelayed(FLAG_SMALL_RED_ENVELOPE_ANIMATION, 50000);
                }
                return true;
            }
            return false;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the ticker on returning to the screen, if initRoll has filled it.
        if (viewFlipper.getChildCount() > 0) viewFlipper.startFlipping();
    }

    @Override
    public void onDestroyView() {
        // Drops pending animation ticks so the Handler doesn't touch the icon after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void toDoAd(Advertisement data) {
        // The ad link is parsed into a type and an id: 1 opens a commodity, 2 a shop and 3 an
        // order detail. Any other type does nothing.
        AdTypeValue adTypeValue = AdTypeValueUtils.getTypeValue(data.getLink());
        Context context = getContext();
        int type = adTypeValue.getType();
        int value = adTypeValue.getValue();
        switch (type) {
            case 1:
                CommodityInfoActivity.show(context, value);
                break;
            case 2:
                ShopInfoActivity.show(context, value);
                break;
            case 3:
                OrderDetailActivity.show(context, value);
                break;
        }
    }


    @Override
    public void onGetAdvertisement(List<Advertisement> advertisements, Advertisement option1, Advertisement option2, List<Roll> rolls) {
        // The banner is refilled only for a non-empty list, so it keeps its previous data
        // otherwise.
        if (advertisements != null && advertisements.size() > 0) {
            // Lists shorter than three are padded by appending each existing entry again,
            // iterating over a copy so the list can grow during the pass. One ad becomes two, then
            // four, and two ads become four.
            while (advertisements.size() < 3) {
                for (Advertisement item : new ArrayList<>(advertisements)
                ) {
                    Advertisement item2 = new Advertisement();
                    item2.setImage(item.getImage());
                    item2.setLink(item.getLink());
                    item2.setName(item.getName());
                    advertisements.add(item);
                }
            }
            xBanner.setIsClipChildrenMode(true);
            xBanner.setBannerData(R.layout.tools_fresco_imageview, advertisements);
            xBanner.loadImage((banner, model, view, position) -> {
                ImageView itemImage = view.findViewById(R.id.image);
                String imageUrl = ((Advertisement) model).getImage();
                GlideUtil.displayImageCenterCrop(getContext(), imageUrl, itemImage);
            });
            // Banner clicks use the same link routing as the side ad.
            xBanner.setOnItemClickListener((banner, model, view, position) -> {
                toDoAd((Advertisement) model);
            });
        }
        this.option1 = option1;
        if (option1 != null) GlideUtil.loadPicsFitWidth(getContext(), option1.getImage(), im_option1);
        this.rolls = rolls;
        initRoll();
    }

    @Override
    public void onGetRecommendingCommodities(List<Commodity> commodities, int currentPage, int totalPage) {
        // A response for page 1 replaces the grid, and any later page is appended. The reported
        // page and page count become the paging state read by the scroll listener.
        if (currentPage == 1) {
            this.commodities.clear();
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        ll_loading.setVisibility(View.GONE);
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.commodities.addAll(commodities);
        commodityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPointsDrawLink(String url) {
        hideDialogLoading();
        // The account token is concatenated directly onto the returned URL, with nothing inserted
        // between them.
        String newUrl = url + AccountInfo.getToken();
        WebActivity2.show(getContext(), newUrl, "积分抽奖");
    }

    @Override
    protected HomeFragmentContact.Presenter initPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    private void initRoll() {
        // Old rows are removed first so repeated calls don't stack entries. Nothing is rebuilt
        // while no context is available.
        viewFlipper.removeAllViews();
        Context context = getContext();
        if (context == null) return;
        // One row is inflated per roll, and with no rolls the ticker is hidden. Rows slide in from
        // the bottom and out at the top every three seconds.
        if (rolls.size() > 0) {
            viewFlipper.setVisibility(View.VISIBLE);
            View itemView;
            for (Roll roll : rolls
            ) {
                itemView = View.inflate(context, R.layout.cell_roll_item, null);
                TextView tv_name = itemView.findViewById(R.id.tv_name);
                TextView tv_content = itemView.findViewById(R.id.tv_content);
                tv_name.setText(roll.getName());
                tv_content.setText(roll.getContent());

                viewFlipper.addView(itemView);
            }


            viewFlipper.setInAnimation(getContext(), R.anim.bottom_in_anim);
            viewFlipper.setOutAnimation(getContext(), R.anim.top_out_anim);
            viewFlipper.setFlipInterval(3000);
            viewFlipper.startFlipping();
        } else viewFlipper.setVisibility(View.GONE);

    }


    /**
     * A host activity that implements this is told whenever the user picks a city or the current
     * position.
     */
    public interface CallBack {
        void onCitySelect();
    }

    private void onCitySelect() {
        FragmentActivity activity = getActivity();
        // Activities that don't implement CallBack are skipped.
        if (activity instanceof CallBack) {
            ((CallBack) activity).onCitySelect();
        }
    }

}
