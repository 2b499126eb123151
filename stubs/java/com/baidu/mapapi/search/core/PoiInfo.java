// Stand-in for the Baidu search SDK: one place of a nearby search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    private final String mName;
    private final String mAddress;
    private final LatLng mLocation;

    public PoiInfo(String name, String address, LatLng location) {
        mName = name;
        mAddress = address;
        mLocation = location;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
