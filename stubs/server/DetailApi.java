// The backend stand-in's house detail endpoints: 1212/1213 (detail, follow), 1234 (similar lives), 1308 (followed houses, or
// type user the followed people), 1122/1166 (followed houses), 2048 (trailer, with my start reminder).
package server;

import static server.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

/**
 * Maps the endpoint codes to handlers that read and change the tables of the in-memory Store
 * reached through Req. Handlers look up rows by posted ids, throwing ApiError when the house or
 * trailer is not found. They answer with Gson objects built from deep copies or picked fields,
 * joined with the shared helpers: type for the 1-4 number, broker for a user subset, lives sorted
 * by created_at text, newest first, and record. follow changes both the house_follows table and
 * the house row's own follow_number. List endpoints cut their rows to 10 a page through page.
 */
final class DetailApi {
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent", "topics");

    static void register(Map<String, Endpoint> m) {
        m.put("1212", DetailApi::detail);
        m.put("1213", DetailApi::follow);
        m.put("1234", DetailApi::similar);
        m.put("1308", r -> {
            if ("house".equals(r.str("type"))) return followedHouses(r);
            if ("user".equals(r.str("type"))) return followedUsers(r);
            throw new ApiError("暂不支持该关注类型");
        });
        m.put("1122", DetailApi::followedMore);
        m.put("1166", DetailApi::followedDetail);
        m.put("2048", DetailApi::trailer);
    }

