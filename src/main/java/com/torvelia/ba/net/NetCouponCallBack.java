/*
 * Callback for a coupon request that delivers two lists, use and invalid. The no-argument failure
 * reports the app's network-error text.
 */
package com.torvelia.ba.net;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Coupon;

import java.util.List;

public abstract class NetCouponCallBack {

    protected abstract void onSuccess(List<Coupon> use, List<Coupon> invalid);

    public abstract void onFailure(String msg);

    public void onFailure(){
        onFailure(MyApp.getInstance().getResources().getString(R.string.data_net_error));
    }
}
