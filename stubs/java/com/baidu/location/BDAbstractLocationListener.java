// Stand-in for the Baidu location SDK: what LocationClient delivers a fix to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
