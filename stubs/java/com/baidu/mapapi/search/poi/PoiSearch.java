// Stand-in for the Baidu search SDK: nearby search answered from the place list (Places): the
// places within the radius whose name holds one of the keywords, nearest first, paged. The answer
// comes on the main thread after the caller has returned; a destroyed search answers nothing.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.Place;
import com.baidu.mapapi.model.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        PoiResult result = nearby(option);
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    static PoiResult nearby(PoiNearbySearchOption option) {
        List<Place> found = new ArrayList<>();
        if (option.location != null) {
            for (Place place : Places.all()) {
                if (Places.distance(option.location, place.point) <= option.radius
                        && hasKeyword(place.name, option.keyword)) {
                    found.add(place);
                }
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(Places.distance(option.location, a.point),
                Places.distance(option.location, b.point)));
        int capacity = Math.max(1, option.pageCapacity);
        int totalPages = (found.size() + capacity - 1) / capacity;
        List<PoiInfo> page = new ArrayList<>();
        for (int i = option.pageNum * capacity; i < found.size() && i < (option.pageNum + 1) * capacity; i++) {
            page.add(new PoiInfo(found.get(i).name, found.get(i).address, found.get(i).point));
        }
        return new PoiResult(page, option.pageNum, totalPages);
    }

    /**
     * An empty keyword matches every name.
     */
    private static boolean hasKeyword(String name, String keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        for (String keyword : keywords.split("\\$")) {
            if (!keyword.isEmpty() && name.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
