/*
 * Adapts the Baidu location SDK's listener to a one-method callback: each location the SDK
 * delivers is passed unchanged to the callback supplied at construction.
 */
package com.torvelia.ba.listener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public class MyLocationListener extends BDAbstractLocationListener {

    private ReceiveLocationCallBack callBack;

    public interface ReceiveLocationCallBack {
        void onReceiveLocation(BDLocation location);
    }


    public MyLocationListener(ReceiveLocationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        callBack.onReceiveLocation(location);
    }
}
