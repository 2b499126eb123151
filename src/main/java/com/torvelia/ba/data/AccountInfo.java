package com.torvelia.ba.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torvelia.ba.bean.Account;
import com.landeto.common.app.Application;
import com.landeto.common.okHttp.MyOkHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in account, kept in SharedPreferences so a new process starts logged in. Every
 * request made after init carries its token in the "token" header.
 */
public class AccountInfo {
    private static final String PREFS = "account_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";

    /**
     * Stores the account and sets MyOkHttp's token header to its token. An account without a
     * token (new Account(), or null) logs out: the stored one is cleared and so is the header.
     */
    public static void init(Account account) {
        if (account == null) {
            account = new Account();
        }
        prefs().edit()
                .putString(KEY_TOKEN, account.getToken())
                .putInt(KEY_USER_ID, account.getUserId())
                .apply();
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(account.getToken())) {
            headers.put("token", account.getToken());
        }
        MyOkHttp.setHeader(headers);
    }

    /**
     * "" when logged out.
     */
    public static String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public static int getUserId() {
        return prefs().getInt(KEY_USER_ID, 0);
    }

    private static SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
