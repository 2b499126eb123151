// Stand-in for the Baidu location SDK: start() delivers the device's last known location from
// Android's LocationManager (the newest fix of any provider) to the registered listeners, on the
// main thread, with the city and district of the nearest entry of the place list (Places). With
// no fix the location is 0,0 and the city is empty, as after a failed fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.Place;
import com.baidu.mapapi.model.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private final Runnable mDeliver = this::deliver;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * One fix, delivered after the caller has returned.
     */
    public void start() {
        mHandler.removeCallbacks(mDeliver);
        mHandler.post(mDeliver);
    }

    /**
     * A fix not yet delivered is dropped.
     */
    public void stop() {
        mHandler.removeCallbacks(mDeliver);
    }

    private void deliver() {
        BDLocation location = locate();
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        Location fix = lastKnownLocation();
        if (fix == null) {
            return new BDLocation();
        }
        String city = null;
        String district = null;
        if (mOption.isNeedAddress) {
            Place place = Places.nearest(new LatLng(fix.getLatitude(), fix.getLongitude()));
            city = place.city;
            district = place.district;
        }
        return new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(),
                fix.getBearing(), city, district);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // No location permission: no fix.
                fix = null;
            }
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }
}
