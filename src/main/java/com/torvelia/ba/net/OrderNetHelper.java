/*
 * Wraps the order endpoints of the shop API as static methods. Each method builds a map of string
 * parameters and sends it through the shared MyOkHttp client: most use GET, and the refund request
 * uses a multipart upload. The result comes back through a NetCallBack or NetPagingCallBack. Every
 * handler reads the integer status field, and a positive value counts as success. On success the
 * result field is parsed with the application's Gson instance into the requested bean, or the
 * status itself is returned for action-only calls. Otherwise msg goes to onFailure, and every
 * method except getHelpDetail then passes the status and context to CheckStatus.
 */
package com.torvelia.ba.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.AfterSaleCommodity;
import com.torvelia.ba.bean.ChangeCommodityInfo;
import com.torvelia.ba.bean.ConfirmationOfOrderInfo;
import com.torvelia.ba.bean.Evaluate;
import com.torvelia.ba.bean.EvaluateBaseInfo;
import com.torvelia.ba.bean.HelpDetail;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.bean.ReturnGood;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no fields, so the methods share no state and can be called in any order; each one only
 * wires its own parameters and handler.
 */
public class OrderNetHelper {

    /**
     * Asks confirm_order for the data needed to confirm an order at one shop. The amount is sent
     * as Java's double text, so 25 goes out as "25.0" and 12.5 as "12.5".
     */
    public static void getBaseInfo(Context context, int shopId, double orderAmount, int promType, final NetCallBack<ConfirmationOfOrderInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shopId));
        params.put("order_amount", String.valueOf(orderAmount));
        params.put("prom_type", String.valueOf(promType));
        MyOkHttp.get().get(context, "https://shop-api.example/api/cart/confirm_order", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // optInt yields 0 when status is missing or not numeric, so such a reply takes the
                // failure branch like an explicit nonpositive code.
                int status = response.optInt("status");
                if (status > 0) {
                    // The "{}" default means a reply without a result field still produces a
                    // ConfirmationOfOrderInfo, with default field values, instead of parsing an
                    // empty string.
                    ConfirmationOfOrderInfo info = MyApp.getInstance().getGson().fromJson(response.optString("result", "{}"), ConfirmationOfOrderInfo.class);
                    callBack.onSuccess(info);
                } else {
                    // The caller's onFailure runs before CheckStatus sees the status, so anything
                    // the callback does happens first. If msg is absent, optString gives the
                    // callback an empty string.
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // This path is the handler's own failure, where no JSON status was read, so only
                // the error text is forwarded and CheckStatus is not involved.
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Submits an order described by the Order bean and returns the payment data the server sends
     * back as a PayResult.
     */
    public static void subOrder(final Context context, Order order, final NetCallBack<PayResult> callBack) {
        Map<String, String> params = new HashMap<>();
        // Any non-empty action switches to buy-now mode, and the value sent is always the literal
        // "buy_now", not the action text. This branch reads get(0), so the commodity list must
        // hold at least one item here.
        if (!TextUtils.isEmpty(order.getAction())) {
            params.put("action", "buy_now");
            OrderCommodity commodity = order.getCommodities().get(0);
            params.put("is_random", String.valueOf(commodity.getIsRandom()));
            params.put("goods_id", String.valueOf(commodity.getId()));
            params.put("goods_num", String.valueOf(commodity.getSingleNum()));
            params.put("item_id", String.valueOf(commodity.getSpecId()));
            params.put("delivery_type", String.valueOf(commodity.getDeliveryType()));
            // Start and end times go out as the strings the commodity holds, with no conversion,
            // unlike the numeric fields above.
            params.put("delivery_starttime", commodity.getStartTime());
            params.put("delivery_endtime", commodity.getEndTime());
        }
        // These fields are sent on both the cart and the buy-now path. Each value is converted
        // with String.valueOf and always included, so a zero id is sent as "0" rather than left
        // out.
        params.put("address_id", String.valueOf(order.getAddressId()));
        params.put("is_user_money", String.valueOf(order.getIsUseBalance()));
        // The user's note is passed through as given.
        params.put("user_note", order.getMsg());
        params.put("has_box", String.valueOf(order.getHasBox()));
        params.put("is_points", String.valueOf(order.getIsPoint()));
        params.put("pt_couponid", String.valueOf(order.getPtCouponId()));
        params.put("dp_couponid", String.valueOf(order.getDpCouponId()));
        params.put("shop_id", String.valueOf(order.getShopId()));
        MyOkHttp.get().get(context, "https://shop-api.example/api/cart/submit_order", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // As in getBaseInfo, a missing result parses as "{}" and still yields a
                    // PayResult object.
                    PayResult result = MyApp.getInstance().getGson().fromJson(response.optString("result", "{}"), PayResult.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Loads one page of orders. A null or empty type omits the type parameter entirely instead of
     * sending an empty value.
     */
    public static void getOrderList(Context context, String type, int page, final NetPagingCallBack<Order> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/orderList", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // The anonymous TypeToken subclass keeps the generic List<Order> type at
                    // runtime so Gson builds Order elements. The "[]" default turns a missing
                    // result into an empty list.
                    List<Order> result = MyApp.getInstance().getGson().fromJson(response.optString("result", "[]"), new TypeToken<List<Order>>() {
                    }.getType());
                    // pagecount defaults to 1 when absent, so a reply without paging data counts
                    // as a single page. A reply with pagecount 4 calls onSuccess(list, 4).
                    int totalPages = response.optInt("pagecount", 1);
                    callBack.onSuccess(result, totalPages);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Uses the same orderList endpoint as getOrderList but always sends type RETURNGOODS, and
     * parses the rows as ReturnGood instead of Order.
     */
    public static void getReturnGoodOrderList(Context context, int page, final NetPagingCallBack<ReturnGood> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "RETURNGOODS");
        params.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/orderList", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    List<ReturnGood> result = MyApp.getInstance().getGson().fromJson(response.optString("result", "[]"), new TypeToken<List<ReturnGood>>() {
                    }.getType());
                    int totalPages = response.optInt("pagecount", 1);
                    callBack.onSuccess(result, totalPages);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Cancels one order. No body is parsed, so on success the callback receives the positive
     * status value itself.
     */
    public static void cancelOrder(Context context, int orderId, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/cancelOrder", params, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Fetches the full Order for one id from orderDetail.
     */
    public static void getOrderDetail(Context context, int orderId, final NetCallBack<Order> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/orderDetail", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // No default is given here, so a missing result reaches Gson as the empty
                    // string optString returns, not as "{}".
                    Order result = MyApp.getInstance().getGson().fromJson(response.optString("result"), Order.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Fetches the exchange data for record recId from changeGoods, parsed as ChangeCommodityInfo.
     * Like getOrderDetail, it uses no "{}" default.
     */
    public static void getChangeCommodityInfo(Context context, int recId, final NetCallBack<ChangeCommodityInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/changeGoods", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    ChangeCommodityInfo result = MyApp.getInstance().getGson().fromJson(response.optString("result"), ChangeCommodityInfo.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Sends the replacement goodsId and itemId for record recId to createNewOrder. The reply is
     * parsed as PayResult, the same type subOrder returns.
     */
    public static void changeCommodity(Context context, int recId, int goodsId, int itemId, final NetCallBack<PayResult> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        params.put("goods_id", String.valueOf(goodsId));
        params.put("item_id", String.valueOf(itemId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/createNewOrder", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    PayResult result = MyApp.getInstance().getGson().fromJson(response.optString("result"), PayResult.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Sends isReceived for record recId to setDeliveryStatus. The value is not range-checked here,
     * and success returns the status.
     */
    public static void receiveOrNot(Context context, int recId, int isReceived, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        params.put("is_received", String.valueOf(isReceived));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/setDeliveryStatus", params, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Sends a delay window for record recId to applyDelayDelivry. Both times are passed as the
     * caller's strings without parsing or ordering checks.
     */
    public static void stopDelivery(Context context, int recId, String startTime, String endTime, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        params.put("delay_starttime", startTime);
        params.put("delay_endtime", endTime);
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/applyDelayDelivry", params, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Sends only recId to resumeDelivry. Success yields the status, with no body read.
     */
    public static void restartDelivery(Context context, int recId, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/resumeDelivry", params, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Loads the after-sale data for record recId from applyReturn into an AfterSaleCommodity.
     */
    public static void getApplicationInfo(Context context, int recId, final NetCallBack<AfterSaleCommodity> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/applyReturn", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    AfterSaleCommodity result = MyApp.getInstance().getGson().fromJson(response.optString("result"), AfterSaleCommodity.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Sends the reason and any files as a multipart upload through uploadFileArr rather than a
     * GET, so text and files travel in one request.
     */
    public static void returnMoney(Context context, int recId, String reason, List<File> files,
                                   final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("rec_id", String.valueOf(recId));
        params.put("reason", reason);
        Map<String, File[]> fileMap = new HashMap<>();
        // A null list sends no file part at all, while an empty list still adds the "file[]" key
        // with a zero-length array. All files share that one key.
        if (files != null) {
            fileMap.put("file[]", files.toArray(new File[]{}));
        }
        MyOkHttp.get().uploadFileArr(context, "https://shop-api.example/api/order/returnGoods", params, fileMap, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Queries addComment with only orderId and parses the reply as EvaluateBaseInfo.
     * submitEvaluate sends the review itself to a different endpoint.
     */
    public static void getEvaluateBaseInfo(Context context, int orderId, final NetCallBack<EvaluateBaseInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/addComment", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    EvaluateBaseInfo result = MyApp.getInstance().getGson().fromJson(response.optString("result"), EvaluateBaseInfo.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * deliverRank is a double, so a rank of 4 is sent as "4.0". isAnonymous goes out as its
     * integer text, and content is sent as given.
     */
    public static void submitEvaluate(Context context, int orderId, int isAnonymous, double deliverRank,
                                      String content, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        params.put("is_anonymous", String.valueOf(isAnonymous));
        params.put("deliver_rank", String.valueOf(deliverRank));
        params.put("content", content);
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/submitComment", params, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Sends an empty parameter map and returns the whole list at once through a plain NetCallBack,
     * with no page count read.
     */
    public static void getNotCommentOrders(Context context, final NetCallBack<List<Order>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/getNoCommentOrders", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    List<Order> result = MyApp.getInstance().getGson().fromJson(response.optString("result", "[]"), new TypeToken<List<Order>>() {
                    }.getType());
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Pages through comments the same way getOrderList pages orders: the result is a list of
     * Evaluate, and pagecount defaults to 1.
     */
    public static void getEvaluateList(Context context, int page, final NetPagingCallBack<Evaluate> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/getCommentList", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    List<Evaluate> result = MyApp.getInstance().getGson().fromJson(response.optString("result", "[]"), new TypeToken<List<Evaluate>>() {
                    }.getType());
                    int totalPages = response.optInt("pagecount", 1);
                    callBack.onSuccess(result, totalPages);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Looks up a HelpDetail by orderSn, with "{}" used when result is missing. On a nonpositive
     * status only msg is forwarded, and CheckStatus is not called.
     */
    public static void getHelpDetail(Context context, String orderSn, final NetCallBack<HelpDetail> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderSn);
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/getOrderBoost", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (response.optInt("status") > 0) {
                    HelpDetail detail = MyApp.getInstance().getGson().fromJson(response.optString("result", "{}"), HelpDetail.class);
                    callBack.onSuccess(detail);
                } else {
                    callBack.onFailure(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Returns a single string taken from the success reply rather than a parsed bean.
     */
    public static void getDeliveryPhone(Context context, int deliveryUserId, final NetCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("delivery_user_id", String.valueOf(deliveryUserId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/user/callPhone", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // Reads mobile from the object resultObject gives for this response. optString
                    // yields an empty string if mobile is absent, and onSuccess receives that
                    // string.
                    String phone = resultObject(response).optString("mobile");
                    callBack.onSuccess(phone);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Deletes one order by id. Success yields the positive status, and failure follows the usual
     * msg and CheckStatus path.
     */
    public static void deleteOrder(Context context, int orderId, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        MyOkHttp.get().get(context, "https://shop-api.example/api/order/deleteOrder", params, new JsonResponseHandler() {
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
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

}
