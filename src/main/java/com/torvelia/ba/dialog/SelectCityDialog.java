/*
 * A three-level province, city and district picker shown as a full-screen bottom popup, plus a
 * shortcut that returns a given location string. init loads provinces with getCity(0, 0). Tapping
 * a province moves to level 1 and fetches its cities, tapping a city moves to level 2 and fetches
 * its districts, and tapping a district reports all three names and closes. nextSelect owns
 * mProvince, mCity and the tab headers, while getCity refills the three shared lists and drops
 * replies whose parent is no longer the current choice. The confirm button reports province and
 * city with a null district, and only once a city is chosen.
 */
package com.torvelia.ba.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.City;
import com.torvelia.ba.net.CityNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.viewHolder.CityViewHolder;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCityDialog implements View.OnClickListener {
    /**
     * Used to inflate the layout, read colors and dimensions, and run the city requests.
     */
    private Activity context;
    private CallBack callBack;
    private View popupView;
    private PopupWindow popupWindow;
    private LinearLayout layout_container;
    private TextView tv_location;//定位

    private TextView tv_cancel;// 取消
    private TextView tv_submit;// 确定

    private RecyclerView recycler0;
    private RecyclerView recycler1;
    private RecyclerView recycler2;

    private RecyclerAdapter<City> adapter0;
    private RecyclerAdapter<City> adapter1;
    private RecyclerAdapter<City> adapter2;

    private LinearLayout layout_0;
    private LinearLayout layout_1;
    private LinearLayout layout_2;

    private View v_0;
    private View v_1;
    private View v_2;

    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;

    /**
     * Each list is created once in init and bound to its adapter; getCity only clears and refills
     * them and never replaces them.
     */
    private List<City> provinceList;// 省
    private List<City> cityList;// 市
    private List<City> districtList;// 区
    /**
     * The current province and city choice; both are set and cleared only in nextSelect, and
     * getCity checks reply codes against their ids.
     */
    private City mProvince;
    private City mCity;
    /**
     * The text shown on the location shortcut, passed back unchanged through onSelectLocation.
     */
    private String location;

    public SelectCityDialog(Activity context, String location, CallBack callBack) {
        this.context = context;
        this.location = location;
        this.callBack = callBack;
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_select_city, null);
        // Clicking the root view dismisses; the container below is made clickable so taps inside
        // the panel stop there instead.
        popupView.setOnClickListener(this);
        layout_container = popupView.findViewById(R.id.layout_container);
        layout_container.setOnClickListener(this);

        tv_location = popupView.findViewById(R.id.tv_location);
        tv_location.setText(location);
        tv_location.setOnClickListener(this);

        tv_0 = popupView.findViewById(R.id.tv_0);
        tv_1 = popupView.findViewById(R.id.tv_1);
        tv_2 = popupView.findViewById(R.id.tv_2);
        layout_0 = popupView.findViewById(R.id.layout_0);
        layout_1 = popupView.findViewById(R.id.layout_1);
        layout_2 = popupView.findViewById(R.id.layout_2);

        layout_0.setOnClickListener(this);
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);

        v_0 = popupView.findViewById(R.id.v_0);
        v_1 = popupView.findViewById(R.id.v_1);
        v_2 = popupView.findViewById(R.id.v_2);

        recycler0 = popupView.findViewById(R.id.recycler0);
        recycler1 = popupView.findViewById(R.id.recycler1);
        recycler2 = popupView.findViewById(R.id.recycler2);

        recycler0.setLayoutManager(new LinearLayoutManager(context));
        recycler0.addItemDecoration(new SpaceMiddleItemDecoration((int) context.getResources().getDimension(R.dimen.len_1)));

        recycler1.setLayoutManager(new LinearLayoutManager(context));
        recycler1.addItemDecoration(new SpaceMiddleItemDecoration((int) context.getResources().getDimension(R.dimen.len_1)));

        recycler2.setLayoutManager(new LinearLayoutManager(context));
        recycler2.addItemDecoration(new SpaceMiddleItemDecoration((int) context.getResources().getDimension(R.dimen.len_1)));

        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();

        recycler0.setAdapter(adapter0 = new RecyclerAdapter<City>(new RecyclerAdapter.AdapterListenerImpl<City>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<City> holder, City city) {
                super.onItemClick(holder, city);
                // Clears every province's flag before marking the tapped one, then redraws the
                // whole list so the old mark goes away.
                for (City city1 : provinceList) {
                    city1.setSelect(false);
                }
                city.setSelect(true);
                adapter0.notifyDataSetChanged();
                // nextSelect(1) stores this province as mProvince before getCity runs, which the
                // reply check in getCity relies on.
                nextSelect(1, city);

                // The city adapter is emptied before the request, so cities from a previously
                // tapped province are not shown while the new list loads.
                adapter1.clear();
                getCity(1, city.getId());
            }
        }) {

            @Override
            protected ViewHolder<City> onCreateViewHolder(View root, int viewType) {
                return new CityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, City address) {
                return R.layout.cell_city_item;
            }
        });

        recycler1.setAdapter(adapter1 = new RecyclerAdapter<City>(new RecyclerAdapter.AdapterListenerImpl<City>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<City> holder, City city) {
                super.onItemClick(holder, city);
                for (City city1 : cityList) {
                    city1.setSelect(false);
                }
                city.setSelect(true);
                adapter1.notifyDataSetChanged();
                // Stores this city as mCity before the district request, for the same reply check,
                // and empties the district adapter first.
                nextSelect(2, city);

                adapter2.clear();
                getCity(2, city.getId());
            }
        }) {

            @Override
            protected ViewHolder<City> onCreateViewHolder(View root, int viewType) {
                return new CityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, City address) {
                return R.layout.cell_city_item;
            }
        });

        recycler2.setAdapter(adapter2 = new RecyclerAdapter<City>(new RecyclerAdapter.AdapterListenerImpl<City>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<City> holder, City city) {
                super.onItemClick(holder, city);
                // Reached only at level 2, the one level where this list is visible and nextSelect
                // has set both mProvince and mCity.
                callBack.onSelect(mProvince.getName(), mCity.getName(), city.getName());
                popupWindow.dismiss();
            }
        }) {

            @Override
            protected ViewHolder<City> onCreateViewHolder(View root, int viewType) {
                return new CityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, City address) {
                return R.layout.cell_city_item;
            }
        });

        // The adapters start on the empty lists; rows appear only after getCity fills them.
        adapter0.setDataList(provinceList);
        adapter1.setDataList(cityList);
        adapter2.setDataList(districtList);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 可以聚焦
        popupWindow.setOutsideTouchable(true);// 点击外部消失

        tv_cancel = popupView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_submit = popupView.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        // Starts at the province level with nothing chosen and requests the top-level list with
        // code 0.
        nextSelect(0, null);
        getCity(0, 0);
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 切换选择层级：0 选省，1 选市，2 选区
     */
    private void nextSelect(int id, City city) {
        // Every header is hidden first, then each case shows the headers up to its level. Finished
        // levels show the chosen name in textDark with their indicator hidden, and the current
        // level shows the prompt in red with its indicator visible.
        layout_0.setVisibility(View.GONE);
        layout_1.setVisibility(View.GONE);
        layout_2.setVisibility(View.GONE);
        switch (id) {
            case 0:
                layout_0.setVisibility(View.VISIBLE);
                tv_0.setText("请选择");
                tv_0.setTextColor(context.getResources().getColor(R.color.red));
                v_0.setVisibility(View.VISIBLE);

                // Going back to level 0 forgets both choices, so any city or district reply still
                // in flight fails the check in getCity and is dropped.
                mCity = null;
                mProvince = null;

                recycler0.setVisibility(View.VISIBLE);
                // The city list is INVISIBLE rather than GONE here, so it keeps its layout space
                // while empty.
                recycler1.setVisibility(View.INVISIBLE);
                recycler2.setVisibility(View.GONE);
                break;
            case 1:
                // city must be non-null here; layout_1 is only visible at levels 1 and 2, where
                // mProvince is already set.
                mProvince = city;

                layout_0.setVisibility(View.VISIBLE);
                tv_0.setText(mProvince.getName());
                tv_0.setTextColor(context.getResources().getColor(R.color.textDark));
                v_0.setVisibility(View.GONE);

                layout_1.setVisibility(View.VISIBLE);
                tv_1.setText("请选择");
                tv_1.setTextColor(context.getResources().getColor(R.color.red));
                v_1.setVisibility(View.VISIBLE);

                // Clearing mCity makes any pending district reply stale.
                mCity = null;

                recycler0.setVisibility(View.VISIBLE);
                recycler1.setVisibility(View.VISIBLE);
                recycler2.setVisibility(View.GONE);
                break;
            case 2:
                mCity = city;

                layout_0.setVisibility(View.VISIBLE);
                tv_0.setText(mProvince.getName());
                tv_0.setTextColor(context.getResources().getColor(R.color.textDark));
                v_0.setVisibility(View.GONE);

                layout_1.setVisibility(View.VISIBLE);
                tv_1.setText(mCity.getName());
                tv_1.setTextColor(context.getResources().getColor(R.color.textDark));
                v_1.setVisibility(View.GONE);

                layout_2.setVisibility(View.VISIBLE);
                tv_2.setText("请选择");
                tv_2.setTextColor(context.getResources().getColor(R.color.red));
                v_2.setVisibility(View.VISIBLE);

                // At level 2 the province list is removed and the city list stays beside the
                // district list, so tapping another city runs nextSelect(2) again with that city.
                recycler0.setVisibility(View.GONE);
                recycler1.setVisibility(View.VISIBLE);
                recycler2.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    /**
     * level picks which list a reply fills (0 provinces, 1 cities, 2 districts), and code is the
     * parent id sent to CityNetHelper, 0 for the top level.
     */
    private void getCity(final int level, final int code) {

        CityNetHelper.getCity(context, code, new NetCallBack<List<City>>() {
            @Override
            protected void onSuccess(List<City> rows) {
                // Ignore a response whose parent is no longer the chosen one.
                if ((level == 1 && (mProvince == null || mProvince.getId() != code))
                        || (level == 2 && (mCity == null || mCity.getId() != code))) {
                    return;
                }
                // Example: the user taps province 11, goes back, and taps province 12 before the
                // first reply arrives; the level 1 reply for code 11 finds mProvince id 12 and is
                // dropped above, so only the cities of 12 reach cityList. Level 0 replies are
                // never dropped.
                if (level == 0) {
                    provinceList.clear();
                    provinceList.addAll(rows);
                    adapter0.notifyDataSetChanged();
                } else if (level == 1) {
                    cityList.clear();
                    cityList.addAll(rows);
                    adapter1.notifyDataSetChanged();
                } else if (level == 2) {
                    districtList.clear();
                    districtList.addAll(rows);
                    adapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure only shows a toast; the lists and the current level stay as they were.
                MyApp.getInstance().showToast(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layout_0) {
            nextSelect(0, null);
        } else if (v == layout_1) {
            // Returns to the city level for the same province; mCity is cleared but cityList is
            // not fetched again, so the cities already loaded stay shown.
            nextSelect(1, mProvince);
        } else if (v == tv_location) {
            callBack.onSelectLocation(location);
            dismiss();
        } else if ((v == popupView) || (v == tv_cancel)) {
            dismiss();
        } else if (v == tv_submit) {
            // Confirm needs at least a city; a chosen city means mProvince is also set, and the
            // district is passed as null.
            if (mCity == null) {
                MyApp.getInstance().showToast("请选择城市!");
            } else {
                callBack.onSelect(mProvince.getName(), mCity.getName(), null);
                dismiss();
            }
        }
    }

    /**
     * 地址选择回调
     */
    public interface CallBack {

        void onSelect(String province, String city, String district);

        void onSelectLocation(String location);
    }
}
