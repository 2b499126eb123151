// Stand-in for the Baidu search SDK: one place of a nearby search.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private final String mName;
    private final String mAddress;

    public PoiInfo(String name, String address) {
        mName = name;
        mAddress = address;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }
}
