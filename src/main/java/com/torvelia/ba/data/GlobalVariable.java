package com.torvelia.ba.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvelia.ba.bean.MyLocation;
import com.landeto.common.app.Application;

/**
 * Values shared by the screens. The locations are handed out as the same instance each time, so a
 * change made by one screen shows in the others. The push id and both locations are also kept in
 * SharedPreferences, so a screen restored after the process was killed still gets them.
 */
public class GlobalVariable {
    private static final String PREFS = "global_variable";
    private static final String KEY_PUSH_ID = "push_id";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_REAL_LOCATION = "real_location";

    private static String pushId;
    private static MyLocation location;
    private static MyLocation realLocation;
    /**
     * The WeChat openid that a withdrawal to WeChat is paid to, set when WeChat answers.
     */
    private static String openId;

    public static String getPushId() {
        if (pushId == null) {
            pushId = prefs().getString(KEY_PUSH_ID, null);
        }
        return pushId;
    }

    public static void setPushId(String pushId) {
        GlobalVariable.pushId = pushId;
        prefs().edit().putString(KEY_PUSH_ID, pushId).apply();
    }

    /**
     * The location the goods are looked up for: the device location, or the city and district
     * picked by hand.
     */
    public static MyLocation getLocation() {
        if (location == null) {
            location = load(KEY_LOCATION);
        }
        return location;
    }

    public static void setLocation(MyLocation location) {
        GlobalVariable.location = location;
        save(KEY_LOCATION, location);
    }

    /**
     * The device location.
     */
    public static MyLocation getRealLocation() {
        if (realLocation == null) {
            realLocation = load(KEY_REAL_LOCATION);
        }
        return realLocation;
    }

    public static void setRealLocation(MyLocation realLocation) {
        GlobalVariable.realLocation = realLocation;
        save(KEY_REAL_LOCATION, realLocation);
    }

    public static String getOpenId() {
        return openId;
    }

    public static void setOpenId(String openId) {
        GlobalVariable.openId = openId;
    }

    private static MyLocation load(String key) {
        String json = prefs().getString(key, null);
        MyLocation myLocation = json == null ? null : Application.getInstance().getGson().fromJson(json, MyLocation.class);
        return myLocation == null ? new MyLocation() : myLocation;
    }

    private static void save(String key, MyLocation myLocation) {
        prefs().edit().putString(key, Application.getInstance().getGson().toJson(myLocation)).apply();
    }

    private static SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
