// Stand-in for the Baidu search SDK: geocoding answered from the place list (Places). An address
// that names a listed place gives that place's point; else one that names a listed city and one
// of its districts gives the middle of that district's places; else one that names a listed city
// gives the middle of the city's places; else nothing is found. The answer comes on the main
// thread after the caller has returned; a destroyed coder answers nothing.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.Place;
import com.baidu.mapapi.model.Places;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public void geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult(locate(option));
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onGetGeoCodeResult(result);
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    static LatLng locate(GeoCodeOption option) {
        String text = (option.city == null ? "" : option.city) + (option.address == null ? "" : option.address);
        for (Place place : Places.all()) {
            if (text.contains(place.name)) {
                return place.point;
            }
        }
        List<Place> inDistrict = new ArrayList<>();
        List<Place> inCity = new ArrayList<>();
        for (Place place : Places.all()) {
            if (text.contains(Places.cityName(place.city))) {
                inCity.add(place);
                if (text.contains(place.district)) {
                    inDistrict.add(place);
                }
            }
        }
        return middle(inDistrict.isEmpty() ? inCity : inDistrict);
    }

    private static LatLng middle(List<Place> places) {
        if (places.isEmpty()) {
            return null;
        }
        double latitude = 0;
        double longitude = 0;
        for (Place place : places) {
            latitude += place.point.latitude;
            longitude += place.point.longitude;
        }
        return new LatLng(latitude / places.size(), longitude / places.size());
    }
}
