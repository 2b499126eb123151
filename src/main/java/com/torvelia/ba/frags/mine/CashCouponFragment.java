/*
 * Shows one list of coupons for a coupon type passed in through the arguments. initData asks the
 * presenter for that type, and onGetCoupon replaces the list, redraws it and switches the empty
 * view. Each coupon's status picks one of three row layouts, and CashCouponViewHolder binds all
 * three.
 */
package com.torvelia.ba.frags.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.presenter.mine.CashCouponFragmentContact;
import com.torvelia.ba.presenter.mine.CashCouponFragmentPresenter;
import com.torvelia.ba.viewHolder.CashCouponViewHolder;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashCouponFragment extends PresenterFragment<CashCouponFragmentContact.Presenter>
        implements CashCouponFragmentContact.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    /**
     * Coupon type read from the arguments in initArgs and sent unchanged to the presenter on every
     * load.
     */
    private int type;
    List<Coupon> mList;
    RecyclerAdapter<Coupon> adapter;
    private final static String KEY_TYPE = "key_type";
    public static CashCouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        CashCouponFragment fragment = new CashCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list is created here so it already exists when initWidget hands it to the adapter and
     * when a response arrives.
     */
    public CashCouponFragment() {
        mList = new ArrayList<>();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        type = bundle.getInt(KEY_TYPE);
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter = new RecyclerAdapter<Coupon>() {
            @Override
            protected int getItemViewType(int position, Coupon coupon) {
                // The layout id doubles as the view type. Status 0 gives the normal row, 1 the
                // used row and 3 the expired row; any other value, such as 2, falls through to the
                // normal row.
                switch (coupon.getStatus()) {
                    case 0:
                        return R.layout.cell_cash_coupon_item;
                    case 1:
                        return R.layout.cell_cash_coupon_item_already_used;
                    case 3:
                        return R.layout.cell_cash_coupon_item_expired;
                }
                return  R.layout.cell_cash_coupon_item;
            }

            @Override
            protected ViewHolder<Coupon> onCreateViewHolder(View root, int viewType) {
                return new CashCouponViewHolder(root);
            }
        });

        adapter.setDataList(mList);

        emptyView.setView(recycler);
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getCoupon(type);
    }

    @Override
    public void reInitData() {
        super.reInitData();
        // Skips the reload when no presenter exists yet, so a call before the fragment is set up
        // does nothing.
        if (mPresenter == null)
            return;
        initData();
    }

    @Override
    protected CashCouponFragmentContact.Presenter initPresenter() {
        return new CashCouponFragmentPresenter(this);
    }

    @Override
    public void onGetCoupon(List<Coupon> coupons) {
        hideDialogLoading();
        // Each response replaces the whole list rather than appending to it, since this screen has
        // no paging.
        mList.clear();
        mList.addAll(coupons);
        adapter.notifyDataSetChanged();
        // Counts rows after the update: one or more coupons shows the list through ok(), and zero
        // shows the error state.
        if (adapter.getItemCount() > 0)
            emptyView.ok();
        else
            emptyView.error(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_cash_coupon;
    }
}
