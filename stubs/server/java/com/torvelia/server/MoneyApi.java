// Stand-in for the shop's HTTP API: money (recharge, bank cards, withdrawals) and the head (application,
// invite code, members, rebates, income).
package com.torvelia.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvelia.server.ShopServer.*;

class MoneyApi {
    static void register() {
        ROUTES.put("payment/recharge", MoneyApi::recharge);
        ROUTES.put("user/getbanklist", r -> r.user() == null ? noUser() : ok(cards(r.store, r.user())));
        ROUTES.put("user/addbank", MoneyApi::addCard);
        ROUTES.put("user/delbank", r -> own(r, "bank_cards", "bankid", "银行卡不存在", (u, c) -> {
            r.store.list("bank_cards").remove(c);
            return ok(obj());
        }));
        ROUTES.put("user/applywithdrawals", r -> {
            JsonObject u = r.user();
            JsonObject c = r.store.config();
            return u == null ? noUser() : ok(obj("ratio", d(c, "withdraw_ratio"), "balance", d(u, "balance"), "min_money", d(c, "withdraw_min"),
                    "mobile", s(u, "mobile")));
        });
        ROUTES.put("user/withdrawals", MoneyApi::withdraw);
        ROUTES.put("user/withdrawalslist", MoneyApi::withdrawals);
        ROUTES.put("user/getcommanderinfo", r -> {
            JsonObject u = r.user();
            return u == null ? noUser() : ok(obj("is_vip", i(u, "is_vip"), "idcard_front", s(u, "idcard_front"), "idcard_end", s(u, "idcard_end"),
                    "realname", s(u, "realname"), "address", s(u, "address"), "memo", s(u, "memo")));
        });
        ROUTES.put("user/applycommander", MoneyApi::applyHead);
        ROUTES.put("user/getqrcodeurl", r -> {
            JsonObject u = r.user();
            return u == null ? noUser() : ok(obj("url", "/pages/invite-" + s(u, "invite") + ".html", "invite", s(u, "invite"),
                    "share_title", s(u, "nickname") + "邀请您一起订鲜奶", "share_content", "注册时填写邀请码 " + s(u, "invite") + "，鲜奶早餐按时送到家。"));
        });
        ROUTES.put("user/rebatelog", MoneyApi::rebates);
        ROUTES.put("user/myincome", MoneyApi::income);
        ROUTES.put("user/mymembers", MoneyApi::members);
    }

    /** A recharge: the pay service's parameters for the amount; the balance grows only when the service pays. */
    static JsonObject recharge(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        double amount = money(r.d("account"));
        if (amount <= 0) {
            return fail("请输入充值金额");
        }
        JsonObject x = r.store.add("recharges", obj("user_id", i(u, "id"), "amount", amount, "pay_code", r.s("pay_code"), "paid", 0,
                "time", Store.now()));
        String sn = OrderApi.sn() + "R" + i(x, "id");
        x.addProperty("sn", sn);
        JsonObject p = CartApi.payParams(r.store, r.s("pay_code"), sn, amount, "余额充值");
        return p == null ? fail("请选择支付方式") : ok(p);
    }

