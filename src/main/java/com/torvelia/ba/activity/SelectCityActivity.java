/*
 * Lets the user pick a place in three cascading levels, each shown in its own list. initData asks
 * the presenter for level 0 with id 0. Picking an item in a level marks it selected, updates that
 * level's header text and requests the next level by the item's id, while resetting the levels
 * below. onGetCity swaps the returned list into the field and adapter for its level. The submit
 * button appears only after a level-2 pick, and it returns the level-1 and level-2 names to the
 * caller through setResult.
 */
package com.torvelia.ba.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.City;
import com.torvelia.ba.presenter.main.SelectCityActivityContact;
import com.torvelia.ba.presenter.main.SelectCityActivityPresenter;
import com.torvelia.ba.viewHolder.CityViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends PresenterActivity<SelectCityActivityContact.Presenter> implements SelectCityActivityContact.View {
    @BindView(R.id.tv_0)
    TextView tv_0;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.recycler0)
    RecyclerView recycler0;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_btn_submit)
    TextView tv_btn_submit;

    /**
     * Each onGetCity response replaces the list for its level. The click handlers loop over these
     * lists to clear the old selection, so they must match what the adapters show.
     */
    List<City> list0;
    List<City> list1;
    List<City> list2;

    RecyclerAdapter<City> adapter0;
    RecyclerAdapter<City> adapter1;
    RecyclerAdapter<City> adapter2;

    /**
     * Started for a result; the caller receives key_city and key_district under its requestCode.
     */
    public static void show(Activity context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, SelectCityActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting with empty lists keeps the selection loops and list2.clear() from hitting null
     * before any response arrives.
     */
    @Override
    protected void initBefore() {
        super.initBefore();
        list0 = new ArrayList<>();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Stays hidden until a level-2 item is chosen, so a result cannot be submitted from an
        // incomplete pick.
        tv_btn_submit.setVisibility(View.INVISIBLE);
        recycler0.setLayoutManager(new LinearLayoutManager(mContext));
        // The len_1 dimension is the gap between rows, truncated to whole pixels.
        recycler0.addItemDecoration(new SpaceMiddleItemDecoration((int) getResources().getDimension(R.dimen.len_1)));
        recycler0.setAdapter(adapter0 = new RecyclerAdapter<City>() {
            @Override
            protected ViewHolder<City> onCreateViewHolder(View view, int viewType) {
                return new CityViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, City o) {
                return R.layout.cell_city_item;
            }
        });
        adapter0.setListener(new RecyclerAdapter.AdapterListenerImpl<City>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<City> holder, City city) {
                super.onItemClick(holder, city);
                // Single selection: clear every flag in the level, then mark the tapped item and
                // redraw.
                for (City bean : list0) {
                    bean.setSelect(false);
                }
                city.setSelect(true);
                adapter0.notifyDataSetChanged();
                tv_0.setText(city.getName());
                // A new top-level pick invalidates the lower levels. Level 1 is reloaded for this
                // id, level 2 is emptied and its label cleared, and submit is hidden again.
                tv_1.setText("请选择");
                mPresenter.getCity(1, city.getId());
                list2.clear();
                adapter2.notifyDataSetChanged();
                tv_2.setText("");
                tv_btn_submit.setVisibility(View.INVISIBLE);
            }
        });
        recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        recycler1.addItemDecoration(new SpaceMiddleItemDecoration((int) getResources().getDimension(R.dimen.len_1)));
        recycler1.setAdapter(adapter1 = new RecyclerAdapter<City>() {
            @Override
            protected ViewHolder<City> onCreateViewHolder(View view, int viewType) {
                return new CityViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, City o) {
                return R.layout.cell_city_item;
            }
        });
        adapter1.setListener(new RecyclerAdapter.AdapterListenerImpl<City>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<City> holder, City city) {
                super.onItemClick(holder, city);
                for (City bean : list1) {
                    bean.setSelect(false);
                }
                city.setSelect(true);
                adapter1.notifyDataSetChanged();
                tv_1.setText(city.getName());
                // Picking a level-1 item reloads level 2 by this id and hides submit; the old
                // level-2 list stays on screen until the response replaces it.
                mPresenter.getCity(2, city.getId());
                tv_2.setText("请选择");
                tv_btn_submit.setVisibility(View.INVISIBLE);
            }
        });
        recycler2.setLayoutManager(new LinearLayoutManager(mContext));
        recycler2.addItemDecoration(new SpaceMiddleItemDecoration((int) getResources().getDimension(R.dimen.len_1)));
        recycler2.setAdapter(adapter2 = new RecyclerAdapter<City>() {
            @Override
            protected ViewHolder<City> onCreateViewHolder(View view, int viewType) {
                return new CityViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, City o) {
                return R.layout.cell_city_item;
            }
        });
        adapter2.setListener(new RecyclerAdapter.AdapterListenerImpl<City>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<City> holder, City city) {
                super.onItemClick(holder, city);
                for (City bean : list2) {
                    bean.setSelect(false);
                }
                city.setSelect(true);
                tv_2.setText(city.getName());
                adapter2.notifyDataSetChanged();
                // Any level-2 pick completes the chain and reveals submit.
                tv_btn_submit.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Level 0 is requested with id 0 as its parent.
        mPresenter.getCity(0, 0);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    /**
     * Returns the header texts rather than City objects: key_city holds the level-1 name and
     * key_district the level-2 name, both as the CharSequence from getText.
     */
    @OnClick(R.id.tv_btn_submit)
    void selectOk() {
        Intent intent = new Intent();
        intent.putExtra("key_city", tv_1.getText());
        intent.putExtra("key_district", tv_2.getText());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Levels other than 0, 1 and 2 are ignored. Each branch stores the new list in its field so
     * later clicks clear the selection on the list now shown.
     */
    @Override
    public void onGetCity(int level, List<City> list) {
        hideDialogLoading();
        if (level == 0) {
            list0 = list;
            adapter0.setDataList(list);
            adapter0.notifyDataSetChanged();
        } else if (level == 1) {
            list1 = list;
            adapter1.setDataList(list);
            adapter1.notifyDataSetChanged();
        } else if (level == 2) {
            list2 = list;
            adapter2.setDataList(list);
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    protected SelectCityActivityContact.Presenter initPresenter() {
        return new SelectCityActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_city;
    }
}
