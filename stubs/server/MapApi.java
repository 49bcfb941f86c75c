// The backend stand-in's map and invite-to-live endpoints: 1102 (districts), 1116 (projects in a rectangle), 1242 (building search), 1178 (a project's brokers), 1189 (brokers in a rectangle), 1101 (call brokers nearby or of a city), 1168 / 1143 (invite one broker to go live, cancel), 2066 / 2067 (the call-back card, cancel).
package server;

import static server.Store.num;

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

final class MapApi {
    /** The map's house_type codes 1, 2, 3. */
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent");
    private static final String[] TYPE_NAMES = {"新房", "二手房", "租房"};

    static void register(Map<String, Endpoint> m) {
        m.put("1102", MapApi::districts);
        m.put("1116", MapApi::projects);
        m.put("1242", MapApi::search);
        m.put("1178", MapApi::projectBrokers);
        m.put("1189", MapApi::brokers);
        m.put("1101", MapApi::callNearby);
        m.put("1168", MapApi::invite);
        m.put("1143", MapApi::cancel);
        m.put("2066", MapApi::callBack);
        m.put("2067", MapApi::cancelCallBack);
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(Store.str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String type(Req r) {
        int t = num(r.data, "house_type");
        return t >= 1 && t <= 3 ? TYPES.get(t - 1) : "";
    }

    private static boolean isBroker(JsonObject u) {
        return u != null && Store.bool(u, "is_origin_broker");
    }

    /** True when the row's lat / lng lie in the rectangle of the posted corners (in either order). */
    private static boolean inside(Req r, JsonObject row) {
        double lat = dbl(row, "lat"), lng = dbl(row, "lng");
        double a = dbl(r.data, "lat_tl"), b = dbl(r.data, "lat_br"), c = dbl(r.data, "lng_tl"), d = dbl(r.data, "lng_br");
        return lat >= Math.min(a, b) && lat <= Math.max(a, b) && lng >= Math.min(c, d) && lng <= Math.max(c, d);
    }

    /** Each area of the city with the number of its houses of the type; areas without one are left out. */
    private static Object districts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : r.store.table("cities")) {
            for (JsonElement c : p.getAsJsonArray("city")) {
                if (!r.str("city_id").equals(Store.str(c.getAsJsonObject(), "id"))) continue;
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("area")) {
                    JsonObject area = e.getAsJsonObject();
                    int n = 0;
                    for (JsonObject h : r.store.table("houses")) {
                        n += Store.str(h, "area_id").equals(Store.str(area, "id")) && type(r).equals(Store.str(h, "house_type")) ? 1 : 0;
                    }
                    if (n == 0) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "name", "lat", "lng"}) o.add(k, area.get(k));
                    o.addProperty("num", n);
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The houses of the type inside the visible rectangle. */
    private static Object projects(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject h : r.store.table("houses")) {
            if (!type(r).equals(Store.str(h, "house_type")) || !inside(r, h)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "lat", "lng", "project_name"}) o.add(k, h.get(k));
            out.add(o);
        }
        return out;
    }

    /** Buildings of the type whose name holds the keyword, each name once. */
    private static Object search(Req r) throws ApiError {
        String key = r.str("key_word").trim();
        if (key.isEmpty()) throw new ApiError("请输入楼盘名称");
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject h : r.store.table("houses")) {
            String name = Store.str(h, "project_name");
            if (!type(r).equals(Store.str(h, "house_type")) || !name.contains(key) || seen.contains(name)) continue;
            seen.add(name);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"project_name", "address", "lat", "lng"}) o.addProperty(k, Store.str(h, k));
            out.add(o);
        }
        return out;
    }

    /** The broker's live on air, or else his latest, of this house (of any house for null). */
    private static JsonObject live(Store s, int broker, JsonObject house) {
        JsonObject best = null;
        for (JsonObject l : s.table("lives")) {
            if (num(l, "broker_uid") != broker || house != null && num(l, "house_id") != num(house, "id")) continue;
            if (best == null || Store.bool(l, "is_live") && !Store.bool(best, "is_live")
                    || Store.bool(l, "is_live") == Store.bool(best, "is_live") && Store.str(l, "created_at").compareTo(Store.str(best, "created_at")) > 0) {
                best = l;
            }
        }
        return best;
    }

    /** The brokers of the city's houses of this name: each house's own broker and those who showed it live. */
    private static Object projectBrokers(Req r) {
        String city = r.str("city_name"), name = r.str("project_name");
        JsonArray list = new JsonArray();
        for (JsonObject h : r.store.table("houses")) {
            String hc = Store.str(h, "city_name");
            if (!name.equals(Store.str(h, "project_name")) || hc.isEmpty() || !city.startsWith(hc)) continue;
            List<Integer> brokers = new ArrayList<>();
            brokers.add(num(h, "broker_uid"));
            for (JsonObject l : r.store.table("lives")) {
                if (num(l, "house_id") == num(h, "id") && !brokers.contains(num(l, "broker_uid"))) brokers.add(num(l, "broker_uid"));
            }
            for (int id : brokers) {
                JsonObject b = r.store.byId("users", id);
                if (!isBroker(b)) continue;
                JsonObject l = live(r.store, id, h), o = new JsonObject();
                o.addProperty("id", list.size() + 1);
                o.addProperty("broker_uid", id);
                for (String k : new String[]{"nickname", "sex", "uuid", "level"}) o.add(k, b.get(k));
                o.addProperty("avatar_image", Store.str(b, "avatar"));
                o.addProperty("avatar_thumb", Store.str(b, "thumb_avatar"));
                o.addProperty("secret_mobile", Store.str(b, "mobile"));
                for (String k : new String[]{"pro_name", "city_name", "area_name", "project_name"}) o.addProperty(k, Store.str(h, k));
                o.add("house_id", h.get("id"));
                o.addProperty("project_format_img", Store.str(h, "project_img"));
                o.addProperty("is_live", String.valueOf(l != null && Store.bool(l, "is_live")));
                o.addProperty("live_record_id", l == null ? "" : Store.str(l, "id"));
                list.add(o);
            }
        }
        JsonObject house = new JsonObject(), out = new JsonObject();
        house.addProperty("project_name", name);
        house.addProperty("total", list.size());
        out.add("house", house);
        out.add("live_list", list);
        return out;
    }

    /** The brokers whose last known place is inside the visible rectangle. */
    private static Object brokers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : r.store.table("users")) {
            if (!isBroker(u) || !u.has("lat") || !inside(r, u)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "lat", "lng"}) o.add(k, u.get(k));
            out.add(o);
        }
        return out;
    }

    /** Kilometres between two points (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lng2 - lng1);
        double a = Math.sin(p / 2) * Math.sin(p / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q / 2) * Math.sin(q / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A call to brokers: invite_way "broker" reaches those within max_range km of the caller, "house" the brokers of the
     * city (or of every city, when theirs is not known); a calling row of invite_houses, which each of them gets among his
     * customers as 1247's calls.
     */
    private static Object callNearby(Req r) throws ApiError {
        JsonObject me = r.me();
        if (type(r).isEmpty()) throw new ApiError("请选择房屋类型");
        boolean byCity = "house".equals(r.str("invite_way"));
        if (byCity && (r.str("city_id").isEmpty() || "0".equals(r.str("city_id")))) throw new ApiError("请选择区域");
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject u : r.store.table("users")) {
            if (!isBroker(u) || num(u, "id") == num(me, "id")) continue;
            String city = Store.str(u, "city_id");
            if (byCity ? city.isEmpty() || city.equals(r.str("city_id"))
                    : u.has("lat") && km(dbl(r.data, "lat"), dbl(r.data, "lng"), dbl(u, "lat"), dbl(u, "lng")) <= num(r.data, "max_range")) sent.add(u);
        }
        JsonObject row = r.data.deepCopy();
        row.add("uid", me.get("id"));
        row.addProperty("status", "calling");
        row.addProperty("created_at", Store.now());
        row.addProperty("send_num", sent.size());
        r.store.insert("invite_houses", row);
        for (JsonObject b : sent) EntrustApi.hand(r, row, b);
        JsonObject o = new JsonObject();
        o.add("invite_house_id", row.get("id"));
        o.addProperty("send_num", sent.size());
        return o;
    }

    /** Asks one broker who is not on air to go live now on a house (from the map or a replay); the invite waits for his answer. */
    private static Object invite(Req r) throws ApiError {
        JsonObject me = r.me(), broker = r.store.find("users", "id", r.str("broker_uid"));
        JsonObject house = r.store.find("houses", "id", r.str("house_id"));
        if (!isBroker(broker)) throw new ApiError("经纪人不存在");
        if (house == null) throw new ApiError("房源不存在");
        if (num(broker, "id") == num(me, "id")) throw new ApiError("不能邀请自己直播");
        for (JsonObject live : r.store.table("lives")) {
            if (num(live, "broker_uid") == num(broker, "id") && Store.bool(live, "is_live")) throw new ApiError("经纪人正在直播");
        }
        JsonObject row = new JsonObject();
        row.add("uid", me.get("id"));
        row.add("broker_uid", broker.get("id"));
        row.add("house_id", house.get("id"));
        row.addProperty("status", "waiting");
        row.addProperty("created_at", Store.now());
        r.store.insert("live_invites", row);
        JsonObject o = new JsonObject();
        o.add("live_record_id", row.get("id"));
        o.addProperty("message", "已邀请" + Store.str(broker, "nickname") + "直播，请等待");
        return o;
    }

    /** The row of the table whose id is posted under the key. */
    private static JsonObject inviteOf(Req r, String table, String key) throws ApiError {
        JsonObject row = r.store.find(table, "id", r.str(key));
        if (row == null) throw new ApiError("邀请不存在");
        return row;
    }

    /**
     * The inviting client cancels while the invite still waits: a live invite by live_record_id, else the wait for
     * a broker who took a call by invite_house_waiting_id (both rows of live_invites).
     */
    private static Object cancel(Req r) throws ApiError {
        JsonObject me = r.me(), row = r.str("live_record_id").isEmpty()
                ? inviteOf(r, "live_invites", "invite_house_waiting_id") : inviteOf(r, "live_invites", "live_record_id");
        if (num(row, "uid") != num(me, "id")) throw new ApiError("邀请不存在");
        if (!"waiting".equals(Store.str(row, "status"))) throw new ApiError("邀请已结束");
        row.addProperty("status", "cancelled");
        return null;
    }

    /**
     * The call-back card of an invite that got no answer: the broker calls the client back (dialBack), or the
     * client invites the broker again (inviteLive). Answers the other side and the house.
     */
    private static Object callBack(Req r) throws ApiError {
        JsonObject me = r.me(), row = inviteOf(r, "live_invites", "invite_house_waiting_id");
        boolean dialBack = "dialBack".equals(r.str("click_type"));
        if (!dialBack && !"inviteLive".equals(r.str("click_type"))) throw new ApiError("操作类型不正确");
        if (num(row, dialBack ? "broker_uid" : "uid") != num(me, "id")) throw new ApiError("邀请不存在");
        if ("waiting".equals(Store.str(row, "status")) || "dial_back".equals(Store.str(row, "status"))) throw new ApiError("邀请进行中");
        row.addProperty("status", dialBack ? "dial_back" : "waiting");
        JsonObject other = r.store.byId("users", num(row, dialBack ? "uid" : "broker_uid"));
        JsonObject house = r.store.byId("houses", num(row, "house_id")), o = new JsonObject();
        o.add("id", other.get("id"));
        for (String k : new String[]{"nickname", "sex", "avatar", "level"}) o.add(k, other.get(k));
        o.addProperty("house_name", Store.str(house, "project_name"));
        int t = TYPES.indexOf(Store.str(house, "house_type"));
        o.addProperty("property", t < 0 ? "" : TYPE_NAMES[t]);
        o.add("invite_house_waiting_id", row.get("id"));
        return o;
    }

    /** The broker stops calling the client back. */
    private static Object cancelCallBack(Req r) throws ApiError {
        JsonObject me = r.me(), row = inviteOf(r, "live_invites", "invite_house_waiting_id");
        if (num(row, "broker_uid") != num(me, "id") || !r.str("client_uid").equals(Store.str(row, "uid"))) throw new ApiError("邀请不存在");
        if (!"dial_back".equals(Store.str(row, "status"))) throw new ApiError("回拨已结束");
        row.addProperty("status", "dial_back_cancelled");
        return null;
    }
}
