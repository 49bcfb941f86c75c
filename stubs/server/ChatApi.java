// The backend stand-in's chat, friends and push-opened tasks endpoints: 1119, 2824, 1144, 1142, 9006, 9005, 1025, 1318, 1094, 2083, 2072, 1134, 2077;
// friends and the broker's three-party invitations: 1118, 1161, 1162, 2047, 2070, 2071, 2079, 2044.
package server;

import static server.Store.id;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class ChatApi {

    static void register(Map<String, Endpoint> m) {
        m.put("1119", ChatApi::userInfo);
        m.put("2824", ChatApi::isLive);
        m.put("1144", r -> answerInvite(r, true));
        m.put("1142", r -> answerInvite(r, false));
        m.put("9006", ChatApi::friendRequests);
        m.put("9005", ChatApi::agreeFriend);
        m.put("1025", ChatApi::friends);
        m.put("1318", ChatApi::deleteFriend);
        m.put("1094", ChatApi::shared);
        m.put("2083", ChatApi::customers);
        m.put("2072", ChatApi::acceptCustomer);
        m.put("1134", ChatApi::entrustTask);
        m.put("2077", ChatApi::takenEntrust);
        registerFriends(m);
    }

    private static JsonObject user(Req r, String id) throws ApiError {
        JsonObject u = r.store.find("users", "id", id);
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    /** A user's id, nickname and avatar, for the IM's user info. */
    private static Object userInfo(Req r) throws ApiError {
        r.me();
        JsonObject u = user(r, r.str("app_uid"));
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("avatar", Store.str(u, "avatar"));
        return o;
    }

    /** Whether a live record (a system card's obj_id) is on air; the replay's address and the broker's avatar otherwise. */
    private static Object isLive(Req r) throws ApiError {
        r.me();
        JsonObject live = r.store.find("lives", "id", r.str("id"));
        if (live == null) throw new ApiError("直播不存在");
        JsonObject broker = r.store.byId("users", live.get("broker_uid").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("is_live", Store.bool(live, "is_live"));
        o.addProperty("replay_url", Store.str(live, "replay_url"));
        o.addProperty("avatar_url", Store.str(broker, "avatar"));
        return o;
    }

    /**
     * The invited broker answers a client's "go live now" invitation (live_invites row): accepting one the client has
     * cancelled answers is_cancelled; otherwise the row is accepted, and the broker's live on the house goes on air under
     * the row's id (the live_record_id 1168 handed out), or the row is refused with the reason.
     */
    private static Object answerInvite(Req r, boolean accept) throws ApiError {
        JsonObject me = r.me();
        JsonObject wait = r.store.find("live_invites", "id", r.str("invite_house_waiting_id"));
        if (wait == null || !Store.str(wait, "broker_uid").equals(Store.str(me, "id"))) throw new ApiError("邀请不存在");
        boolean cancelled = "cancelled".equals(Store.str(wait, "status"));
        if (!cancelled && !"waiting".equals(Store.str(wait, "status"))) throw new ApiError("邀请已处理");
        if (accept) {
            if (!cancelled) wait.addProperty("status", "accepted");
            if (!cancelled && r.store.find("lives", "id", Store.str(wait, "id")) == null) {
                JsonObject live = LiveApi.onAir(r.store.find("houses", "id", Store.str(wait, "house_id")), me);
                live.add("id", wait.get("id"));
                r.store.table("lives").add(live);
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_cancelled", cancelled);
            return o;
        }
        if (cancelled) throw new ApiError("客户已取消邀请");
        wait.addProperty("status", "refused");
        wait.addProperty("deny_reason", r.str("deny_reason"));
        return null;
    }

    /** A stored time as seconds since the epoch, as the requests list shows it. */
    private static long seconds(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Requests to be my friend, newest first, 30 a page: is_agree 0 waits for me, 1 is agreed. */
    private static Object friendRequests(Req r) throws ApiError {
        int me = id(r.me());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : r.store.table("friend_requests")) if (q.get("uid").getAsInt() == me) mine.add(0, q);
        int page = r.str("page").isEmpty() ? 1 : Integer.parseInt(r.str("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 30; i < mine.size() && i < page * 30; i++) {
            JsonObject q = mine.get(i), from = r.store.byId("users", q.get("source_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("source_id", q.get("source_id"));
            o.addProperty("message", Store.str(q, "message"));
            o.addProperty("created_at", String.valueOf(seconds(Store.str(q, "created_at"))));
            o.addProperty("is_agree", Store.bool(q, "agreed") ? 1 : 0);
            o.addProperty("is_broker", Store.bool(from, "is_origin_broker"));
            JsonObject info = new JsonObject();
            info.addProperty("nickname", Store.str(from, "nickname"));
            info.addProperty("avatar", Store.str(from, "avatar"));
            o.add("source_info", info);
            out.add(o);
        }
        return out;
    }

    private static boolean friends(Store store, int a, int b) {
        for (JsonObject f : store.table("friends")) {
            if (f.get("uid").getAsInt() == a && f.get("friend_uid").getAsInt() == b) return true;
        }
        return false;
    }

    private static void befriend(Store store, int a, int b) {
        if (friends(store, a, b)) return;
        JsonObject f = new JsonObject();
        f.addProperty("uid", a);
        f.addProperty("friend_uid", b);
        store.insert("friends", f);
    }

    /** Agrees to the request from source_id: both become friends. */
    private static Object agreeFriend(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject request = null;
        for (JsonObject q : r.store.table("friend_requests")) {
            if (q.get("uid").getAsInt() == me && Store.str(q, "source_id").equals(r.str("source_id"))) request = q;
        }
        if (request == null) throw new ApiError("好友请求不存在");
        request.addProperty("agreed", true);
        befriend(r.store, me, request.get("source_id").getAsInt());
        befriend(r.store, request.get("source_id").getAsInt(), me);
        return null;
    }

    /** My friends (those whose nickname holds keyword_nickname, if given). */
    private static Object friends(Req r) throws ApiError {
        int me = id(r.me());
        JsonArray out = new JsonArray();
        for (JsonObject f : r.store.table("friends")) {
            if (f.get("uid").getAsInt() != me) continue;
            JsonObject u = r.store.byId("users", f.get("friend_uid").getAsInt());
            if (u == null || !Store.str(u, "nickname").contains(r.str("keyword_nickname"))) continue;
            JsonObject o = new JsonObject();
            o.add("id", f.get("id"));
            o.add("friend_uid", u.get("id"));
            o.addProperty("uuid", Store.str(u, "uuid"));
            o.addProperty("nickname", Store.str(u, "nickname"));
            o.addProperty("friend_note", Store.str(f, "friend_note"));
            o.addProperty("avatar", Store.str(u, "avatar"));
            o.addProperty("avatar_image", Store.str(u, "avatar"));
            o.addProperty("sex", Store.str(u, "sex"));
            o.addProperty("mobile", Store.str(u, "mobile"));
            o.addProperty("level", u.has("level") ? u.get("level").getAsInt() : 0);
            o.addProperty("is_broker", Store.bool(u, "is_origin_broker"));
            out.add(o);
        }
        return out;
    }

    /** Ends the friendship with broker_uid, on both sides. */
    private static Object deleteFriend(Req r) throws ApiError {
        int me = id(r.me());
        String other = r.str("broker_uid");
        if (!r.store.table("friends").removeIf(f -> (f.get("uid").getAsInt() == me && Store.str(f, "friend_uid").equals(other))
                || (Store.str(f, "uid").equals(other) && f.get("friend_uid").getAsInt() == me))) throw new ApiError("不是好友");
        return null;
    }

    private static JsonObject entrust(Req r) throws ApiError {
        JsonObject e = r.store.find("entrusts_houses", "id", r.str("entrusts_house_id"));
        if (e == null) throw new ApiError("委托不存在");
        return e;
    }

    private static JsonObject taken(Store store, JsonObject e, int broker) {
        for (JsonObject t : store.table("entrust_takes")) {
            if (Store.str(t, "entrusts_house_id").equals(Store.str(e, "id")) && t.get("broker_uid").getAsInt() == broker) return t;
        }
        return null;
    }

    /** An owner's entrust as a task for the calling broker: the owner's contact only once he accepted it. */
    private static Object entrustTask(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject e = entrust(r);
        boolean accepted = taken(r.store, e, me) != null;
        JsonObject reward = r.store.find("rewards", "reward_code", Store.str(e, "reward_code"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(e, "id"));
        o.addProperty("entrusts_type", Store.str(e, "type"));
        o.addProperty("area", Store.str(e, "area_name"));
        o.addProperty("project_name", Store.str(e, "project_name"));
        o.addProperty("address", Store.str(e, "address"));
        o.addProperty("price", Store.str(e, "price"));
        o.addProperty("commission", Store.str(reward, "reward"));
        o.addProperty("remarks", Store.str(e, "remarks"));
        o.addProperty("is_close", "closed".equals(Store.str(e, "status")));
        o.addProperty("is_accept_entrusts", accepted);
        o.addProperty("contacts", accepted ? Store.str(e, "contacts") : "");
        o.addProperty("contacts_mobile", accepted ? Store.str(e, "contacts_mobile") : "");
        return o;
    }

    /**
     * A share to Moments of a share reward (or of a map page, from/from_id) was made: the first share of a reward by a
     * user earns it (is_shared, and a reward's diamonds), later ones are only counted.
     */
    private static Object shared(Req r) throws ApiError {
        JsonObject user = r.me();
        int me = id(user);
        String reward = "map".equals(r.str("from")) ? "map:" + r.str("from_id") : r.str("share_reward_id");
        if (!"map".equals(r.str("from")) && r.store.find("share_rewards", "id", reward) == null) throw new ApiError("分享奖励不存在");
        boolean first = true;
        for (JsonObject s : r.store.table("shares")) {
            if (s.get("uid").getAsInt() == me && Store.str(s, "reward").equals(reward)) first = false;
        }
        JsonObject s = new JsonObject();
        s.addProperty("uid", me);
        s.addProperty("reward", reward);
        s.addProperty("live_record_id", r.str("live_record_id"));
        s.addProperty("created_at", Store.now());
        r.store.insert("shares", s);
        JsonObject row = r.store.find("share_rewards", "id", reward);
        if (first && row != null) user.addProperty("diamonds", Store.num(user, "diamonds") + Store.num(row, "broker".equals(Store.str(user, "ident")) ? "silver_amount" : "silver_amount_client"));
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("is_shared", first);
        return o;
    }

    private static final String[] HOUSE_TYPES = {"", "新房", "二手房", "租房"};

    /**
     * My customers: the calls of clients waiting for me (live_invites with a call_id), 10 a page, newest first; id keeps
     * one call's (a call card's); house_type is the kind's label (新房, 二手房, 租房). A waiting one asks me to pick a house
     * (code 7), an accepted one waits for the client (2).
     */
    private static Object customers(Req r) throws ApiError {
        int me = id(r.me());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : r.store.table("live_invites")) {
            if (w.get("broker_uid").getAsInt() != me || Store.str(w, "call_id").isEmpty()) continue;
            if (!r.str("id").isEmpty() && !Store.str(w, "call_id").equals(r.str("id"))) continue;
            String type = r.str("house_type");
            if (!type.isEmpty() && !"0".equals(type) && !Store.str(w, "house_type").equals(type)) continue;
            mine.add(0, w);
        }
        int page = r.str("page").isEmpty() ? 1 : Integer.parseInt(r.str("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < mine.size() && i < page * 10; i++) {
            JsonObject w = mine.get(i), client = r.store.byId("users", w.get("uid").getAsInt());
            JsonObject reward = r.store.find("rewards", "reward_code", Store.str(w, "reward_code"));
            JsonObject o = new JsonObject();
            o.add("invite_house_waiting_id", w.get("id"));
            o.addProperty("invite_house_id", w.get("call_id").getAsInt());
            o.add("client_uid", w.get("uid"));
            o.addProperty("client_name", Store.str(client, "nickname"));
            o.addProperty("client_avatar", Store.str(client, "avatar"));
            o.addProperty("client_level", client != null && client.has("level") ? client.get("level").getAsInt() : 0);
            o.addProperty("sex", Store.str(client, "sex"));
            int kind = Store.str(w, "house_type").matches("[123]") ? Integer.parseInt(Store.str(w, "house_type")) : 0;
            o.addProperty("house_type", HOUSE_TYPES[kind]);
            o.addProperty("created_at", Store.str(w, "created_at"));
            o.addProperty("diamonds", Store.str(reward, "reward"));
            o.addProperty("reward", Store.str(reward, "reward"));
            o.addProperty("reward_price", Store.str(reward, "price"));
            // The client's reward as the range the broker picks his own from (reward_type 1: diamonds).
            String diamonds = Store.str(reward, "reward").replaceAll("\\D", ""), price = Store.str(reward, "price").replaceAll("\\D", "");
            o.addProperty("reward_type", diamonds.isEmpty() ? 0 : 1);
            for (String k : new String[]{"reward_min", "reward_max"}) o.addProperty(k, diamonds.isEmpty() ? 0 : Integer.parseInt(diamonds));
            for (String k : new String[]{"price_min", "price_max"}) o.addProperty(k, price.isEmpty() ? 0 : Integer.parseInt(price));
            boolean accepted = "accepted".equals(Store.str(w, "status"));
            JsonObject status = new JsonObject();
            status.addProperty("code", accepted ? 2 : 7);
            status.addProperty("codeName", accepted ? "待客户选择" : "接单");
            o.add("status", status);
            JsonObject detail = new JsonObject();
            detail.addProperty("address", Store.str(w, "address"));
            detail.addProperty("property", HOUSE_TYPES[kind]);
            detail.addProperty("price", Store.str(w, "price"));
            detail.addProperty("note", Store.str(w, "note"));
            detail.addProperty("layout", Store.str(w, "layout"));
            detail.addProperty("intention_house_name", Store.str(w, "address"));
            o.add("detail", detail);
            out.add(o);
        }
        return out;
    }

    /**
     * I take a customer's call with one of my houses (house_id), my reward and a remark; the client then chooses: my answer
     * joins those of his call (invite_takes, 1267).
     */
    private static Object acceptCustomer(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject w = r.store.find("live_invites", "id", r.str("invite_house_waiting_id"));
        if (w == null || w.get("broker_uid").getAsInt() != id(me)) throw new ApiError("客户需求不存在");
        if (!"waiting".equals(Store.str(w, "status"))) throw new ApiError("该需求已处理");
        JsonObject house = r.store.find("houses", "id", r.str("house_id"));
        if (house == null) throw new ApiError("请选择房源");
        w.addProperty("status", "accepted");
        w.addProperty("house_id", Integer.parseInt(r.str("house_id")));
        w.addProperty("offer", r.str("reward"));
        w.addProperty("remark", r.str("remark"));
        JsonObject t = new JsonObject();
        t.add("invite_house_id", w.get("call_id"));
        t.add("broker_uid", me.get("id"));
        t.add("house_id", house.get("id"));
        t.addProperty("house_name", Store.str(house, "project_name"));
        t.addProperty("remark", r.str("remark"));
        t.addProperty("created_at", Store.now());
        r.store.insert("invite_takes", t);
        return null;
    }

    /**
     * The owner's view of a broker's take of his entrust (broker_accept_entrusts_id, an entrust_takes row): that broker,
     * whether he is entrusted, and the other brokers who took it.
     */
    private static Object takenEntrust(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject take = r.store.find("entrust_takes", "id", r.str("broker_accept_entrusts_id"));
        JsonObject e = take == null ? null : r.store.find("entrusts_houses", "id", Store.str(take, "entrusts_house_id"));
        if (e == null || e.get("uid").getAsInt() != me) throw new ApiError("委托不存在");
        JsonObject reward = r.store.find("rewards", "reward_code", Store.str(e, "reward_code"));
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.addProperty("project_name", Store.str(e, "project_name"));
        o.addProperty("location_info", Store.str(e, "area_name") + Store.str(e, "address"));
        o.addProperty("price", Store.str(e, "price"));
        o.addProperty("commission_type", 1);
        o.addProperty("commission", Store.str(reward, "reward"));
        o.addProperty("is_entrusts", Store.bool(take, "entrusted"));
        JsonObject broker = r.store.byId("users", take.get("broker_uid").getAsInt());
        JsonObject current = new JsonObject();
        current.add("broker_uid", take.get("broker_uid"));
        current.addProperty("broker_nickname", Store.str(broker, "nickname"));
        current.addProperty("broker_avatar", Store.str(broker, "avatar"));
        current.addProperty("broker_secret_mobile", Store.str(broker, "mobile"));
        current.addProperty("is_broker_entrusts", Store.bool(take, "entrusted"));
        o.add("current_broker_info", current);
        JsonArray others = new JsonArray();
        for (JsonObject t : r.store.table("entrust_takes")) {
            if (t == take || !Store.str(t, "entrusts_house_id").equals(Store.str(e, "id"))) continue;
            JsonObject b = r.store.byId("users", t.get("broker_uid").getAsInt());
            JsonObject x = new JsonObject();
            x.add("broker_uid", t.get("broker_uid"));
            x.addProperty("nickname", Store.str(b, "nickname"));
            x.addProperty("avatar_image", Store.str(b, "avatar"));
            x.addProperty("sex", Store.str(b, "sex"));
            x.addProperty("secret_mobile", Store.str(b, "mobile"));
            x.addProperty("is_broker_entrusts", Store.bool(t, "entrusted"));
            others.add(x);
        }
        o.add("broker_accept_entrusts", others);
        return o;
    }

    static void registerFriends(Map<String, Endpoint> m) {
        m.put("1118", ChatApi::searchBrokers);
        m.put("1161", ChatApi::inviteText);
        m.put("1162", ChatApi::inviteContacts);
        m.put("2047", ChatApi::threePartyFriends);
        m.put("2070", ChatApi::searchPeople);
        m.put("2071", ChatApi::phoneContacts);
        m.put("2079", ChatApi::people);
        m.put("2044", ChatApi::inviteIntoLive);
    }

    /** The live this user is on air with, or null. */
    private static JsonObject onAir(Store store, int uid) {
        for (JsonObject l : store.table("lives")) if (l.get("broker_uid").getAsInt() == uid && Store.bool(l, "is_live")) return l;
        return null;
    }

    /** A user as the three-party lists show one: id, ID, name, avatar, level and whether (and where) he is on air. */
    private static JsonObject person(Store store, JsonObject u) {
        JsonObject live = onAir(store, id(u));
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("uuid", Store.str(u, "uuid"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("sex", Store.str(u, "sex"));
        o.addProperty("level", u.has("level") ? u.get("level").getAsInt() : 0);
        o.addProperty("is_broker", Store.bool(u, "is_origin_broker"));
        o.addProperty("is_live", live != null);
        o.addProperty("live_id", live == null ? 0 : live.get("id").getAsInt());
        return o;
    }

    /** Brokers (not me) whose nickname holds the text or whose ID or phone is it; follow_flag 1 for those I follow; the project of their first house. */
    private static Object searchBrokers(Req r) throws ApiError {
        int me = id(r.me());
        String text = r.str("search").trim();
        if (text.isEmpty()) throw new ApiError("请输入搜索内容");
        JsonArray out = new JsonArray();
        for (JsonObject u : r.store.table("users")) {
            if (id(u) == me || !Store.bool(u, "is_origin_broker")) continue;
            if (!Store.str(u, "nickname").contains(text) && !text.equals(Store.str(u, "uuid")) && !text.equals(Store.str(u, "mobile"))) continue;
            JsonObject o = person(r.store, u);
            boolean followed = false;
            for (JsonObject f : r.store.table("follows")) followed |= f.get("uid").getAsInt() == me && f.get("broker_uid").getAsInt() == id(u);
            o.addProperty("follow_flag", followed ? 1 : 0);
            JsonObject house = r.store.find("houses", "broker_uid", Store.str(u, "id"));
            o.addProperty("project_name", Store.str(house, "project_name"));
            out.add(o);
        }
        return out;
    }

    /** The text of an invitation to join, in my name, which the inviter may edit before sending. */
    private static Object inviteText(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject o = new JsonObject();
        o.addProperty("msg", "我是" + Store.str(me, "nickname") + "，邀请你一起来看房直播，注册后搜索ID " + Store.str(me, "uuid") + " 加我为好友");
        return o;
    }

    /**
     * Sends the invitation (message) by SMS to each picked phone contact (name, mobile) and keeps them as my phone
     * contacts, which 2071 matches against the users.
     */
    private static Object inviteContacts(Req r) throws ApiError {
        int me = id(r.me());
        String message = r.str("message").trim();
        JsonArray contacts = r.data.has("contact") && r.data.get("contact").isJsonArray() ? r.data.getAsJsonArray("contact") : new JsonArray();
        if (contacts.size() == 0) throw new ApiError("请选择要邀请的联系人");
        if (message.isEmpty()) throw new ApiError("请输入邀请内容");
        for (com.google.gson.JsonElement e : contacts) {
            if (!Store.str(e.getAsJsonObject(), "mobile").matches("1\\d{10}")) throw new ApiError(Store.str(e.getAsJsonObject(), "name") + "的手机号不正确");
        }
        for (com.google.gson.JsonElement e : contacts) {
            String mobile = Store.str(e.getAsJsonObject(), "mobile");
            JsonObject c = null;
            for (JsonObject p : r.store.table("phone_contacts")) if (p.get("uid").getAsInt() == me && mobile.equals(Store.str(p, "mobile"))) c = p;
            if (c == null) {
                c = new JsonObject();
                c.addProperty("uid", me);
                c.addProperty("mobile", mobile);
                r.store.insert("phone_contacts", c);
            }
            c.addProperty("name", Store.str(e.getAsJsonObject(), "name"));
            c.addProperty("invite_message", message);
            c.addProperty("invited_at", Store.now());
            System.out.println("[backend] SMS to " + mobile + ": " + message);
        }
        JsonObject o = new JsonObject();
        o.addProperty("msg", "已向" + contacts.size() + "位联系人发送邀请");
        return o;
    }

    /** My friends for the three-party talk (those whose nickname holds keyword_nickname), with whether each is linked in my live now. */
    private static Object threePartyFriends(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject live = onAir(r.store, me);
        JsonArray out = new JsonArray();
        for (JsonObject f : r.store.table("friends")) {
            if (f.get("uid").getAsInt() != me) continue;
            JsonObject u = r.store.byId("users", f.get("friend_uid").getAsInt());
            if (u == null || !Store.str(u, "nickname").contains(r.str("keyword_nickname"))) continue;
            JsonObject o = person(r.store, u);
            o.add("id", f.get("id"));
            o.add("friend_uid", u.get("id"));
            o.addProperty("avatar_image", Store.str(u, "avatar"));
            o.addProperty("friend_note", Store.str(f, "friend_note"));
            o.addProperty("mobile", Store.str(u, "mobile"));
            JsonObject linked = live == null ? null : liveInvite(r.store, live, id(u));
            o.addProperty("link_with_me", linked != null && "agreed".equals(Store.str(linked, "status")));
            out.add(o);
        }
        return out;
    }

    /** Users (not me) whose nickname holds the keyword. */
    private static Object searchPeople(Req r) throws ApiError {
        int me = id(r.me());
        String keyword = r.str("keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonObject u : r.store.table("users")) {
            if (id(u) != me && !keyword.isEmpty() && Store.str(u, "nickname").contains(keyword)) out.add(person(r.store, u));
        }
        return out;
    }

    /** The users among my phone contacts (those I invited, by their number), with the number. */
    private static Object phoneContacts(Req r) throws ApiError {
        int me = id(r.me());
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.table("phone_contacts")) {
            if (c.get("uid").getAsInt() != me) continue;
            JsonObject u = r.store.find("users", "mobile", Store.str(c, "mobile"));
            if (u == null || id(u) == me) continue;
            JsonObject o = person(r.store, u);
            o.addProperty("mobile", Store.str(u, "mobile"));
            out.add(o);
        }
        return out;
    }

    /** The users of broker_uids, in that order, as they are now (a kept history's entries). */
    private static Object people(Req r) throws ApiError {
        r.me();
        JsonArray out = new JsonArray();
        if (!r.data.has("broker_uids") || !r.data.get("broker_uids").isJsonArray()) return out;
        List<Integer> seen = new ArrayList<>();
        for (com.google.gson.JsonElement id : r.data.getAsJsonArray("broker_uids")) {
            JsonObject u = r.store.byId("users", id.getAsInt());
            if (u != null && !seen.contains(id(u))) {
                seen.add(id(u));
                out.add(person(r.store, u));
            }
        }
        return out;
    }

    /** The invitation of this user into this live, or null. */
    private static JsonObject liveInvite(Store store, JsonObject live, int watcher) {
        for (JsonObject i : store.table("live_together_invites")) {
            if (Store.str(i, "live_record_id").equals(Store.str(live, "id")) && i.get("watcher_id").getAsInt() == watcher) return i;
        }
        return null;
    }

    /**
     * Invites watcher_id (users not on air themselves) into my live on air live_record_id for a three-party talk: at
     * most two are invited or linked at a time; one invited already keeps his invitation.
     */
    private static Object inviteIntoLive(Req r) throws ApiError {
        int me = id(r.me());
        JsonObject live = r.store.find("lives", "id", r.str("live_record_id"));
        if (live == null || live.get("broker_uid").getAsInt() != me) throw new ApiError("直播不存在");
        if (!Store.bool(live, "is_live")) throw new ApiError("直播已结束");
        List<Integer> asked = new ArrayList<>();
        if (r.data.has("watcher_id") && r.data.get("watcher_id").isJsonArray()) {
            for (com.google.gson.JsonElement id : r.data.getAsJsonArray("watcher_id")) if (!asked.contains(id.getAsInt())) asked.add(id.getAsInt());
        }
        if (asked.isEmpty()) throw new ApiError("请选择邀请的人");
        int taken = 0;
        for (JsonObject i : r.store.table("live_together_invites")) {
            boolean open = "waiting".equals(Store.str(i, "status")) || "agreed".equals(Store.str(i, "status"));
            if (open && Store.str(i, "live_record_id").equals(Store.str(live, "id")) && !asked.contains(i.get("watcher_id").getAsInt())) taken++;
        }
        if (taken + asked.size() > 2) throw new ApiError("最多邀请两位");
        for (int id : asked) {
            JsonObject u = r.store.byId("users", id);
            if (u == null || id == me) throw new ApiError("邀请的人不存在");
            if (onAir(r.store, id) != null) throw new ApiError(Store.str(u, "nickname") + "正在直播");
        }
        for (int id : asked) {
            JsonObject i = liveInvite(r.store, live, id);
            if (i == null) {
                i = new JsonObject();
                i.add("live_record_id", live.get("id"));
                i.addProperty("broker_uid", me);
                i.addProperty("watcher_id", id);
                r.store.insert("live_together_invites", i);
            }
            if ("agreed".equals(Store.str(i, "status"))) continue;
            i.addProperty("status", "waiting");
            i.addProperty("created_at", Store.now());
        }
        return null;
    }
}
