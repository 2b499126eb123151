// Stand-in for the Baidu search SDK: suggestions answered from the place list (Places): the
// places of the city ("徐州" or "徐州市") whose name or address holds the keyword, in list order.
// The answer comes on the main thread after the caller has returned; a destroyed search answers
// nothing.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.Place;
import com.baidu.mapapi.model.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = suggest(option);
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onGetSuggestionResult(result);
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    static SuggestionResult suggest(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        String city = Places.cityName(option.city);
        if (!keyword.isEmpty()) {
            for (Place place : Places.all()) {
                if (Places.cityName(place.city).equals(city)
                        && (place.name.contains(keyword) || place.address.contains(keyword))) {
                    found.add(new SuggestionResult.SuggestionInfo(place.name, place.city, place.district, place.point));
                }
            }
        }
        return new SuggestionResult(found);
    }
}
