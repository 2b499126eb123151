/*
 * Paged-list callback. The helpers fill page with the server's pagecount (default 1), and the
 * no-argument failure sends the network-error string.
 */
package com.torvelia.ba.net;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;

import java.util.List;

public abstract class NetPagingCallBack<T> {

    protected abstract void onSuccess(List<T> list, int page);

    public abstract void onFailure(String error_msg);

    public void onFailure(){
        onFailure(MyApp.getInstance().getResources().getString(R.string.data_net_error));
    }
}
