// Stand-in for the Baidu search SDK: a result type of OnGetPoiSearchResultListener that the
// stand-in never delivers (it answers nearby searches only).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
