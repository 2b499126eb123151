/*
 * Fetches home-page advertising: getAdvertisements loads banners, two option slots and roll items
 * for a given type, and getSplashInfo loads one splash advertisement. Both send GET requests
 * through MyOkHttp and treat a positive status as success. On failure they pass msg to the
 * callback before handing the status to CheckStatus. NetCallBack2 exists because the banner reply
 * delivers four values at once, which a single-value callback cannot carry.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Roll;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementNetHelper {
    public static void getAdvertisements(final Context context, int type, final NetCallBack2 callBack2) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        MyOkHttp.get().get(context, "https://api.shop.example/api/index/banners", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The try covers resultObject and getString("msg"). org.json's getString throws
                // JSONException when msg is missing, so such a reply is reported through onFailure
                // with the exception message.
                try {
                    int status = response.optInt("status");
                    if (status > 0) {
                        JSONObject result = resultObject(response);
                        Gson gson = MyApp.getInstance().getGson();
                        // Each part has its own fallback, "[]" for lists and "{}" for single
                        // objects, so a reply lacking rolls, for example, still yields an empty
                        // list alongside the other parts.
                        List<Advertisement> banners = gson.fromJson(result.optString("banner", "[]"), new TypeToken<List<Advertisement>>() {
                        }.getType());
                        Advertisement option1 = gson.fromJson(result.optString("option1", "{}"), Advertisement.class);
                        Advertisement option2 = gson.fromJson(result.optString("option2", "{}"), Advertisement.class);
                        List<Roll> rolls = gson.fromJson(result.optString("rolls", "[]"), new TypeToken<List<Roll>>() {
                        }.getType());
                        callBack2.onSuccess(banners, option1, option2, rolls);
                    } else {
                        callBack2.onFailure(response.getString("msg"));
                        CheckStatus.checkStatus(context, status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack2.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack2.onFailure(error_msg);
            }
        });
    }

    public static void getSplashInfo(final Context context, final NetCallBack<Advertisement> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The splash request takes no parameters, so the map stays empty.
        MyOkHttp.get().get(context, "https://api.shop.example/api/index/spreadsBanner", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();

                    Advertisement advertisement = gson.fromJson(response.optString("result", "{}"), Advertisement.class);
                    callBack.onSuccess(advertisement);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }

    public static abstract class NetCallBack2 {
        /**
         * Receives the banner list, the two option slots and the roll list in one call, each
         * already defaulted to empty when absent from the reply.
         */
        protected abstract void onSuccess(List<Advertisement> banners, Advertisement option1, Advertisement option2, List<Roll> rolls);
        public abstract void onFailure(String error_msg);
        /**
         * Convenience overload that reports the app's data_net_error string through the abstract
         * onFailure(String), so subclasses implement only one failure path.
         */
        public void onFailure() {
            onFailure(MyApp.getInstance().getResources().getString(R.string.data_net_error));
        }
    }
}
