// Stand-in for the Baidu search SDK: one page of a nearby search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> mPois;
    private final int mCurrentPageNum;
    private final int mTotalPageNum;

    PoiResult(List<PoiInfo> pois, int currentPageNum, int totalPageNum) {
        mPois = pois;
        mCurrentPageNum = currentPageNum;
        mTotalPageNum = totalPageNum;
    }

    /**
     * The places of this page, nearest first; empty when none.
     */
    public List<PoiInfo> getAllPoi() {
        return mPois;
    }

    /**
     * Zero-based.
     */
    public int getCurrentPageNum() {
        return mCurrentPageNum;
    }

    public int getTotalPageNum() {
        return mTotalPageNum;
    }
}
