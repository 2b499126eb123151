package com.torvelia.ba.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;

/**
 * What a failed reply means beyond the message the caller already shows, and the login check
 * made before the screens that need a user.
 */
public class CheckStatus {
    /**
     * The status the server answers when a call needs a user and the token is missing or has
     * expired.
     */
    public static final int STATUS_NOT_LOGGED_IN = -1;

    /**
     * Not logged in: the stored account is cleared and the login screen opens. Other statuses add
     * nothing.
     */
    public static void checkStatus(Context context, int status) {
        if (status == STATUS_NOT_LOGGED_IN) {
            AccountInfo.init(new Account());
            LoginActivity.show(context);
        }
    }

    /**
     * True with a stored token. Without one the login screen opens and false is returned.
     */
    public static boolean verifyLogon(Context context) {
        if (!TextUtils.isEmpty(AccountInfo.getToken())) {
            return true;
        }
        LoginActivity.show(context);
        return false;
    }
}
