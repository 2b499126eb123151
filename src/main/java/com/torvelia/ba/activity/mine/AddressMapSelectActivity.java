/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller as an activity result.
 * A location fix, or a province, city and district picked in SelectCityDialog and then geocoded,
 * centers the map, sets mCity and mDistrict, and starts a paged nearby POI search around
 * searchLatLng. Panning the map restarts that search at the new center, and scrolling the POI list
 * loads further pages. Typing a keyword hides the POI list and shows suggestions for mCity
 * instead. Tapping a suggestion that has a point, or any POI, calls okFinish, which puts city,
 * district, name and coordinates in the result Intent and finishes.
 */
package com.torvelia.ba.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.dialog.SelectCityDialog;
import com.torvelia.ba.listener.MyLocationListener;
import com.torvelia.ba.utils.PermissionUtil;
import com.torvelia.ba.viewHolder.mine.SuggestionResultViewHolder;
import com.landeto.common.app.Activity;
import com.landeto.common.utils.LogUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

/**
 * The location, search and text callbacks below all write the shared fields (mCity, mDistrict,
 * searchLatLng, currentPage, totalPage, loading), and startSearch and the item taps read them.
 */
public class AddressMapSelectActivity extends Activity implements
      OnGetSuggestionResultListener, TextWatcher, RecyclerAdapter.AdapterListener<PoiInfo>,
      MyLocationListener.ReceiveLocationCallBack {
   /**
    * The Intent is built and started inside the callback passed to
    * PermissionUtil.checkLocationPermission, so nothing starts unless that callback runs; the
    * caller gets the choice in onActivityResult under requestCode, with the extras set in
    * okFinish.
    */
   public static void show(android.app.Activity activity, int requestCode) {
      PermissionUtil.checkLocationPermission(activity, () -> {
         Intent intent = new Intent();
         intent.setClass(activity, AddressMapSelectActivity.class);
         activity.startActivityForResult(intent, requestCode);
      });
   }

   @BindView(R.id.tv_location)
   TextView tv_location;
   @BindView(R.id.im_location)
   ImageView im_location;
   @BindView(R.id.bmapView)
   MapView mMapView;
   @BindView(R.id.edit_key)
   EditText edit_key;
   @BindView(R.id.recycler)
   RecyclerView recycler;
   @BindView(R.id.poi_recycler)
   RecyclerView poi_recycler;
   BaiduMap mBaiduMap;
   LocationClient mLocationClient;
   MarkerOptions markerOptions;
   SuggestionSearch mSuggestionSearch;
   /**
    * Suggestion rows, replaced on each suggestion result and cleared when the keyword is emptied
    * or a new fix arrives.
    */
   RecyclerAdapter<SuggestionResult.SuggestionInfo> adapter;
   /**
    * Used in the result of a POI tap, and mCity also scopes suggestion requests; both are null
    * until a fix or a city pick sets them.
    */
   String mCity = null;
   String mDistrict = null;
   /**
    * Nearby POI rows: each new page is appended, and the list is cleared whenever the search
    * center changes.
    */
   RecyclerAdapter<PoiInfo> poiInfoAdapter;
   PoiSearch mPoiSearch;
   /**
    * Zero-based page last returned and the total page count from the latest POI result; both are
    * reset to 0 and 1 before a new center's first request, so paging waits for the real counts.
    */
   int currentPage, totalPage;
   /**
    * True from startSearch until onGetPoiResult, so the scroll listener asks for only one page at
    * a time.
    */
   boolean loading;
   /**
    * Set only by a location fix or a geocoded region. Panning the map moves searchLatLng but
    * leaves these unchanged. A tapped place passes its own coordinates instead.
    */
   double lat, lng;
   /**
    * Created on the first city pick and reused for later ones.
    */
   GeoCoder mCoder;
   /**
    * Latest fix: its city seeds SelectCityDialog, and its district is used when the dialog picks
    * the current location.
    */
   BDLocation mLocation;
   /**
    * Center of the nearby POI search; a fix, a geocode result or the end of a pan sets it, and
    * startSearch reads it directly, so it must be set before any search.
    */
   LatLng searchLatLng;

   @Override
   protected int getContentLayoutId() {
      return R.layout.activity_address_map_select;
   }

   @Override
   protected void initWidget() {
      super.initWidget();

      mBaiduMap = mMapView.getMap();
      // 开启定位图层
      mBaiduMap.setMyLocationEnabled(true);
      // Starting marker position only; during each pan the marker is moved to the map center.
      LatLng cenpt = new LatLng(39.963175, 116.400244);

      BitmapDescriptor bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_marka);
//构建MarkerOption,用于在地图上添加Marker
      markerOptions = new MarkerOptions()
            .position(cenpt)
            .icon(bitmap);

      mLocationClient = new LocationClient(this);
      // Asks for bd09ll coordinates with address fields, which gives onReceiveLocation the getCity
      // and getDistrict values it copies into mCity and mDistrict.
      LocationClientOption option = new LocationClientOption();
      // 设置定位模式，高精度，低功耗，仅设备
      int span = 0;
      option.setScanSpan(span);//可选，设置发起定位请求的间隔，int类型，单位ms
      option.setOpenGps(true);
      option.setIsNeedAddress(true);
      option.setIgnoreKillProcess(false);
      option.setCoorType("bd09ll");
      option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      mLocationClient.setLocOption(option);
      // MyLocationListener is given this activity as its ReceiveLocationCallBack;
      // onReceiveLocation handles each fix.
      MyLocationListener myLocationListener = new MyLocationListener(this);
      mLocationClient.registerLocationListener(myLocationListener);
      mLocationClient.start();

      recycler.setLayoutManager(new LinearLayoutManager(mContext));
      recycler.setAdapter(adapter = new RecyclerAdapter<SuggestionResult.SuggestionInfo>(new RecyclerAdapter.AdapterListenerImpl<SuggestionResult.SuggestionInfo>() {
         @Override
         public void onItemClick(RecyclerAdapter.ViewHolder<SuggestionResult.SuggestionInfo> holder, SuggestionResult.SuggestionInfo suggestionInfo) {
            super.onItemClick(holder, suggestionInfo);
            // A suggestion without a point has no coordinates to return, so the tap is ignored and
            // the picker stays open.
            if (suggestionInfo.getPt() == null) {
               return;
            }
            okFinish(suggestionInfo.getCity(), suggestionInfo.getDistrict(), suggestionInfo.getKey()
                  , suggestionInfo.getPt().longitude, suggestionInfo.getPt().latitude);
         }
      }) {
         @Override
         protected ViewHolder<SuggestionResult.SuggestionInfo> onCreateViewHolder(View root, int viewType) {
            return new SuggestionResultViewHolder(root);
         }

         @Override
         protected int getItemViewType(int position, SuggestionResult.SuggestionInfo suggestionInfo) {
            // Every suggestion row returns the same layout id as its view type, so all rows share
            // one type.
            return R.layout.cell_suggestion_info_item;
         }
      });
      // Each edit of the keyword reaches onTextChanged, which requests suggestions.
      edit_key.addTextChangedListener(this);
      poi_recycler.setLayoutManager(new LinearLayoutManager(mContext));
      poi_recycler.setAdapter(poiInfoAdapter = new RecyclerAdapter<PoiInfo>(new RecyclerAdapter.AdapterListenerImpl<PoiInfo>() {
         @Override
         public void onItemClick(RecyclerAdapter.ViewHolder<PoiInfo> holder, PoiInfo suggestionInfo) {
            super.onItemClick(holder, suggestionInfo);
            // The POI name and coordinates come from the tapped item, longitude first as okFinish
            // takes them. City and district come from the current fix or geocoded region.
            okFinish(mCity, mDistrict, suggestionInfo.getName()
                  , suggestionInfo.getLocation().longitude, suggestionInfo.getLocation().latitude);
         }
      }) {
         @Override
         protected ViewHolder<PoiInfo> onCreateViewHolder(View root, int viewType) {
            return new PoiHolder(root);
         }

         @Override
         protected int getItemViewType(int position, PoiInfo suggestionInfo) {
            // POI rows use the suggestion cell layout as well; PoiHolder binds its tv_title and
            // tv_address.
            return R.layout.cell_suggestion_info_item;
         }
      });

      // Asks for the next page of nearby POIs when scrolling stops.
      poi_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // currentPage is zero-based, so with totalPage 3 pages 0, 1 and 2 load, and at 2 the
            // test 2 < 2 stops further requests. This runs on every idle, not only at the end of
            // the list; loading holds off another request until the page asked for has come.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && currentPage < totalPage - 1) {
               startSearch(currentPage + 1);
            }
         }
      });
   }

   @Override
   protected void initData() {
      super.initData();
      // The search objects are created here and destroyed in onDestroy; mPoiSearch is also
      // replaced at the end of every pan.
      mSuggestionSearch = SuggestionSearch.newInstance();
      mSuggestionSearch.setOnGetSuggestionResultListener(this);
      mPoiSearch = PoiSearch.newInstance();
      OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
         @Override
         public void onGetPoiResult(PoiResult poiResult) {
            // Clearing loading lets the next idle scroll request the following page.
            loading = false;
            List<PoiInfo> poiInfos = poiResult.getAllPoi();
            // Appends rather than replaces, so earlier pages for the same center stay in the list;
            // a new center clears the list before its first request.
            poiInfoAdapter.add(poiInfos);
            // The page counters come from the result: after page 0 of 3, currentPage 0 and
            // totalPage 3 let idle scrolls fetch pages 1 and 2.
            currentPage = poiResult.getCurrentPageNum();
            totalPage = poiResult.getTotalPageNum();
            LogUtil.d("TEST", "currentPage:" + currentPage + "  totalPage:" + totalPage);
         }

         @Override
         public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

         }

         @Override
         public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

         }

         @Override
         public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

         }
      };
      mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
      BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
         /**
          * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
          * @param status 地图状态改变开始时的地图状态
          */
         @Override
         public void onMapStatusChangeStart(MapStatus status) {
         }

         /**
          * 地图状态变化中
          * @param status 当前地图状态
          */
         @Override
         public void onMapStatusChange(MapStatus status) {
            // clear removes every overlay, so redrawing on each change keeps a single marker that
            // follows the map center.
            mBaiduMap.clear();
            markerOptions.position(status.target);
            mBaiduMap.addOverlay(markerOptions);
         }

         /**
          * 地图状态改变结束
          * @param status 地图状态改变结束后的地图状态
          */
         @Override
         public void onMapStatusChangeFinish(MapStatus status) {
            // Swaps in a fresh PoiSearch before searching the new center; it is bound to the same
            // local listener, which every instance shares.
            if (mPoiSearch != null) {
               mPoiSearch.destroy();
               mPoiSearch = null;
            }
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
            // Page 0 with a total of 1 keeps the scroll listener idle (0 < 0 is false) until the
            // first result reports the real total.
            currentPage = 0;
            totalPage = 1;
            // Shows the POI list again, since onTextChanged hides it while suggestions are in use.
            poi_recycler.setVisibility(View.VISIBLE);
            poiInfoAdapter.clear();
            searchLatLng = status.target;
            startSearch(currentPage);
            LogUtil.d("TEST", "onMapStatusChangeFinish:latitude:" + searchLatLng.latitude + "  longitude:" + searchLatLng.longitude);
         }

         /**
          * 地图状态改变开始
          * @param status  地图状态改变开始时的地图状态
          * @param reason  地图状态改变的原因
          */
         @Override
         public void onMapStatusChangeStart(MapStatus status, int reason) {
         }
      };
      mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
   }

   @OnClick(R.id.im_back)
   void back() {
      finish();
   }

   @OnClick(R.id.layout_location)
   void selectCity() {
      // Seeds the dialog with the located city, or with null when no fix has arrived yet.
      new SelectCityDialog(mContext, mLocation == null ? null : mLocation.getCity(), new SelectCityDialog.CallBack() {
         @Override
         public void onSelect(String mProvince, String mCity, String mDistrict) {
            // The location icon is hidden for a picked region and shown again by onSelectLocation;
            // the label shows the district when one was picked, else the city.
            im_location.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mDistrict)) {
               tv_location.setText(mCity);
            } else {
               tv_location.setText(mDistrict);
            }
            AddressMapSelectActivity.this.mCity = mCity;
            AddressMapSelectActivity.this.mDistrict = mDistrict;
            // The geocode reply comes back through the listener, so the map moves and the POI
            // search restarts only once that result arrives.
            mapSetCenter(mProvince, mCity, mDistrict);
         }

         @Override
         public void onSelectLocation(String mCity) {
            // Only the label and the stored city and district change here; the map is not moved
            // and no new POI search starts.
            im_location.setVisibility(View.VISIBLE);
            tv_location.setText(mCity);
            AddressMapSelectActivity.this.mCity = mCity;
            AddressMapSelectActivity.this.mDistrict = mLocation == null ? null : mLocation.getDistrict();
         }
      }).show(tv_location);
   }

   /**
    * synchronized covers the lazy creation of mCoder, so the GeoCoder and its listener are set up
    * once and later calls reuse them.
    */
   private synchronized void mapSetCenter(String mProvince, String mCity, String mDistrict) {
      if (mCoder == null) {
         mCoder = GeoCoder.newInstance();
         OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
               // A null result is dropped without a message.
               if (geoCodeResult == null) {
                  return;
               }
               // A missing location is treated the same as an error code.
               if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR || geoCodeResult.getLocation() == null) {
                  MyApp.getInstance().showToast("抱歉，未找到结果!");

               } else {
                  // On success the map jumps to the point at zoom 18 and the POI search restarts
                  // there from page 0, as after a location fix.
                  double lt = geoCodeResult.getLocation().latitude;
                  double lg = geoCodeResult.getLocation().longitude;
                  LatLng ll = new LatLng(lt, lg);
                  MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build());
                  mBaiduMap.setMapStatus(u);
                  lng = ll.longitude;
                  lat = ll.latitude;
                  // The label prefers the district and falls back to the city when the district is
                  // empty.
                  tv_location.setText(TextUtils.isEmpty(AddressMapSelectActivity.this.mDistrict)
                        ? AddressMapSelectActivity.this.mCity : AddressMapSelectActivity.this.mDistrict);
                  searchLatLng = ll;
                  currentPage = 0;
                  totalPage = 1;
                  poiInfoAdapter.clear();
                  startSearch(currentPage);
               }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
         };
         mCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
      }
      // Province, city and district are joined with no separator and sent as both the city and the
      // address of the request; picks A, B and C send ABC.
      String add = mProvince + mCity + mDistrict;
      mCoder.geocode(new GeoCodeOption().city(add).address(add));
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The MapView is driven by the activity lifecycle through these forwards.
      mMapView.onResume();
   }

   @Override
   protected void onPause() {
      super.onPause();
      mMapView.onPause();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      mLocationClient.stop();
      // 关闭定位图层
      mBaiduMap.setMyLocationEnabled(false);
      mMapView.onDestroy();
      mMapView = null;
      mSuggestionSearch.destroy();
      mSuggestionSearch = null;
      if (mPoiSearch != null) {
         mPoiSearch.destroy();
         mPoiSearch = null;
      }
      // mCoder exists only if a city was picked.
      if (mCoder != null) {
         mCoder.destroy();
      }

   }

   @Override
   public void onGetSuggestionResult(SuggestionResult suggestionResult) {
      LogUtil.d("TEST", "onGetSuggestionResult");
      // A null result or a null suggestion list empties the rows instead of keeping the previous
      // keyword's suggestions.
      if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
         adapter.clear();
         return;
      }
      List<SuggestionResult.SuggestionInfo> suggestionInfos = suggestionResult.getAllSuggestions();
      // replace swaps in the whole new list.
      adapter.replace(suggestionInfos);
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      LogUtil.d("TEST", "beforeTextChanged");
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      LogUtil.d("TEST", "onTextChanged");
      // Suggestions are scoped to mCity, so no request is made before a fix or a city pick sets
      // it.
      if (TextUtils.isEmpty(mCity)) {
         return;
      }
      // An emptied keyword clears the suggestion rows and sends no request.
      if (TextUtils.isEmpty(charSequence.toString())) {
         adapter.clear();
         return;
      }
      // The POI list stays hidden while suggestions are requested; the end of a map pan shows it
      // again.
      poi_recycler.setVisibility(View.GONE);
      mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(mCity).keyword(charSequence.toString()));
   }

   @Override
   public void afterTextChanged(Editable editable) {
      LogUtil.d("TEST", "afterTextChanged");

   }

   /**
    * Row taps are handled by the listeners passed to each adapter in initWidget; these interface
    * methods do nothing.
    */
   @Override
   public void onItemClick(RecyclerAdapter.ViewHolder<PoiInfo> holder, PoiInfo suggestionInfo) {
   }

   @Override
   public void onItemLongClick(RecyclerAdapter.ViewHolder<PoiInfo> holder, PoiInfo suggestionInfo) {
   }

   @Override
   public void onReceiveLocation(BDLocation location) {
      // A null fix is ignored, and so is any fix that arrives after onDestroy has nulled mMapView.
      if (location == null || null == mMapView) {
         return;
      }
      this.mLocation = location;
      LatLng ll = new LatLng(location.getLatitude(),
            location.getLongitude());
      MyLocationData locData = new MyLocationData.Builder()
            .accuracy(location.getRadius())
            // 此处设置开发者获取到的方向信息，顺时针0-360
            .direction(location.getDirection()).latitude(ll.latitude)
            .longitude(ll.longitude).build();
      // Feeds the location layer enabled in initWidget so the device position is drawn, then
      // centers the map on it at zoom 18.
      mBaiduMap.setMyLocationData(locData);
      MapStatusUpdate u = MapStatusUpdateFactory
            .newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build());
      mBaiduMap.setMapStatus(u);
      // A fix overwrites any city or district picked earlier in the dialog.
      mCity = location.getCity();
      mDistrict = location.getDistrict();
      lng = ll.longitude;
      lat = ll.latitude;
      // The label shows only the city here, while the geocode path prefers the district.
      tv_location.setText(mCity);
      searchLatLng = ll;
      currentPage = 0;
      totalPage = 1;
      // Both lists are cleared, and paging restarts at page 0 for the new center.
      poiInfoAdapter.clear();
      adapter.clear();
      startSearch(currentPage);
   }

   /**
    * Requests one page of up to 20 POIs within radius 200 of searchLatLng, using a fixed keyword
    * string; the result arrives in onGetPoiResult, which clears loading.
    */
   private void startSearch(int page) {
      LogUtil.d("test", "startSearch:" + searchLatLng.latitude + "      " + searchLatLng.longitude);
      loading = true;
      mPoiSearch.searchNearby(new PoiNearbySearchOption().location(searchLatLng).radius(200).keyword("楼$栋$公司$号").pageCapacity(20).pageNum(page));
   }

   /**
    * Row holder for a nearby POI; PoiHolder_ViewBinding fills its two TextViews, and onBind shows
    * the POI's name and address in them.
    */
   static class PoiHolder extends RecyclerAdapter.ViewHolder<PoiInfo> {

      @BindView(R.id.tv_title)
      TextView tv_title;

      @BindView(R.id.tv_address)
      TextView tv_address;

      PoiHolder(View root) {
         super(root);
      }

      @Override
      protected void onBind(PoiInfo poiInfo) {
         tv_title.setText(poiInfo.getName());
         tv_address.setText(poiInfo.getAddress());
      }
   }

   /**
    * 地址位置回调，返回地址给上个页面
    */
   private void okFinish(String city, String district, String title, double longitude, double latitude) {
      // The caller reads these five extras from the result Intent; a POI tap passes mCity and
      // mDistrict, which are still null if neither a fix nor a city pick has set them.
      Intent intent = new Intent();
      intent.putExtra("key_city", city);
      intent.putExtra("key_district", district);
      intent.putExtra("key_address", title);
      intent.putExtra("key_longitude", longitude);
      intent.putExtra("key_latitude", latitude);
      setResult(RESULT_OK, intent);
      finish();
   }
}
