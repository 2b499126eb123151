// Stand-in for the shop's HTTP API: its state, in memory, seeded from the data file stubs/server/data.json.
package com.torvelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.torvelia.server.ShopServer.*;

/**
 * Tables of JSON rows keyed by name (the data file's arrays: regions, categories, shops, goods, banners,
 * coupons, users...; and those the calls fill: cart, orders, order_goods, addresses, ...), each row with an
 * int "id"; the data file's objects (version, config, splash) in {@link #cfg}; tokens, SMS codes and uploads.
 * Row keys are the app's JSON names where the row is sent as it is.
 */
public class Store {
    public final JsonObject cfg = new JsonObject();
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile, for the tests. */
    public final Map<String, String> lastSms = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    final File dir;
    private File apk;

    Store(File dir) throws IOException {
        this.dir = dir;
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File(dir, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    add(e.getKey(), x.getAsJsonObject());
                }
            } else {
                cfg.add(e.getKey(), e.getValue());
            }
        }
        for (JsonObject g : list("goods")) {
            double min = Double.MAX_VALUE;
            for (JsonObject p : ShopServer.list(g, "price_list")) {
                min = Math.min(min, d(p, "price"));
            }
            JsonObject shop = get("shops", i(g, "shop_id"));
            put(g, "price", min == Double.MAX_VALUE ? 0 : min, "shop_name", s(shop, "name"), "node_time", i(config(), "node_time"),
                    "is_batch", i(g, "is_batch"), "batch_limit", i(g, "batch_limit"), "is_power", i(g, "is_power"), "memo", s(g, "memo"),
                    "share_url", "/pages/goods-" + i(g, "id") + ".html", "share_title", s(g, "name"),
                    "share_content", s(g, "name") + "，" + s(shop, "name") + "按时配送到家，¥" + String.valueOf(min).replaceFirst("\\.0$", "") + "起",
                    "images", g.has("images") ? g.get("images") : json(List.of(s(g, "img"), "/images/detail.png")));
        }
        for (JsonObject u : list("users")) {
            initUser(u);
        }
        JsonObject v = cfg.getAsJsonObject("version");
        JsonElement apkName = v.remove("apk");
        if (System.getProperty("shop.version") != null) {
            v.addProperty("version", System.getProperty("shop.version"));
        }
        String apkPath = System.getProperty("shop.apk", apkName == null ? "" : apkName.getAsString());
        if (!apkPath.isEmpty()) {
            apk = new File(apkPath).isAbsolute() ? new File(apkPath) : new File(dir, apkPath);
            byte[] bytes = read(apk);
            if (bytes != null) {
                put(v, "url", "/apk/" + apk.getName(), "md5", md5(bytes));
            }
        }
    }

    JsonObject config() {
        return cfg.getAsJsonObject("config");
    }

    /** The rows of a table (made empty when new). */
    public List<JsonObject> list(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The row with that id, or null. */
    public JsonObject get(String table, int id) {
        for (JsonObject o : list(table)) {
            if (i(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    /** Adds a row, giving it the next id when it has none. */
    JsonObject add(String table, JsonObject row) {
        List<JsonObject> rows = list(table);
        if (i(row, "id") == 0) {
            int max = 0;
            for (JsonObject o : rows) {
                max = Math.max(max, i(o, "id"));
            }
            row.addProperty("id", max + 1);
        }
        rows.add(row);
        return row;
    }

    // ---- users, tokens, SMS ----

    /** The user with that mobile, or null. */
    public JsonObject user(String mobile) {
        for (JsonObject u : list("users")) {
            if (s(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        for (JsonObject u : list("users")) {
            if (s(u, "token").equals(token)) {
                return u;
            }
        }
        return null;
    }

    JsonObject newUser(String mobile) {
        JsonObject u = add("users", obj("mobile", mobile, "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "head_pic", "/images/head.png", "sex", 0, "birthday", "", "balance", 0, "point", 0, "is_vip", 0, "inviter_id", 0));
        return initUser(u);
    }

    private JsonObject initUser(JsonObject u) {
        if (s(u, "invite").isEmpty()) {
            u.addProperty("invite", String.format("U%05d", i(u, "id")));
        }
        if (!u.has("created")) {
            u.addProperty("created", now());
        }
        return u;
    }

    /** A new token for the user (made at login, register or third-party login). */
    String login(JsonObject u, String pushId) {
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        put(u, "token", token, "push_id", pushId);
        return token;
    }

    /** Makes a code for (mobile, type) and prints it: the stand-in for the SMS gateway. */
    String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile + "/" + type, code);
        lastSms.put(mobile, code);
        System.out.println("[SMS] " + mobile + " type " + type + " code " + code);
        return code;
    }

    /** True when the code is the one last sent to that mobile for that type; a code is good once. */
    boolean checkSms(String mobile, String type, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile + "/" + type))) {
            return false;
        }
        sms.remove(mobile + "/" + type);
        return true;
    }

    // ---- files ----

    /** Keeps an uploaded file and returns the path it is served at. */
    String saveUpload(String name, byte[] content) {
        int dot = name.lastIndexOf('.');
        String path = "/uploads/" + (uploads.size() + 1) + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
        uploads.put(path, content);
        return path;
    }

    /** A served file: a placeholder image, an upload, the update APK or a link's page; null when none. */
    byte[] file(String path) {
        if (path.startsWith("/uploads/")) {
            return uploads.get(path);
        }
        if (path.startsWith("/apk/")) {
            return apk != null && path.equals("/apk/" + apk.getName()) ? read(apk) : null;
        }
        if (path.startsWith("/pages/")) {
            return page(path.substring(7));
        }
        return path.contains("..") ? null : read(new File(dir, path));
    }

    private byte[] page(String name) {
        String title = null;
        String body = "";
        for (JsonObject link : list("links")) {
            if (name.equals("link-" + i(link, "type") + ".html")) {
                title = s(link, "title");
                body = s(link, "body");
            }
        }
        for (JsonObject g : list("goods")) {
            if (name.equals("goods-" + i(g, "id") + ".html")) {
                title = s(g, "name");
                body = s(g, "share_content");
            }
        }
        if (name.matches("invite-\\w+\\.html")) {
            title = "邀请好友";
            body = "注册时填写邀请码 " + name.substring(7, name.length() - 5) + "，鲜奶早餐按时送到家。";
        }
        return title == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- places, dates, delivery counts ----

    private static String place(String name) {
        return name.replaceFirst("(市|区|县)$", "");
    }

    /** True when the shop delivers to that city and district (no city: everywhere; no district: the whole city). */
    static boolean serves(JsonObject shop, String city, String district) {
        if (city.isEmpty()) {
            return true;
        }
        for (JsonObject area : ShopServer.list(shop, "areas")) {
            if (place(s(area, "city")).equals(place(city))) {
                JsonArray districts = area.getAsJsonArray("districts");
                if (district.isEmpty() || districts.size() == 0) {
                    return true;
                }
                for (JsonElement x : districts) {
                    if (place(x.getAsString()).equals(place(district))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String nowText() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** A date from "yyyy-MM-dd" (a time after it is ignored), or null. */
    static LocalDate date(String text) {
        try {
            return text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    static long seconds(LocalDate date) {
        return date == null ? 0 : date.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** True when goods of that delivery type (1..6) go out on that day. */
    static boolean deliveryDay(int type, LocalDate day) {
        int dom = day.getDayOfMonth();
        DayOfWeek dow = day.getDayOfWeek();
        boolean weekend = dow == DayOfWeek.SATURDAY || dow == DayOfWeek.SUNDAY;
        switch (type) {
            case 1:
                return true;
            case 2:
                return dom % 2 != 0;
            case 3:
                return dom % 2 == 0;
            case 4:
                return dom % 3 == 0;
            case 5:
                return !weekend;
            case 6:
                return weekend;
            default:
                return false;
        }
    }

    /**
     * The number of deliveries from start to end, the app's rule (CommodityInfoActivity.onDateChanged): the end
     * day counts once, plus each day from start up to the day before end that matches the type. 1 for goods by
     * count (type 0) or without dates.
     */
    static int deliveries(int type, LocalDate start, LocalDate end) {
        if (type <= 0 || start == null || end == null) {
            return 1;
        }
        int n = 1;
        for (LocalDate day = start; day.isBefore(end); day = day.plusDays(1)) {
            if (deliveryDay(type, day)) {
                n++;
            }
        }
        return n;
    }

    // ---- goods ----

    /** The price entry (spec combination) of the goods with that id, or null. */
    static JsonObject priceItem(JsonObject g, int itemId) {
        for (JsonObject p : ShopServer.list(g, "price_list")) {
            if (i(p, "id") == itemId) {
                return p;
            }
        }
        return null;
    }

    static double price(JsonObject g, int itemId) {
        JsonObject p = priceItem(g, itemId);
        return p == null ? d(g, "price") : d(p, "price");
    }

    /** The specs (name, text) of a price entry: its key holds the chosen item id of each spec group. */
    static List<JsonObject> specs(JsonObject g, int itemId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject p = priceItem(g, itemId);
        for (String id : p == null ? new String[0] : s(p, "key").split("_")) {
            for (JsonObject group : ShopServer.list(g, "spec_list")) {
                for (JsonObject item : ShopServer.list(group, "list")) {
                    if (String.valueOf(i(item, "id")).equals(id)) {
                        out.add(obj("name", s(group, "name"), "text", s(item, "text")));
                    }
                }
            }
        }
        return out;
    }

    /** The kind of goods that a cart or an order holds: 0 by delivery schedule, 1 by count, 3 with friend help. */
    static int promType(JsonObject g) {
        return i(g, "is_power") > 0 ? 3 : i(g, "cat_type");
    }

    // ---- money and points ----

    /** Adds to (or, negative, takes from) the user's balance and logs it. */
    void addMoney(JsonObject u, double money, String des) {
        u.addProperty("balance", money(d(u, "balance") + money));
        add("money_log", obj("user_id", i(u, "id"), "time", now(), "des", des, "money", money(money)));
    }

    /** Adds to (or takes from) the user's points and logs it. */
    void addPoints(JsonObject u, int points, String desc) {
        u.addProperty("point", i(u, "point") + points);
        add("point_log", obj("user_id", i(u, "id"), "time", now(), "desc", desc, "point_num", points));
    }

    /** A message to the user (a News row), counted unread until the user lists the messages. */
    void message(JsonObject u, String title, String content) {
        add("news", obj("user_id", i(u, "id"), "title", title, "content", content, "add_time", nowText()));
    }
}
