// The backend stand-in's home feed endpoints: 1009, 1106, 1200, 1205-1208, 1210, 1211, 1328.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class HomeApi {
    private static final int PAGE_SIZE = 10;
    /** The city id the app sends before a city is chosen: the whole country. */
    private static final String COUNTRY = "90001";
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent", "topics");

    static void register(Map<String, Endpoint> m) {
        m.put("1009", HomeApi::carousel);
        m.put("1106", HomeApi::enterLive);
        m.put("1200", HomeApi::recommend);
        m.put("1205", HomeApi::trailers);
        m.put("1206", HomeApi::previews);
        m.put("1207", HomeApi::newest);
        m.put("1208", HomeApi::remind);
        m.put("1210", HomeApi::attention);
        m.put("1211", HomeApi::guessLike);
        m.put("1328", HomeApi::click);
    }

    private static Object carousel(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.table("carousels")) out.add(c);
        return out;
    }

    /** A banner click (type "1"): counts it on the banner. */
    private static Object click(Req r) throws ApiError {
        if (!"1".equals(r.str("type"))) throw new ApiError("不支持的统计类型");
        JsonObject c = r.store.find("carousels", "id", r.str("id"));
        if (c == null) throw new ApiError("轮播图不存在");
        c.addProperty("clicks", c.has("clicks") ? c.get("clicks").getAsInt() + 1 : 1);
        return null;
    }

    /** Recommended: page 1 leads with the lives on air not in ids (their ids come back as hot_live_record_ids), then replays by page. */
    private static Object recommend(Req r) {
        List<String> seen = Arrays.asList(r.str("ids").split(","));
        JsonArray rows = new JsonArray();
        List<String> hot = new ArrayList<>();
        List<JsonObject> replays = new ArrayList<>();
        for (JsonObject live : lives(r.store, r.str("city_id"), "")) {
            String id = Store.str(live, "id");
            if (!Store.bool(live, "is_live")) replays.add(live);
            else if (!seen.contains(id)) {
                hot.add(id);
                rows.add(card(r, live));
            }
        }
        for (JsonObject live : page(replays, r)) rows.add(card(r, live));
        JsonObject o = new JsonObject();
        o.add("data", rows);
        o.addProperty("hot_live_record_ids", String.join(",", hot));
        return o;
    }

    /** Latest lives and replays, newest first, of one live_type (all without one). */
    private static Object newest(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject live : page(lives(r.store, r.str("city_id"), r.str("live_type")), r)) rows.add(card(r, live));
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    /** What the viewer needs to join a live on air; the first entry of a user counts as a watcher. */
    private static Object enterLive(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject live = r.store.find("lives", "id", r.str("live_record_id"));
        if (live == null) throw new ApiError("直播不存在");
        if (!Store.bool(live, "is_live")) throw new ApiError("直播已结束");
        JsonObject broker = r.store.byId("users", live.get("broker_uid").getAsInt());
        JsonArray viewers = live.has("viewers") ? live.getAsJsonArray("viewers") : new JsonArray();
        boolean first = !viewers.contains(me.get("id"));
        if (first) {
            viewers.add(me.get("id"));
            live.add("viewers", viewers);
            live.addProperty("watch_num", live.get("watch_num").getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("channel_id", "live-" + Store.str(live, "id"));
        o.addProperty("stream_id", Store.str(live, "stream_id"));
        o.addProperty("mix_stream_id", Store.str(live, "stream_id"));
        o.addProperty("chatroom_id", Store.str(live, "chatroom_id"));
        o.addProperty("app_uid", Store.str(broker, "uuid"));
        o.addProperty("app_nickname", Store.str(broker, "nickname"));
        o.addProperty("avatar", Store.str(broker, "avatar"));
        o.addProperty("house_id", live.get("house_id").getAsInt());
        o.addProperty("watch_num", Store.str(live, "watch_num"));
        o.addProperty("anchor_status", live.has("anchor_status") ? live.get("anchor_status").getAsInt() : 0);
        o.addProperty("advert_rand_id", 1);
        o.addProperty("is_first_join", first);
        o.addProperty("is_extern", false);
        o.addProperty("extern_stream_id", "");
        o.add("child_stream_id", new JsonArray());
        return o;
    }

    /** Upcoming trailers of the city and house_type, soonest first. */
    private static Object trailers(Req r) {
        JsonObject me = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject t : page(upcoming(r.store, r.str("city_id"), r.str("house_type")), r)) {
            JsonObject house = house(r.store, t), broker = r.store.byId("users", t.get("broker_uid").getAsInt());
            JsonObject o = houseFields(house);
            o.addProperty("live_trailer_id", t.get("id").getAsInt());
            o.addProperty("house_id", Store.str(house, "id"));
            o.addProperty("premiere_at", secondsUntil(Store.str(t, "premiere_at")));
            o.addProperty("appointment_num", Store.str(t, "appointment_num"));
            o.addProperty("nickname", Store.str(broker, "nickname"));
            o.addProperty("sex", Store.str(broker, "sex"));
            o.addProperty("avatar_url", Store.str(broker, "avatar"));
            o.addProperty("is_fee", Store.bool(t, "is_fee"));
            o.addProperty("is_join", joined(r.store, me, t));
            o.addProperty("is_me", me != null && me.get("id").equals(t.get("broker_uid")));
            out.add(o);
        }
        return out;
    }

    /** The marquee above the recommendations: the city's next trailers. */
    private static Object previews(Req r) {
        JsonObject me = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject t : upcoming(r.store, r.str("city_id"), "")) {
            JsonObject o = new JsonObject();
            o.addProperty("live_trailer_id", Store.str(t, "id"));
            o.addProperty("describe", Store.str(t, "introduction"));
            o.addProperty("house_type", Store.str(house(r.store, t), "house_type"));
            o.addProperty("is_join", joined(r.store, me, t));
            out.add(o);
        }
        return out;
    }

    /** Toggles my start reminder for a trailer: status 1 now on, 0 now off. */
    private static Object remind(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject t = r.store.find("trailers", "id", r.str("live_trailer_id"));
        if (t == null) throw new ApiError("预告不存在");
        JsonObject mine = reminder(r.store, me, t);
        int count = t.has("appointment_num") ? t.get("appointment_num").getAsInt() : 0;
        if (mine == null) {
            JsonObject row = new JsonObject();
            row.add("uid", me.get("id"));
            row.add("live_trailer_id", t.get("id"));
            r.store.insert("reminders", row);
            count++;
        } else {
            r.store.delete("reminders", mine.get("id").getAsInt());
            count--;
        }
        t.addProperty("appointment_num", Math.max(0, count));
        JsonObject o = new JsonObject();
        o.addProperty("status", mine == null ? 1 : 0);
        return o;
    }

    /** Lives on air, upcoming trailers, then replays of the brokers I follow. */
    private static Object attention(Req r) throws ApiError {
        JsonObject me = r.me();
        List<String> followed = followed(r.store, me);
        JsonArray on = new JsonArray(), coming = new JsonArray(), past = new JsonArray();
        for (JsonObject live : lives(r.store, "", "")) {
            if (!followed.contains(Store.str(live, "broker_uid"))) continue;
            (Store.bool(live, "is_live") ? on : past).add(attentionRow(r.store, live, "live"));
        }
        for (JsonObject t : upcoming(r.store, "", "")) {
            if (followed.contains(Store.str(t, "broker_uid"))) coming.add(attentionRow(r.store, t, "trailer"));
        }
        on.addAll(coming);
        on.addAll(past);
        return on;
    }

    /** Lives on air (then replays) of brokers I neither follow nor am. */
    private static Object guessLike(Req r) {
        JsonObject me = r.user();
        List<String> skip = followed(r.store, me);
        if (me != null) skip.add(Store.str(me, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject live : lives(r.store, "", "")) if (!skip.contains(Store.str(live, "broker_uid"))) rows.add(live);
        rows.sort(Comparator.comparing((JsonObject l) -> !Store.bool(l, "is_live"))
                .thenComparing(l -> -l.get("watch_num").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject live : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) out.add(attentionRow(r.store, live, "live"));
        return out;
    }

    private static JsonObject attentionRow(Store s, JsonObject row, String dataType) {
        JsonObject house = house(s, row), broker = s.byId("users", row.get("broker_uid").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.addProperty("data_type", dataType);
        o.add("house_id", house.get("id"));
        o.addProperty("house_name", Store.str(house, "project_name"));
        o.add("broker_uid", row.get("broker_uid"));
        JsonObject user = new JsonObject();
        for (String k : new String[]{"avatar", "thumb_avatar", "nickname", "sex"}) user.addProperty(k, Store.str(broker, k));
        o.add("appuser", user);
        JsonObject h = new JsonObject();
        for (String k : new String[]{"project_name", "city_name", "area_name", "price_str", "property_value"}) h.addProperty(k, Store.str(house, k));
        h.addProperty("house_type", TYPES.indexOf(Store.str(house, "house_type")) + 1);
        h.addProperty("project_format_img", Store.str(house, "project_img"));
        List<String> labels = new ArrayList<>();
        if (house.has("house_label")) house.getAsJsonArray("house_label").forEach(l -> labels.add(l.getAsString()));
        h.addProperty("house_label_value", String.join(",", labels));
        o.add("house", h);
        o.addProperty("premiere_at", "live".equals(dataType) ? 0 : secondsUntil(Store.str(row, "premiere_at")));
        o.addProperty("appointment_num", Store.str(row, "appointment_num"));
        o.addProperty("watch_num", Store.str(row, "watch_num"));
        o.addProperty("replay_url", Store.str(row, "replay_url"));
        o.addProperty("is_live", Store.bool(row, "is_live"));
        o.addProperty("is_fee", Store.bool(row, "is_fee"));
        o.addProperty("amount", Store.str(row, "amount"));
        o.add("red_packet_id", noRedPacket());
        return o;
    }

    /** One live or replay as HomeRecEntity and HomeLatestEntity read it. */
    private static JsonObject card(Req r, JsonObject live) {
        JsonObject house = house(r.store, live), broker = r.store.byId("users", live.get("broker_uid").getAsInt());
        JsonObject o = houseFields(house);
        o.add("id", live.get("id"));
        o.add("live_record_id", live.get("id"));
        o.add("house_id", house.get("id"));
        o.addProperty("live_type", Store.str(live, "live_type"));
        o.add("broker_uid", live.get("broker_uid"));
        o.addProperty("nickname", Store.str(broker, "nickname"));
        o.addProperty("sex", Store.str(broker, "sex"));
        o.addProperty("avatar_url", Store.str(broker, "avatar"));
        o.add("level", broker.get("level"));
        o.addProperty("is_live", Store.bool(live, "is_live"));
        o.addProperty("is_fee", Store.bool(live, "is_fee"));
        o.addProperty("amount", Store.str(live, "amount"));
        o.addProperty("watch_num", Store.str(live, "watch_num"));
        o.addProperty("replay_url", Store.str(live, "replay_url"));
        return o;
    }

    /** The house fields the list rows share; house_type as the rows' code 1-4. */
    private static JsonObject houseFields(JsonObject house) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"project_name", "project_img", "city_name", "area_name", "property"}) o.addProperty(k, Store.str(house, k));
        o.addProperty("price", Store.str(house, "price_str"));
        o.addProperty("house_type", TYPES.indexOf(Store.str(house, "house_type")) + 1);
        JsonArray labels = new JsonArray();
        if (house.has("house_label")) house.getAsJsonArray("house_label").forEach(l -> {
            JsonObject label = new JsonObject();
            label.add("property_value", l);
            labels.add(label);
        });
        o.add("label", labels);
        o.add("red_packet_id", noRedPacket());
        return o;
    }

    private static JsonObject noRedPacket() {
        JsonObject o = new JsonObject();
        o.addProperty("broker", 0);
        o.addProperty("client", 0);
        return o;
    }

    /** Lives in the city (any for the whole country or none) of the house type, newest first. */
    private static List<JsonObject> lives(Store s, String city, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject live : s.table("lives")) {
            if (inCity(house(s, live), city) && (type.isEmpty() || type.equals(Store.str(live, "live_type")))) out.add(live);
        }
        out.sort(Comparator.comparing((JsonObject l) -> Store.str(l, "created_at")).reversed());
        return out;
    }

    /** Trailers not yet started, in the city, of the house type, soonest first. */
    private static List<JsonObject> upcoming(Store s, String city, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.table("trailers")) {
            JsonObject house = house(s, t);
            if (secondsUntil(Store.str(t, "premiere_at")) > 0 && inCity(house, city)
                    && (type.isEmpty() || type.equals(Store.str(house, "house_type")))) out.add(t);
        }
        out.sort(Comparator.comparing(t -> Store.str(t, "premiere_at")));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int page = r.str("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.str("page")));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static boolean inCity(JsonObject house, String city) {
        return city.isEmpty() || COUNTRY.equals(city) || city.equals(Store.str(house, "city_id"));
    }

    private static JsonObject house(Store s, JsonObject row) {
        return s.byId("houses", row.get("house_id").getAsInt());
    }

    /** The broker ids (as text) the user follows; none without a user. */
    private static List<String> followed(Store s, JsonObject me) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : s.table("follows")) if (me != null && me.get("id").equals(f.get("uid"))) out.add(Store.str(f, "broker_uid"));
        return out;
    }

    private static JsonObject reminder(Store s, JsonObject me, JsonObject trailer) {
        for (JsonObject row : s.table("reminders")) {
            if (me != null && me.get("id").equals(row.get("uid")) && trailer.get("id").equals(row.get("live_trailer_id"))) return row;
        }
        return null;
    }

    private static boolean joined(Store s, JsonObject me, JsonObject trailer) {
        return reminder(s, me, trailer) != null;
    }

    private static int secondsUntil(String time) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - System.currentTimeMillis();
            return (int) Math.max(0, Math.min(Integer.MAX_VALUE, ms / 1000));
        } catch (ParseException e) {
            return 0;
        }
    }
}
