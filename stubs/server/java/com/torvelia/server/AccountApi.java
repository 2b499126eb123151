// Stand-in for the shop's HTTP API: accounts (SMS codes, login, register, third-party login), the mine tab's
// summary, daily sign-in and the daily red envelope; also a stand-in for WeChat's sign-in service (sns/...).
package com.torvelia.server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static com.torvelia.server.ShopServer.*;

class AccountApi {
    static void register() {
        ROUTES.put("index/sendsms", AccountApi::sendSms);
        ROUTES.put("user/login", AccountApi::login);
        ROUTES.put("user/reg", AccountApi::reg);
        ROUTES.put("user/wx_login", AccountApi::wxLogin);
        ROUTES.put("user/index", r -> r.user() == null ? noUser() : ok(account(r.store, r.user())));
        ROUTES.put("user/getsign", AccountApi::getSign);
        ROUTES.put("user/setsign", AccountApi::setSign);
        ROUTES.put("user/getredlog", AccountApi::redLog);
        ROUTES.put("user/getredpacket", AccountApi::redPacket);
        ROUTES.put("user/setredcounts", AccountApi::redCounts);
        // Stand-in for WeChat's sign-in service (api.weixin.qq.com), which can't be had; it answers in WeChat's
        // own form, not the shop's envelope.
        ROUTES.put("sns/oauth2/access_token", AccountApi::wxAccessToken);
        ROUTES.put("sns/userinfo", AccountApi::wxUserInfo);
    }

    /** The Account the app reads: the user, its token, and the counts of its orders by state. */
    static JsonObject account(Store store, JsonObject u) {
        int[] n = OrderApi.counts(store, u);
        return obj("user_id", i(u, "id"), "token", s(u, "token"), "is_vip", i(u, "is_vip"), "nickname", s(u, "nickname"),
                "head_pic", s(u, "head_pic"), "sex", i(u, "sex"), "birthday", s(u, "birthday"), "balance", d(u, "balance"),
                "point", i(u, "point"), "wait_pay_num", n[0], "wait_send_num", n[1], "sending_num", n[2], "return_good_num", n[3],
                "wait_comment_num", n[4]);
    }

