/*
 * Shows the user's shopping trolley grouped by shop, a total for the selected items, a grid of
 * suggested commodities, and a countdown to a daily cutoff hour. The presenter loads data and
 * calls back into the View methods here, which refill the two backing lists and notify their
 * adapters. Selecting or deleting an item in a row goes to the presenter and ends with the trolley
 * being reloaded. A Handler loop started in initData redraws the countdown every second until
 * onDestroyView stops it, and checkout gathers the selected items into an Order for the
 * confirmation screen.
 */
package com.torvelia.ba.frags.main;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.TrolleyShop;
import com.torvelia.ba.bean.TrolleyShop1;
import com.torvelia.ba.bean.TrolleyShopCommodity;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.dialog.ConfirmDialog;
import com.torvelia.ba.presenter.main.ShoppingTrolleyFragmentContact;
import com.torvelia.ba.presenter.main.ShoppingTrolleyFragmentPresenter;
import com.torvelia.ba.viewHolder.commodity.CommodityViewHolder;
import com.torvelia.ba.viewHolder.trolley.TrolleyShopChangeListener;
import com.torvelia.ba.viewHolder.trolley.TrolleyShopViewHolder;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves both as the row listener passed to each TrolleyShopViewHolder and as the view the
 * presenter reports results to.
 */
