/*
 * Callback for one parsed result. The no-argument failure looks up the app's network-error string
 * and passes it to the message overload.
 */
package com.torvelia.ba.net;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;

public abstract class NetCallBack<T> {

    protected abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    public void onFailure(){
        onFailure(MyApp.getInstance().getResources().getString(R.string.data_net_error));
    }
}
