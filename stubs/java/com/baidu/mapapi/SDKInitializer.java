// Stand-in for the Baidu map SDK: there is no map engine to load, and no coordinate conversion.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    /**
     * The stand-in's map, location and search take every point as given, in one coordinate
     * system, so nothing changes with the type.
     */
    public static void setCoordType(CoordType coordType) {
    }
}
