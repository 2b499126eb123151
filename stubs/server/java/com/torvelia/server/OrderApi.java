// Stand-in for the shop's HTTP API: orders and their lines (list, detail, cancel, delete, receipt, pause and
// resume, change of goods, returns, comments, friend help, invoices).
package com.torvelia.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.torvelia.server.ShopServer.*;

class OrderApi {
    static void register() {
        ROUTES.put("order/orderlist", OrderApi::orders);
        ROUTES.put("order/orderdetail", r -> mine(r, (u, o) -> ok(view(r.store, o))));
        ROUTES.put("order/cancelorder", r -> mine(r, (u, o) -> cancel(r.store, u, o)));
        ROUTES.put("order/deleteorder", r -> mine(r, (u, o) -> {
            if (i(view(r.store, o), "can_delete") < 1) {
                return fail("该订单不能删除");
            }
            o.addProperty("deleted", 1);
            return ok(obj());
        }));
        ROUTES.put("order/setdeliverystatus", r -> line(r, (u, o, l) -> receive(r, o, l)));
        ROUTES.put("order/applydelaydelivry", r -> line(r, (u, o, l) -> pause(r, o, l)));
        ROUTES.put("order/resumedelivry", r -> line(r, (u, o, l) -> resume(r.store, l)));
        ROUTES.put("order/changegoods", r -> line(r, (u, o, l) -> changeInfo(r.store, o, l)));
        ROUTES.put("order/createneworder", r -> line(r, (u, o, l) -> change(r, u, o, l)));
        ROUTES.put("order/applyreturn", r -> line(r, (u, o, l) -> returnInfo(r.store, o, l)));
        ROUTES.put("order/returngoods", r -> line(r, (u, o, l) -> returnGoods(r, u, o, l)));
        ROUTES.put("order/addcomment", r -> mine(r, (u, o) -> {
            JsonObject d = r.store.get("delivery_users", i(o, "delivery_user_id"));
            return ok(obj("order_id", i(o, "id"), "head_pic", s(d, "head_pic"), "delivery_user_name", s(d, "name"), "score", d(d, "score")));
        }));
        ROUTES.put("order/submitcomment", r -> mine(r, (u, o) -> comment(r, u, o)));
        ROUTES.put("order/getnocommentorders", OrderApi::toComment);
        ROUTES.put("order/getcommentlist", OrderApi::comments);
        ROUTES.put("order/getorderboost", OrderApi::boost);
        ROUTES.put("user/callphone", r -> {
            JsonObject d = r.store.get("delivery_users", r.i("delivery_user_id"));
            return r.user() == null ? noUser() : d == null ? fail("配送员不存在") : ok(obj("mobile", s(d, "mobile")));
        });
        ROUTES.put("order/addinvoice", r -> mine(r, (u, o) -> invoice(r, u, o)));
    }

    interface OrderCall {
        JsonObject run(JsonObject user, JsonObject order) throws Exception;
    }

    interface LineCall {
        JsonObject run(JsonObject user, JsonObject order, JsonObject line) throws Exception;
    }

    /** Runs the call on the user's order named by order_id. */
    static JsonObject mine(Req r, OrderCall call) throws Exception {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject o = r.store.get("orders", r.i("order_id"));
        if (o == null || i(o, "user_id") != i(u, "id") || i(o, "deleted") > 0) {
            return fail("订单不存在");
        }
        return call.run(u, o);
    }

    /** Runs the call on the line (rec_id) of one of the user's orders. */
    static JsonObject line(Req r, LineCall call) throws Exception {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject l = r.store.get("order_goods", r.i("rec_id"));
        JsonObject o = l == null ? null : r.store.get("orders", i(l, "order_id"));
        if (o == null || i(o, "user_id") != i(u, "id")) {
            return fail("订单商品不存在");
        }
        return call.run(u, o, l);
    }

    // ---- state ----

    static List<JsonObject> lines(Store st, JsonObject o) {
        return filter(st.list("order_goods"), l -> i(l, "order_id") == i(o, "id"));
    }

    static LocalDate start(JsonObject l) {
        return Store.date(s(l, "start"));
    }

