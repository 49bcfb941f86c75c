// The backend stand-in's watching endpoints: the live room (1016 room info, 1108 viewers, 1107 leave, 1103 gift list,
// 1104 gift, 1105/1153 co-host request and end, 1019 report, 2813 a quiz question's answer, 1253 a broker's labels), a paid
// live's charge (2845), the end of a live (1254 record, 1256 collect, 2053 labels, 1251 rating, 1064 a share of a live,
// replay or trailer), replays (1145, 1182, 2049, 8903, 1183), the broker's history and records (1052, 1167, 2060, 2059)
// and the ranking (2054).
package server;

import static server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class WatchApi {
    private static final int PAGE_SIZE = 10;
    private static final List<String> TYPES = Arrays.asList("new", "second", "rent", "topics");

    static void register(Map<String, Endpoint> m) {
        m.put("1016", WatchApi::roomInfo);
        m.put("1108", WatchApi::viewers);
        m.put("1107", WatchApi::leave);
        m.put("1103", WatchApi::gifts);
        m.put("1104", r -> sendGift(r, false));
        m.put("2049", r -> sendGift(r, true));
        m.put("1105", WatchApi::askToLink);
        m.put("1153", WatchApi::endLink);
        m.put("1019", WatchApi::report);
        m.put("2813", WatchApi::quizAnswer);
        m.put("1253", WatchApi::brokerLabels);
        m.put("2845", WatchApi::charge);
        m.put("1254", WatchApi::endInfo);
        m.put("1256", WatchApi::collect);
        m.put("2053", WatchApi::labels);
        m.put("1251", WatchApi::rate);
        m.put("1064", WatchApi::share);
        m.put("1145", WatchApi::replayInfo);
        m.put("1182", WatchApi::replayChat);
        m.put("8903", WatchApi::replayWatched);
        m.put("1183", WatchApi::enterReplay);
        m.put("1052", WatchApi::myHistory);
        m.put("1167", WatchApi::deleteHistory);
        m.put("2060", WatchApi::records);
        m.put("2059", WatchApi::recordMessages);
        m.put("2054", WatchApi::ranking);
    }

    // ---- the live room ----

    /** A live's room as the caller sees it: its broker and house, and the caller's own name, level and diamonds. */
    private static Object roomInfo(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id"), broker = user(r.store, live.get("broker_uid")), house = house(r.store, live);
        JsonObject o = new JsonObject();
        o.add("live_record_id", live.get("id"));
        o.add("broker_uid", broker.get("id"));
        o.addProperty("broker_uuid", Store.str(broker, "uuid"));
        o.addProperty("broker_nickname", Store.str(broker, "nickname"));
        o.addProperty("broker_avatar", Store.str(broker, "avatar"));
        o.addProperty("broker_level", num(broker, "level"));
        o.addProperty("broker_silver", num(broker, "total_silver"));
        o.addProperty("broker_show", same(me, broker));
        o.add("house_id", house.get("id"));
        o.addProperty("house_name", Store.str(house, "project_name"));
        o.addProperty("house_type", TYPES.indexOf(Store.str(house, "house_type")) + 1);
        o.addProperty("follow_flag", follows(r.store, me, broker) ? 1 : 0);
        // the room's red packets: one for brokers, one for clients (the packet button reads them)
        int brokerPacket = 0, clientPacket = 0;
        for (JsonObject p : r.store.table("red_packets")) {
            if (!Store.str(p, "live_record_id").equals(Store.str(live, "id"))) continue;
            if ("broker".equals(Store.str(p, "audience"))) brokerPacket = p.get("id").getAsInt();
            else clientPacket = p.get("id").getAsInt();
        }
        o.addProperty("has_red_packet", brokerPacket != 0 || clientPacket != 0);
        o.addProperty("red_packet_broker_id", brokerPacket);
        o.addProperty("red_packet_client_id", clientPacket);
        o.addProperty("user_id", Store.str(me, "id"));
        o.addProperty("user_nickname", Store.str(me, "nickname"));
        o.addProperty("user_avatar", Store.str(me, "avatar"));
        o.addProperty("user_level", num(me, "level"));
        o.addProperty("user_sex", Store.str(me, "sex"));
        o.addProperty("user_diamonds", num(me, "diamonds"));
        o.addProperty("is_extern", Store.bool(live, "is_extern"));
        // a viewer may ask to co-host while nobody is linked or asking
        o.addProperty("could_link_mic", link(r.store, live, null) == null);
        // the quiz held in this live (RedPacketApi's tables), whether the caller came after its first question, his life cards
        JsonObject quiz = RedPacketApi.quizOf(r.store, live);
        o.addProperty("have_guess", quiz != null);
        o.addProperty("guess_activity_id", num(quiz, "id"));
        o.addProperty("guess_late", quiz != null && RedPacketApi.late(r.store, quiz, me.get("id").getAsInt()));
        o.addProperty("life_card_num", num(r.store.find("guess_players", "uid", Store.str(me, "id")), "life_card"));
        o.addProperty("share_title", Store.str(broker, "nickname") + "正在直播" + Store.str(house, "project_name"));
        o.addProperty("share_desc", Store.str(house, "remark"));
        o.addProperty("share_image", Store.str(house, "project_img"));
        o.addProperty("share_link", r.store.base + "share/live/" + Store.str(live, "id"));
        return o;
    }

    /** The avatars of those in the room now, the latest comer first (the broker is not one of them). */
    private static Object viewers(Req r) throws ApiError {
        r.me();
        JsonObject live = live(r, "live_record_id");
        JsonArray out = new JsonArray();
        JsonArray viewers = live.has("viewers") ? live.getAsJsonArray("viewers") : new JsonArray();
        for (int i = viewers.size() - 1; i >= 0; i--) {
            JsonObject u = user(r.store, viewers.get(i)), a = new JsonObject();
            a.add("id", u.get("id"));
            a.addProperty("nickname", Store.str(u, "nickname"));
            a.addProperty("avatar", Store.str(u, "avatar"));
            out.add(a);
        }
        return out;
    }

    /** The caller leaves the room that 1106 let him in. */
    private static Object leave(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id");
        if (live.has("viewers")) live.getAsJsonArray("viewers").remove(me.get("id"));
        return null;
    }

    /** The gifts a viewer can send, cheapest first (the app keeps the whole reply). */
    private static Object gifts(Req r) {
        List<JsonObject> rows = new ArrayList<>(r.store.table("gifts"));
        rows.sort(Comparator.comparingInt(g -> num(g, "silver")));
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"code", "name", "gift", "type", "silver", "image_url"}) o.addProperty(k, Store.str(g, k));
            out.add(o);
        }
        return out;
    }

    /**
     * A gift to the live's broker (in the live, or while its replay plays): its price in diamonds becomes his silver,
     * counted among all he earned (total_silver) and his to withdraw (silver, 1043).
     */
    private static Object sendGift(Req r, boolean replay) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id");
        if (!replay && !Store.bool(live, "is_live")) throw new ApiError("直播已结束");
        if (!Store.str(live, "broker_uid").equals(r.str("accept_uid"))) throw new ApiError("只能送给本场直播的经纪人");
        if (same(me, user(r.store, live.get("broker_uid")))) throw new ApiError("不能给自己送礼物");
        JsonObject gift = r.store.find("gifts", "code", r.str("gift_code"));
        if (gift == null) throw new ApiError("礼物不存在");
        int price = num(gift, "silver"), left = num(me, "diamonds");
        if (left < price) throw new ApiError("余额不足,请充值");
        me.addProperty("diamonds", left - price);
        JsonObject broker = user(r.store, live.get("broker_uid"));
        broker.addProperty("total_silver", num(broker, "total_silver") + price);
        broker.addProperty("silver", num(broker, "silver") + price);
        live.addProperty("silver", num(live, "silver") + price);
        JsonObject record = new JsonObject();
        record.add("live_record_id", live.get("id"));
        record.add("pay_uid", me.get("id"));
        record.add("accept_uid", broker.get("id"));
        record.addProperty("gift_code", Store.str(gift, "code"));
        record.addProperty("silver", price);
        record.addProperty("replay", replay);
        record.addProperty("created_at", Store.now());
        r.store.insert("gift_records", record);
        JsonObject o = new JsonObject();
        o.addProperty("remain_diamonds", left - price);
        return o;
    }

    /** A viewer asks the broker to let him co-host; one request or link at a time in a live. */
    private static Object askToLink(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id");
        if (!Store.bool(live, "is_live")) throw new ApiError("直播已结束");
        if (same(me, user(r.store, live.get("broker_uid")))) throw new ApiError("不能与自己连麦");
        JsonObject busy = link(r.store, live, null);
        if (busy != null) throw new ApiError(same(me, user(r.store, busy.get("uid"))) ? "已申请连麦，请等待主播同意" : "主播正在连麦中");
        JsonObject row = new JsonObject();
        row.add("live_record_id", live.get("id"));
        row.add("uid", me.get("id"));
        row.addProperty("status", "apply");
        row.addProperty("created_at", Store.now());
        r.store.insert("live_links", row);
        return null;
    }

    /** The caller's co-host request or link in the live ends. */
    private static Object endLink(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id"), mine = link(r.store, live, me);
        if (mine == null) throw new ApiError("当前没有连麦");
        mine.addProperty("status", "ended");
        mine.addProperty("ended_at", Store.now());
        return null;
    }

    /** Reports a user (a broker from his card) in a live. */
    private static Object report(Req r) throws ApiError {
        JsonObject me = r.me(), who = r.store.find("users", "id", r.str("report_uid"));
        if (who == null) throw new ApiError("被举报的用户不存在");
        if (same(me, who)) throw new ApiError("不能举报自己");
        JsonObject row = new JsonObject();
        row.add("uid", me.get("id"));
        row.add("report_uid", who.get("id"));
        JsonObject live = r.store.find("lives", "id", r.str("live_record_id"));
        row.addProperty("live_record_id", live == null ? 0 : live.get("id").getAsInt());
        row.addProperty("created_at", Store.now());
        r.store.insert("live_reports", row);
        return null;
    }

    /**
     * The answer of a quiz question in a live (answers_count_id is the question's id): how many picked each option and
     * how the caller did. A wrong answer spends a life card when there is one (revive), else puts the player out.
     */
    private static Object quizAnswer(Req r) throws ApiError {
        JsonObject me = r.me(), q = r.store.find("guess_questions", "id", r.str("answers_count_id"));
        if (q == null) throw new ApiError("题目不存在");
        JsonObject a = r.store.find("guess_activities", "id", Store.str(q, "guess_activity_id"));
        int uid = me.get("id").getAsInt();
        String right = Store.str(q, "right_answer");
        JsonObject mine = RedPacketApi.answerOf(r.store, q, uid);
        String status = RedPacketApi.status(r.store, a, q, uid);
        if ("yes".equals(status)) {
            if (mine == null) {
                status = "unjoin";
            } else if (mine.has("result")) {
                status = Store.str(mine, "result");
            } else if (right.equals(Store.str(mine, "code"))) {
                status = "yes";
            } else {
                JsonObject p = RedPacketApi.player(r.store, uid);
                status = num(p, "life_card") > 0 ? "revive" : "no";
                if ("revive".equals(status)) RedPacketApi.addCard(p, -1);
            }
            if (mine != null) mine.addProperty("result", status);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonElement e : q.getAsJsonArray("options")) counts.put(Store.str(e.getAsJsonObject(), "code"), 0);
        for (JsonObject ans : r.store.table("guess_answers")) {
            if (!Store.str(ans, "question_id").equals(Store.str(q, "id")) || !counts.containsKey(Store.str(ans, "code"))) continue;
            counts.merge(Store.str(ans, "code"), 1, Integer::sum);
            total++;
        }
        JsonObject stats = new JsonObject();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            stats.addProperty(e.getKey(), String.valueOf(e.getValue()));
            stats.addProperty(e.getKey() + "_percent", String.valueOf(total == 0 ? 0 : e.getValue() * 100 / total));
        }
        JsonObject o = RedPacketApi.question(r, q, a, uid);
        JsonObject info = o.getAsJsonObject("question_info");
        JsonArray options = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject().deepCopy();
            opt.addProperty("right", right.equals(Store.str(opt, "code")));
            opt.addProperty("selected", mine != null && Store.str(mine, "code").equals(Store.str(opt, "code")));
            options.add(opt);
        }
        info.add("options_ans", options);
        info.addProperty("right_answer", right);
        o.getAsJsonObject("user_info").addProperty("user_status", status);
        o.add("answers_count_info", stats);
        return o;
    }

    /** The labels viewers gave the broker when they rated his lives (1251), most given first. */
    private static Object brokerLabels(Req r) throws ApiError {
        JsonObject broker = r.store.find("users", "id", r.str("broker_uid"));
        if (broker == null) throw new ApiError("用户不存在");
        Map<String, Integer> given = new LinkedHashMap<>();
        for (JsonObject rating : r.store.table("live_ratings")) {
            if (!same(broker, user(r.store, rating.get("broker_uid")))) continue;
            for (JsonElement remark : rating.getAsJsonArray("remark")) given.merge(labelValue(r.store, remark.getAsString()), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(given.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : sorted) out.add(e.getKey());
        return out;
    }

    // ---- a paid live ----

    /** A ping++ charge for watching a paid live; it stays unpaid until the payment channel reports back. */
    private static Object charge(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_id");
        if (!Store.bool(live, "is_fee")) throw new ApiError("该直播无需付费");
        if (!"wx".equals(r.str("pay_way")) && !"alipay".equals(r.str("pay_way"))) throw new ApiError("请选择支付方式");
        double amount;
        try {
            amount = Double.parseDouble(r.str("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError("金额有误");
        }
        if (Math.abs(amount - Double.parseDouble(Store.str(live, "amount"))) > 0.001) throw new ApiError("金额与直播价格不符");
        for (JsonObject c : r.store.table("live_charges")) {
            if (same(me, user(r.store, c.get("uid"))) && live.get("id").equals(c.get("live_record_id")) && Store.bool(c, "paid")) throw new ApiError("已付费，可直接观看");
        }
        JsonObject row = new JsonObject();
        row.add("uid", me.get("id"));
        row.add("live_record_id", live.get("id"));
        row.addProperty("amount", Math.round(amount * 100));
        row.addProperty("channel", r.str("pay_way"));
        row.addProperty("paid", false);
        row.addProperty("created_at", Store.now());
        r.store.insert("live_charges", row);
        JsonObject charge = new JsonObject(), o = new JsonObject();
        charge.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", "live" + row.get("id").getAsInt());
        charge.addProperty("amount", row.get("amount").getAsLong());
        charge.addProperty("channel", r.str("pay_way"));
        charge.addProperty("currency", "cny");
        charge.addProperty("subject", "付费直播");
        charge.addProperty("paid", false);
        // A charge issued by Ping++ carries in credential the parameters the client SDK hands to
        // the chosen channel (wx or alipay) to pay. This stub leaves credential empty and makes
        // its own random id.
        charge.add("credential", new JsonObject());
        o.add("charge_obj", charge);
        return o;
    }

    // ---- the end of a live ----

    /** The ended live as its end screen shows it: the house, the broker, watchers and silver. */
    private static Object endInfo(Req r) throws ApiError {
        r.me();
        JsonObject live = live(r, "live_record_id"), house = house(r.store, live), broker = user(r.store, live.get("broker_uid"));
        JsonObject h = new JsonObject(), info = new JsonObject(), b = new JsonObject(), red = new JsonObject(), o = new JsonObject();
        for (String k : new String[]{"area_name", "city_name", "house_type", "property"}) h.addProperty(k, Store.str(house, k));
        h.addProperty("price", Store.str(house, "price_str"));
        h.addProperty("project_format_img", Store.str(house, "project_img"));
        JsonArray labels = new JsonArray();
        if (house.has("house_label")) house.getAsJsonArray("house_label").forEach(l -> {
            JsonObject label = new JsonObject();
            label.add("property_value", l);
            labels.add(label);
        });
        h.add("label", labels);
        info.add("house", h);
        info.addProperty("house_name", Store.str(house, "project_name"));
        info.addProperty("replay_url", Store.str(live, "replay_url"));
        info.addProperty("total_silver", num(live, "silver"));
        info.addProperty("watch_num", num(live, "watch_num"));
        for (String k : new String[]{"avatar", "nickname", "sex"}) b.addProperty(k, Store.str(broker, k));
        red.addProperty("has_red_packet", Store.bool(live, "has_red_packet"));
        o.add("live_info", info);
        o.add("broker_info", b);
        o.add("red_packet_info", red);
        o.addProperty("share_count", rowsOf(r.store, "live_shares", "live_record_id", live).size());
        o.addProperty("total_count", num(live, "watch_num"));
        return o;
    }

    /** The caller keeps the live's record among his collected ones. */
    private static Object collect(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id");
        for (JsonObject c : rowsOf(r.store, "live_collects", "live_record_id", live)) if (same(me, user(r.store, c.get("uid")))) throw new ApiError("已收藏过该直播");
        JsonObject row = new JsonObject();
        row.add("uid", me.get("id"));
        row.add("live_record_id", live.get("id"));
        row.addProperty("created_at", Store.now());
        r.store.insert("live_collects", row);
        return null;
    }

    /** The labels a viewer can rate a broker with. */
    private static Object labels(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject l : r.store.table("broker_labels")) {
            JsonObject o = new JsonObject();
            o.addProperty("remark", Store.str(l, "remark"));
            o.addProperty("remark_value", Store.str(l, "remark_value"));
            out.add(o);
        }
        return out;
    }

    /** The caller rates the broker of a live he watched with labels, once a live; answers with the labels as shown. */
    private static Object rate(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "relation_id");
        if (!Store.str(live, "broker_uid").equals(r.str("broker_uid"))) throw new ApiError("只能评价本场直播的经纪人");
        JsonArray remark = r.data.has("remark") && r.data.get("remark").isJsonArray() ? r.data.getAsJsonArray("remark") : new JsonArray();
        if (remark.size() == 0) throw new ApiError("请选择标签");
        JsonArray shown = new JsonArray();
        for (JsonElement e : remark) {
            if (r.store.find("broker_labels", "remark", e.getAsString()) == null) throw new ApiError("标签不存在");
            shown.add(labelValue(r.store, e.getAsString()));
        }
        for (JsonObject done : rowsOf(r.store, "live_ratings", "relation_id", live)) if (same(me, user(r.store, done.get("uid")))) throw new ApiError("已评价过本场直播");
        JsonObject row = new JsonObject();
        row.add("uid", me.get("id"));
        row.add("broker_uid", live.get("broker_uid"));
        row.add("relation_id", live.get("id"));
        row.add("remark", remark);
        row.addProperty("created_at", Store.now());
        r.store.insert("live_ratings", row);
        return shown;
    }

    /**
     * The caller shared a live, replay or trailer (live_record_id, the one the share names; may be absent) to a platform
     * (share_to; the end-of-live screens post none).
     */
    private static Object share(Req r) throws ApiError {
        JsonObject me = r.me(), row = new JsonObject();
        if (!r.str("share_to").matches("|wx_friend|wx_timeline|qq|qq_zone|weibo|sms")) throw new ApiError("分享渠道不正确");
        row.add("uid", me.get("id"));
        row.addProperty("live_record_id", r.str("live_record_id"));
        row.addProperty("share_to", r.str("share_to"));
        row.addProperty("created_at", Store.now());
        r.store.insert("live_shares", row);
        return null;
    }

    // ---- replays ----

    /** A replay as its player shows it: the broker, the house, the silver it earned and the caller's diamonds. */
    private static Object replayInfo(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id"), house = house(r.store, live), broker = user(r.store, live.get("broker_uid"));
        JsonObject o = new JsonObject();
        o.add("broker_uid", broker.get("id"));
        o.addProperty("broker_thumb_avatar", Store.str(broker, "thumb_avatar"));
        o.addProperty("nickname", Store.str(broker, "nickname"));
        o.addProperty("uuid", Store.str(broker, "uuid"));
        o.addProperty("sex", Store.str(broker, "sex"));
        o.addProperty("level", num(broker, "level"));
        o.addProperty("mobile", Store.str(broker, "mobile"));
        o.addProperty("current_silver", num(broker, "total_silver"));
        o.addProperty("silver_amount", String.valueOf(num(live, "silver")));
        o.add("house_id", house.get("id"));
        o.addProperty("house_type", TYPES.indexOf(Store.str(house, "house_type")) + 1);
        o.addProperty("project_name", Store.str(house, "project_name"));
        o.addProperty("property", Store.str(house, "property"));
        o.addProperty("replay_url", Store.str(live, "replay_url"));
        o.addProperty("watch_num", Store.str(live, "watch_num"));
        o.addProperty("my_current_diamond", num(me, "diamonds"));
        o.addProperty("is_follow", follows(r.store, me, broker));
        o.addProperty("broker_show", same(me, broker));
        JsonArray watchers = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject m : rowsOf(r.store, "live_messages", "live_record_id", live)) seen.add(Store.str(m, "uid"));
        for (String uid : seen) {
            JsonObject u = r.store.find("users", "id", uid);
            if (u != null && !same(u, broker)) watchers.add(Store.str(u, "thumb_avatar"));
        }
        o.add("client_thumb_avatar", watchers);
        JsonObject red = new JsonObject();
        red.addProperty("broker", 0);
        red.addProperty("client", 0);
        o.add("red_packet_id", red);
        o.addProperty("has_red_packet", false);
        return o;
    }

    /** The live's chat and the gifts sent in it, in the order they came, each with its second into the live. */
    private static Object replayChat(Req r) throws ApiError {
        r.me();
        JsonObject live = live(r, "live_record_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : rowsOf(r.store, "live_messages", "live_record_id", live)) rows.add(chatRow(r.store, live, m, Store.str(m, "uid"), Store.str(m, "content"), ""));
        for (JsonObject g : rowsOf(r.store, "gift_records", "live_record_id", live)) {
            if (Store.bool(g, "replay")) continue;
            JsonObject gift = r.store.find("gifts", "code", Store.str(g, "gift_code"));
            rows.add(chatRow(r.store, live, g, Store.str(g, "pay_uid"), "送了一个" + Store.str(gift, "name"), Store.str(g, "gift_code")));
        }
        rows.sort(Comparator.comparingInt(o -> o.get("time_diff").getAsInt()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonObject chatRow(Store s, JsonObject live, JsonObject row, String uid, String content, String giftCode) {
        JsonObject u = s.find("users", "id", uid), o = new JsonObject();
        o.addProperty("fromUserId", uid);
        o.addProperty("customerurl", Store.str(u, "thumb_avatar"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("messagecontent", content);
        o.addProperty("rank", num(u, "level"));
        o.addProperty("date", Store.str(row, "created_at"));
        o.addProperty("timestamp", (int) (millis(Store.str(row, "created_at")) / 1000));
        o.addProperty("is_broker", uid.equals(Store.str(live, "broker_uid")));
        o.addProperty("time_diff", (int) Math.max(0, (millis(Store.str(row, "created_at")) - millis(Store.str(live, "created_at"))) / 1000));
        o.addProperty("is_gift", !giftCode.isEmpty());
        o.addProperty("gift_code", giftCode);
        return o;
    }

    /** The caller closed a replay he watched: it counts as one more watch. */
    private static Object replayWatched(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id");
        if (Store.bool(live, "is_live")) throw new ApiError("直播未结束");
        JsonObject row = new JsonObject();
        row.add("uid", me.get("id"));
        row.add("live_record_id", live.get("id"));
        row.addProperty("created_at", Store.now());
        r.store.insert("replay_views", row);
        live.addProperty("watch_num", num(live, "watch_num") + 1);
        return null;
    }

    /** Before a replay opens: the advert shown while it loads (turn by turn) and the caller's avatar. */
    private static Object enterReplay(Req r) throws ApiError {
        JsonObject me = r.me(), o = new JsonObject();
        List<JsonObject> adverts = r.store.table("adverts");
        int seen = rowsOf(r.store, "replay_views", "uid", me).size();
        o.addProperty("advert_rand_id", adverts.isEmpty() ? 0 : adverts.get(seen % adverts.size()).get("id").getAsInt());
        o.addProperty("avatar", Store.str(me, "avatar"));
        o.addProperty("thumb_avatar", Store.str(me, "thumb_avatar"));
        o.addProperty("has_broker_avatar", !Store.str(me, "avatar").isEmpty());
        return o;
    }

    // ---- the broker's history, records and ranking ----

    /** The caller's ended lives, newest first, by page. */
    private static Object myHistory(Req r) throws ApiError {
        List<JsonObject> mine = ended(r.store, r.me(), "");
        JsonArray list = new JsonArray();
        for (JsonObject live : page(mine, r.str("page"))) {
            JsonObject house = house(r.store, live), o = new JsonObject(), h = new JsonObject();
            o.add("id", live.get("id"));
            o.add("live_record_id", live.get("id"));
            o.add("house_id", house.get("id"));
            o.addProperty("house_name", Store.str(house, "project_name"));
            o.addProperty("watch_num", num(live, "watch_num"));
            o.addProperty("created_at", Store.str(live, "created_at"));
            o.addProperty("created", Store.str(live, "created_at"));
            h.add("id", house.get("id"));
            for (String k : new String[]{"pro_name", "project_img", "city_name", "area_name"}) h.addProperty(k, Store.str(house, k));
            h.addProperty("project_format_img", Store.str(house, "project_img"));
            h.addProperty("project_format_thumb_img", Store.str(house, "project_img"));
            o.add("house", h);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", mine.size());
        o.add("history_list", list);
        return o;
    }

    /** Deletes the caller's ended lives of a house (a history row names its house). */
    private static Object deleteHistory(Req r) throws ApiError {
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject live : ended(r.store, r.me(), "")) if (Store.str(live, "house_id").equals(r.str("house_id"))) gone.add(live);
        if (gone.isEmpty()) throw new ApiError("直播记录不存在");
        r.store.table("lives").removeAll(gone);
        return null;
    }

    /** The caller's ended lives of a month (search "yyyy-MM"; all without one), newest first, by page. */
    private static Object records(Req r) throws ApiError {
        JsonObject me = r.me();
        List<JsonObject> mine = ended(r.store, me, r.str("search"));
        JsonArray list = new JsonArray();
        for (JsonObject live : page(mine, r.str("page"))) {
            JsonObject o = new JsonObject();
            o.add("id", live.get("id"));
            o.addProperty("watch_num", num(live, "watch_num"));
            o.addProperty("live_duration", duration(live));
            o.addProperty("created", Store.str(live, "created_at"));
            o.addProperty("house_name", Store.str(house(r.store, live), "project_name"));
            o.addProperty("live_type", Store.str(live, "live_type"));
            o.addProperty("replay_url", Store.str(live, "replay_url"));
            o.addProperty("avatar_url", Store.str(me, "avatar"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", mine.size());
        o.add("history_list", list);
        return o;
    }

    /** What was said in one of the caller's lives, in order. */
    private static Object recordMessages(Req r) throws ApiError {
        JsonObject me = r.me(), live = live(r, "live_record_id");
        if (!Store.str(live, "broker_uid").equals(Store.str(me, "id"))) throw new ApiError("只能查看自己的直播记录");
        List<JsonObject> msgs = rowsOf(r.store, "live_messages", "live_record_id", live);
        msgs.sort(Comparator.comparing(m -> Store.str(m, "created_at")));
        JsonArray out = new JsonArray();
        for (JsonObject m : msgs) {
            JsonObject u = user(r.store, m.get("uid")), o = new JsonObject();
            o.addProperty("messagecontent", Store.str(m, "content"));
            o.addProperty("fromUserId", Store.str(u, "id"));
            o.addProperty("uuid", Store.str(u, "uuid"));
            o.addProperty("nickname", Store.str(u, "nickname"));
            o.addProperty("customerurl", Store.str(u, "thumb_avatar"));
            o.addProperty("sex", Store.str(u, "sex"));
            o.addProperty("mobile", Store.str(u, "mobile"));
            o.addProperty("is_broker", same(u, me));
            o.addProperty("time_diff", (int) Math.max(0, (millis(Store.str(m, "created_at")) - millis(Store.str(live, "created_at"))) / 1000));
            out.add(o);
        }
        return out;
    }

    /** Who gave a broker (the caller without one) the most silver, all time ("top") or today ("daily"), by page. */
    private static Object ranking(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject broker = "0".equals(r.str("broker_uid")) || r.str("broker_uid").isEmpty() ? me : r.store.find("users", "id", r.str("broker_uid"));
        if (broker == null) throw new ApiError("经纪人不存在");
        if (!"top".equals(r.str("type")) && !"daily".equals(r.str("type"))) throw new ApiError("不支持的榜单类型");
        String today = Store.now().substring(0, 10);
        Map<String, Integer> given = new LinkedHashMap<>();
        for (JsonObject g : r.store.table("gift_records")) {
            if (!same(broker, user(r.store, g.get("accept_uid")))) continue;
            if ("daily".equals(r.str("type")) && !Store.str(g, "created_at").startsWith(today)) continue;
            given.merge(Store.str(g, "pay_uid"), num(g, "silver"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(given.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            JsonObject u = r.store.find("users", "id", e.getKey()), o = new JsonObject(), a = new JsonObject();
            o.addProperty("pay_uid", Integer.parseInt(e.getKey()));
            o.addProperty("silver_all", String.valueOf(e.getValue()));
            o.addProperty("followed", u != null && follows(r.store, me, u));
            if (u != null) {
                a.add("id", u.get("id"));
                for (String k : new String[]{"avatar", "nickname", "sex", "uuid"}) a.addProperty(k, Store.str(u, k));
                a.addProperty("level", num(u, "level"));
                a.addProperty("is_broker", "broker".equals(Store.str(u, "ident")));
                o.add("appuser", a);
            }
            rows.add(o);
        }
        JsonArray out = new JsonArray();
        page(rows, r.str("page")).forEach(out::add);
        return out;
    }

    // ---- helpers ----

    private static JsonObject live(Req r, String key) throws ApiError {
        JsonObject live = r.store.find("lives", "id", r.str(key));
        if (live == null) throw new ApiError("直播不存在");
        return live;
    }

    private static JsonObject user(Store s, JsonElement id) {
        return s.find("users", "id", id.getAsString());
    }

    private static JsonObject house(Store s, JsonObject row) {
        return s.find("houses", "id", Store.str(row, "house_id"));
    }

    private static boolean same(JsonObject a, JsonObject b) {
        return a != null && b != null && Store.str(a, "id").equals(Store.str(b, "id"));
    }

    private static boolean follows(Store s, JsonObject me, JsonObject broker) {
        for (JsonObject f : s.table("follows")) {
            if (Store.str(me, "id").equals(Store.str(f, "uid")) && Store.str(broker, "id").equals(Store.str(f, "broker_uid"))) return true;
        }
        return false;
    }

    /** The live's co-host request or link still going (of this user; of anyone without one), or null. */
    private static JsonObject link(Store s, JsonObject live, JsonObject uid) {
        for (JsonObject l : rowsOf(s, "live_links", "live_record_id", live)) {
            if (!"ended".equals(Store.str(l, "status")) && (uid == null || same(uid, user(s, l.get("uid"))))) return l;
        }
        return null;
    }

    /** The rows of a table whose key holds the id of this row. */
    private static List<JsonObject> rowsOf(Store s, String table, String key, JsonObject of) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.table(table)) if (Store.str(row, key).equals(Store.str(of, "id"))) out.add(row);
        return out;
    }

    /** The user's lives that are over (of a month "yyyy-MM", any without one), newest first. */
    private static List<JsonObject> ended(Store s, JsonObject me, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject live : s.table("lives")) {
            if (Store.str(live, "broker_uid").equals(Store.str(me, "id")) && !Store.bool(live, "is_live")
                    && Store.str(live, "created_at").startsWith(month)) out.add(live);
        }
        out.sort(Comparator.comparing((JsonObject l) -> Store.str(l, "created_at")).reversed());
        return out;
    }

    private static String labelValue(Store s, String remark) {
        JsonObject label = s.find("broker_labels", "remark", remark);
        return label == null ? remark : Store.str(label, "remark_value");
    }

    /** How long the live ran, "HH:mm:ss" (from its start to its end). */
    private static String duration(JsonObject live) {
        long s = Math.max(0, (millis(Store.str(live, "ended_at")) - millis(Store.str(live, "created_at"))) / 1000);
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> rows, String page) {
        int p = page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(rows.size(), (p - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

}
