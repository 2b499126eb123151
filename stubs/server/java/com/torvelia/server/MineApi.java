// Stand-in for the shop's HTTP API: the mine area (profile and head picture, points log, messages, invoice
// titles and invoices, complaints and suggestions).
package com.torvelia.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.torvelia.server.ShopServer.*;

class MineApi {
    static void register() {
        ROUTES.put("user/updateuserinfo", MineApi::updateInfo);
        ROUTES.put("user/uploadheadpic", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return noUser();
            }
            List<String> files = r.files("head_pic");
            if (files.isEmpty()) {
                return fail("请选择头像");
            }
            u.addProperty("head_pic", files.get(0));
            return ok(obj("head_pic", files.get(0)));
        });
        ROUTES.put("user/userpoints", r -> log(r, "point_log"));
        ROUTES.put("user/usermoney", r -> log(r, "money_log"));
        ROUTES.put("user/getuserallmessage", MineApi::messages);
        ROUTES.put("user/invoicetitle", r -> r.user() == null ? noUser() : ok(titles(r.store, r.user())));
        ROUTES.put("user/invoicetitledetail", r -> title(r, (u, t) -> ok(titleView(t))));
        ROUTES.put("user/addinvoice", MineApi::saveTitle);
        ROUTES.put("user/delinvoice", r -> title(r, (u, t) -> {
            r.store.list("invoice_titles").remove(t);
            return ok(obj());
        }));
        ROUTES.put("user/getinvoicelist", MineApi::invoices);
        ROUTES.put("user/getfeedbacktype", r -> ok(r.store.list("complaint_types")));
        ROUTES.put("user/addfeedback", MineApi::feedback);
    }

    static JsonObject updateInfo(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (r.s("nickname").isEmpty()) {
            return fail("请输入昵称");
        }
        if (!r.s("birthday").isEmpty() && Store.date(r.s("birthday")) == null) {
            return fail("生日格式不对");
        }
        put(u, "nickname", r.s("nickname"), "sex", Math.max(0, Math.min(2, r.i("sex"))), "birthday", r.s("birthday"));
        return ok(obj());
    }

    /** A page of the user's points or balance log, newest first. */
    static JsonObject log(Req r, String table) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : CartApi.userRows(r.store, table, u)) {
            JsonObject v = x.deepCopy();
            v.remove("user_id");
            out.add(0, v);
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    /** The messages the user sees: those for everyone (user_id 0) and the user's own. */
    static List<JsonObject> news(Store st, JsonObject u) {
        return filter(st.list("news"), n -> i(n, "user_id") == 0 || i(n, "user_id") == i(u, "id"));
    }

    static int unread(Store st, JsonObject u) {
        return filter(news(st, u), n -> i(n, "id") > i(u, "news_read")).size();
    }

    /** A page of the user's messages, newest first; listing them marks them read. */
    static JsonObject messages(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news(r.store, u)) {
            out.add(0, obj("title", s(n, "title"), "content", s(n, "content"), "add_time", s(n, "add_time")));
            u.addProperty("news_read", Math.max(i(u, "news_read"), i(n, "id")));
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    // ---- invoice titles and invoices ----

    static JsonObject titleView(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("user_id");
        return v;
    }

    static List<JsonObject> titles(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : CartApi.userRows(st, "invoice_titles", u)) {
            out.add(i(t, "is_default") > 0 ? 0 : out.size(), titleView(t));
        }
        return out;
    }

    static JsonObject title(Req r, RowCall call) {
        return own(r, "invoice_titles", "t_id", "发票抬头不存在", call);
    }

    /** Adds (t_id 0) or changes an invoice title; a company title (type 1) needs the taxpayer number. */
    static JsonObject saveTitle(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (r.s("invoice_title").isEmpty()) {
            return fail("请输入发票抬头");
        }
        if (r.i("type") > 0 && r.s("taxpayer").isEmpty()) {
            return fail("请输入纳税人识别号");
        }
        JsonObject t = r.i("t_id") > 0 ? r.store.get("invoice_titles", r.i("t_id")) : null;
        if (r.i("t_id") > 0 && (t == null || i(t, "user_id") != i(u, "id"))) {
            return fail("发票抬头不存在");
        }
        if (t == null) {
            t = r.store.add("invoice_titles", obj("user_id", i(u, "id")));
        }
        boolean company = r.i("type") > 0;
        put(t, "type", company ? 1 : 0, "title", r.s("invoice_title"), "taxpayer", company ? r.s("taxpayer") : "",
                "open_bank", company ? r.s("open_bank") : "", "bank_card", company ? r.s("bank_card") : "",
                "comp_address", company ? r.s("comp_address") : "", "comp_telephone", company ? r.s("comp_telephone") : "",
                "is_default", r.i("default") > 0 ? 1 : 0);
        if (r.i("default") > 0) {
            for (JsonObject x : CartApi.userRows(r.store, "invoice_titles", u)) {
                x.addProperty("is_default", x == t ? 1 : 0);
            }
        }
        return ok(obj("t_id", i(t, "id")));
    }

    /** A page of the user's invoices of a status (0 applying, 1 issued), newest first. */
    static JsonObject invoices(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : filter(CartApi.userRows(r.store, "invoices", u), x -> i(x, "status") == r.i("status"))) {
            out.add(0, obj("order_sn", s(x, "order_sn"), "title", s(x, "title"), "invoice_type", i(x, "invoice_type"),
                    "add_time", s(x, "add_time")));
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    static JsonObject feedback(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (r.s("msg_content").isEmpty()) {
            return fail("请输入内容");
        }
        r.store.add("feedbacks", obj("user_id", i(u, "id"), "type", r.i("type"), "content", r.s("msg_content"), "contact", r.s("contact"),
                "images", r.files("file"), "time", Store.now()));
        return ok(obj());
    }
}
