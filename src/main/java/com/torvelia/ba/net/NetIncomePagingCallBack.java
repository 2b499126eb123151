/*
 * Paged income callback that receives the total sum alongside the list and page count. The
 * no-argument failure sends the network-error string.
 */
package com.torvelia.ba.net;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Income;

import java.util.List;

public abstract class NetIncomePagingCallBack {

    protected abstract void onSuccess(List<Income> list, int page, double sum);

    public abstract void onFailure(String msg);

    public void onFailure(){
        onFailure(MyApp.getInstance().getResources().getString(R.string.data_net_error));
    }
}
