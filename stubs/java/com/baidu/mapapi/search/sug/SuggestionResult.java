// Stand-in for the Baidu search SDK: the places suggested for a keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Holds the list SuggestionSearch builds, as given; each SuggestionInfo is read only through its
 * getters.
 */
public class SuggestionResult {

    private final List<SuggestionInfo> mSuggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        mSuggestions = suggestions;
    }

    /**
     * Empty when nothing matched.
     */
    public List<SuggestionInfo> getAllSuggestions() {
        return mSuggestions;
    }

    public static class SuggestionInfo {
        private final String mKey;
        private final String mCity;
        private final String mDistrict;
        private final LatLng mPt;

        SuggestionInfo(String key, String city, String district, LatLng pt) {
            mKey = key;
            mCity = city;
            mDistrict = district;
            mPt = pt;
        }

        /**
         * The place's name.
         */
        public String getKey() {
            return mKey;
        }

        public String getCity() {
            return mCity;
        }

        public String getDistrict() {
            return mDistrict;
        }

        public LatLng getPt() {
            return mPt;
        }
    }
}
