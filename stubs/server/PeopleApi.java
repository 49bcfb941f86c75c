// The backend stand-in's people endpoints: 1237/1236/1235/1276/1268/2073 (a broker's profile), 1014/1164 (a user's profile, replay chat), 1085 (follow), 1056 (block), 1311/1181/1121 (fans and follows), 1257/1258 (the Me page's head).
package server;

import static server.Store.id;
import static server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class PeopleApi {
    private static final int PAGE_SIZE = 10;
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent", "topics");
    private static final String[] TYPE_NAMES = {"新房", "二手房", "租房", "话题"};

    static void register(Map<String, Endpoint> m) {
        m.put("1237", PeopleApi::header);
        m.put("1236", PeopleApi::brokerInfo);
        m.put("1235", PeopleApi::historyLives);
        m.put("1276", PeopleApi::reviews);
        m.put("1268", PeopleApi::isLive);
        m.put("2073", PeopleApi::buildings);
        m.put("1014", PeopleApi::userInfo);
        m.put("1164", PeopleApi::replayChat);
        m.put("1085", PeopleApi::follow);
        m.put("1056", PeopleApi::block);
        m.put("1311", PeopleApi::fans);
        m.put("1181", PeopleApi::fans);
        m.put("1121", PeopleApi::followedMore);
        m.put("1257", PeopleApi::myInfo);
        m.put("1258", PeopleApi::myInfo);
    }

    private static JsonObject user(Req r, String key) throws ApiError {
        JsonObject u = r.store.find("users", "id", r.str(key));
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    private static JsonObject followRow(Store s, int uid, int target) {
        for (JsonObject f : s.table("follows")) if (num(f, "uid") == uid && num(f, "broker_uid") == target) return f;
        return null;
    }

    private static int fansCount(Store s, int target) {
        int n = 0;
        for (JsonObject f : s.table("follows")) if (num(f, "broker_uid") == target) n++;
        return n;
    }

    /** The user's lives, on air first, then newest first. */
    private static List<JsonObject> lives(Store s, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.table("lives")) if (num(l, "broker_uid") == uid) out.add(l);
        out.sort(Comparator.comparing((JsonObject l) -> !Store.bool(l, "is_live"))
                .thenComparing(l -> Store.str(l, "created_at"), Comparator.reverseOrder()));
        return out;
    }

    private static JsonObject onAir(Store s, int uid) {
        for (JsonObject l : lives(s, uid)) if (Store.bool(l, "is_live")) return l;
        return null;
    }

    private static <T> List<T> page(List<T> rows, String page) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int from = Math.min(rows.size(), (p - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** Rows of a table whose key is this value, newest (highest id) first. */
    private static List<JsonObject> rowsOf(Store s, String table, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.table(table)) if (num(r, key) == value) out.add(r);
        out.sort(Comparator.comparing(r -> -id(r)));
        return out;
    }

    private static JsonObject header(Req r) throws ApiError {
        JsonObject u = user(r, "broker_uid"), me = r.user(), live = onAir(r.store, id(u)), o = new JsonObject();
        for (String k : new String[]{"id", "level", "nickname", "sex", "thumb_avatar", "uuid"}) o.add(k, u.get(k));
        JsonArray remarks = new JsonArray();
        for (JsonObject t : r.store.table("remarks")) {
            if (num(t, "uid") == id(u) && num(t, "remark_core") >= num(t, "remark_limit")) remarks.add(Store.str(t, "remark_value"));
        }
        o.add("broker_remark", remarks);
        List<JsonObject> all = lives(r.store, id(u));
        o.addProperty("live_record_id", all.isEmpty() ? 0 : id(all.get(0)));
        o.addProperty("secret_mobile", Store.str(u, "mobile"));
        o.addProperty("is_follow", me != null && followRow(r.store, id(me), id(u)) != null);
        o.addProperty("is_reward", Store.bool(u, "is_origin_broker"));
        o.addProperty("is_live", live != null);
        return o;
    }

    private static JsonObject brokerInfo(Req r) throws ApiError {
        JsonObject u = user(r, "broker_uid"), o = new JsonObject();
        for (String k : new String[]{"pro_name", "city_name", "area_name", "uuid"}) if (u.has(k)) o.add(k, u.get(k));
        o.addProperty("follow_num", fansCount(r.store, id(u)));
        o.addProperty("total_silver", num(u, "total_silver"));
        o.addProperty("clap_num", num(u, "clap_num"));
        o.addProperty("signature", Store.str(u, "personal_sign"));
        return o;
    }

    private static Object historyLives(Req r) throws ApiError {
        JsonObject u = user(r, "broker_uid");
        JsonArray out = new JsonArray();
        for (JsonObject l : page(lives(r.store, id(u)), r.str("page"))) {
            JsonObject h = r.store.byId("houses", num(l, "house_id")), o = new JsonObject();
            if (h == null) continue;
            o.addProperty("live_record_id", id(l));
            o.addProperty("house_id", id(h));
            o.addProperty("house_type", TYPES.indexOf(Store.str(h, "house_type")) + 1);
            for (String k : new String[]{"project_name", "project_img", "city_name", "area_name"}) o.add(k, h.get(k));
            o.addProperty("price", Store.str(h, "price_str"));
            JsonArray label = new JsonArray();
            if (h.has("house_label")) for (JsonElement e : h.getAsJsonArray("house_label")) {
                JsonObject v = new JsonObject();
                v.add("property_value", e);
                label.add(v);
            }
            o.add("label", label);
            for (String k : new String[]{"live_type", "watch_num", "is_live", "replay_url", "created_at", "is_fee", "amount"}) o.add(k, l.get(k));
            o.addProperty("avatar_url", Store.str(u, "avatar"));
            o.addProperty("avatar_thumb_url", Store.str(u, "thumb_avatar"));
            o.add("nickname", u.get("nickname"));
            o.add("sex", u.get("sex"));
            JsonObject packet = new JsonObject();
            packet.addProperty("broker", 0);
            packet.addProperty("client", 0);
            o.add("red_packet_id", packet);
            out.add(o);
        }
        return out;
    }

    private static Object reviews(Req r) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject v : page(rowsOf(r.store, "reviews", "broker_uid", id(user(r, "broker_uid"))), r.str("page"))) {
            JsonObject o = v.deepCopy(), by = r.store.byId("users", num(v, "uid"));
            for (String k : new String[]{"avatar", "nickname", "level", "sex"}) if (by != null) o.add(k, by.get(k));
            out.add(o);
        }
        return out;
    }

    private static Object isLive(Req r) throws ApiError {
        JsonObject u = user(r, "broker_uid"), live = onAir(r.store, id(u)), o = new JsonObject();
        o.addProperty("is_live", live != null);
        o.addProperty("live_record_id", live == null ? 0 : id(live));
        o.add("nickname", u.get("nickname"));
        JsonObject h = live == null ? null : r.store.byId("houses", num(live, "house_id"));
        o.addProperty("project_name", Store.str(h, "project_name"));
        return o;
    }

    /** The houses the broker showed in his lives, each once, with the name of its type. */
    private static Object buildings(Req r) throws ApiError {
        JsonArray out = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject l : lives(r.store, id(user(r, "broker_uid")))) {
            JsonObject h = r.store.byId("houses", num(l, "house_id"));
            if (h == null || seen.contains(id(h))) continue;
            seen.add(id(h));
            JsonObject o = new JsonObject();
            o.addProperty("id", id(h));
            int t = TYPES.indexOf(Store.str(h, "house_type"));
            o.addProperty("house_type", t < 0 ? "" : TYPE_NAMES[t]);
            o.add("project_name", h.get("project_name"));
            out.add(o);
        }
        return out;
    }

    /** Another user as I see them: my follow, my note name, my block, whether they follow me back. */
    private static Object userInfo(Req r) throws ApiError {
        JsonObject u = user(r, "broker_uid"), me = r.user(), o = new JsonObject();
        for (String k : new String[]{"pro_name", "city_name", "area_name", "avatar", "thumb_avatar", "level", "nickname", "personal_sign", "sex", "uuid"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        o.addProperty("contact_phone", Store.str(u, "mobile"));
        o.addProperty("secret_mobile", Store.str(u, "mobile"));
        o.addProperty("fans_num", String.valueOf(fansCount(r.store, id(u))));
        JsonObject follow = me == null ? null : followRow(r.store, id(me), id(u));
        boolean back = me != null && followRow(r.store, id(u), id(me)) != null;
        o.addProperty("is_follow", follow != null);
        o.addProperty("follow_id", follow == null ? 0 : id(follow));
        o.addProperty("relationship", follow != null && back ? 1 : 0);
        JsonObject live = onAir(r.store, id(u));
        o.addProperty("is_live", live != null);
        o.addProperty("live_record_id", live == null ? "" : String.valueOf(id(live)));
        String note = "";
        boolean black = false;
        if (me != null) {
            for (JsonObject n : r.store.table("note_names")) {
                if (num(n, "app_uid") == id(me) && num(n, "friend_id") == id(u)) note = Store.str(n, "note_name");
            }
            for (JsonObject b : r.store.table("blacklist")) black |= num(b, "app_uid") == id(me) && num(b, "black_app_uid") == id(u);
        }
        o.addProperty("friend_note", note);
        o.addProperty("is_black", black);
        return o;
    }

    /** A replay's chat messages in the order they were sent, a page of ten. */
    private static Object replayChat(Req r) throws ApiError {
        if (r.store.find("lives", "id", r.str("live_record_id")) == null) throw new ApiError("直播记录不存在");
        List<JsonObject> msgs = rowsOf(r.store, "live_messages", "live_record_id", num(r.data, "live_record_id"));
        msgs.sort(Comparator.comparing(m -> Store.str(m, "created_at")));
        JsonArray out = new JsonArray();
        for (JsonObject msg : page(msgs, r.str("page"))) {
            JsonObject by = r.store.byId("users", num(msg, "uid")), o = new JsonObject();
            o.addProperty("fromUserId", Store.str(msg, "uid"));
            o.addProperty("customerurl", Store.str(by, "thumb_avatar"));
            o.addProperty("nickname", Store.str(by, "nickname"));
            o.addProperty("rank", num(by, "level"));
            o.addProperty("messagecontent", Store.str(msg, "content"));
            o.addProperty("date", Store.str(msg, "created_at"));
            o.addProperty("is_broker", Store.bool(by, "is_origin_broker"));
            out.add(o);
        }
        return out;
    }

    /** follow_sta add follows the user broker_uid, del unfollows. */
    private static Object follow(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject u = user(r, "broker_uid"), row = followRow(r.store, me, id(u));
        if ("add".equals(r.str("follow_sta"))) {
            if (id(u) == me) throw new ApiError("不能关注自己");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", me);
                row.addProperty("broker_uid", id(u));
                row.addProperty("created_at", Store.now());
                r.store.insert("follows", row);
            }
        } else if ("del".equals(r.str("follow_sta"))) {
            if (row != null) r.store.table("follows").remove(row);
        } else {
            throw new ApiError("关注状态不正确");
        }
        JsonObject o = new JsonObject();
        o.addProperty("fans_num", fansCount(r.store, id(u)));
        return o;
    }

    /** Adds black_app_uid to my blacklist, the table 1055 lists and 1057 removes from. */
    private static Object block(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject u = user(r, "black_app_uid");
        if (id(u) == me) throw new ApiError("不能拉黑自己");
        for (JsonObject b : r.store.table("blacklist")) {
            if (num(b, "app_uid") == me && num(b, "black_app_uid") == id(u)) throw new ApiError("该用户已在黑名单中");
        }
        JsonObject row = new JsonObject();
        row.addProperty("app_uid", me);
        row.addProperty("black_app_uid", id(u));
        row.addProperty("created_at", Store.now());
        row.addProperty("updated_at", Store.now());
        return r.store.insert("blacklist", row);
    }

    private static JsonObject person(JsonObject u, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (u.has(k)) o.add(k, u.get(k));
        o.addProperty("is_broker", Store.bool(u, "is_origin_broker"));
        return o;
    }

    /** The Me page's head (1257 client, 1258 broker): my profile, my fan count and my silver. */
    private static Object myInfo(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject o = person(me, "id", "uuid", "nickname", "avatar", "thumb_avatar", "sex", "level");
        o.addProperty("fans_num", String.valueOf(fansCount(r.store, id(me))));
        o.addProperty("current_silver", num(me, "silver"));
        JsonObject d = new JsonObject();
        d.add("user_info", o);
        return d;
    }

    /** The users who follow me, newest first. */
    private static Object fans(Req r) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject f : page(rowsOf(r.store, "follows", "broker_uid", id(r.me())), r.str("page"))) {
            JsonObject u = r.store.byId("users", num(f, "uid")), o = new JsonObject();
            if (u == null) continue;
            o.add("appuser_follow", person(u, "id", "uuid", "nickname", "avatar", "thumb_avatar", "level", "sex"));
            out.add(o);
        }
        return out;
    }

    /** The users I follow, newest first; search matches the nickname or the ID. */
    private static Object followedMore(Req r) throws ApiError {
        String search = r.str("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : rowsOf(r.store, "follows", "uid", id(r.me()))) {
            JsonObject u = r.store.byId("users", num(f, "broker_uid"));
            if (u == null || !search.isEmpty() && !Store.str(u, "nickname").contains(search) && !search.equals(Store.str(u, "uuid"))) continue;
            JsonObject o = person(u, "avatar", "level", "nickname", "sex");
            o.addProperty("id", id(f));
            o.addProperty("follow_app_uid", id(u));
            o.addProperty("address", (Store.str(u, "city_name") + " " + Store.str(u, "area_name")).trim());
            o.addProperty("is_check", false);
            rows.add(o);
        }
        return page(rows, r.str("page"));
    }
}
