// Stand-in for the shop's HTTP API: the start and browsing endpoints (adverts, version, regions, goods, shops,
// search, coupons to receive, collection, links).
package com.torvelia.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.torvelia.server.ShopServer.*;

class BrowseApi {
    static void register() {
        ROUTES.put("index/spreadsbanner", r -> ok(r.store.cfg.get("splash")));
        ROUTES.put("index/banners", BrowseApi::banners);
        ROUTES.put("public/appupdata/naiba_user.json", r -> ok(r.store.cfg.get("version")));
        ROUTES.put("index/getjumplink", BrowseApi::link);
        ROUTES.put("index/getregionlst", r -> ok(filter(r.store.list("regions"), x -> i(x, "parent_id") == r.i("reg_id"))));
        ROUTES.put("index/recommendlist", r -> page(cards(filter(located(r), g -> i(g, "is_recommend") > 0)), r.i("page"), size(r)));
        ROUTES.put("goods/batchgoods", r -> page(cards(filter(located(r), g -> i(g, "is_batch") > 0)), r.i("page"), size(r)));
        ROUTES.put("goods/guessyoulike", BrowseApi::guess);
        ROUTES.put("goods/goodsinfo", BrowseApi::goodsInfo);
        ROUTES.put("goods/categorylist", r -> ok(r.store.list("categories")));
        ROUTES.put("goods/categorygoodslist", BrowseApi::categoryShops);
        ROUTES.put("goods/collectgoods", BrowseApi::collect);
        ROUTES.put("user/getgoodscollect", BrowseApi::collection);
        ROUTES.put("goods/search", BrowseApi::search);
        ROUTES.put("goods/shopinfo", BrowseApi::shopInfo);
        ROUTES.put("goods/goodslist", r -> page(cards(filter(r.store.list("goods"),
                g -> i(g, "shop_id") == r.i("shop_id") && i(g, "cat_id") == r.i("cat_id"))), r.i("page"), size(r)));
        ROUTES.put("goods/getcoupons", BrowseApi::coupons);
        ROUTES.put("goods/givecoupon", BrowseApi::giveCoupon);
        ROUTES.put("cart/cartgoodscount", BrowseApi::cartCount);
    }

    static int size(Req r) {
        return i(r.store.config(), "page_size");
    }

    /** The goods of the shops that deliver to the request's city and district. */
    static List<JsonObject> located(Req r) {
        return filter(r.store.list("goods"), g -> Store.serves(r.store.get("shops", i(g, "shop_id")), r.s("city"), r.s("district")));
    }

