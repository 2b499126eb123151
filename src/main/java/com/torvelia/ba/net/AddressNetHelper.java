/*
 * Wraps the address-book endpoints (list, add or update, delete, set default) and a cart call that
 * reports an address for a goods item, each as a GET through MyOkHttp. The replies follow one
 * pattern: a status above zero is success. Otherwise onFailure receives msg first, and only then
 * does CheckStatus.checkStatus get the context and status, so callers see the failure before any
 * further status handling. The context and callback are final because the anonymous handlers
 * capture them.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressNetHelper {
	public static void getAddress(final Context context, int shopId, int promType, final NetCallBack<List<Address>> callBack) {
		Map<String, String> map = new HashMap<>();
		// The shop filter is all-or-nothing: shop_id and prom_type are sent together only for a
		// positive shopId, so 0 or a negative id sends an empty parameter map.
		if (shopId > 0) {
			map.put("shop_id", String.valueOf(shopId));
			map.put("prom_type", String.valueOf(promType));
		}
		MyOkHttp.get().get(context, "https://api.shop.example/api/user/getAddressList", map, new JsonResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				int status = response.optInt("status");
				if (status > 0) {
					Gson gson = MyApp.getInstance().getGson();
					// A missing result falls back to "[]", so the callback receives an empty list.
					// TypeToken carries the generic List<Address> type that a plain class literal
					// cannot.
					List<Address> addresses = gson.fromJson(response.optString("result", "[]"), new TypeToken<List<Address>>() {
					}.getType());

					callBack.onSuccess(addresses);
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

	/**
	 * One endpoint serves both new and existing addresses. address_id is always sent from getId,
	 * and the numeric fields go through String.valueOf, so a double latitude such as 31.2 becomes
	 * the text 31.2.
	 */
	public static void addOrUpdateAddress(final Context context, Address address, final NetCallBack<Integer> callBack) {
		Map<String, String> map = new HashMap<>();
		map.put("address_id", String.valueOf(address.getId()));
		map.put("consignee", address.getConsignee());
		map.put("city", address.getCityName());
		map.put("district", address.getDistrictName());
		map.put("address", address.getAddress());
		map.put("house_number", address.getHouseNumber());
		map.put("mobile", address.getTel());
		map.put("sex", String.valueOf(address.getSexType()));
		map.put("longitude", String.valueOf(address.getLongitude()));
		map.put("latitude", String.valueOf(address.getLatitude()));
		map.put("is_default", String.valueOf(address.getIsDefault()));
		MyOkHttp.get().get(context, "https://api.shop.example/api/user/addAddress", map, new JsonResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				int status = response.optInt("status");
				if (status > 0) {
					// On success only the status number is passed on. The same holds for the
					// delete, set-default and feedback calls below.
					callBack.onSuccess(status);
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

	public static void delAddress(final Context context, int addressId, final NetCallBack<Integer> callBack) {
		Map<String, String> map = new HashMap<>();
		map.put("address_id", String.valueOf(addressId));
		MyOkHttp.get().get(context, "https://api.shop.example/api/user/del_address", map, new JsonResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				int status = response.optInt("status");
				if (status > 0) {
					callBack.onSuccess(status);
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

	public static void setDefaultAddress(final Context context, int addressId, final NetCallBack<Integer> callBack) {
		Map<String, String> map = new HashMap<>();
		map.put("address_id", String.valueOf(addressId));
		MyOkHttp.get().get(context, "https://api.shop.example/api/user/setDefaultAddress", map, new JsonResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				int status = response.optInt("status");
				if (status > 0) {
					callBack.onSuccess(status);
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

	/**
	 * Sends the goods, shop and address ids together to the cart endpoint. All three are always
	 * present as decimal strings.
	 */
	public static void feedbackAddress(final Context context, int goodsId, int shopId, int addressId, final NetCallBack<Integer> callBack) {
		Map<String, String> map = new HashMap<>();
		map.put("goods_id", String.valueOf(goodsId));
		map.put("shop_id", String.valueOf(shopId));
		map.put("address_id", String.valueOf(addressId));
		MyOkHttp.get().get(context, "https://api.shop.example/api/cart/feedback_address", map, new JsonResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				int status = response.optInt("status");
				if (status > 0) {
					callBack.onSuccess(status);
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
}