    static LocalDate end(JsonObject l) {
        return Store.date(s(l, "end"));
    }

    /** A line delivering now: neither changed (1) nor returned (3). */
    static boolean active(JsonObject l) {
        return i(l, "status") != 1 && i(l, "status") != 3;
    }

    /** All of a line's deliveries are made: its last day is past, or it was received on its last day. */
    static boolean done(JsonObject l) {
        return i(l, "received") > 0 || Store.today().isAfter(end(l));
    }

    static boolean paused(JsonObject l) {
        LocalDate pe = Store.date(s(l, "pause_end"));
        return pe != null && !Store.today().isAfter(pe);
    }

    /** The order's state: CANCEL, WAITPAY, CLOSED (every line returned or changed), DONE, WAITSEND or SENDING. */
    static String state(Store st, JsonObject o) {
        if (i(o, "cancelled") > 0) {
            return "CANCEL";
        }
        if (i(o, "pay_status") == 0) {
            return "WAITPAY";
        }
        List<JsonObject> active = filter(lines(st, o), OrderApi::active);
        if (active.isEmpty()) {
            return "CLOSED";
        }
        if (active.stream().allMatch(OrderApi::done)) {
            return "DONE";
        }
        return active.stream().allMatch(l -> Store.today().isBefore(start(l))) ? "WAITSEND" : "SENDING";
    }

    /** The user's order counts: to pay, to be sent, being sent, returns, to comment. */
    static int[] counts(Store st, JsonObject u) {
        int[] n = new int[5];
        for (JsonObject o : filter(st.list("orders"), o -> i(o, "user_id") == i(u, "id") && i(o, "deleted") == 0)) {
            String state = state(st, o);
            n[0] += state.equals("WAITPAY") ? 1 : 0;
            n[1] += state.equals("WAITSEND") ? 1 : 0;
            n[2] += state.equals("SENDING") ? 1 : 0;
            n[4] += state.equals("DONE") && i(o, "commented") == 0 ? 1 : 0;
        }
        n[3] = filter(st.list("returns"), x -> i(x, "user_id") == i(u, "id")).size();
        return n;
    }

    /** The friend-help reduction of an unpaid help order: helpers (up to the target) times the amount each. */
    static double power(Store st, JsonObject o) {
        if (i(o, "prom_type") <= 2) {
            return d(o, "power_money");
        }
        int helpers = Math.min(filter(st.list("boosts"), b -> i(b, "order_id") == i(o, "id")).size(), i(st.config(), "boost_users"));
        return i(o, "pay_status") > 0 ? d(o, "power_money") : Math.min(d(o, "due"), helpers * d(st.config(), "boost_money"));
    }

    /** What is still to pay on an order (by a payment service). */
    static double due(Store st, JsonObject o) {
        return money(Math.max(0, d(o, "due") - power(st, o)));
    }

