// Stand-in for the shop's HTTP API: the cart, checkout (order confirmation and submission), pay parameters,
// the user's coupons and addresses.
package com.torvelia.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvelia.server.ShopServer.*;

class CartApi {
    static void register() {
        ROUTES.put("cart/index", CartApi::cart);
        ROUTES.put("cart/appaddcart", CartApi::add);
        ROUTES.put("cart/updatecart", CartApi::update);
        ROUTES.put("cart/confirm_order", CartApi::confirm);
        ROUTES.put("cart/submit_order", CartApi::submit);
        ROUTES.put("payment/getcode", CartApi::payCode);
        ROUTES.put("user/getcouponlist", CartApi::myCoupons);
        ROUTES.put("user/getaddresslist", CartApi::addresses);
        ROUTES.put("user/addaddress", CartApi::saveAddress);
        ROUTES.put("user/del_address", r -> address(r, (u, a) -> {
            r.store.list("addresses").remove(a);
            List<JsonObject> left = userRows(r.store, "addresses", u);
            if (i(a, "is_default") > 0 && !left.isEmpty()) {
                left.get(0).addProperty("is_default", 1);
            }
            return ok(obj());
        }));
        ROUTES.put("user/setdefaultaddress", r -> address(r, (u, a) -> {
            userRows(r.store, "addresses", u).forEach(x -> x.addProperty("is_default", x == a ? 1 : 0));
            return ok(obj());
        }));
        ROUTES.put("cart/useraddressshops", r -> address(r, (u, a) -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : r.store.list("shops")) {
                if (Store.serves(shop, s(a, "city_name"), s(a, "district_name"))) {
                    shops.add(BrowseApi.shop(r.store, shop));
                }
            }
            return ok(shops);
        }));
        ROUTES.put("cart/feedback_address", r -> address(r, (u, a) -> {
            r.store.add("address_feedbacks", obj("user_id", i(u, "id"), "address_id", i(a, "id"), "shop_id", r.i("shop_id"),
                    "goods_id", r.i("goods_id"), "time", Store.now()));
            return ok(obj());
        }));
    }

    static List<JsonObject> userRows(Store st, String table, JsonObject u) {
        return filter(st.list(table), x -> i(x, "user_id") == i(u, "id"));
    }

    /**
     * A cart or buy-now line from the request (goods_id, item_id, goods_num, delivery_type, delivery_starttime,
     * delivery_endtime, is_random), checked; or a refusal (an envelope, with "status").
     */
    static JsonObject draft(Req r) {
        JsonObject g = r.store.get("goods", r.i("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        if (Store.priceItem(g, r.i("item_id")) == null) {
            return fail("请选择规格");
        }
        int num = r.i("goods_num");
        if (num < Math.max(1, i(g, "batch_limit"))) {
            return fail(i(g, "is_batch") > 0 ? "该商品最少团购数量为" + i(g, "batch_limit") : "请选择数量");
        }
        int type = 0;
        LocalDate start = Store.today().plusDays(2);
        LocalDate end = start;
        if (i(g, "cat_type") == 0) {
            type = r.i("delivery_type");
            start = Store.date(r.s("delivery_starttime"));
            end = Store.date(r.s("delivery_endtime"));
            if (type < 1 || type > 6) {
                return fail("请选择配送方式");
            }
            if (start == null || end == null) {
                return fail("您尚未选择配送时间！");
            }
            if (end.isBefore(start) || start.isBefore(Store.today().plusDays(1))) {
                return fail("配送时间不对");
            }
        }
        return obj("goods_id", i(g, "id"), "item_id", r.i("item_id"), "goods_num", num, "delivery_type", type, "start", start.toString(),
                "end", end.toString(), "is_random", r.i("is_random") > 0 ? 1 : 0);
    }

    static JsonObject add(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject x = draft(r);
        if (x.has("status")) {
            return x;
        }
        JsonObject g = r.store.get("goods", i(x, "goods_id"));
        r.store.add("cart", put(x, "user_id", i(u, "id"), "shop_id", i(g, "shop_id"), "prom_type", Store.promType(g), "selected", 0,
                "add_time", Store.now()));
        return ok(obj("cart_id", i(x, "id")));
    }

    /** The user's cart by shop; repeat_num is the number of deliveries of each line. */
    static JsonObject cart(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        Map<Integer, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject c : userRows(r.store, "cart", u)) {
            JsonObject g = r.store.get("goods", i(c, "goods_id"));
            JsonObject shop = shops.computeIfAbsent(i(c, "shop_id"), id -> obj("shop_id", id, "shop_name",
                    s(r.store.get("shops", id), "name"), "goods", new ArrayList<>()));
            int type = i(c, "delivery_type");
            shop.getAsJsonArray("goods").add(obj("shop_id", i(c, "shop_id"), "id", i(c, "id"), "goods_id", i(g, "id"),
                    "goods_name", s(g, "name"), "goods_price", Store.price(g, i(c, "item_id")), "is_random", i(c, "is_random"),
                    "goods_num", i(c, "goods_num"), "selected", i(c, "selected"), "spec", Store.specs(g, i(c, "item_id")),
                    "original_img", s(g, "img"), "prom_type", i(c, "prom_type"),
                    "repeat_num", Store.deliveries(type, Store.date(s(c, "start")), Store.date(s(c, "end"))), "delivery_type", type,
                    "add_time", l(c, "add_time"), "delivery_starttime", type > 0 ? Store.seconds(Store.date(s(c, "start"))) : 0,
                    "delivery_endtime", type > 0 ? Store.seconds(Store.date(s(c, "end"))) : 0));
        }
        JsonObject o = ok(new ArrayList<>(shops.values()));
        o.addProperty("node_time", i(r.store.config(), "node_time"));
        return o;
    }

    /** type 4: selects or unselects a line; type 3: deletes it. */
    static JsonObject update(Req r) {
        return own(r, "cart", "cart_id", "购物车里没有这个商品", (u, c) -> {
            if (r.i("type") == 3) {
                r.store.list("cart").remove(c);
            } else if (r.i("type") == 4) {
                c.addProperty("selected", i(c, "selected") > 0 ? 0 : 1);
            } else {
                return fail("操作类型不对");
            }
            return ok(obj());
        });
    }

    // ---- coupons and addresses ----

    /** The user's coupon as the app reads it: 0 usable, 1 used, 3 expired. */
    static JsonObject myCoupon(JsonObject c) {
        int status = i(c, "used") > 0 ? 1 : Store.today().isAfter(Store.date(s(c, "end_time"))) ? 3 : 0;
        return BrowseApi.coupon(c, i(c, "id"), status);
    }

    /** The user's usable coupons of a shop (0: the platform's) for an amount, the biggest first. */
    static List<JsonObject> usable(Store st, JsonObject u, int shopId, double amount) {
        List<JsonObject> out = filter(userRows(st, "user_coupons", u), c -> i(c, "shop_id") == shopId && i(myCoupon(c), "status") == 0
                && d(c, "min_amount") <= amount && !Store.today().isBefore(Store.date(s(c, "start_time"))));
        out.sort((a, b) -> Double.compare(d(b, "money"), d(a, "money")));
        return out;
    }

    static JsonObject myCoupons(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : userRows(r.store, "user_coupons", u)) {
            if ((i(c, "shop_id") == 0) == (r.i("type") == 0)) {
                out.add(myCoupon(c));
            }
        }
        return ok(out);
    }

    static JsonObject address(Req r, RowCall call) {
        return own(r, "addresses", "address_id", "地址不存在", call);
    }

    static JsonObject addressView(JsonObject a, JsonObject shop) {
        JsonObject v = obj("is_match", shop == null || Store.serves(shop, s(a, "city_name"), s(a, "district_name")) ? 1 : 0);
        for (String k : new String[]{"id", "consignee", "city_name", "district_name", "address", "house_number", "tel", "sex_type",
                "longitude", "latitude", "is_default"}) {
            v.add(k, a.get(k));
        }
        return v;
    }

    static List<JsonObject> addressViews(Store st, JsonObject u, JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : userRows(st, "addresses", u)) {
            out.add(i(a, "is_default") > 0 ? 0 : out.size(), addressView(a, shop));
        }
        return out;
    }

    static JsonObject addresses(Req r) {
        JsonObject u = r.user();
        return u == null ? noUser() : ok(addressViews(r.store, u, r.i("shop_id") > 0 ? r.store.get("shops", r.i("shop_id")) : null));
    }

    static JsonObject saveAddress(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (r.s("consignee").isEmpty() || r.s("address").isEmpty() || r.s("city").isEmpty()) {
            return fail("请填写收货人和地址");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        JsonObject a = r.i("address_id") > 0 ? r.store.get("addresses", r.i("address_id")) : null;
        if (r.i("address_id") > 0 && (a == null || i(a, "user_id") != i(u, "id"))) {
            return fail("地址不存在");
        }
        if (a == null) {
            a = r.store.add("addresses", obj("user_id", i(u, "id"), "is_default", userRows(r.store, "addresses", u).isEmpty() ? 1 : 0));
        }
        put(a, "consignee", r.s("consignee"), "city_name", r.s("city"), "district_name", r.s("district"), "address", r.s("address"),
                "house_number", r.s("house_number"), "tel", r.s("mobile"), "sex_type", r.i("sex"), "longitude", r.d("longitude"),
                "latitude", r.d("latitude"));
        JsonObject saved = a;
        if (r.i("is_default") > 0) {
            userRows(r.store, "addresses", u).forEach(x -> x.addProperty("is_default", x == saved ? 1 : 0));
        }
        return ok(obj("address_id", i(a, "id")));
    }

    // ---- checkout ----

    static int deductMoney(Store st, JsonObject u, double amount) {
        return (int) Math.min(i(u, "point") / i(st.config(), "points_per_yuan"), Math.floor(Math.max(0, amount)));
    }

    static JsonObject confirm(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject shop = r.store.get("shops", r.i("shop_id"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        double amount = r.d("order_amount");
        List<JsonObject> addresses = addressViews(r.store, u, shop);
        JsonObject address = obj("id", 0);
        for (JsonObject a : addresses) {
            if (i(a, "is_match") > 0 && i(address, "id") == 0) {
                address = a;
            }
        }
        List<JsonObject> pt = new ArrayList<>();
        List<JsonObject> dp = new ArrayList<>();
        usable(r.store, u, 0, amount).forEach(c -> pt.add(myCoupon(c)));
        usable(r.store, u, i(shop, "id"), amount).forEach(c -> dp.add(myCoupon(c)));
        int deduct = deductMoney(r.store, u, amount);
        return ok(obj("deduct_money", deduct, "is_integral", deduct > 0 ? 1 : 0, "points", i(u, "point"), "addresslist", addresses,
                "pt_coupons", pt, "dp_coupons", dp, "box_price", d(r.store.config(), "box_price"), "user_money", d(u, "balance"),
                "address", address));
    }

    static JsonObject coupon(Store st, JsonObject u, int id, int shopId, double amount) {
        for (JsonObject c : usable(st, u, shopId, amount)) {
            if (i(c, "id") == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Makes the order (the buy-now line, or the user's selected cart lines of the shop), then takes off the coupons
     * and points, adds the box fee, takes the balance when asked, and marks it paid when nothing is left to pay.
     */
    static JsonObject submit(Req r) {
        Store st = r.store;
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject shop = st.get("shops", r.i("shop_id"));
        JsonObject a = st.get("addresses", r.i("address_id"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        if (a == null || i(a, "user_id") != i(u, "id")) {
            return fail("请先选择送货地址！");
        }
        if (!Store.serves(shop, s(a, "city_name"), s(a, "district_name"))) {
            return fail("该地址不在店铺的配送范围内");
        }
        List<JsonObject> drafts = new ArrayList<>();
        List<JsonObject> rows = filter(userRows(st, "cart", u), c -> i(c, "shop_id") == i(shop, "id") && i(c, "selected") > 0);
        if (r.s("action").equals("buy_now")) {
            JsonObject x = draft(r);
            if (x.has("status")) {
                return x;
            }
            if (i(st.get("goods", i(x, "goods_id")), "shop_id") != i(shop, "id")) {
                return fail("商品不属于该店铺");
            }
            drafts.add(x);
            rows.clear();
        } else {
            if (rows.isEmpty()) {
                return fail("暂无选中商品，请选中后结算");
            }
            if (rows.stream().map(c -> i(c, "prom_type")).distinct().count() > 1) {
                return fail("结算时仅可选择同一家店铺的同一类型商品！");
            }
            for (JsonObject c : rows) {
                JsonObject x = new JsonObject();
                for (String k : new String[]{"goods_id", "item_id", "goods_num", "delivery_type", "start", "end", "is_random"}) {
                    x.add(k, c.get(k));
                }
                drafts.add(x);
            }
        }
        JsonObject o = OrderApi.create(st, u, shop, a, drafts, r.s("user_note"));
        double total = d(o, "goods_price");
        JsonObject pt = r.i("pt_couponid") > 0 ? coupon(st, u, r.i("pt_couponid"), 0, total) : null;
        JsonObject dp = r.i("dp_couponid") > 0 ? coupon(st, u, r.i("dp_couponid"), i(shop, "id"), total) : null;
        if (r.i("pt_couponid") > 0 && pt == null || r.i("dp_couponid") > 0 && dp == null) {
            st.list("order_goods").removeAll(OrderApi.lines(st, o));
            st.list("orders").remove(o);
            return fail("代金券不可用");
        }
        double left = total - (pt == null ? 0 : d(pt, "money")) - (dp == null ? 0 : d(dp, "money"));
        double points = r.i("is_points") > 0 ? Math.min(deductMoney(st, u, total), Math.max(0, left)) : 0;
        double box = r.i("has_box") > 0 && i(drafts.get(0), "delivery_type") > 0 ? d(st.config(), "box_price") : 0;
        double need = money(Math.max(0, left - points + box));
        double balance = r.i("is_user_money") > 0 ? Math.max(0, Math.min(need, d(u, "balance"))) : 0;
        int pointsUsed = (int) Math.ceil(points * i(st.config(), "points_per_yuan"));
        for (JsonObject c : new JsonObject[]{pt, dp}) {
            if (c != null) {
                put(c, "used", 1, "order_id", i(o, "id"));
            }
        }
        if (pointsUsed > 0) {
            st.addPoints(u, -pointsUsed, "积分抵扣 " + s(o, "order_sn"));
        }
        if (balance > 0) {
            st.addMoney(u, -balance, "订单支付 " + s(o, "order_sn"));
        }
        put(o, "pt_coupon_money", pt == null ? 0 : d(pt, "money"), "dp_coupon_money", dp == null ? 0 : d(dp, "money"),
                "integral_money", money(points), "points_used", pointsUsed, "box_price", box, "balance_money", money(balance),
                "due", money(need - balance));
        st.list("cart").removeAll(rows);
        st.message(u, "订单提交成功", "您的订单 " + s(o, "order_sn") + " 已提交。");
        if (d(o, "due") <= 0) {
            OrderApi.paid(st, o, balance > 0 ? "余额支付" : "无需支付");
            return ok(obj("pay", 1, "order_sn", s(o, "order_sn"), "order_amount", 0, "order_id", i(o, "id")));
        }
        return ok(obj("pay", 0, "order_sn", s(o, "order_sn"), "order_amount", d(o, "due"), "order_id", i(o, "id")));
    }

    /** The pay service's parameters for an amount (WeChat Pay, Alipay, UnionPay); nothing is paid here. */
    static JsonObject payParams(Store st, String code, String sn, double amount, String subject) {
        st.add("payments", obj("pay_code", code, "sn", sn, "amount", amount, "time", Store.now()));
        String nonce = Long.toHexString(st.random.nextLong() & Long.MAX_VALUE);
        switch (code) {
            case "weixin":
                // WeChat Pay issues the prepay_id from its own order call, but here it is built
                // from the order number. paySign here is an upper-case MD5 of the prepay id, nonce
                // and amount with no merchant key, unlike WeChat Pay's signature, which covers the
                // sorted parameters and the key.
                String prepay = "wx" + sn;
                return obj("mch_id", "1900000109", "prepay_id", prepay, "nonceStr", nonce, "timeStamp", String.valueOf(Store.now()),
                        "paySign", Store.md5((prepay + nonce + amount).getBytes()).toUpperCase());
            case "alipay":
                // An Alipay order string also carries the app's parameters and an RSA signature;
                // this one has no sign field.
                return obj("order_string", "out_trade_no=" + sn + "&total_amount=" + amount + "&subject=" + subject + "&nonce=" + nonce);
            case "unionpay":
                // UnionPay's server issues the transaction number (tn). Here it is the order
                // number's digits followed by a random number from 100 to 999.
                return obj("tn", sn.replaceAll("\\D", "") + (st.random.nextInt(900) + 100), "mode", "01");
            default:
                return null;
        }
    }

    static JsonObject payCode(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        for (JsonObject o : userRows(r.store, "orders", u)) {
            if (s(o, "order_sn").equals(r.s("order_sn"))) {
                if (!OrderApi.state(r.store, o).equals("WAITPAY")) {
                    return fail("该订单不需要支付");
                }
                JsonObject p = payParams(r.store, r.s("pay_code"), s(o, "order_sn"), OrderApi.due(r.store, o), "订单" + s(o, "order_sn"));
                return p == null ? fail("请选择支付方式") : ok(p);
            }
        }
        return fail("订单不存在");
    }
}