    /** The house detail, with the broker, its lives and whether the caller follows it. */
    private static Object detail(Req r) throws ApiError {
        JsonObject h = house(r.store, r.str("house_id")), d = h.deepCopy();
        JsonArray labels = h.has("house_label") ? h.getAsJsonArray("house_label") : new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement l : labels) names.add(l.getAsString());
        d.add("house_label_value", labels);
        d.addProperty("house_label", String.join(",", names));
        d.addProperty("house_type", type(h));
        d.addProperty("project_format_img", Store.str(h, "project_img"));
        d.addProperty("address_str", Store.str(h, "city_name") + Store.str(h, "area_name") + Store.str(h, "address"));
        if (!d.has("imageFromDeveloper")) d.add("imageFromDeveloper", new JsonArray());
        d.add("appuser", broker(r.store, h));
        JsonObject me = r.user();
        d.addProperty("followed", me != null && followRow(r.store, id(me), id(h)) != null);
        JsonArray records = new JsonArray();
        JsonObject onAir = null;
        for (JsonObject live : lives(r.store, id(h))) {
            records.add(record(live));
            if (onAir == null || Store.bool(live, "is_live") && !Store.bool(onAir, "is_live")) onAir = live;
        }
        d.add("live_records", records);
        if (onAir != null) d.add("live_on_air", record(onAir));
        return d;
    }

    /** followed is the state the caller saw: true unfollows, false follows. */
    private static Object follow(Req r) throws ApiError {
        int uid = id(r.me());
        JsonObject h = house(r.store, r.str("house_id"));
        JsonObject row = followRow(r.store, uid, id(h));
        int count = h.has("follow_number") ? h.get("follow_number").getAsInt() : 0;
        if (Store.bool(r.data, "followed")) {
            if (row != null && r.store.table("house_follows").remove(row)) count = Math.max(0, count - 1);
        } else if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("house_id", id(h));
            row.addProperty("created_at", Store.now());
            r.store.insert("house_follows", row);
            count++;
        }
        h.addProperty("follow_number", count);
        JsonObject o = new JsonObject();
        o.addProperty("follow_number", count);
        o.addProperty("followed", !Store.bool(r.data, "followed"));
        return o;
    }

    /** Lives and replays of the houses with the posted property, live ones first, then newest. */
    private static Object similar(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : r.store.table("lives")) {
            JsonObject h = r.store.find("houses", "id", Store.str(live, "house_id"));
            if (h != null && r.str("property").equals(Store.str(h, "property"))) found.add(live);
        }
        found.sort((a, b) -> Store.bool(a, "is_live") != Store.bool(b, "is_live") ? (Store.bool(a, "is_live") ? -1 : 1)
                : Store.str(b, "created_at").compareTo(Store.str(a, "created_at")));
        JsonArray out = new JsonArray();
        for (JsonObject live : page(found, r.str("page"))) {
            JsonObject h = r.store.find("houses", "id", Store.str(live, "house_id"));
            JsonObject b = broker(r.store, h), o = new JsonObject();
            o.add("live_record_id", live.get("id"));
            o.addProperty("live_type", Store.str(live, "live_type").isEmpty() ? Store.str(h, "house_type") : Store.str(live, "live_type"));
            o.addProperty("is_live", Store.bool(live, "is_live"));
            o.addProperty("is_redpack", Store.bool(live, "has_red_packet"));
            o.addProperty("watch_num", Store.str(live, "watch_num"));
            o.addProperty("replay_url", Store.str(live, "replay_url"));
            o.addProperty("nickname", Store.str(b, "nickname"));
            o.addProperty("avatar_url", Store.str(b, "avatar"));
            for (String k : new String[]{"project_name", "project_img", "property", "price", "city_name", "area_name"}) {
                o.addProperty(k, Store.str(h, k));
            }
            out.add(o);
        }
        return out;
    }

    /** My follow page: followed houses, newest follow first, with the broker who shows each. */
    private static Object followedHouses(Req r) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject f : page(follows(r), r.str("page"))) {
            JsonObject h = r.store.byId("houses", f.get("house_id").getAsInt()), b = broker(r.store, h), o = new JsonObject();
            o.add("id", h.get("id"));
            o.addProperty("house_type", String.valueOf(type(h)));
            o.addProperty("project_name", Store.str(h, "project_name"));
            o.add("project_img", imageUrls(h));
            o.addProperty("created_at", Store.str(f, "created_at"));
            o.addProperty("nickname", Store.str(b, "nickname"));
            o.addProperty("thumb_avatar", Store.str(b, "thumb_avatar"));
            o.addProperty("sex", Store.str(b, "sex"));
            o.addProperty("level", b.has("level") ? b.get("level").getAsInt() : 1);
            out.add(o);
        }
        return out;
    }

    /** My follow page's people: the users I follow, newest follow first, with their watchers and last live. */
    private static Object followedUsers(Req r) throws ApiError {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : r.store.table("follows")) if (Store.str(f, "uid").equals(Store.str(r.me(), "id"))) mine.add(f);
        mine.sort((a, b) -> id(b) - id(a));
        JsonArray out = new JsonArray();
        for (JsonObject f : page(mine, r.str("page"))) {
            JsonObject u = r.store.find("users", "id", Store.str(f, "broker_uid"));
            if (u == null) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"level", "nickname", "sex", "thumb_avatar", "uuid"}) if (u.has(k)) o.add(k, u.get(k));
            o.addProperty("is_broker", Store.bool(u, "is_origin_broker"));
            o.addProperty("follow_app_uid", id(u));
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject l : r.store.table("lives")) if (Store.str(l, "broker_uid").equals(Store.str(u, "id"))) lives.add(l);
            lives.sort((a, b) -> Store.bool(a, "is_live") != Store.bool(b, "is_live") ? (Store.bool(a, "is_live") ? -1 : 1)
                    : Store.str(b, "created_at").compareTo(Store.str(a, "created_at")));
            int watched = 0;
            for (JsonObject l : lives) watched += Store.str(l, "watch_num").matches("\\d+") ? Integer.parseInt(Store.str(l, "watch_num")) : 0;
            o.addProperty("watch_num", String.valueOf(watched));
            o.addProperty("time_describe", lives.isEmpty() ? "暂无直播" : Store.bool(lives.get(0), "is_live") ? "正在直播"
                    : Store.str(lives.get(0), "created_at").replaceAll(":\\d\\d$", "") + "直播过");
            out.add(o);
        }
        return out;
    }

    /** The followed houses list, searched by project name. */
    private static Object followedMore(Req r) throws ApiError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : follows(r)) {
            JsonObject h = r.store.byId("houses", f.get("house_id").getAsInt());
            if (Store.str(h, "project_name").contains(r.str("search"))) found.add(f);
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : page(found, r.str("page"))) {
            JsonObject h = r.store.byId("houses", f.get("house_id").getAsInt()), o = new JsonObject();
            o.add("id", f.get("id"));
            o.add("house_id", h.get("id"));
            o.addProperty("house_type", String.valueOf(type(h)));
            o.addProperty("broker_uid", Store.str(h, "broker_uid"));
            o.addProperty("project_name", Store.str(h, "project_name"));
            o.addProperty("project_img_name", Store.str(h, "project_img"));
            o.addProperty("address", Store.str(h, "address"));
            out.add(o);
        }
        return out;
    }

    /** A followed house's page: images, replays, the broker to call and houses of the same type and property. */
    private static Object followedDetail(Req r) throws ApiError {
        JsonObject h = house(r.store, r.str("house_id")), d = new JsonObject();
        for (String k : new String[]{"id", "broker_uid", "city_id", "area_id", "pro_name", "city_name", "area_name", "project_name",
                "address", "developer", "build_area", "property", "project_img", "layout", "orient", "rent_type"}) {
            if (h.has(k)) d.add(k, h.get(k));
        }
        d.addProperty("house_type", type(h));
        int price = Integer.parseInt("0" + Store.str(h, "price").replaceAll("\\D", ""));
        d.addProperty("price_min", price);
        d.addProperty("price_max", price);
        d.addProperty("price_range", Store.str(h, "price_str"));
        d.addProperty("project_format_img", Store.str(h, "project_img"));
        d.addProperty("project_format_thumb_img", Store.str(h, "project_img"));
        JsonArray images = new JsonArray();
        for (JsonElement url : imageUrls(h)) {
            JsonObject i = new JsonObject();
            i.addProperty("id", images.size() + 1);
            i.add("file_url", url);
            images.add(i);
        }
        d.add("pro_images", images);
        JsonArray records = new JsonArray();
        for (JsonObject live : lives(r.store, id(h))) {
            JsonObject o = new JsonObject();
            o.add("id", live.get("id"));
            o.add("house_id", h.get("id"));
            o.addProperty("house_name", Store.str(h, "project_name"));
            o.addProperty("watch_num", live.has("watch_num") ? live.get("watch_num").getAsInt() : 0);
            o.addProperty("address", Store.str(h, "address"));
            o.addProperty("created_at", Store.str(live, "created_at"));
            records.add(o);
        }
        d.add("live_records", records);
        d.addProperty("live_count", records.size());
        JsonArray similar = new JsonArray();
        for (JsonObject s : r.store.table("houses")) {
            if (s == h || type(s) != type(h) || !Store.str(s, "property").equals(Store.str(h, "property"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "city_id", "area_id", "pro_name", "city_name", "area_name", "project_name", "project_img"}) {
                if (s.has(k)) o.add(k, s.get(k));
            }
            o.addProperty("project_format_img", Store.str(s, "project_img"));
            o.addProperty("project_format_thumb_img", Store.str(s, "project_img"));
            o.addProperty("p_image", Store.str(s, "project_img"));
            similar.add(o);
        }
        d.add("similar_houses", similar);
        JsonObject b = broker(r.store, h);
        b.addProperty("secret_mobile", Store.str(b, "mobile"));
        d.add("appuser", b);
        return d;
    }

    /** A trailer with its house, broker and lives, whether it is mine and whether I set its reminder. */
    private static Object trailer(Req r) throws ApiError {
        JsonObject t = trailerRow(r), h = house(r.store, Store.str(t, "house_id")), d = t.deepCopy();
        JsonObject house = h.deepCopy();
        house.addProperty("house_type", type(h));
        house.addProperty("project_format_img", Store.str(h, "project_img"));
        if (!house.has("house_label")) house.add("house_label", new JsonArray());
        d.add("house", house);
        d.add("appuser", broker(r.store, h));
        JsonArray records = new JsonArray();
        for (JsonObject live : lives(r.store, id(h))) records.add(record(live));
        d.add("live_records", records);
        if (!d.has("red_packets_id")) {
            JsonObject red = new JsonObject();
            red.addProperty("broker", 0);
            red.addProperty("client", 0);
            d.add("red_packets_id", red);
        }
        JsonObject red = d.getAsJsonObject("red_packets_id");
        d.addProperty("has_red_packet", red.get("broker").getAsInt() != 0 || red.get("client").getAsInt() != 0);
        JsonObject me = r.user();
        d.addProperty("is_me", me != null && Store.str(me, "id").equals(Store.str(t, "broker_uid")));
        d.addProperty("trailer_joined", me != null && remindRow(r.store, id(me), id(t)) != null);
        return d;
    }

    private static JsonObject house(Store s, String id) throws ApiError {
        JsonObject h = s.find("houses", "id", id);
        if (h == null) throw new ApiError("房源不存在或已下架");
        return h;
    }

    private static JsonObject trailerRow(Req r) throws ApiError {
        JsonObject t = r.store.find("trailers", "id", r.str("live_trailer_id"));
        if (t == null) throw new ApiError("预告不存在或已取消");
        return t;
    }

    /** house_type as the screens number it: 1 new, 2 second-hand, 3 rental, 4 topic. */
    private static int type(JsonObject h) {
        return TYPES.indexOf(Store.str(h, "house_type")) + 1;
    }

    private static JsonObject broker(Store s, JsonObject h) {
        JsonObject u = s.find("users", "id", Store.str(h, "broker_uid")), b = new JsonObject();
        for (String k : new String[]{"id", "nickname", "avatar", "thumb_avatar", "sex", "level", "mobile"}) {
            if (u != null && u.has(k)) b.add(k, u.get(k));
        }
        return b;
    }

    private static List<JsonObject> lives(Store s, int houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject live : s.table("lives")) if (Store.str(live, "house_id").equals(String.valueOf(houseId))) out.add(live);
        out.sort((a, b) -> Store.str(b, "created_at").compareTo(Store.str(a, "created_at")));
        return out;
    }

    private static JsonObject record(JsonObject live) {
        JsonObject o = new JsonObject();
        o.add("id", live.get("id"));
        o.addProperty("replay_url", Store.str(live, "replay_url"));
        o.addProperty("watch_num", Store.str(live, "watch_num"));
        o.addProperty("is_live", Store.bool(live, "is_live"));
        o.addProperty("has_red_packet", Store.bool(live, "has_red_packet"));
        return o;
    }

    private static JsonArray imageUrls(JsonObject h) {
        JsonArray urls = new JsonArray();
        if (h.has("project_image_arr")) {
            for (JsonElement i : h.getAsJsonArray("project_image_arr")) urls.add(i.getAsJsonObject().get("project_format_img"));
        }
        return urls;
    }

    private static JsonObject followRow(Store s, int uid, int houseId) {
        for (JsonObject f : s.table("house_follows")) {
            if (f.get("uid").getAsInt() == uid && f.get("house_id").getAsInt() == houseId) return f;
        }
        return null;
    }

    /** My start reminder for a trailer (HomeApi's 1208 toggles it), or null. */
    private static JsonObject remindRow(Store s, int uid, int trailerId) {
        for (JsonObject f : s.table("reminders")) {
            if (f.get("uid").getAsInt() == uid && f.get("live_trailer_id").getAsInt() == trailerId) return f;
        }
        return null;
    }

    /** My follows of houses still listed, newest first. */
    private static List<JsonObject> follows(Req r) throws ApiError {
        int uid = id(r.me());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.store.table("house_follows")) {
            if (f.get("uid").getAsInt() == uid && r.store.byId("houses", f.get("house_id").getAsInt()) != null) out.add(f);
        }
        out.sort((a, b) -> Store.str(b, "created_at").compareTo(Store.str(a, "created_at")));
        return out;
    }

    /** One page of 10 rows; page 1 when none is posted. */
    private static List<JsonObject> page(List<JsonObject> rows, String page) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        return rows.subList(Math.min(rows.size(), (p - 1) * 10), Math.min(rows.size(), p * 10));
    }
}