    /** A commodity as the lists show it. */
    static JsonObject card(JsonObject g) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "name", "img", "price", "shop_id", "shop_name", "is_hot", "is_new", "cat_type", "is_batch",
                "batch_limit", "node_time"}) {
            c.add(k, g.get(k));
        }
        return c;
    }

    static List<JsonObject> cards(List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            out.add(card(g));
        }
        return out;
    }

    static JsonObject banners(Req r) {
        int type = r.i("type");
        JsonObject result = obj("banner", filter(r.store.list("banners"), b -> i(b, "type") == type),
                "rolls", type == 0 ? r.store.list("rolls") : new ArrayList<>());
        for (int n = 1; n <= 2; n++) {
            JsonObject option = obj("name", "", "image", "", "link", "");
            for (JsonObject o : r.store.list("options")) {
                if (i(o, "type") == type && i(o, "option") == n) {
                    option = o;
                }
            }
            result.add("option" + n, option);
        }
        return ok(result);
    }

    static JsonObject link(Req r) {
        for (JsonObject link : r.store.list("links")) {
            if (i(link, "type") == r.i("type")) {
                // Type 0 (points draw): the app appends the raw token to the link.
                return ok(obj("jump_link", "/pages/link-" + i(link, "type") + ".html" + (i(link, "type") == 0 ? "?token=" : "")));
            }
        }
        return fail("没有这个链接");
    }

    static JsonObject guess(Req r) {
        List<JsonObject> goods = new ArrayList<>(filter(located(r), g -> i(g, "is_batch") == 0));
        goods.sort(Comparator.comparingInt(g -> -i(g, "is_hot")));
        return ok(cards(goods.subList(0, Math.min(goods.size(), size(r)))));
    }

    static JsonObject goodsInfo(Req r) {
        JsonObject g = r.store.get("goods", r.i("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject u = r.user();
        return ok(put(g.deepCopy(), "is_collect", u != null && collected(r.store, u, i(g, "id")) != null ? 1 : 0));
    }

    static JsonObject collected(Store store, JsonObject u, int goodsId) {
        for (JsonObject c : store.list("collects")) {
            if (i(c, "user_id") == i(u, "id") && i(c, "goods_id") == goodsId) {
                return c;
            }
        }
        return null;
    }

    /** Collects the goods for the user, or, when collected, drops it. */
    static JsonObject collect(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        if (r.store.get("goods", r.i("goods_id")) == null) {
            return fail("商品不存在");
        }
        JsonObject c = collected(r.store, u, r.i("goods_id"));
        if (c != null) {
            r.store.list("collects").remove(c);
            return ok(obj("is_collect", 0));
        }
        r.store.add("collects", obj("user_id", i(u, "id"), "goods_id", r.i("goods_id"), "time", Store.now()));
        return ok(obj("is_collect", 1));
    }

    static JsonObject collection(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(r.store.list("collects"), c -> i(c, "user_id") == i(u, "id"))) {
            out.add(0, card(r.store.get("goods", i(c, "goods_id"))));
        }
        return ok(out);
    }

    static JsonObject categoryShops(Req r) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : r.store.list("shops")) {
            List<JsonObject> goods = filter(r.store.list("goods"), g -> i(g, "shop_id") == i(shop, "id") && i(g, "cat_id") == r.i("cat_id"));
            if (!goods.isEmpty() && Store.serves(shop, r.s("city"), r.s("district"))) {
                shops.add(put(shop(r.store, shop), "commodities", cards(goods)));
            }
        }
        return ok(shops);
    }

    /** A shop's header: the orders count is the seeded count plus the orders paid since. */
    static JsonObject shop(Store store, JsonObject shop) {
        int paid = filter(store.list("orders"), o -> i(o, "shop_id") == i(shop, "id") && i(o, "pay_status") > 0).size();
        return obj("id", i(shop, "id"), "name", s(shop, "name"), "shop_img", s(shop, "shop_img"), "orders", i(shop, "orders") + paid,
                "shop_notice", s(shop, "shop_notice"));
    }

    static JsonObject search(Req r) {
        String key = r.s("keyword");
        List<JsonObject> found;
        if (r.i("type") == 1) {
            found = new ArrayList<>();
            for (JsonObject shop : r.store.list("shops")) {
                if (s(shop, "name").contains(key)) {
                    found.add(shop(r.store, shop));
                }
            }
        } else {
            found = cards(filter(r.store.list("goods"), g -> s(g, "name").contains(key)));
        }
        return page(found, r.i("page"), size(r));
    }

    static JsonObject shopInfo(Req r) {
        JsonObject shop = r.store.get("shops", r.i("shop_id"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        List<JsonObject> goods = filter(r.store.list("goods"), g -> i(g, "shop_id") == i(shop, "id"));
        List<JsonObject> categories = filter(r.store.list("categories"), c -> goods.stream().anyMatch(g -> i(g, "cat_id") == i(c, "id")));
        return ok(put(shop(r.store, shop), "banners", shop.get("banners"), "categories", categories));
    }

    /** A coupon as the app reads it; status 0 usable, 1 used, 3 expired. */
    static JsonObject coupon(JsonObject c, int id, int status) {
        return obj("id", id, "name", s(c, "name"), "money", d(c, "money"), "condition", s(c, "condition"),
                "start_time", s(c, "start_time"), "end_time", s(c, "end_time"), "status", status);
    }

    /** The coupons the user can still receive: the platform's, and the shop's when a shop is given. */
    static JsonObject coupons(Req r) {
        JsonObject u = r.user();
        List<JsonObject> pt = new ArrayList<>();
        List<JsonObject> dp = new ArrayList<>();
        for (JsonObject c : r.store.list("coupons")) {
            if (u == null || Store.today().isAfter(Store.date(s(c, "end_time")))
                    || !filter(r.store.list("user_coupons"), x -> i(x, "user_id") == i(u, "id") && i(x, "coupon_id") == i(c, "id")).isEmpty()) {
                continue;
            }
            if (i(c, "shop_id") == 0) {
                pt.add(coupon(c, i(c, "id"), 0));
            } else if (i(c, "shop_id") == r.i("shop_id")) {
                dp.add(coupon(c, i(c, "id"), 0));
            }
        }
        return ok(obj("pt_coupons", pt, "dp_coupons", dp));
    }

    static JsonObject giveCoupon(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject c = r.store.get("coupons", r.i("cid"));
        if (c == null) {
            return fail("代金券不存在");
        }
        if (!filter(r.store.list("user_coupons"), x -> i(x, "user_id") == i(u, "id") && i(x, "coupon_id") == i(c, "id")).isEmpty()) {
            return fail("您已领取过该代金券");
        }
        r.store.add("user_coupons", put(c.deepCopy(), "id", 0, "coupon_id", i(c, "id"), "user_id", i(u, "id"), "used", 0));
        return ok(obj());
    }

    static JsonObject cartCount(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return ok(obj("cart_count", 0, "message_count", 0));
        }
        return ok(obj("cart_count", filter(r.store.list("cart"), c -> i(c, "user_id") == i(u, "id")).size(),
                "message_count", MineApi.unread(r.store, u)));
    }
}
