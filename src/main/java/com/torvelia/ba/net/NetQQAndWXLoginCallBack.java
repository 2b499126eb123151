/*
 * Login callback that yields an Account. Failures carry a status code, and the no-argument failure
 * passes -1 with the app's network-error string.
 */
package com.torvelia.ba.net;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Account;

public abstract class NetQQAndWXLoginCallBack {

    protected abstract void onSuccess(Account account);

    public abstract void onFailure(int statusCode, String error_msg);

    public void onFailure(){
        onFailure(-1,MyApp.getInstance().getResources().getString(R.string.data_net_error));
    }
}