    static String sn() {
        return java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    /** Makes an unpaid order of the drafts (goods_id, item_id, goods_num, delivery_type, start, end, is_random). */
    static JsonObject create(Store st, JsonObject u, JsonObject shop, JsonObject address, List<JsonObject> drafts, String note) {
        List<JsonObject> couriers = st.list("delivery_users");
        JsonObject o = st.add("orders", obj("user_id", i(u, "id"), "shop_id", i(shop, "id"), "msg", note, "pay_status", 0,
                "create_time", Store.nowText(), "created", Store.now(), "pay_time", "", "pay_type", "", "tips", "",
                "delivery_user_id", i(couriers.get((i(shop, "id") - 1) % couriers.size()), "id"),
                "consignee", s(address, "consignee"), "mobile", s(address, "tel"), "city_name", s(address, "city_name"),
                "district_name", s(address, "district_name"), "address", s(address, "address"), "house_number", s(address, "house_number")));
        o.addProperty("order_sn", sn() + i(o, "id"));
        double total = 0;
        int prom = 0;
        for (JsonObject x : drafts) {
            JsonObject g = st.get("goods", i(x, "goods_id"));
            int repeat = Store.deliveries(i(x, "delivery_type"), Store.date(s(x, "start")), Store.date(s(x, "end")));
            double price = Store.price(g, i(x, "item_id"));
            st.add("order_goods", put(x.deepCopy(), "id", 0, "order_id", i(o, "id"), "price", price, "repeat_num", repeat,
                    "end0", s(x, "end"), "status", 0));
            total += price * i(x, "goods_num") * repeat;
            prom = Store.promType(g);
        }
        put(o, "goods_price", money(total), "prom_type", prom);
        return o;
    }

    /** Marks the order paid (by balance, or nothing left to pay): points for the amount, the head's rebate, a message. */
    static void paid(Store st, JsonObject o, String payType) {
        JsonObject u = st.get("users", i(o, "user_id"));
        double paid = money(d(o, "balance_money") + due(st, o));
        put(o, "power_money", power(st, o), "pay_status", 1, "pay_time", Store.nowText(), "pay_type", payType, "paid", paid);
        if ((int) paid > 0) {
            st.addPoints(u, (int) paid, "购物奖励 " + s(o, "order_sn"));
        }
        JsonObject head = st.get("users", i(u, "inviter_id"));
        if (head != null && i(head, "is_vip") == 1 && paid > 0) {
            double rebate = money(paid * d(st.config(), "rebate_ratio"));
            st.add("rebates", obj("head_id", i(head, "id"), "order_sn", s(o, "order_sn"), "money", rebate, "nickname", s(u, "nickname"),
                    "mobile", s(u, "mobile"), "create_time", Store.now(), "date", Store.today().toString()));
            st.addMoney(head, rebate, "团长收益 " + s(o, "order_sn"));
        }
        st.message(u, "订单支付成功", "您的订单 " + s(o, "order_sn") + " 已支付，我们将按时为您配送。");
    }

    // ---- views ----

    static JsonObject lineView(Store st, JsonObject o, JsonObject l) {
        JsonObject g = st.get("goods", i(l, "goods_id"));
        boolean paid = i(o, "pay_status") > 0 && i(o, "cancelled") == 0;
        LocalDate today = Store.today();
        int status = i(o, "cancelled") > 0 ? -1 : paused(l) ? 2 : i(l, "status");
        int send = paused(l) ? 4 : paid && active(l) && done(l) ? 1 : 0;
        boolean deliveryDay = i(l, "delivery_type") == 0 || Store.deliveryDay(i(l, "delivery_type"), today) || today.equals(end(l));
        boolean showButton = paid && status == 0 && send == 0 && !today.isBefore(start(l)) && deliveryDay
                && !s(l, "received_date").equals(today.toString());
        String desc = status == -1 ? "已取消" : status == 1 ? "已更换" : status == 2 ? "暂停配送至" + s(l, "pause_end") : status == 3 ? "已退货"
                : !paid ? "待支付" : send == 1 ? "已送达" : today.isBefore(start(l)) ? "待配送" : "配送中";
        return obj("goods_id", i(l, "goods_id"), "rec_id", i(l, "id"), "goods_num", i(l, "goods_num"), "repeat_num", i(l, "repeat_num"),
                "goods_price", d(l, "price"), "goods_name", s(g, "name"), "spec", Store.specs(g, i(l, "item_id")), "sgp_id", i(l, "item_id"),
                "is_power", i(g, "is_power"), "original_img", s(g, "img"), "delivery_type", i(l, "delivery_type"),
                "delivery_starttime", s(l, "start"), "delivery_endtime", s(l, "end"), "is_random", i(l, "is_random"), "is_send", send,
                "status", status, "goods_status_desc", desc, "show_button", showButton ? 1 : 0, "new_order_id", i(l, "new_order_id"));
    }

    static JsonObject view(Store st, JsonObject o) {
        String state = state(st, o);
        int status = state.equals("CANCEL") ? 3 : state.equals("CLOSED") ? 4 : state.equals("DONE") ? 2 : state.equals("SENDING") ? 1 : 0;
        String des = state.equals("CANCEL") ? "已取消" : state.equals("CLOSED")
                ? (lines(st, o).stream().allMatch(l -> i(l, "status") == 3) ? "已退款" : "已更换") : state.equals("DONE")
                ? (i(o, "commented") > 0 ? "已评价" : "已完成") : state.equals("SENDING") ? "配送中" : state.equals("WAITSEND") ? "待配送" : "待支付";
        JsonObject shop = st.get("shops", i(o, "shop_id"));
        JsonObject courier = st.get("delivery_users", i(o, "delivery_user_id"));
        List<JsonObject> lines = new ArrayList<>();
        int count = 0;
        for (JsonObject l : lines(st, o)) {
            lines.add(lineView(st, o, l));
            count += i(l, "goods_num") * i(l, "repeat_num");
        }
        boolean paid = i(o, "pay_status") > 0;
        return obj("id", i(o, "id"), "order_sn", s(o, "order_sn"), "order_amount", paid ? d(o, "paid") : due(st, o), "pay_status", i(o, "pay_status"),
                "order_status", status, "order_status_des", des, "prom_type", i(o, "prom_type"), "shop_id", i(o, "shop_id"),
                "shop_name", s(shop, "name"), "shop_img", s(shop, "shop_img"), "count_goods_num", count,
                "invoice_status", paid && !state.equals("CANCEL") && !state.equals("CLOSED") && i(o, "invoiced") == 0 ? 1 : 0,
                "show_cancel_btn", state.equals("WAITSEND") ? 1 : 0,
                "can_delete", state.equals("CANCEL") || state.equals("CLOSED") || state.equals("DONE") && i(o, "commented") > 0 ? 1 : 0,
                "consignee", s(o, "consignee"), "mobile", s(o, "mobile"), "city_name", s(o, "city_name"), "district_name", s(o, "district_name"),
                "address", s(o, "address"), "house_number", s(o, "house_number"), "goods_price", d(o, "goods_price"), "box_price", d(o, "box_price"),
                "dp_coupon_money", d(o, "dp_coupon_money"), "pt_coupon_money", d(o, "pt_coupon_money"), "integral_money", d(o, "integral_money"),
                "power_money", power(st, o), "balance_money", d(o, "balance_money"), "create_time", s(o, "create_time"),
                "pay_time", s(o, "pay_time"), "pay_type", s(o, "pay_type"), "msg", s(o, "msg"),
                "tips", s(o, "tips").isEmpty() ? "每日" + i(st.config(), "node_time") + "点前可暂停或更换两天后的配送。" : s(o, "tips"),
                "delivery_user_name", s(courier, "name"), "delivery_user_id", i(o, "delivery_user_id"), "commodities", lines);
    }

    /** The user's orders of a tab (all, WAITPAY, WAITSEND, SENDING), newest first; RETURNGOODS: the returns. */
    static JsonObject orders(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        String type = r.s("type");
        List<JsonObject> out = new ArrayList<>();
        if (type.equals("RETURNGOODS")) {
            for (JsonObject x : filter(r.store.list("returns"), x -> i(x, "user_id") == i(u, "id"))) {
                JsonObject l = r.store.get("order_goods", i(x, "rec_id"));
                JsonObject o = r.store.get("orders", i(l, "order_id"));
                JsonObject g = r.store.get("goods", i(l, "goods_id"));
                out.add(0, obj("order_id", i(o, "id"), "shop_name", s(r.store.get("shops", i(o, "shop_id")), "name"),
                        "status_desc", "已退款 ¥" + d(x, "money") + " 至余额", "image", s(g, "img"), "name", s(g, "name"),
                        "specs", Store.specs(g, i(l, "item_id")), "price", d(l, "price"), "delivery_type", i(l, "delivery_type"),
                        "num", i(l, "goods_num"), "repeat_num", i(x, "repeat_num"), "start_time", Store.seconds(start(l)),
                        "end_time", Store.seconds(end(l)), "is_random", i(l, "is_random")));
            }
        } else {
            for (JsonObject o : filter(r.store.list("orders"), o -> i(o, "user_id") == i(u, "id") && i(o, "deleted") == 0
                    && (type.isEmpty() || state(r.store, o).equals(type)))) {
                out.add(0, view(r.store, o));
            }
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    // ---- calls on orders ----

    /** Cancels an unpaid order, or a paid one before its deliveries start; gives back balance, points and coupons. */
    static JsonObject cancel(Store st, JsonObject u, JsonObject o) {
        String state = state(st, o);
        if (!state.equals("WAITPAY") && !state.equals("WAITSEND")) {
            return fail("该订单不能取消");
        }
        if (state.equals("WAITPAY")) {
            if (d(o, "balance_money") > 0) {
                st.addMoney(u, d(o, "balance_money"), "订单取消退款 " + s(o, "order_sn"));
            }
        } else {
            refund(st, u, o, d(o, "paid"), "订单取消退款 ");
        }
        if (i(o, "points_used") > 0) {
            st.addPoints(u, i(o, "points_used"), "订单取消退回 " + s(o, "order_sn"));
        }
        for (JsonObject c : filter(st.list("user_coupons"), c -> i(c, "order_id") == i(o, "id"))) {
            put(c, "used", 0, "order_id", 0);
        }
        o.addProperty("cancelled", 1);
        return ok(obj());
    }

    /** Pays money of a paid order back to the balance, and takes back its share of the points given and of the head's rebate. */
    static void refund(Store st, JsonObject u, JsonObject o, double money, String des) {
        st.addMoney(u, money, des + s(o, "order_sn"));
        int points = Math.min(i(u, "point"), (int) money);
        if (points > 0) {
            st.addPoints(u, -points, "退款扣回 " + s(o, "order_sn"));
        }
        for (JsonObject x : filter(st.list("rebates"), x -> s(x, "order_sn").equals(s(o, "order_sn")))) {
            double back = money(d(x, "money") * money / Math.max(0.01, d(o, "paid")));
            x.addProperty("money", money(d(x, "money") - back));
            st.addMoney(st.get("users", i(x, "head_id")), -back, "团长收益扣回 " + s(o, "order_sn"));
        }
    }

    static JsonObject receive(Req r, JsonObject o, JsonObject l) {
        if (i(lineView(r.store, o, l), "show_button") == 0) {
            return fail("今天没有需要确认的配送");
        }
        boolean received = r.i("is_received") > 0;
        r.store.add("receipts", obj("rec_id", i(l, "id"), "date", Store.today().toString(), "is_received", received ? 1 : -1));
        l.addProperty("received_date", Store.today().toString());
        if (received && !Store.today().isBefore(end(l))) {
            l.addProperty("received", 1);
        }
        return ok(obj());
    }

    /** The day after the skipped deliveries of [ps, pe] are made up after the line's first end day. */
    static void reschedule(JsonObject l) {
        LocalDate end = Store.date(s(l, "end0"));
        LocalDate ps = Store.date(s(l, "pause_start"));
        LocalDate pe = Store.date(s(l, "pause_end"));
        int type = i(l, "delivery_type");
        int skipped = 0;
        for (LocalDate day = ps; ps != null && !day.isAfter(pe) && !day.isAfter(end); day = day.plusDays(1)) {
            skipped += !day.isBefore(start(l)) && (Store.deliveryDay(type, day) || day.equals(end)) ? 1 : 0;
        }
        while (skipped > 0) {
            end = end.plusDays(1);
            skipped -= Store.deliveryDay(type, end) ? 1 : 0;
        }
        l.addProperty("end", end.toString());
    }

    static JsonObject pause(Req r, JsonObject o, JsonObject l) {
        LocalDate ps = Store.date(r.s("delay_starttime"));
        LocalDate pe = Store.date(r.s("delay_endtime"));
        if (i(lineView(r.store, o, l), "status") != 0 || i(o, "pay_status") == 0 || i(l, "delivery_type") == 0 || done(l)) {
            return fail("该商品不能暂停配送");
        }
        if (ps == null || pe == null || pe.isBefore(ps) || ps.isBefore(Store.today().plusDays(2)) || ps.isAfter(end(l))) {
            return fail("暂停日期不对");
        }
        put(l, "pause_start", ps.toString(), "pause_end", pe.toString());
        reschedule(l);
        return ok(obj());
    }

    /** Resumes a paused line two days from now. */
    static JsonObject resume(Store st, JsonObject l) {
        if (!paused(l)) {
            return fail("该商品没有暂停配送");
        }
        LocalDate pe = Store.today().plusDays(1);
        if (Store.date(s(l, "pause_start")).isAfter(pe)) {
            put(l, "pause_start", "", "pause_end", "");
        } else {
            l.addProperty("pause_end", pe.toString());
        }
        reschedule(l);
        return ok(obj());
    }

    /** The deliveries of a line still to come from a day on (its last day always counts, as the app counts). */
    static int left(JsonObject l, LocalDate from) {
        if (i(l, "delivery_type") == 0) {
            return from.isAfter(start(l)) ? 0 : 1;
        }
        int n = 0;
        for (LocalDate day = from.isBefore(start(l)) ? start(l) : from; !day.isAfter(end(l)); day = day.plusDays(1)) {
            LocalDate ps = Store.date(s(l, "pause_start"));
            boolean off = ps != null && !day.isBefore(ps) && !day.isAfter(Store.date(s(l, "pause_end")));
            n += !off && (Store.deliveryDay(i(l, "delivery_type"), day) || day.equals(end(l))) ? 1 : 0;
        }
        return Math.min(n, i(l, "repeat_num"));
    }

    static boolean changeable(Store st, JsonObject o, JsonObject l) {
        return i(lineView(st, o, l), "status") == 0 && i(o, "pay_status") > 0 && i(l, "delivery_type") > 0
                && left(l, Store.today().plusDays(2)) > 0;
    }

    static JsonObject changeInfo(Store st, JsonObject o, JsonObject l) {
        if (!changeable(st, o, l)) {
            return fail("该商品不能更换");
        }
        JsonObject g = st.get("goods", i(l, "goods_id"));
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject x : filter(st.list("goods"), x -> i(x, "shop_id") == i(g, "shop_id") && i(x, "cat_type") == 0 && i(x, "is_batch") == 0)) {
            for (JsonObject p : ShopServer.list(x, "price_list")) {
                if (i(x, "id") != i(g, "id") || i(p, "id") != i(l, "item_id")) {
                    candidates.add(obj("id", i(x, "id"), "spec_id", i(p, "id"), "name", s(x, "name"), "image", s(x, "img"),
                            "specs", Store.specs(x, i(p, "id")), "price", d(p, "price")));
                }
            }
        }
        return ok(obj("consignee", s(o, "consignee"), "mobile", s(o, "mobile"), "city_name", s(o, "city_name"),
                "district_name", s(o, "district_name"), "address", s(o, "address") + s(o, "house_number"), "commodity_image", s(g, "img"),
                "commodity_name", s(g, "name"), "commodity_specs", Store.specs(g, i(l, "item_id")), "commodity_price", d(l, "price"),
                "delivery_type", i(l, "delivery_type"), "delivery_start_time", s(l, "start"), "delivery_end_time", s(l, "end"),
                "single_num", i(l, "goods_num"), "repeat_num", left(l, Store.today().plusDays(2)), "commodity_list", candidates));
    }

    /**
     * Changes the rest of a line (from two days on) to other goods: a new order for them, the old line ending the
     * day before. The difference (new - old price) x deliveries left x count is to pay, or, negative, goes back to
     * the balance.
     */
    static JsonObject change(Req r, JsonObject u, JsonObject o, JsonObject l) {
        Store st = r.store;
        JsonObject g = st.get("goods", r.i("goods_id"));
        if (g == null || Store.priceItem(g, r.i("item_id")) == null) {
            return fail("请选择要更换的商品");
        }
        if (!changeable(st, o, l)) {
            return fail("该商品不能更换");
        }
        LocalDate from = Store.today().plusDays(2);
        if (from.isBefore(start(l))) {
            from = start(l);
        }
        int left = left(l, from);
        double diff = money((Store.price(g, r.i("item_id")) - d(l, "price")) * left * i(l, "goods_num"));
        JsonObject draft = obj("goods_id", i(g, "id"), "item_id", r.i("item_id"), "goods_num", i(l, "goods_num"),
                "delivery_type", i(l, "delivery_type"), "start", from.toString(), "end", s(l, "end"), "is_random", i(l, "is_random"));
        JsonObject n = create(st, u, st.get("shops", i(o, "shop_id")), put(obj("tel", s(o, "mobile")), "consignee", s(o, "consignee"),
                "city_name", s(o, "city_name"), "district_name", s(o, "district_name"), "address", s(o, "address"),
                "house_number", s(o, "house_number")), List.of(draft), "");
        JsonObject nl = lines(st, n).get(0);
        nl.addProperty("repeat_num", left);
        put(n, "goods_price", money(d(nl, "price") * left * i(nl, "goods_num")), "due", Math.max(0, diff), "prom_type", i(o, "prom_type"),
                "tips", "由订单 " + s(o, "order_sn") + " 更换而来，原商品余下" + left + "次配送抵扣 ¥" + money(d(l, "price") * left * i(l, "goods_num")));
        put(l, "status", 1, "new_order_id", i(n, "id"), "repeat_num", i(l, "repeat_num") - left);
        LocalDate lastOld = from.minusDays(1);
        put(l, "end", lastOld.isBefore(start(l)) ? s(l, "start") : lastOld.toString(), "end0", lastOld.toString());
        if (diff <= 0) {
            if (diff < 0) {
                st.addMoney(u, -diff, "更换商品退差价 " + s(n, "order_sn"));
            }
            paid(st, n, "更换抵扣");
            return ok(obj("pay", 1, "order_sn", s(n, "order_sn"), "order_amount", 0, "order_id", i(n, "id")));
        }
        return ok(obj("pay", 0, "order_sn", s(n, "order_sn"), "order_amount", diff, "order_id", i(n, "id")));
    }

    /** The refund of a line: its deliveries from two days on; photos are asked once deliveries have begun. */
    static JsonObject returnInfo(Store st, JsonObject o, JsonObject l) {
        if (i(lineView(st, o, l), "status") != 0 || i(o, "pay_status") == 0 || i(o, "cancelled") > 0) {
            return fail("该商品不能申请售后");
        }
        int left = left(l, Store.today().plusDays(2));
        if (left <= 0) {
            return fail("该商品已配送完成，不能申请售后");
        }
        JsonObject g = st.get("goods", i(l, "goods_id"));
        return ok(obj("is_need_pic", Store.today().isBefore(start(l)) ? 0 : 1, "commodity_image", s(g, "img"), "commodity_name", s(g, "name"),
                "specs", Store.specs(g, i(l, "item_id")), "single_price", d(l, "price"), "num", i(l, "goods_num") * left,
                "return_money", money(d(l, "price") * i(l, "goods_num") * left)));
    }

    static JsonObject returnGoods(Req r, JsonObject u, JsonObject o, JsonObject l) {
        JsonObject info = returnInfo(r.store, o, l);
        if (i(info, "status") <= 0) {
            return info;
        }
        JsonObject x = info.getAsJsonObject("result");
        if (r.s("reason").isEmpty()) {
            return fail("请输入退款原因");
        }
        if (i(x, "is_need_pic") > 0 && r.files("file").isEmpty()) {
            return fail("请上传图片");
        }
        double money = d(x, "return_money");
        r.store.add("returns", obj("user_id", i(u, "id"), "rec_id", i(l, "id"), "order_id", i(o, "id"), "reason", r.s("reason"),
                "images", r.files("file"), "money", money, "repeat_num", i(x, "num") / Math.max(1, i(l, "goods_num")), "time", Store.now()));
        LocalDate last = Store.today().plusDays(1);
        if (last.isBefore(start(l))) {
            l.addProperty("status", 3);
        } else {
            // Deliveries made so far stay with the order; the rest is returned.
            put(l, "end", last.toString(), "end0", last.toString(), "repeat_num", i(l, "repeat_num") - i(x, "num") / Math.max(1, i(l, "goods_num")));
            if (i(l, "repeat_num") <= 0) {
                l.addProperty("status", 3);
            }
        }
        refund(r.store, u, o, money, "退款 ");
        return ok(obj());
    }

    static JsonObject comment(Req r, JsonObject u, JsonObject o) {
        if (!state(r.store, o).equals("DONE") || i(o, "commented") > 0) {
            return fail("该订单不能评价");
        }
        double rank = Math.max(0, Math.min(5, r.d("deliver_rank")));
        JsonObject d = r.store.get("delivery_users", i(o, "delivery_user_id"));
        int ranks = i(d, "ranks");
        put(d, "score", Math.round((d(d, "score") * ranks + rank) / (ranks + 1) * 10) / 10.0, "ranks", ranks + 1);
        r.store.add("comments", obj("user_id", i(u, "id"), "order_id", i(o, "id"), "delivery_user_id", i(d, "id"), "rank", rank,
                "content", r.s("content"), "is_anonymous", r.i("is_anonymous"), "add_time", Store.nowText()));
        o.addProperty("commented", 1);
        return ok(obj());
    }

    static JsonObject toComment(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : filter(r.store.list("orders"), o -> i(o, "user_id") == i(u, "id") && i(o, "deleted") == 0 && i(o, "commented") == 0)) {
            if (state(r.store, o).equals("DONE")) {
                out.add(0, view(r.store, o));
            }
        }
        return ok(out);
    }

    static JsonObject comments(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(r.store.list("comments"), c -> i(c, "user_id") == i(u, "id"))) {
            out.add(0, obj("head_pic", i(c, "is_anonymous") > 0 ? "/images/head.png" : s(u, "head_pic"),
                    "delivery_username", s(r.store.get("delivery_users", i(c, "delivery_user_id")), "name"), "deliver_rank", d(c, "rank"),
                    "content", s(c, "content"), "add_time", s(c, "add_time")));
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    /** The friend-help state of one of the user's help orders (helpers come in through the boosts table). */
    static JsonObject boost(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject o = null;
        for (JsonObject x : r.store.list("orders")) {
            if (s(x, "order_sn").equals(r.s("order_sn")) && i(x, "user_id") == i(u, "id")) {
                o = x;
            }
        }
        if (o == null || i(o, "prom_type") <= 2) {
            return fail("没有这个助力订单");
        }
        JsonObject c = r.store.config();
        int id = i(o, "id");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject b : filter(r.store.list("boosts"), b -> i(b, "order_id") == id)) {
            users.add(obj("nickname", s(b, "nickname"), "head_pic", s(b, "head_pic")));
        }
        long left = i(o, "pay_status") > 0 || i(o, "cancelled") > 0 ? 0 : Math.max(0, l(o, "created") + i(c, "boost_hours") * 3600L - Store.now());
        JsonObject g = r.store.get("goods", i(lines(r.store, o).get(0), "goods_id"));
        return ok(obj("time", left, "reduce_money", power(r.store, o), "user_counts", users.size(), "users", users,
                "url", "/pages/goods-" + i(g, "id") + ".html", "share_title", "帮我助力：" + s(g, "name"),
                "share_content", "每位好友助力立减" + d(c, "boost_money") + "元", "order_amount", due(r.store, o), "order_id", id,
                "good_id", i(g, "id")));
    }

    /** An invoice request for a paid order, recorded as applying (status 0), whatever its type. */
    static JsonObject invoice(Req r, JsonObject u, JsonObject o) {
        JsonObject t = r.store.get("invoice_titles", r.i("t_id"));
        if (t == null || i(t, "user_id") != i(u, "id")) {
            return fail("请选择抬头");
        }
        if (i(view(r.store, o), "invoice_status") <= 0) {
            return fail("该订单不能申请发票");
        }
        r.store.add("invoices", obj("user_id", i(u, "id"), "order_sn", s(o, "order_sn"), "title", s(t, "title"),
                "invoice_type", r.i("invoice_type"), "add_time", Store.nowText(), "status", 0));
        o.addProperty("invoiced", 1);
        return ok(obj());
    }
}
