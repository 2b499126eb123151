/*
 * Gets one device location before the main screen opens. initBefore sets the token header and,
 * once location permission is granted, starts a location client that reports back through
 * onReceiveLocation. That callback stores the location in GlobalVariable, opens MainActivity, then
 * opens either a detail screen chosen by the intent extras or SplashActivity, and finishes this
 * activity. onDestroy stops the client and drops the listener.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.listener.MyLocationListener;
import com.torvelia.ba.utils.PermissionUtil;
import com.landeto.common.app.Activity;
import com.landeto.common.okHttp.MyOkHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 必须要定位到才能进入主界面
 */
public class LocationActivity extends Activity implements MyLocationListener.ReceiveLocationCallBack {

    /**
     * Created only inside the permission callback, so it stays null if permission is never
     * granted; onDestroy checks for that.
     */
    private LocationClient mLocationClient;
    MyLocationListener myLocationListener;


    public static void show(Context context) {
        Intent intent=new Intent();
        intent.setClass(context, LocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // When a token is saved, it is attached as a "token" header to the shared HTTP client
        // before anything else runs.
        if (!TextUtils.isEmpty(AccountInfo.getToken())) {
            Map<String, String> headers = new HashMap<>();
            headers.put("token", AccountInfo.getToken());
            MyOkHttp.setHeader(headers);
        }
        // The client is built and started only after the location permission check passes.
        PermissionUtil.checkLocationPermission(mContext, () -> {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(0);
            option.setOpenGps(true);//设置打开GPS
            option.setIsNeedAddress(true);//设置需要包含地址信息
            option.setIsNeedLocationPoiList(true);//设置需要返回地址周边的POI信息
            option.setIgnoreKillProcess(false);//设置除了在监听进程中发生异常，不再进行定位
            option.setCoorType("bd09ll"); // 设置返回坐标系，bd09ll为百度经纬度，bd09为百度墨卡托坐标；国测局加密,gcj02
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//GPS和网络混合，高精度
            mLocationClient.setLocOption(option);

            // This activity is the listener's callback target, so each location result arrives in
            // onReceiveLocation.
            myLocationListener = new MyLocationListener(this);
            mLocationClient.registerLocationListener(myLocationListener);
            mLocationClient.start();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
        myLocationListener = null;
        mLocationClient = null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_location;
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null result is ignored, and the screen stays open.
        if (bdLocation==null)
            return;
        MyLocation myLocation=new MyLocation();
        myLocation.setLat(bdLocation.getLatitude());
        myLocation.setLng(bdLocation.getLongitude());
        // Without a city name the location falls back to a fixed default city, and the district
        // stays unset.
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            myLocation.setCity("徐州");
        } else {
            myLocation.setCity(bdLocation.getCity());
            myLocation.setDistrict(bdLocation.getDistrict());
        }

        GlobalVariable.setLocation(myLocation);

        // A separate MyLocation instance with the same values is stored as the real location, so
        // setters later called on one object leave the other unchanged.
        MyLocation location=new MyLocation();
        location.setCity(myLocation.getCity());
        location.setDistrict(myLocation.getDistrict());
        location.setLat(myLocation.getLat());
        location.setLng(myLocation.getLng());
        GlobalVariable.setRealLocation(location);

        MainActivity.show(mContext);

        // The extras pick the screen opened over MainActivity: key "goods", "shop" or "order"
        // opens that detail screen with the int value, which is 0 when absent. Any other key opens
        // nothing more, and no extras at all opens SplashActivity.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            String key=bundle.getString("key","");
            int value=bundle.getInt("value",0);
            switch (key) {
                case "goods":
                    CommodityInfoActivity.show(mContext, value);
                    break;
                case "shop":
                    ShopInfoActivity.show(mContext, value);
                    break;
                case "order":
                    OrderDetailActivity.show(mContext, value);
                    break;
            }
        }
        else {
            SplashActivity.show(mContext);
        }
        // The activity finishes once navigation has started, and onDestroy then stops the location
        // client.
        finish();
    }
}
