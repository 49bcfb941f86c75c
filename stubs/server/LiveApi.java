// The backend stand-in's broker's live endpoints: publish a live (1224, 1115, 1095), trailers (1225, 1243, 2058),
// red packets in a live (2052, 1185, 2043, 1190, 1192; RedPacketApi opens and grabs the same red_packets rows, each grab a
// red_grabs row).
// The broker's live room: heartbeat and stepping away (1152, 1159, 1160), co-hosts (1124, 2046), outside devices (2069, 2076,
// 2844, 2080, 2081), muting a viewer (1263), the end (1147, 1086) and a recorded clip (1238).
package server;

import static server.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class LiveApi {
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent", "topics");
    /** Diamonds a red packet costs per yuan. */
    private static final int DIAMONDS_PER_YUAN = 10;

    static void register(Map<String, Endpoint> m) {
        m.put("1224", LiveApi::houses);
        m.put("1115", LiveApi::init);
        m.put("1095", LiveApi::create);
        m.put("1225", LiveApi::trailer);
        m.put("1243", LiveApi::trailerStart);
        m.put("2058", LiveApi::startShow);
        m.put("2052", r -> diamonds(r.me()));
        m.put("1185", LiveApi::sendPackets);
        m.put("2043", LiveApi::packetRecords);
        m.put("1190", LiveApi::packetSender);
        m.put("1192", LiveApi::packetsOfLive);
        m.put("1152", r -> roomState(r, "beat_at", Store.now()));
        m.put("1159", r -> roomState(r, "anchor_status", 1));
        m.put("1160", r -> roomState(r, "anchor_status", 0));
        m.put("1124", LiveApi::answerLink);
        m.put("2046", LiveApi::closeLink);
        m.put("2069", LiveApi::switchType);
        m.put("2076", LiveApi::externReady);
        m.put("2844", LiveApi::externShown);
        m.put("2080", LiveApi::openOuterLink);
        m.put("2081", LiveApi::closeOuterLink);
        m.put("1263", LiveApi::mute);
        m.put("1147", LiveApi::endLive);
        m.put("1086", LiveApi::deleteVideo);
        m.put("1238", LiveApi::saveClip);
    }

    private static boolean mine(JsonObject row, JsonObject me) {
        return row != null && Store.str(row, "broker_uid").equals(Store.str(me, "id"));
    }

    /** The caller's house of the posted house_id, or an error. */
    private static JsonObject myHouse(Req r, JsonObject me) throws ApiError {
        JsonObject h = r.store.find("houses", "id", r.str("house_id"));
        if (!mine(h, me)) throw new ApiError("请选择自己的房源");
        return h;
    }

    /** The caller's trailer on this house still waiting for its show, or null. */
    private static JsonObject waitingTrailer(Store s, JsonObject me, JsonObject house) {
        for (JsonObject t : s.table("trailers")) {
            if (mine(t, me) && Store.str(t, "house_id").equals(Store.str(house, "id")) && !t.has("live_record_id")
                    && Store.str(t, "premiere_at").compareTo(Store.now()) > 0) return t;
        }
        return null;
    }

    /** My houses of house_type to broadcast; one with a trailer waiting carries its id and time. */
    private static Object houses(Req r) throws ApiError {
        JsonObject me = r.me();
        String type = r.str("house_type").isEmpty() ? "new" : r.str("house_type");
        JsonArray out = new JsonArray();
        for (JsonObject h : r.store.table("houses")) {
            if (!mine(h, me) || !type.equals(Store.str(h, "house_type"))) continue;
            JsonObject o = new JsonObject();
            o.add("house_id", h.get("id"));
            o.addProperty("project_name", Store.str(h, "project_name"));
            JsonObject t = waitingTrailer(r.store, me, h);
            o.addProperty("is_live_trailer", t != null);
            o.addProperty("live_trailer_id", t == null ? 0 : t.get("id").getAsInt());
            o.addProperty("live_trailer_time", t == null ? "" : Store.str(t, "premiere_at").substring(0, 16));
            out.add(o);
        }
        return out;
    }

    /** The stream, chat room and channel of my next live or trailer (the unused ones handed out before, if any). */
    private static Object init(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject s = null;
        for (JsonObject row : r.store.table("live_streams")) if (mine(row, me) && !Store.bool(row, "used")) s = row;
        if (s == null) {
            s = new JsonObject();
            s.add("broker_uid", me.get("id"));
            r.store.insert("live_streams", s);
            String n = id(me) + "-" + s.get("id").getAsInt();
            s.addProperty("stream_id", "stream-" + n);
            s.addProperty("mix_stream_id", "mix-stream-" + n);
            s.addProperty("chatroom_id", "room-" + n);
            s.addProperty("channel_id", "channel-" + n);
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"stream_id", "mix_stream_id", "chatroom_id", "channel_id"}) o.addProperty(k, Store.str(s, k));
        o.addProperty("nickname", Store.str(me, "nickname"));
        return o;
    }

    /** My stream of the posted stream_id handed out by 1115 and not used yet, or an error. */
    private static JsonObject freeStream(Req r, JsonObject me) throws ApiError {
        JsonObject s = r.store.find("live_streams", "stream_id", r.str("stream_id"));
        if (!mine(s, me) || Store.bool(s, "used")) throw new ApiError("直播信息已失效，请重新进入");
        return s;
    }

    /** The posted fee: none, or an amount above 0. */
    private static double fee(Req r) throws ApiError {
        if (!Store.bool(r.data, "is_fee")) return 0;
        double amount = r.str("amount").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.str("amount")) : 0;
        if (amount <= 0) throw new ApiError("请设置金额");
        return amount;
    }

    /** A new live row of the broker on his house, on air from now, with no viewers yet (1095, and 1144's accepted invitation). */
    static JsonObject onAir(JsonObject house, JsonObject broker) {
        JsonObject live = new JsonObject();
        live.add("house_id", house.get("id"));
        live.addProperty("live_type", Store.str(house, "house_type"));
        live.add("broker_uid", broker.get("id"));
        live.addProperty("is_live", true);
        live.addProperty("watch_num", 0);
        live.addProperty("replay_url", "");
        live.addProperty("created_at", Store.now());
        return live;
    }

    /**
     * Starts a live on my house: a fresh stream of 1115, or the stream of my trailer on it (then the trailer's show). An order_id
     * (发布直播 on one of my entrusts) marks that take of the entrust streamed.
     */
    private static Object create(Req r) throws ApiError {
        JsonObject me = r.me(), house = myHouse(r, me);
        JsonObject trailer = r.store.find("trailers", "stream_id", r.str("stream_id"));
        JsonObject stream = null;
        if (!mine(trailer, me) || trailer.has("live_record_id")) {
            trailer = null;
            stream = freeStream(r, me);
        }
        double amount = fee(r);
        JsonObject live = onAir(house, me);
        JsonObject from = trailer != null ? trailer : stream;
        for (String k : new String[]{"stream_id", "chatroom_id", "channel_id"}) live.addProperty(k, Store.str(from, k));
        live.addProperty("mix_stream_id", r.str("mix_stream_id").isEmpty() ? Store.str(from, "mix_stream_id") : r.str("mix_stream_id"));
        live.addProperty("amount", amount);
        live.addProperty("is_fee", amount > 0);
        live.addProperty("broker_show", "show".equals(r.str("broker_show")));
        live.addProperty("want_say", r.str("want_say"));
        JsonObject packets = hasPackets(r) ? checkPackets(r, me) : null;
        r.store.insert("lives", live);
        if (stream != null) stream.addProperty("used", true);
        if (trailer != null) trailer.add("live_record_id", live.get("id"));
        if (packets != null) givePackets(r, me, packets, live, "live");
        JsonObject take = r.store.find("entrust_takes", "id", r.str("order_id"));
        if (mine(take, me)) take.addProperty("streamed", true);
        JsonObject o = new JsonObject();
        o.add("id", live.get("id"));
        o.addProperty("stream_id", Store.str(live, "stream_id"));
        o.addProperty("channel_id", Store.str(live, "channel_id"));
        o.addProperty("house_name", Store.str(house, "project_name"));
        return o;
    }

    /** Publishes a trailer of my house at premiere_at ("yyyy.MM.dd HH:mm", not past) on a stream of 1115. */
    private static Object trailer(Req r) throws ApiError {
        JsonObject me = r.me(), house = myHouse(r, me);
        Date at;
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            in.setLenient(false);
            at = in.parse(r.str("premiere_at"));
        } catch (ParseException e) {
            throw new ApiError("请选择直播时间");
        }
        if (at.getTime() < System.currentTimeMillis() - 60000) throw new ApiError("请重新选择直播时间");
        if (waitingTrailer(r.store, me, house) != null) throw new ApiError("该房源已有预告");
        JsonObject stream = freeStream(r, me);
        double amount = fee(r);
        JsonObject t = new JsonObject();
        t.add("house_id", house.get("id"));
        t.add("broker_uid", me.get("id"));
        t.addProperty("premiere_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at));
        t.addProperty("introduction", Store.str(house, "project_name"));
        t.addProperty("appointment_num", 0);
        t.addProperty("is_fee", amount > 0);
        t.addProperty("amount", amount);
        t.addProperty("broker_show", "show".equals(r.str("broker_show")));
        JsonObject cover = r.store.find("images", "id", r.str("avatar"));
        t.addProperty("cover", cover == null ? Store.str(me, "avatar") : Store.str(cover, "url"));
        for (String k : new String[]{"stream_id", "mix_stream_id", "chatroom_id", "channel_id"}) t.addProperty(k, Store.str(stream, k));
        t.addProperty("created_at", Store.now());
        JsonObject packets = hasPackets(r) ? checkPackets(r, me) : null;
        r.store.insert("trailers", t);
        stream.addProperty("used", true);
        if (packets != null) givePackets(r, me, packets, t, "trailer");
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("house_type", Store.str(house, "house_type"));
        return o;
    }

    /** My trailer of live_trailer_id whose show has not started, or an error. */
    private static JsonObject myTrailer(Req r, JsonObject me) throws ApiError {
        JsonObject t = r.store.find("trailers", "id", r.str("live_trailer_id"));
        if (!mine(t, me)) throw new ApiError("预告不存在");
        if (t.has("live_record_id")) throw new ApiError("该预告已开播");
        return t;
    }

    /** What a live started from my trailer uses: the trailer's house, stream, chat room, channel and fee (second-hand as "old"). */
    private static Object trailerStart(Req r) throws ApiError {
        JsonObject t = myTrailer(r, r.me());
        JsonObject house = r.store.byId("houses", t.get("house_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("house_id", t.get("house_id"));
        String type = Store.str(house, "house_type");
        o.addProperty("live_type", "second".equals(type) ? "old" : type);
        for (String k : new String[]{"stream_id", "chatroom_id", "channel_id"}) o.addProperty(k, Store.str(t, k));
        o.addProperty("is_fee", Store.bool(t, "is_fee"));
        o.addProperty("amount", Store.str(t, "amount"));
        return o;
    }

    /** Starts my trailer's show in my live on air on the trailer's house. */
    private static Object startShow(Req r) throws ApiError {
        JsonObject me = r.me(), t = myTrailer(r, me);
        for (JsonObject live : r.store.table("lives")) {
            if (mine(live, me) && Store.bool(live, "is_live") && Store.str(live, "house_id").equals(Store.str(t, "house_id"))) {
                t.add("live_record_id", live.get("id"));
                return null;
            }
        }
        throw new ApiError("请先在该房源开启直播");
    }

    private static JsonObject diamonds(JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("current_diamond", String.valueOf(me.has("diamonds") ? me.get("diamonds").getAsInt() : 0));
        return o;
    }

    private static boolean hasPackets(Req r) {
        return "yes".equals(r.str("audience_broker")) || "yes".equals(r.str("audience_client"));
    }

    /**
     * Checks the packets asked for ("broker" and/or "client": type general = count x amount each, luck = amount
     * shared; at least 0.01 yuan a packet) against my diamonds; returns each side's total in yuan.
     */
    private static JsonObject checkPackets(Req r, JsonObject me) throws ApiError {
        JsonObject totals = new JsonObject();
        int cost = 0;
        for (String side : new String[]{"broker", "client"}) {
            if (!"yes".equals(r.str("audience_" + side))) continue;
            String type = r.str(side + "_packets_type");
            int number = r.str(side + "_packets_number").matches("\\d+") ? Integer.parseInt(r.str(side + "_packets_number")) : 0;
            int amount = r.str(side + "_account_number").matches("\\d+") ? Integer.parseInt(r.str(side + "_account_number")) : 0;
            if (!"general".equals(type) && !"luck".equals(type)) throw new ApiError("红包类型不正确");
            if (number <= 0 || amount <= 0) throw new ApiError("请填写红包个数和金额");
            int total = "general".equals(type) ? number * amount : amount;
            if (total * 100 < number) throw new ApiError("单个红包金额不能少于0.01元");
            totals.addProperty(side, total);
            cost += total * DIAMONDS_PER_YUAN;
        }
        if (totals.size() == 0) throw new ApiError("请选择红包发给谁");
        int have = me.has("diamonds") ? me.get("diamonds").getAsInt() : 0;
        if (have < cost) throw new ApiError("钻石余额不足，请充值");
        return totals;
    }

    /** Takes the packets' diamonds and stores one packet a side, for the live or trailer row (marked as having packets); returns their ids. */
    private static JsonObject givePackets(Req r, JsonObject me, JsonObject totals, JsonObject of, String source) {
        int cost = 0;
        JsonObject ids = new JsonObject();
        for (String side : new String[]{"broker", "client"}) {
            ids.addProperty(side, 0);
            if (!totals.has(side)) continue;
            JsonObject p = new JsonObject();
            p.add("broker_uid", me.get("id"));
            p.addProperty("audience", side);
            p.addProperty("packets_type", r.str(side + "_packets_type"));
            p.addProperty("packets_number", Integer.parseInt(r.str(side + "_packets_number")));
            p.add("account_number", totals.get(side));
            JsonElement zones = r.data.get("audience_" + side + "_coordinate");
            p.add("coordinate", zones == null ? new JsonArray() : zones);
            p.addProperty("packets_source", source);
            p.add("live".equals(source) ? "live_record_id" : "live_trailer_id", of.get("id"));
            p.add("house_id", of.get("house_id"));
            p.addProperty("created_at", Store.now());
            r.store.insert("red_packets", p);
            ids.add(side, p.get("id"));
            cost += totals.get(side).getAsInt() * DIAMONDS_PER_YUAN;
        }
        me.addProperty("diamonds", me.get("diamonds").getAsInt() - cost);
        of.add("red_packets_id", ids);
        of.addProperty("has_red_packet", true);
        return ids;
    }

    /** Sends red packets into my live on air (live_record_id), paid with my diamonds. */
    private static Object sendPackets(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject live = r.store.find("lives", "id", r.str("live_record_id"));
        if (!mine(live, me) || !Store.bool(live, "is_live")) throw new ApiError("直播已结束");
        JsonObject o = new JsonObject();
        o.add("red_packet_id", givePackets(r, me, checkPackets(r, me), live, "live"));
        return o;
    }

    /** The packets of red_packet_id: an id, or {"broker": id, "client": id} (0 = none). */
    private static JsonObject[] packets(Req r) throws ApiError {
        JsonElement id = r.data.get("red_packet_id");
        JsonObject[] out = new JsonObject[2];
        if (id != null && id.isJsonObject()) {
            out[0] = r.store.find("red_packets", "id", Store.str(id.getAsJsonObject(), "broker"));
            out[1] = r.store.find("red_packets", "id", Store.str(id.getAsJsonObject(), "client"));
        } else {
            out[0] = r.store.find("red_packets", "id", r.str("red_packet_id"));
        }
        if (out[0] == null && out[1] == null) throw new ApiError("红包不存在");
        return out;
    }

    private static JsonObject appuser(Store s, JsonElement uid) {
        JsonObject u = s.byId("users", uid.getAsInt()), o = new JsonObject();
        o.add("id", u.get("id"));
        for (String k : new String[]{"nickname", "avatar", "thumb_avatar", "sex"}) o.addProperty(k, Store.str(u, k));
        o.addProperty("level", u.has("level") ? u.get("level").getAsInt() : 0);
        return o;
    }

    /** My packets' summary by side and who opened them, latest first. */
    private static Object packetRecords(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject o = new JsonObject();
        JsonArray records = new JsonArray();
        for (JsonObject p : packets(r)) {
            if (p == null) continue;
            if (!mine(p, me)) throw new ApiError("红包不存在");
            JsonObject sum = new JsonObject();
            for (String k : new String[]{"packets_number", "account_number"}) sum.addProperty(k, Store.str(p, k));
            sum.addProperty("packets_rest_number", String.valueOf(RedPacketApi.rest(r.store, p)));
            o.add(Store.str(p, "audience"), sum);
            for (JsonObject g : RedPacketApi.grabsOf(r.store, p)) {
                JsonObject row = new JsonObject();
                row.add("app_uid", g.get("uid"));
                row.addProperty("account_number", Store.str(g, "account_number"));
                row.addProperty("created_at", Store.str(g, "created_at"));
                row.addProperty("is_lucky", RedPacketApi.lucky(r.store, p, g));
                row.add("appuser", appuser(r.store, g.get("uid")));
                records.add(row);
            }
        }
        JsonArray sorted = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) sorted.add(records.get(i));
        o.add("record", sorted);
        return o;
    }

    /** Who sent the packet(s). */
    private static Object packetSender(Req r) throws ApiError {
        r.me();
        JsonObject[] ps = packets(r);
        JsonObject o = new JsonObject();
        o.add("appuser", appuser(r.store, (ps[0] != null ? ps[0] : ps[1]).get("broker_uid")));
        return o;
    }

    /** My live's packets, each with who opened it. */
    private static Object packetsOfLive(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject p = r.store.find("red_packets", "id", r.str("red_packet_id"));
        if (!mine(p, me)) throw new ApiError("红包不存在");
        JsonArray out = new JsonArray();
        for (JsonObject q : r.store.table("red_packets")) {
            if (!Store.str(q, "live_record_id").equals(Store.str(p, "live_record_id")) || Store.str(q, "live_record_id").isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.add("appuser", appuser(r.store, q.get("broker_uid")));
            JsonArray got = new JsonArray();
            for (JsonObject g : RedPacketApi.grabsOf(r.store, q)) {
                JsonObject row = new JsonObject();
                row.addProperty("account_number", Store.str(g, "account_number"));
                row.addProperty("create", Store.str(g, "created_at"));
                row.addProperty("lucky", RedPacketApi.lucky(r.store, q, g));
                row.add("appuser", appuser(r.store, g.get("uid")));
                got.add(row);
            }
            o.add("redpacketrecord", got);
            o.addProperty("packets_number", Store.str(q, "packets_number"));
            o.addProperty("packets_got_number", String.valueOf(got.size()));
            o.addProperty("describe", "broker".equals(Store.str(q, "audience")) ? "经纪人红包" : "客户红包");
            out.add(o);
        }
        return out;
    }

    // ---- the broker's live room ----

    /** The caller's live of the posted key (on air unless ended is allowed), or an error. */
    private static JsonObject myLive(Req r, JsonObject me, String key, boolean ended) throws ApiError {
        JsonObject live = r.store.find("lives", "id", r.str(key));
        if (live == null) throw new ApiError("直播不存在");
        if (!mine(live, me)) throw new ApiError("不是您的直播");
        if (!ended && !Store.bool(live, "is_live")) throw new ApiError("直播已结束");
        return live;
    }

    /** The room's heartbeat (1152) and the broker stepping away (1159) and back (1160): kept on my live. */
    private static Object roomState(Req r, String key, Object value) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", false);
        if (value instanceof Integer) live.addProperty(key, (Integer) value);
        else live.addProperty(key, String.valueOf(value));
        return null;
    }

    /** The co-host request (1105) of viewer app_uid in my live, still waiting, or an error. */
    private static JsonObject request(Req r, JsonObject live) throws ApiError {
        for (JsonObject l : r.store.table("live_links")) {
            if (Store.str(l, "live_record_id").equals(Store.str(live, "id")) && Store.str(l, "uid").equals(r.str("app_uid"))
                    && "apply".equals(Store.str(l, "status"))) return l;
        }
        throw new ApiError("该观众已取消连麦申请");
    }

    /** I let a viewer co-host (he publishes the child stream, my stream id and his id) or refuse him. */
    private static Object answerLink(Req r) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", false), link = request(r, live);
        JsonObject o = new JsonObject();
        if (Store.bool(r.data, "is_agree")) {
            link.addProperty("status", "linked");
            link.addProperty("child_stream_id", Store.str(live, "stream_id") + "-" + Store.str(link, "uid"));
            o.addProperty("child_stream_id", Store.str(link, "child_stream_id"));
        } else {
            link.addProperty("status", "ended");
            link.addProperty("refused", true);
            link.addProperty("ended_at", Store.now());
        }
        return o;
    }

    /** I end a co-host's link in my live by its child stream. */
    private static Object closeLink(Req r) throws ApiError {
        JsonObject me = r.me();
        for (JsonObject l : r.store.table("live_links")) {
            JsonObject live = r.store.find("lives", "id", Store.str(l, "live_record_id"));
            if (mine(live, me) && "linked".equals(Store.str(l, "status")) && Store.str(l, "child_stream_id").equals(r.str("stream_id"))) {
                l.addProperty("status", "ended");
                l.addProperty("ended_at", Store.now());
                return null;
            }
        }
        throw new ApiError("当前没有连麦");
    }

    /** My live of the posted stream_id, on air. */
    private static JsonObject liveOfStream(Req r, JsonObject me) throws ApiError {
        for (JsonObject live : r.store.table("lives")) {
            if (mine(live, me) && Store.bool(live, "is_live") && Store.str(live, "stream_id").equals(r.str("stream_id"))) return live;
        }
        throw new ApiError("直播不存在");
    }

    /** Turns an outside device on ("on") for my live: the address it publishes to and the stream it becomes. */
    private static Object switchType(Req r) throws ApiError {
        JsonObject live = liveOfStream(r, r.me());
        if (!"on".equals(r.str("switch_type"))) {
            live.addProperty("is_extern", false);
            return null;
        }
        if (!Store.str(live, "house_id").equals(r.str("house_id"))) throw new ApiError("房源与直播不符");
        String alias = Store.str(live, "stream_id") + "-extern";
        live.addProperty("is_extern", true);
        live.addProperty("extern_stream_id", alias);
        JsonObject o = new JsonObject();
        o.addProperty("extern_stream_alias", alias);
        o.addProperty("extern_publish_url", "rtmp://" + r.store.base.replaceAll("^https?://|/$", "") + "/live/" + alias);
        return o;
    }

    /** The outside device of my live is ready to be played. */
    private static Object externReady(Req r) throws ApiError {
        JsonObject live = liveOfStream(r, r.me());
        if (!Store.bool(live, "is_extern")) throw new ApiError("请先开启外置设备");
        live.addProperty("extern_ready", true);
        return null;
    }

    /** My live shows the outside device's stream instead of the phone's. */
    private static Object externShown(Req r) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", false);
        if (!Store.bool(live, "is_extern")) throw new ApiError("请先开启外置设备");
        live.addProperty("showing", "extern");
        return null;
    }

    /** My live shows a network camera at extern_url (rtmp or http). */
    private static Object openOuterLink(Req r) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", false);
        if (!r.str("extern_url").matches("(rtmp|rtsp|https?)://\\S+")) throw new ApiError("请输入正确的设备地址");
        live.addProperty("extern_url", r.str("extern_url"));
        live.addProperty("showing", "outer");
        return null;
    }

    /** My live shows the phone's camera again. */
    private static Object closeOuterLink(Req r) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", false);
        live.remove("extern_url");
        live.addProperty("showing", "phone");
        return null;
    }

    /** I mute a viewer of my live (app_uid) for the rest of it. */
    private static Object mute(Req r) throws ApiError {
        JsonObject me = r.me(), live = myLive(r, me, "live_record_id", false);
        JsonObject who = r.store.find("users", "id", r.str("app_uid"));
        if (who == null) throw new ApiError("用户不存在");
        if (id(who) == id(me)) throw new ApiError("不能禁言自己");
        for (JsonObject m : r.store.table("live_mutes")) {
            if (Store.str(m, "live_record_id").equals(Store.str(live, "id")) && Store.str(m, "uid").equals(Store.str(who, "id"))) throw new ApiError("该用户已被禁言");
        }
        JsonObject row = new JsonObject();
        row.add("live_record_id", live.get("id"));
        row.add("uid", who.get("id"));
        row.addProperty("created_at", Store.now());
        r.store.insert("live_mutes", row);
        return null;
    }

    /** Ends my live: off air, its links end; the silver it earned and how many watched it. */
    private static Object endLive(Req r) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", false);
        live.addProperty("is_live", false);
        live.addProperty("ended_at", Store.now());
        for (JsonObject l : r.store.table("live_links")) {
            if (Store.str(l, "live_record_id").equals(Store.str(live, "id")) && !"ended".equals(Store.str(l, "status"))) {
                l.addProperty("status", "ended");
                l.addProperty("ended_at", Store.now());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_silver", live.has("silver") ? live.get("silver").getAsInt() : 0);
        o.addProperty("total_audience", live.get("watch_num").getAsInt());
        return o;
    }

    /** Deletes the recording of my ended live: no replay is kept. */
    private static Object deleteVideo(Req r) throws ApiError {
        JsonObject live = myLive(r, r.me(), "live_record_id", true);
        if (Store.bool(live, "is_live")) throw new ApiError("直播尚未结束");
        if (Store.bool(live, "video_deleted")) throw new ApiError("视频已删除");
        live.addProperty("video_deleted", true);
        live.addProperty("replay_url", "");
        return null;
    }

    /** Keeps a clip I recorded in my live (the file "image", its length timer); the address to share it. */
    private static Object saveClip(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject live = r.store.find("lives", "id", r.form.getOrDefault("live_record_id", ""));
        if (!mine(live, me)) throw new ApiError("不是您的直播");
        byte[] clip = r.files.get("image");
        if (clip == null || clip.length == 0) throw new ApiError("请先录制视频");
        JsonObject file = r.store.saveImage(r.fileNames.get("image"), clip, id(me));
        JsonObject row = new JsonObject();
        row.add("live_record_id", live.get("id"));
        row.add("uid", me.get("id"));
        row.addProperty("url", Store.str(file, "url"));
        row.addProperty("timer", r.form.getOrDefault("timer", ""));
        row.addProperty("created_at", Store.now());
        r.store.insert("live_clips", row);
        JsonObject o = new JsonObject();
        o.addProperty("url", Store.str(file, "url"));
        return o;
    }
}