    static List<JsonObject> cards(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : CartApi.userRows(st, "bank_cards", u)) {
            out.add(obj("id", i(c, "id"), "bank_name", s(c, "bank_name"), "card_num", s(c, "card_num"), "mobile", s(c, "mobile"),
                    "cert_id", s(c, "cert_id"), "real_name", s(c, "real_name")));
        }
        return out;
    }

    static JsonObject addCard(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        String card = r.s("bank_card").replace(" ", "");
        if (!card.matches("\\d{12,19}")) {
            return fail("请输入正确的银行卡号");
        }
        if (r.s("realname").isEmpty() || r.s("certno").isEmpty()) {
            return fail("请输入持卡人姓名和身份证号");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (CartApi.userRows(r.store, "bank_cards", u).stream().anyMatch(c -> s(c, "card_num").equals(card))) {
            return fail("该银行卡已绑定");
        }
        r.store.add("bank_cards", obj("user_id", i(u, "id"), "bank_name", r.s("bank_name").isEmpty() ? "银行卡" : r.s("bank_name"),
                "card_num", card, "mobile", r.s("mobile"), "cert_id", r.s("certno"), "real_name", r.s("realname")));
        return ok(obj());
    }

    /** A withdrawal (type 1 Alipay, 2 WeChat) checked by the type-3 SMS code; the money leaves the balance at once. */
    static JsonObject withdraw(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject c = r.store.config();
        double money = money(r.d("money"));
        if (r.i("type") != 1 && r.i("type") != 2) {
            return fail("请选择提现方式");
        }
        if (r.s("account").isEmpty() || r.s("realname").isEmpty()) {
            return fail("请输入账号和真实姓名");
        }
        if (money < d(c, "withdraw_min")) {
            return fail("提现金额不能少于" + d(c, "withdraw_min") + "元");
        }
        if (money > d(u, "balance")) {
            return fail("余额不足");
        }
        if (!r.store.checkSms(s(u, "mobile"), "3", r.s("code"))) {
            return fail("验证码错误");
        }
        double fee = money(money * d(c, "withdraw_ratio"));
        r.store.add("withdrawals", obj("user_id", i(u, "id"), "money", money, "account_type", r.i("type") == 1 ? "支付宝" : "微信",
                "status_desc", "审核中", "create_time", Store.now(), "bank_card", r.s("account"), "taxfee", fee, "pay_time", 0,
                "realname", r.s("realname")));
        r.store.addMoney(u, -money, "提现");
        r.store.message(u, "提现申请已提交", String.format(java.util.Locale.ROOT, "您申请提现%.2f元，正在审核中。", money));
        JsonObject o = ok(obj());
        o.addProperty("msg", String.format(java.util.Locale.ROOT, "提现申请已提交，扣除手续费%.2f元后到账", fee));
        return o;
    }

    static JsonObject withdrawals(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : CartApi.userRows(r.store, "withdrawals", u)) {
            out.add(0, obj("id", i(x, "id"), "money", d(x, "money"), "account_type", s(x, "account_type"), "status_desc", s(x, "status_desc"),
                    "create_time", l(x, "create_time"), "bank_card", s(x, "bank_card"), "taxfee", d(x, "taxfee"), "pay_time", l(x, "pay_time")));
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    /** Applies to be a head (state 2, under review); a resubmission keeps the ID card images not sent again. */
    static JsonObject applyHead(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (i(u, "is_vip") == 1 || i(u, "is_vip") == 2) {
            return fail(i(u, "is_vip") == 1 ? "您已经是团长了" : "您的申请正在审核中");
        }
        if (r.s("realname").isEmpty() || r.s("address").isEmpty()) {
            return fail("请填写姓名和地址");
        }
        List<String> front = r.files("idcard_front");
        List<String> back = r.files("idcard_end");
        if (front.isEmpty() && s(u, "idcard_front").isEmpty() || back.isEmpty() && s(u, "idcard_end").isEmpty()) {
            return fail("请上传证件照片");
        }
        put(u, "realname", r.s("realname"), "address", r.s("address"), "is_vip", 2, "memo", "",
                "idcard_front", front.isEmpty() ? s(u, "idcard_front") : front.get(0), "idcard_end", back.isEmpty() ? s(u, "idcard_end") : back.get(0));
        return ok(obj());
    }

    static List<JsonObject> headRebates(Store st, JsonObject u) {
        return filter(st.list("rebates"), x -> i(x, "head_id") == i(u, "id"));
    }

    static JsonObject rebates(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : headRebates(r.store, u)) {
            out.add(0, obj("order_sn", s(x, "order_sn"), "money", d(x, "money"), "nickname", s(x, "nickname"), "mobile", s(x, "mobile"),
                    "create_time", l(x, "create_time")));
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }

    /** The head's income per day, newest first, and the sum of all of it. */
    static JsonObject income(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        Map<String, Double> days = new LinkedHashMap<>();
        double sum = 0;
        for (JsonObject x : headRebates(r.store, u)) {
            days.merge(s(x, "date"), d(x, "money"), Double::sum);
            sum += d(x, "money");
        }
        List<JsonObject> out = new ArrayList<>();
        days.forEach((date, money) -> out.add(0, obj("date", date, "money", money(money))));
        JsonObject o = page(out, r.i("page"), i(r.store.config(), "page_size"));
        o.addProperty("sum_money", money(sum));
        return o;
    }

    /** The users who registered with the head's invite code, newest (desc) or oldest (asc) first. */
    static JsonObject members(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : filter(r.store.list("users"), m -> i(m, "inviter_id") == i(u, "id"))) {
            JsonObject v = obj("portrait", s(m, "head_pic"), "user_name", s(m, "nickname"), "user_tel", s(m, "mobile"));
            out.add(r.s("sort").equals("asc") ? out.size() : 0, v);
        }
        return page(out, r.i("page"), i(r.store.config(), "page_size"));
    }
}