    static JsonObject sendSms(Req r) {
        if (!r.s("mobile").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (!r.s("type").matches("[013]")) {
            return fail("验证码类型不对");
        }
        r.store.sendSms(r.s("mobile"), r.s("type"));
        return ok(obj());
    }

    static JsonObject login(Req r) {
        JsonObject u = r.store.user(r.s("mobile"));
        if (u == null) {
            return fail("该手机号尚未注册，请先注册");
        }
        if (!r.store.checkSms(r.s("mobile"), "0", r.s("code"))) {
            return fail("验证码错误");
        }
        r.store.login(u, r.s("push_id"));
        return ok(account(r.store, u));
    }

    /** Registers a mobile (with an optional invite code), or binds a third-party identity to a mobile. */
    static JsonObject reg(Req r) throws Exception {
        String mobile = r.s("mobile");
        JsonObject u = r.store.user(mobile);
        boolean bind = !r.s("openid").isEmpty();
        JsonObject inviter = null;
        if (!bind) {
            if (u != null) {
                return fail("该手机号已注册，请直接登录");
            }
            if (!r.s("invite").isEmpty()) {
                for (JsonObject x : r.store.list("users")) {
                    if (s(x, "invite").equalsIgnoreCase(r.s("invite"))) {
                        inviter = x;
                    }
                }
                if (inviter == null) {
                    return fail("邀请码不存在");
                }
            }
        }
        if (!mobile.matches("1\\d{10}") || !r.store.checkSms(mobile, "1", r.s("code"))) {
            return fail("验证码错误");
        }
        if (u == null) {
            u = r.store.newUser(mobile);
            u.addProperty("inviter_id", inviter == null ? 0 : i(inviter, "id"));
        }
        if (bind) {
            String from = r.s("from");
            r.store.list("binds").removeIf(b -> s(b, "from").equals(from) && s(b, "openid").equals(r.s("openid")));
            r.store.add("binds", obj("user_id", i(u, "id"), "from", from, "openid", r.s("openid"), "unionid", r.s("unionid")));
            if (!r.s("nickname").isEmpty()) {
                u.addProperty("nickname", r.s("nickname"));
            }
            if (!r.s("head_pic").isEmpty()) {
                u.addProperty("head_pic", URLDecoder.decode(r.s("head_pic"), "UTF-8"));
            }
        }
        r.store.login(u, r.s("push_id"));
        return ok(account(r.store, u));
    }

    /** Logs in a third-party identity bound to a user; -303 when it is bound to none. */
    static JsonObject wxLogin(Req r) {
        for (JsonObject b : r.store.list("binds")) {
            if (s(b, "from").equals(r.s("from")) && s(b, "openid").equals(r.s("openid"))
                    || !r.s("unionid").isEmpty() && s(b, "unionid").equals(r.s("unionid"))) {
                JsonObject u = r.store.get("users", i(b, "user_id"));
                r.store.login(u, r.s("push_id"));
                return ok(account(r.store, u));
            }
        }
        JsonObject o = fail("该账号尚未绑定手机号，请先绑定");
        o.addProperty("status", -303);
        return o;
    }

    /**
     * WeChat's sign-in service stand-in: an auth code gives the openid of the WeChat identity it was made for,
     * derived from the code (the same code is the same identity each time), with that identity's unionid and
     * an access token for sns/userinfo.
     */
    static JsonObject wxAccessToken(Req r) {
        if (r.s("code").isEmpty() || !r.s("grant_type").equals("authorization_code")) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        String openid = "o" + Store.md5(r.s("code").getBytes(StandardCharsets.UTF_8)).substring(0, 27);
        return obj("access_token", wxToken(openid), "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo",
                "unionid", "u" + openid.substring(1));
    }

    /** WeChat's sign-in service stand-in: the nickname and head image of the identity the token was given for. */
    static JsonObject wxUserInfo(Req r) {
        String openid = r.s("openid");
        if (openid.isEmpty() || !r.s("access_token").equals(wxToken(openid))) {
            return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
        }
        return obj("openid", openid, "nickname", "微信用户" + openid.substring(1, 5), "sex", 0,
                "headimgurl", "/images/head.png", "unionid", "u" + openid.substring(1));
    }

    private static String wxToken(String openid) {
        return Store.md5(("wx-token-" + openid).getBytes(StandardCharsets.UTF_8));
    }

    /** The days signed in a row up to today (or up to yesterday when today is not signed yet). */
    static int streak(JsonObject u) {
        LocalDate last = Store.date(s(u, "sign_last"));
        return last != null && !last.isBefore(Store.today().minusDays(1)) ? i(u, "sign_days") : 0;
    }

    static JsonObject getSign(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        return ok(obj("points", i(u, "point"), "count", streak(u), "status", s(u, "sign_last").equals(Store.today().toString()) ? 1 : 0,
                "content", s(r.store.config(), "sign_rule")));
    }

    static JsonObject setSign(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (s(u, "sign_last").equals(Store.today().toString())) {
            return fail("今天已经签到过了");
        }
        JsonObject c = r.store.config();
        int days = streak(u) + 1;
        int integral = i(c, "sign_points") + (days % i(c, "sign_bonus_days") == 0 ? i(c, "sign_bonus") : 0);
        put(u, "sign_last", Store.today().toString(), "sign_days", days);
        r.store.add("signs", obj("user_id", i(u, "id"), "date", Store.today().toString(), "integral", integral));
        r.store.addPoints(u, integral, "签到奖励");
        return ok(obj("integral", integral, "count", days));
    }

    /** The user's red envelope state for today (draws left, the last amount, shared), made afresh each day. */
    static JsonObject red(Store store, JsonObject u) {
        if (!s(u, "red_date").equals(Store.today().toString())) {
            put(u, "red_date", Store.today().toString(), "red_counts", i(store.config(), "red_counts"), "red_money", 0, "red_shared", 0);
        }
        return u;
    }

    static JsonObject redLog(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        red(r.store, u);
        JsonObject c = r.store.config();
        return ok(obj("counts", i(u, "red_counts"), "share_counts", i(u, "red_shared"), "money", d(u, "red_money"),
                "url", "/pages/invite-" + s(u, "invite") + ".html", "title", s(c, "red_title"), "context", s(c, "red_context")));
    }

    static JsonObject redPacket(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        red(r.store, u);
        if (i(u, "red_counts") <= 0) {
            return fail("今天的红包已经抽完了");
        }
        JsonObject c = r.store.config();
        double money = money(d(c, "red_min") + r.store.random.nextDouble() * (d(c, "red_max") - d(c, "red_min")));
        put(u, "red_counts", i(u, "red_counts") - 1, "red_money", money);
        r.store.addMoney(u, money, "每日红包");
        return ok(obj("money", money));
    }

    static JsonObject redCounts(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        red(r.store, u);
        if (i(u, "red_shared") > 0) {
            return fail("今天已经分享过了");
        }
        put(u, "red_shared", 1, "red_counts", i(u, "red_counts") + 1);
        return ok(obj("counts", i(u, "red_counts")));
    }
}
