// The backend stand-in's listing endpoints: 1201-1203 (new / topic, second-hand, rental lives filtered and paged), 1204 (good rentals nearby), 1219 (areas / business circles), 1232 (recommendations).
package server;

import static server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class HousesApi {
    private static final int PAGE_SIZE = 10;
    /** The city_id the lists post before a city is picked. */
    private static final String COUNTRY = "90001";
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent", "topics");
    private static final String[] FILTERS = {"property", "brand", "price", "build_area", "house_label", "orient",
            "renovation", "rent_type", "layout", "payment"};
    /** The filter drawer's codes and the words the houses carry. */
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        String[] pairs = {"shop", "商铺", "business", "商业", "villa", "别墅", "house", "住宅", "apartment", "公寓",
                "synthesize", "综合楼", "enterprise", "企业独栋", "affordable", "经济适用房", "offices", "写字楼",
                "hardcover", "精装", "paperback", "简装", "rough", "毛坯", "entire", "整租", "joint", "合租",
                "month", "付一", "season", "付三", "half", "付六", "year", "付十二"};
        for (int i = 0; i < pairs.length; i += 2) CODES.put(pairs[i], pairs[i + 1]);
    }

    static void register(Map<String, Endpoint> m) {
        m.put("1201", r -> list(r, r.str("house_type").isEmpty() ? "new" : r.str("house_type")));
        m.put("1202", r -> list(r, "second"));
        m.put("1203", r -> list(r, "rent"));
        m.put("1204", HousesApi::nearby);
        m.put("1219", HousesApi::areas);
        m.put("1232", HousesApi::recommend);
    }

    /** Lives and replays of the type's houses in the posted city / area / circle that pass every posted filter, live ones first. */
    private static Object list(Req r, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] lh : lives(r.store, type, Comparator.comparing(l -> -num(l, "id")))) {
            JsonObject h = lh[1];
            boolean ok = same(r, h, "city_id") && same(r, h, "area_id") && same(r, h, "business_circles_id");
            for (String key : FILTERS) ok = ok && matches(r.store, h, key, r.str(key));
            if (ok) rows.add(row(r.store, lh[0], h));
        }
        List<String> shown = Arrays.asList(r.str("ids").split(","));
        JsonArray data = new JsonArray();
        StringBuilder hot = new StringBuilder();
        for (JsonObject row : page(rows, r.str("page"))) {
            if (shown.contains(Store.str(row, "id"))) continue;
            data.add(row);
            if (Store.bool(row, "is_live")) hot.append(hot.length() > 0 ? "," : "").append(Store.str(row, "id"));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("hot_live_record_ids", hot.toString());
        return out;
    }

    /** The most watched rental lives of the city. */
    private static Object nearby(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] lh : lives(r.store, "rent", byWatch())) {
            if (same(r, lh[1], "city_id")) rows.add(row(r.store, lh[0], lh[1]));
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : page(rows, r.str("page"))) out.add(row);
        return out;
    }

    /** The most watched lives of the posted live_type (of every type without one). */
    private static Object recommend(Req r) {
        String type = r.str("live_type");
        JsonArray out = new JsonArray();
        for (JsonObject[] lh : lives(r.store, type.isEmpty() ? null : type, byWatch())) {
            if (out.size() < PAGE_SIZE) out.add(row(r.store, lh[0], lh[1]));
        }
        return out;
    }

    /** The areas of a city, or the business circles of an area, each led by "不限" (id -1). */
    private static Object areas(Req r) {
        String id = r.str("id");
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject p : r.store.table("cities")) {
            for (JsonElement c : p.getAsJsonArray("city")) {
                if (id.equals(Store.str(c.getAsJsonObject(), "id"))) c.getAsJsonObject().getAsJsonArray("area").forEach(found::add);
            }
        }
        if (found.isEmpty()) {
            for (JsonObject b : r.store.table("business_circles")) if (id.equals(Store.str(b, "area_id"))) found.add(b);
        }
        JsonArray out = new JsonArray();
        if (found.isEmpty()) return out;
        found.add(0, named(-1, "不限"));
        for (JsonElement e : found) out.add(named(e.getAsJsonObject().get("id").getAsInt(), Store.str(e.getAsJsonObject(), "name")));
        return out;
    }

    private static JsonObject named(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static Comparator<JsonObject> byWatch() {
        return Comparator.comparing(l -> -num(l, "watch_num"));
    }

    /** Pairs of (live, house) for houses of the type (any type for null), live ones first, then in the given order. */
    private static List<JsonObject[]> lives(Store s, String type, Comparator<JsonObject> order) {
        List<JsonObject> sorted = new ArrayList<>(s.table("lives"));
        sorted.sort(Comparator.comparing((JsonObject l) -> !Store.bool(l, "is_live")).thenComparing(order));
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject l : sorted) {
            JsonObject h = s.byId("houses", num(l, "house_id"));
            if (h != null && (type == null || type.equals(Store.str(h, "house_type")))) out.add(new JsonObject[]{l, h});
        }
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, String page) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int from = Math.min(rows.size(), (p - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** True when the key is not posted (or posted empty, or city_id 90001: the whole country) or equals the house's. */
    private static boolean same(Req r, JsonObject h, String key) {
        String v = r.str(key);
        return v.isEmpty() || "city_id".equals(key) && COUNTRY.equals(v) || v.equals(Store.str(h, key));
    }

    /** Comma-joined posted values: any one of them matching passes. */
    private static boolean matches(Store s, JsonObject h, String key, String posted) {
        if (posted.isEmpty()) return true;
        for (String v : posted.split(",")) if (!v.trim().isEmpty() && matchesOne(s, h, key, v.trim())) return true;
        return false;
    }

    private static boolean matchesOne(Store s, JsonObject h, String key, String v) {
        String mine = Store.str(h, key);
        switch (key) {
            case "price": {
                // New and topic houses are priced per ㎡ in 元, the filter in 万 per ㎡.
                double[] p = range(Store.str(h, "price"), "");
                double unit = Arrays.asList("new", "topics").contains(Store.str(h, "house_type")) ? 10000 : 1;
                return p != null && overlaps(v, p[0] / unit, p[0] / unit);
            }
            case "build_area": {
                double[] a = range(mine, "");
                return a != null && overlaps(v, a[0], a[1]);
            }
            case "layout": {
                double[] a = range(mine, "室");
                int n = "一二三四五".indexOf(v.charAt(0)) + 1;
                return a != null && (v.endsWith("以上") ? a[1] >= n : a[0] <= n && n <= a[1]);
            }
            case "orient":
                return mine.equals(v.replace("朝", ""));
            case "house_label": {
                for (JsonObject l : s.table("house_labels")) {
                    if (v.equals(Store.str(l, "property_value")) && Store.str(h, "house_type").equals(Store.str(l, "house_type"))
                            && labels(h).contains(new JsonPrimitive(Store.str(l, "property")))) return true;
                }
                return false;
            }
            case "payment":
                return mine.contains(CODES.getOrDefault(v, v));
            default:
                return "all".equals(v) && "rent_type".equals(key) || mine.equals(CODES.getOrDefault(v, v));
        }
    }

    /** A "lo-hi" filter (hi 0: no upper end) against a house's range. */
    private static boolean overlaps(String filter, double from, double to) {
        String[] b = filter.split("-");
        double lo = Double.parseDouble(b[0]), hi = b.length > 1 ? Double.parseDouble(b[1]) : 0;
        return to >= lo && (hi == 0 || from <= hi);
    }

    /** "70-90㎡" gives 70..90, "65㎡" 65..65, "2室1厅" with suffix 室 2..2; null without a number. */
    private static double[] range(String s, String suffix) {
        Matcher m = Pattern.compile("(\\d+)(?:-(\\d+))?" + suffix).matcher(s);
        if (!m.find()) return null;
        double a = Double.parseDouble(m.group(1));
        return new double[]{a, m.group(2) == null ? a : Double.parseDouble(m.group(2))};
    }

    private static JsonArray labels(JsonObject h) {
        return h.has("house_label") ? h.getAsJsonArray("house_label") : new JsonArray();
    }

    /** One listing row: the live record (id, live_record_id) with its house and broker. */
    static JsonObject row(Store s, JsonObject live, JsonObject h) {
        JsonObject o = new JsonObject();
        o.add("id", live.get("id"));
        o.add("live_record_id", live.get("id"));
        o.add("house_id", h.get("id"));
        String type = Store.str(h, "house_type");
        o.addProperty("house_type", TYPES.indexOf(type) + 1);
        o.addProperty("live_type", type);
        for (String k : new String[]{"project_name", "project_img", "city_name", "area_name", "pro_name", "property", "layout"}) {
            o.addProperty(k, Store.str(h, k));
        }
        o.addProperty("price", Store.str(h, "price_str"));
        JsonArray labels = new JsonArray();
        for (JsonElement l : labels(h)) {
            JsonObject label = new JsonObject();
            label.add("property_value", l);
            labels.add(label);
        }
        o.add("label", labels);
        for (String k : new String[]{"watch_num", "is_live", "is_fee", "amount", "replay_url", "broker_uid"}) o.add(k, live.get(k));
        JsonObject u = s.byId("users", num(live, "broker_uid"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("avatar_url", Store.str(u, "avatar"));
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("sex", Store.str(u, "sex"));
        o.addProperty("level", num(u, "level"));
        o.addProperty("is_pay", false);
        o.addProperty("broker_show", false);
        o.addProperty("is_extern", false);
        o.addProperty("is_redpack", false);
        JsonObject packet = new JsonObject();
        packet.addProperty("broker", 0);
        packet.addProperty("client", 0);
        o.add("red_packet_id", packet);
        return o;
    }
}
