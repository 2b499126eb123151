// Stand-in for the Baidu search SDK: a result type of OnGetGeoCoderResultListener. No caller asks
// for reverse geocoding, so the stand-in never delivers one.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
}