public class ShoppingTrolleyFragment extends PresenterFragment<ShoppingTrolleyFragmentContact.Presenter> implements TrolleyShopChangeListener, ShoppingTrolleyFragmentContact.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.layout_countdown_hint)
    LinearLayout layout_countdown_hint;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.empty_shopping_trolley)
    EmptyView empty_shopping_trolley;
    @BindView(R.id.trolley_recycler)
    RecyclerView trolley_recycler;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_may_like)
    TextView tv_may_like;
    @BindView(R.id.commodity_recycler)
    RecyclerView commodity_recycler;

    /**
     * Backing lists are created in initBefore and handed to the adapters in initWidget; later
     * results are copied into these same instances rather than replacing the fields.
     */
    List<TrolleyShop> trolleyShops;
    List<Commodity> commodities;
    RecyclerAdapter<TrolleyShop> trolleyShopAdapter;
    RecyclerAdapter<Commodity> commodityAdapter;

    /**
     * Message code for the one-second countdown loop, removed again in onDestroyView.
     */
    private static final int FLAG_COUNTDOWN = 0x01;
    private Handler handler;

    /**
     * Hour of day the countdown runs to; it stays 0 until onGetShoppingTrolley1 sets it, and with
     * 0 the target is always the next midnight.
     */
    private int node_time = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shopping_trolley;
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        trolleyShops = new ArrayList<>();
        commodities = new ArrayList<>();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        trolley_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        trolley_recycler.setAdapter(trolleyShopAdapter = new RecyclerAdapter<TrolleyShop>() {
            @Override
            protected ViewHolder<TrolleyShop> onCreateViewHolder(View root, int viewType) {
                return new TrolleyShopViewHolder(root, ShoppingTrolleyFragment.this);
            }

            @Override
            protected int getItemViewType(int position, TrolleyShop o) {
                return R.layout.cell_trolley_shop_item;
            }

        });
        trolleyShopAdapter.setDataList(trolleyShops);
        // The empty view is switched with ok() or error(null) in onGetShoppingTrolley, depending
        // on whether any shop came back.
        empty_shopping_trolley.setView(trolley_recycler, layout_countdown_hint, tv_countdown);
        // Suggested commodities show two per row, with len_4 spacing between cells.
        commodity_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        commodity_recycler.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.len_4)));
        commodity_recycler.setAdapter(commodityAdapter = new RecyclerAdapter<Commodity>() {
            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View root, int viewType) {
                return new CommodityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Commodity o) {
                return R.layout.cell_commodity_item;
            }
        });
        commodityAdapter.setDataList(commodities);
        // Pull-to-refresh reloads with true, while the reloads after selecting or deleting pass
        // false.
        refresh.setOnRefreshListener(() -> mPresenter.getShoppingTrolley(true));
    }

    @Override
    protected void initData() {
        super.initData();
        // The countdown starts right away, so until onGetShoppingTrolley1 returns it counts toward
        // hour 0.
        mPresenter.getShoppingTrolley1(false);
        mPresenter.getShoppingTrolley(false);
        // Refreshes the countdown text once per second
        handler = new Handler(msg -> {
            if (msg.what == FLAG_COUNTDOWN) {
                tv_countdown.setText(countdown());
                handler.sendEmptyMessageDelayed(FLAG_COUNTDOWN, 1000);
                return true;
            }
            return false;
        });
        // The first tick runs at once, and each tick schedules the next one a second later, so the
        // loop keeps itself going.
        handler.sendEmptyMessage(FLAG_COUNTDOWN);
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Stopping the loop before the view goes away keeps the handler from writing to
            // tv_countdown afterwards.
            handler.removeMessages(FLAG_COUNTDOWN);
        }
        super.onDestroyView();
    }

    @Override
    public void reInitData() {
        super.reInitData();
        // Returns quietly when no presenter exists yet, since there is nothing to reload through.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getShoppingTrolley(true);
    }

    @OnClick(R.id.tv_btn_submit)
    void submit() {
        // Builds one Order from every selected item across all shops. shopId and promType start at
        // -1, meaning nothing is picked yet, and the first selected item fixes both. Any later
        // selected item with another shop id or prom type shows an error and returns without
        // opening the confirmation screen. For example, two items from shop 5 with prom type 2
        // pass, but a further item from shop 7 stops checkout.
        Order order = new Order();
        List<OrderCommodity> orderCommodities = new ArrayList<>();

        // Only selected commodities of one shop and one promotion type may be checked out together
        int shopId = -1;
        int promType = -1;
        for (TrolleyShop trolleyShop : trolleyShops) {
            for (TrolleyShopCommodity trolleyShopCommodity : trolleyShop.getCategories()) {
                if (trolleyShopCommodity.getIsSelect() > 0) {
                    if (shopId >= 0 && trolleyShop.getId() != shopId) {
                        showError("结算时仅可选择同一家店铺的同一类型商品！");
                        return;
                    }
                    if (promType >= 0 && trolleyShopCommodity.getPromType() != promType) {
                        showError("结算时仅可选择同一家店铺的同一类型商品！");
                        return;
                    }
                    promType = trolleyShopCommodity.getPromType();

                    shopId = trolleyShop.getId();
                    order.setShopId(trolleyShop.getId());
                    order.setShopName(trolleyShop.getName());
                    OrderCommodity orderCommodity = new OrderCommodity();
                    // Prom types 3 and 4 mark the line with isPower 1; other types leave it at the
                    // OrderCommodity default.
                    if (promType == 3 || promType == 4) {
                        orderCommodity.setIsPower(1);
                    }
                    orderCommodity.setId(trolleyShopCommodity.getGoodId());
                    orderCommodity.setName(trolleyShopCommodity.getGoodName());
                    orderCommodity.setSpecs(trolleyShopCommodity.getSpecs());
                    orderCommodity.setSinglePrice(trolleyShopCommodity.getGoodPrice());
                    orderCommodity.setDeliveryType(trolleyShopCommodity.getDeliveryType());
                    orderCommodity.setStartTime(DateFormatUtils.long2Str(trolleyShopCommodity.getDeliveryStartTime(), false));
                    orderCommodity.setEndTime(DateFormatUtils.long2Str(trolleyShopCommodity.getDeliveryEndTime(), false));
                    orderCommodity.setSingleNum(trolleyShopCommodity.getGoodNum());
                    orderCommodity.setTotalNum(trolleyShopCommodity.getTotalNum());
                    orderCommodity.setIsRandom(trolleyShopCommodity.getIsRandom());
                    orderCommodity.setImage(trolleyShopCommodity.getImageUrl());
                    orderCommodities.add(orderCommodity);
                }
            }
        }

        order.setCommodities(orderCommodities);
        // The total is read back from the label that getTotalMoney wrote, so it matches what the
        // user saw. promType is still -1 only when nothing was selected, and in that case the
        // error branch below is taken.
        order.setTotalMoney(Double.valueOf(tv_total.getText().toString()));
        order.setPromType(promType);
        if (orderCommodities.size() > 0) {
            ConfirmationOfOrderActivity.show(getContext(), order);
        } else {
            showError("暂无选中商品，请选中后结算");
        }
    }

    @Override
    public void onCommoditySelected(TrolleyShopCommodity trolleyShopCommodity) {
        // Selection changes go through the presenter; onSelectOrDeselect then reloads the whole
        // trolley, so checkboxes and total come from fresh data.
        mPresenter.selectOrDeselect(trolleyShopCommodity);
    }

    @Override
    public void onDelCommodity(TrolleyShopCommodity trolleyShopCommodity) {
        // Deletion only happens after the user confirms; requireNonNull throws if the fragment has
        // no context.
        new ConfirmDialog(Objects.requireNonNull(getContext()), "确定删除该商品？", () -> mPresenter.del(trolleyShopCommodity.getId())).show();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Any error also ends a running pull-to-refresh, so the spinner does not stay visible.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onGetShoppingTrolley(List<TrolleyShop> trolleyShops) {
        hideDialogLoading();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Refills the list instance the adapter was given in initWidget instead of reassigning the
        // field.
        this.trolleyShops.clear();
        this.trolleyShops.addAll(trolleyShops);
        trolleyShopAdapter.notifyDataSetChanged();
        // When no shops come back, error(null) shows the empty state.
        if (trolleyShopAdapter.getItemCount() > 0) {
            empty_shopping_trolley.ok();
        } else {
            empty_shopping_trolley.error(null);
        }

        tv_may_like.setVisibility(View.VISIBLE);
        // Suggestions are requested only while none are loaded, so later trolley reloads do not
        // fetch them again; the location comes from GlobalVariable.
        if (commodities.size() <= 0) {
            MyLocation myLocation = GlobalVariable.getLocation();
            mPresenter.getMayLike(myLocation.getCity(), myLocation.getDistrict(), myLocation.getIsRealLocation());
        }

        // The total is recomputed after every reload because the selection flags live in the
        // reloaded data.
        getTotalMoney();
    }

    @Override
    public void onGetShoppingTrolley1(TrolleyShop1 trolleyShop1) {
        // Only the cutoff hour is kept; the next countdown tick picks it up.
        node_time = trolleyShop1.getNode_time();
    }

    @Override
    public void onSelectOrDeselect(TrolleyShopCommodity commodity) {
        mPresenter.getShoppingTrolley(false);
    }

    @Override
    public void onDel(int trolleyId) {
        // Reloads the trolley, then tells the host activity an item was removed if it implements
        // CallBack.
        mPresenter.getShoppingTrolley(false);
        FragmentActivity activity = getActivity();
        if (activity instanceof CallBack) {
            ((CallBack) activity).onDelCommodity();
        }
    }

    @Override
    public void onGetMayLike(List<Commodity> data) {
        // Replaces the suggestions wholesale, which also stops further getMayLike requests in
        // onGetShoppingTrolley.
        commodities.clear();
        commodities.addAll(data);
        commodityAdapter.notifyDataSetChanged();
    }

    @Override
    protected ShoppingTrolleyFragmentContact.Presenter initPresenter() {
        return new ShoppingTrolleyFragmentPresenter(this);
    }

    /**
     * Sums totalNum times goodPrice times goodNum over the selected items of every shop and writes
     * the sum through NumberFormat.double2Str. For example, an item with price 2.5, goodNum 2 and
     * totalNum 3 adds 15.
     */
    private void getTotalMoney() {
        double totalMoney = 0;
        for (TrolleyShop trolleyShop : trolleyShops) {
            for (TrolleyShopCommodity trolleyShopCommodity : trolleyShop.getCategories()) {
                if (trolleyShopCommodity.getIsSelect() > 0) {
                    totalMoney += trolleyShopCommodity.getTotalNum() * trolleyShopCommodity.getGoodPrice() * trolleyShopCommodity.getGoodNum();
                }
            }
        }
        tv_total.setText(NumberFormat.double2Str(totalMoney));
    }

    // Time left until the next node_time hour, tomorrow's once today's has passed, as h:mm:ss
    private String countdown() {

        // Example with node_time 10: at exactly 09:15:30 the target is 10:00:00 today, leaving
        // 2,670,000 ms and the text 0:44:30, while at 22:00:00 the target is 10:00:00 tomorrow and
        // the text is 12:00:00.
        Calendar calendar = Calendar.getInstance(Locale.CANADA);
        if (calendar.get(Calendar.HOUR_OF_DAY) >= node_time) {
            // Hour 24 + node_time rolls over to node_time of the next day in a lenient Calendar.
            calendar.set(Calendar.HOUR_OF_DAY, 24 + node_time);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, node_time);
        }
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long countdown = calendar.getTime().getTime() - System.currentTimeMillis();
        StringBuilder countdownStr = new StringBuilder();
        // Hours are not zero-padded and can reach two digits, as in 23:05:00, while minutes and
        // seconds are always padded to two digits.
        countdownStr.append(countdown / (1000 * 60 * 60));

        countdownStr.append(":");
        // Each remainder strips the whole hours, and then the whole minutes, before the next
        // division.
        countdown %= 1000 * 60 * 60;

        int minute = (int) (countdown / (1000 * 60));
        if (minute < 10) {
            countdownStr.append("0");
        }
        countdownStr.append(minute);

        countdownStr.append(":");
        countdown %= 1000 * 60;
        int second = (int) (countdown / 1000);
        if (second < 10) {
            countdownStr.append("0");
        }
        countdownStr.append(second);
        return countdownStr.toString();
    }

    /**
     * A host activity implements this to hear about deleted trolley items; onDel checks for it
     * with instanceof.
     */
    public interface CallBack {
        void onDelCommodity();
    }
}
