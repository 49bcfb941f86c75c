// The backend stand-in's call-a-broker and entrust endpoints: 1269, 2087, 1266 and 1247 (call brokers), 1127, 1128 (entrust), 1136 (a broker takes an
// entrust), 2075 (who took it), 1137, 1271 (my calls), 1267 (who answered a call), 1087, 2065 (invite / choose one), 1138 (end a call), 1270 (pay the
// reward from the diamonds), 1278 (deal done), 1272 (review), 1273, 1274 (complaint and its result), 1313 (my entrusts), 1275 (a broker's
// entrusts).
package server;

import static server.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class EntrustApi {

    static void register(Map<String, Endpoint> m) {
        m.put("1269", r -> r.store.table("rewards"));
        m.put("2087", EntrustApi::precheck);
        m.put("1266", EntrustApi::call);
        m.put("1127", r -> entrust(r, "sell"));
        m.put("1128", r -> entrust(r, "rent"));
        m.put("2075", EntrustApi::takers);
        m.put("1137", EntrustApi::pick);
        m.put("1271", EntrustApi::orders);
        m.put("1247", EntrustApi::call);
        m.put("1136", EntrustApi::accept);
        m.put("1267", EntrustApi::answers);
        m.put("1087", EntrustApi::invite);
        m.put("2065", EntrustApi::choose);
        m.put("1138", EntrustApi::cancel);
        m.put("1270", EntrustApi::pay);
        m.put("1278", r -> step(take(r, "entrust"), "done"));
        m.put("1272", EntrustApi::review);
        m.put("1273", EntrustApi::complain);
        m.put("1274", EntrustApi::complaint);
        m.put("1313", EntrustApi::myEntrusts);
        m.put("1275", EntrustApi::brokerEntrusts);
    }

    /** A new call is refused (600005) while one of the caller's calls is still calling. */
    private static Object precheck(Req r) throws ApiError {
        int me = id(r.me());
        for (JsonObject c : r.store.table("invite_houses")) {
            if (c.get("uid").getAsInt() == me && "calling".equals(Store.str(c, "status"))) {
                throw new ApiError("600005", "您当前有正在呼叫中的订单");
            }
        }
        return null;
    }

    private static void checkReward(Req r) throws ApiError {
        if (r.store.find("rewards", "reward_code", r.str("reward_code")) == null) throw new ApiError("请选择打赏金额");
    }

    /** The diamonds of a reward code ("100钻" gives 100); 0 without one. */
    private static int diamonds(Req r, JsonObject order) {
        String d = Store.str(r.store.find("rewards", "reward_code", Store.str(order, "reward_code")), "reward").replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** The brokers a call or entrust reaches: the one named by app_uid, or every certified broker of the city. */
    private static List<JsonObject> reached(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : r.store.table("users")) {
            String city = Store.str(u, "city_id");
            if (r.str("app_uid").isEmpty() ? Store.bool(u, "is_origin_broker") && (city.isEmpty() || city.equals(r.str("city_id")))
                    : r.str("app_uid").equals(Store.str(u, "id"))) out.add(u);
        }
        return out;
    }

    private static int sendNum(Req r) {
        return r.str("app_uid").isEmpty() ? reached(r).size() : 1;
    }

    /** Copies every posted field into a new row of the caller's, with status, time and send_num. */
    private static JsonObject save(Req r, String table, JsonObject me) {
        JsonObject row = r.data.deepCopy();
        row.addProperty("uid", id(me));
        row.addProperty("status", "calling");
        row.addProperty("created_at", Store.now());
        row.addProperty("send_num", sendNum(r));
        return r.store.insert(table, row);
    }

    /**
     * Sends a call for brokers to live-show the wanted kind of house (house_type 1 new, 2 second-hand, 3 rent); each broker it
     * reaches gets it among his customers (a waiting live_invites row with call_id, which he takes with a house by 2072).
     */
    private static Object call(Req r) throws ApiError {
        JsonObject me = r.me();
        if (!r.str("house_type").matches("[123]")) throw new ApiError("房源类型不正确");
        if (r.str("city_id").isEmpty()) throw new ApiError("请选择区域");
        if (!r.str("reward_code").isEmpty()) checkReward(r);
        precheck(r);
        JsonObject c = save(r, "invite_houses", me);
        for (JsonObject b : reached(r)) hand(r, c, b);
        JsonObject o = new JsonObject();
        o.add("invite_house_id", c.get("id"));
        o.add("send_num", c.get("send_num"));
        return o;
    }

    /** Gives the call c to broker b among his customers: a waiting live_invites row with call_id (1247, and 1101's calls). */
    static void hand(Req r, JsonObject c, JsonObject b) {
        JsonObject w = new JsonObject();
        w.add("uid", c.get("uid"));
        w.add("broker_uid", b.get("id"));
        w.add("call_id", c.get("id"));
        for (String k : new String[]{"house_type", "price", "layout", "note", "reward_code"}) w.addProperty(k, r.str(k));
        w.addProperty("address", r.str("intention_house_name"));
        w.addProperty("status", "waiting");
        w.addProperty("created_at", Store.now());
        r.store.insert("live_invites", w);
    }

    /**
     * Entrusts the owner's house for sale or rent to the brokers of its city: with a reward_code (the 看房 tab's
     * forms), or as the free listing of the publish menu, with a commission (commission_type 1: an amount, 2: a rate).
     */
    private static Object entrust(Req r, String type) throws ApiError {
        JsonObject me = r.me();
        if (r.str("city_id").isEmpty() || "0".equals(r.str("city_id"))) throw new ApiError("请选择区域");
        if (r.str("project_name").isEmpty() || r.str("address").isEmpty()) throw new ApiError("请输入小区名称和详细地址");
        if (!r.str("price").matches("\\d+(\\.\\d+)?") || Double.parseDouble(r.str("price")) <= 0) throw new ApiError("请输入正确的价格");
        if (!r.str("contacts_mobile").matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        boolean free = !r.data.has("reward_code");
        if (free) {
            double commission = r.str("commission").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.str("commission")) : 0;
            if (!r.str("commission_type").matches("[12]") || commission <= 0) throw new ApiError("请输入正确的佣金");
            if ("1".equals(r.str("commission_type")) && commission > Double.parseDouble(r.str("price"))) throw new ApiError("佣金不能大于价格");
        } else {
            checkReward(r);
        }
        JsonObject e = save(r, "entrusts_houses", me);
        e.addProperty("type", type);
        if (free) e.addProperty("free", true);
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.add("send_num", e.get("send_num"));
        return o;
    }

    /** The caller's own entrust, or an error. */
    private static JsonObject mine(Req r) throws ApiError {
        JsonObject e = r.store.find("entrusts_houses", "id", r.str("entrusts_house_id"));
        if (e == null || e.get("uid").getAsInt() != id(r.me())) throw new ApiError("委托不存在");
        return e;
    }

    /** Whether a broker's take of an entrust or answer to a call is at this step (the lists' type); agreed is every one. */
    private static boolean at(JsonObject t, String type) {
        switch (type) {
            case "agreed_no_reward":
                return !Store.bool(t, "paid");
            case "reward":
                return Store.bool(t, "paid") && !Store.bool(t, "done");
            case "streamed":
                return Store.bool(t, "paid") && Store.bool(t, "streamed") && !Store.bool(t, "done");
            case "review":
                return Store.bool(t, "done") && Store.str(t, "review").isEmpty() && Store.str(t, "complaint").isEmpty();
            case "reviewed":
                return !Store.str(t, "review").isEmpty();
            case "complained":
                return !Store.str(t, "complaint").isEmpty();
            default:
                return true;
        }
    }

    /** A certified broker takes an entrust that is still open. */
    private static Object accept(Req r) throws ApiError {
        JsonObject me = r.me();
        if (!Store.bool(me, "is_origin_broker")) throw new ApiError("请先认证成为经纪人");
        JsonObject e = r.store.find("entrusts_houses", "id", r.str("entrusts_house_id"));
        if (e == null || !"calling".equals(Store.str(e, "status"))) throw new ApiError("该委托已结束");
        for (JsonObject t : r.store.table("entrust_takes")) {
            if (Store.str(t, "entrusts_house_id").equals(Store.str(e, "id")) && t.get("broker_uid").getAsInt() == id(me)) return null;
        }
        JsonObject t = new JsonObject();
        t.add("entrusts_house_id", e.get("id"));
        t.addProperty("broker_uid", id(me));
        t.addProperty("remark", r.str("remark"));
        t.addProperty("created_at", Store.now());
        r.store.insert("entrust_takes", t);
        return null;
    }

    /** The brokers who took the entrust (entrust_takes rows at the posted step), with their profile and whether the owner picked them. */
    private static Object takers(Req r) throws ApiError {
        JsonObject e = mine(r);
        JsonObject reward = r.store.find("rewards", "reward_code", Store.str(e, "reward_code"));
        int cost = diamonds(r, e);
        JsonArray out = new JsonArray();
        for (JsonObject t : r.store.table("entrust_takes")) {
            if (!Store.str(t, "entrusts_house_id").equals(Store.str(e, "id")) || !at(t, r.str("type"))) continue;
            JsonObject b = r.store.byId("users", t.get("broker_uid").getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("broker_uid", t.get("broker_uid"));
            o.addProperty("nickname", Store.str(b, "nickname"));
            o.addProperty("broker_name", Store.str(b, "nickname"));
            o.addProperty("sex", Store.str(b, "sex"));
            o.addProperty("thumb_image", Store.str(b, "thumb_avatar"));
            o.addProperty("level", b == null || !b.has("level") ? 0 : b.get("level").getAsInt());
            o.addProperty("secret_mobile", Store.str(b, "mobile"));
            o.addProperty("reward", Store.str(reward, "reward"));
            // sign 3: the reward is paid from the diamonds first; 2: free.
            o.addProperty("rewards", Store.bool(t, "paid") ? "0" : String.valueOf(cost));
            o.addProperty("sign", cost > 0 && !Store.bool(t, "paid") ? 3 : 2);
            o.addProperty("is_broker_entrusts", Store.bool(t, "entrusted"));
            o.addProperty("review", Store.str(t, "review"));
            o.addProperty("rating", Store.str(t, "rating"));
            out.add(o);
        }
        return out;
    }

    /** Entrusts the house to one of the brokers who took it; three at most. */
    private static Object pick(Req r) throws ApiError {
        JsonObject e = mine(r);
        JsonObject take = null;
        int picked = 0;
        for (JsonObject t : r.store.table("entrust_takes")) {
            if (!Store.str(t, "entrusts_house_id").equals(Store.str(e, "id"))) continue;
            if (Store.bool(t, "entrusted")) picked++;
            if (Store.str(t, "broker_uid").equals(r.str("broker_id"))) take = t;
        }
        if (take == null) throw new ApiError("该经纪人未接单");
        if (Store.bool(take, "entrusted")) return null;
        if (picked >= 3) throw new ApiError("您最多可以委托3名经纪人");
        take.addProperty("entrusted", true);
        return null;
    }

    /** One of my calls, or an error. */
    private static JsonObject myCall(Req r, String id) throws ApiError {
        JsonObject c = r.store.find("invite_houses", "id", id);
        if (c == null || c.get("uid").getAsInt() != id(r.me())) throw new ApiError("呼叫不存在");
        return c;
    }

    /** The brokers who answered one of my calls (invite_takes rows at the posted step), with the call's summary. */
    private static Object answers(Req r) throws ApiError {
        JsonObject c = myCall(r, r.str("invite_house_id"));
        String reward = Store.str(r.store.find("rewards", "reward_code", Store.str(c, "reward_code")), "reward");
        int cost = diamonds(r, c);
        JsonArray rows = new JsonArray();
        for (JsonObject t : r.store.table("invite_takes")) {
            if (!Store.str(t, "invite_house_id").equals(Store.str(c, "id")) || !at(t, r.str("type"))) continue;
            JsonObject b = r.store.byId("users", t.get("broker_uid").getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("invite_house_waiting_id", t.get("id"));
            o.add("broker_uid", t.get("broker_uid"));
            o.addProperty("broker_name", Store.str(b, "nickname"));
            o.addProperty("nickname", Store.str(b, "nickname"));
            o.addProperty("broker_avatar", Store.str(b, "thumb_avatar"));
            o.addProperty("broker_sex", Store.str(b, "sex"));
            o.addProperty("broker_level", b == null || !b.has("level") ? 0 : b.get("level").getAsInt());
            o.addProperty("house_name", Store.str(t, "house_name"));
            o.addProperty("property", Store.str(c, "property"));
            JsonObject live = null;
            for (JsonObject l : r.store.table("lives")) if (Store.str(l, "broker_uid").equals(Store.str(t, "broker_uid")) && Store.bool(l, "is_live")) live = l;
            o.addProperty("is_living", live != null);
            o.addProperty("live_record_id", live == null ? 0 : live.get("id").getAsInt());
            o.addProperty("reward", reward);
            o.addProperty("rewards", Store.bool(t, "paid") ? "0" : String.valueOf(cost));
            o.addProperty("sign", cost > 0 && !Store.bool(t, "paid") ? 3 : 2);
            o.addProperty("remark", Store.str(t, "remark"));
            o.addProperty("review", Store.str(t, "review"));
            o.addProperty("review_at", Store.str(t, "review_at"));
            o.addProperty("rating", Store.str(t, "rating"));
            JsonArray tags = new JsonArray();
            for (String l : Store.str(t, "review_tag").split(",")) if (!l.isEmpty()) tags.add(l);
            o.add("review_tag", tags);
            rows.add(o);
        }
        JsonObject details = new JsonObject();
        details.addProperty("city", Store.str(c, "city_name"));
        details.addProperty("price", Store.str(c, "price"));
        details.addProperty("property", Store.str(c, "property"));
        details.addProperty("build_area", Store.str(c, "build_area"));
        JsonObject o = new JsonObject();
        o.add("data", rows);
        o.add("notice_num", c.get("send_num"));
        o.addProperty("describe", "已通知" + Store.str(c, "send_num") + "位经纪人，" + rows.size() + "位已接单");
        o.add("details", details);
        return o;
    }

    /** A broker's answer to one of my calls, by its id (invite_house_waiting_id). */
    private static JsonObject answer(Req r, String id) throws ApiError {
        JsonObject t = r.store.find("invite_takes", "id", id);
        if (t == null) throw new ApiError("该经纪人未接单");
        myCall(r, Store.str(t, "invite_house_id"));
        return t;
    }

    /** Asks a broker who answered to go live on my call; on the call itself (the calling screen's first request) it only checks the call is mine. */
    private static Object invite(Req r) throws ApiError {
        String id = r.str("invite_house_waiting_id");
        JsonObject t = r.store.find("invite_takes", "id", id);
        if (t == null || r.store.find("invite_houses", "id", Store.str(t, "invite_house_id")) == null) {
            myCall(r, id);
            return null;
        }
        return step(answer(r, id), "invited");
    }

    /** Chooses a broker who answered my call (type 1: to show the house live). */
    private static Object choose(Req r) throws ApiError {
        return step(answer(r, r.str("invite_house_waiting_id")), "chosen");
    }

    private static Object step(JsonObject row, String flag) {
        row.addProperty(flag, true);
        return null;
    }

    /** Ends one of my calls; the brokers I paid then wait for my review. */
    private static Object cancel(Req r) throws ApiError {
        JsonObject c = myCall(r, r.str("invite_house_id"));
        c.addProperty("status", "ended");
        for (JsonObject t : r.store.table("invite_takes")) {
            if (Store.str(t, "invite_house_id").equals(Store.str(c, "id")) && Store.bool(t, "paid")) t.addProperty("done", true);
        }
        return null;
    }

    /** A broker's take of my entrust (kind "entrust") or answer to my call ("call"), by its id. */
    private static JsonObject take(Req r, String kind) throws ApiError {
        if ("call".equals(kind)) return answer(r, r.str("id"));
        JsonObject t = r.store.find("entrust_takes", "id", r.str("id"));
        JsonObject e = t == null ? null : r.store.find("entrusts_houses", "id", Store.str(t, "entrusts_house_id"));
        if (e == null || e.get("uid").getAsInt() != id(r.me())) throw new ApiError("该经纪人未接单");
        return t;
    }

    /** Pays the broker the order's reward from my diamonds (600000 when they are too few); use is "call" or the entrust's type. */
    private static Object pay(Req r) throws ApiError {
        String kind = "call".equals(r.str("use")) ? "call" : "entrust";
        JsonObject t = take(r, kind), me = r.me();
        if (Store.bool(t, "paid")) return null;
        JsonObject order = "call".equals(kind) ? r.store.find("invite_houses", "id", Store.str(t, "invite_house_id"))
                : r.store.find("entrusts_houses", "id", Store.str(t, "entrusts_house_id"));
        int cost = diamonds(r, order), have = me.has("diamonds") ? me.get("diamonds").getAsInt() : 0;
        if (have < cost) throw new ApiError("600000", "余额不足");
        me.addProperty("diamonds", have - cost);
        return step(t, "paid");
    }

    /** My review of a broker's work: rating 1-5 and words. */
    private static Object review(Req r) throws ApiError {
        JsonObject t = take(r, r.str("type"));
        if (!r.str("rating").matches("[1-5]")) throw new ApiError("请选择评分");
        if (r.str("review").trim().isEmpty()) throw new ApiError("请输入评价内容");
        t.addProperty("review", r.str("review").trim());
        t.addProperty("review_tag", r.str("review_tag"));
        t.addProperty("rating", r.str("rating"));
        t.addProperty("review_at", Store.now());
        return null;
    }

    /** My complaint about a broker's work; it waits for the service's reply. */
    private static Object complain(Req r) throws ApiError {
        JsonObject t = take(r, r.str("type"));
        if (r.str("complaint").trim().isEmpty()) throw new ApiError("请输入投诉内容");
        t.addProperty("complaint", r.str("complaint").trim());
        t.addProperty("complaint_status", "投诉处理中");
        return null;
    }

    /** The state of my complaint and the reply, once there is one. */
    private static Object complaint(Req r) throws ApiError {
        JsonObject t = take(r, r.str("type")), o = new JsonObject();
        if (Store.str(t, "complaint").isEmpty()) throw new ApiError("暂无投诉");
        o.addProperty("status_name", Store.str(t, "complaint_status"));
        o.addProperty("complaint", Store.str(t, "complaint"));
        o.addProperty("reply", Store.str(t, "reply"));
        return o;
    }

    /**
     * My entrusts of one kind (entrusts_type sale or rent), newest first, 10 a page: all, those still waiting, or those already
     * closed (type); id keeps one (a card's).
     */
    private static Object myEntrusts(Req r) throws ApiError {
        int me = id(r.me());
        String kind = "rent".equals(r.str("entrusts_type")) ? "rent" : "sell";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : r.store.table("entrusts_houses")) {
            boolean open = "calling".equals(Store.str(e, "status"));
            if (e.get("uid").getAsInt() != me || !kind.equals(Store.str(e, "type"))) continue;
            if ("wait".equals(r.str("type")) && !open || "already".equals(r.str("type")) && open) continue;
            if (!r.str("id").isEmpty() && !r.str("id").equals(Store.str(e, "id"))) continue;
            mine.add(0, e);
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : page(r, mine)) {
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.addProperty("project_name", Store.str(e, "project_name"));
            o.addProperty("area", Store.str(e, "area_name") + Store.str(e, "address"));
            o.addProperty("price", Store.str(e, "price"));
            o.addProperty("entrusts_type", "sell".equals(kind) ? "sale" : "rent");
            o.addProperty("reward", Store.str(r.store.find("rewards", "reward_code", Store.str(e, "reward_code")), "reward"));
            o.addProperty("count_num", e.has("send_num") ? e.get("send_num").getAsInt() : 0);
            o.addProperty("show_status", "calling".equals(Store.str(e, "status")) ? "委托中" : "已关闭");
            o.addProperty("created_at", Store.str(e, "created_at"));
            out.add(o);
        }
        return out;
    }

    /**
     * A broker's entrusts (his entrust_takes), newest first, 10 a page, by code (0 all) and entrusts_type (sale, rent, all); id keeps
     * one entrust's (a card's). Once the owner paid him he goes live on it (code 1, 发布直播: 1095 with the take's id as order_id).
     */
    private static Object brokerEntrusts(Req r) throws ApiError {
        int me = id(r.me());
        String kind = "sale".equals(r.str("entrusts_type")) ? "sell" : r.str("entrusts_type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : r.store.table("entrust_takes")) {
            JsonObject e = r.store.find("entrusts_houses", "id", Store.str(t, "entrusts_house_id"));
            if (t.get("broker_uid").getAsInt() != me || e == null || !"all".equals(kind) && !kind.equals(Store.str(e, "type"))) continue;
            if (!r.str("id").isEmpty() && !r.str("id").equals(Store.str(e, "id"))) continue;
            int code = !Store.bool(t, "paid") ? 2 : !Store.bool(t, "streamed") ? 1 : !Store.bool(t, "done") ? 8 : at(t, "reviewed") ? 4 : 3;
            if (r.str("code").matches("[1-9]") && !r.str("code").equals(String.valueOf(code))) continue;
            JsonObject o = new JsonObject(), house = new JsonObject(), user = new JsonObject(), status = new JsonObject();
            JsonObject owner = r.store.byId("users", e.get("uid").getAsInt());
            o.add("id", t.get("id"));
            o.add("entrusts_house_id", e.get("id"));
            int cost = diamonds(r, e);
            o.addProperty("reward", cost);
            o.addProperty("reward_price", Store.str(r.store.find("rewards", "reward_code", Store.str(e, "reward_code")), "price"));
            o.addProperty("is_streamed", Store.bool(t, "streamed"));
            house.addProperty("house_type", "sell".equals(Store.str(e, "type")) ? "出售" : "出租");
            for (String k : new String[]{"project_name", "price", "remarks", "layout"}) house.addProperty(k, Store.str(e, k));
            house.addProperty("area", Store.str(e, "area_name"));
            house.addProperty("house_area_name", Store.str(e, "address"));
            house.addProperty("price_int", Store.str(e, "price"));
            house.addProperty("diamonds", String.valueOf(cost));
            house.addProperty("create_at", Store.str(e, "created_at"));
            for (String k : new String[]{"id", "nickname", "avatar"}) user.add(k, owner.get(k));
            status.addProperty("code", code);
            status.addProperty("codeName", new String[]{"", "发布直播", "待选择", "待评价", "已评价", "", "", "", "待完成"}[code]);
            o.add("house", house);
            o.add("user", user);
            o.add("status", status);
            mine.add(0, o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(r, mine)) out.add(o);
        return out;
    }

    /** Page "page" (from 1) of these rows, 10 a page. */
    private static <T> List<T> page(Req r, List<T> rows) {
        int page = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
        return rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
    }

    private static final String[] KINDS = {"", "看新房", "看二手房", "我要租房"};

    /** The caller's calls, newest first, 10 a page, by is_cancelled (0 calling, 1 ended) and house_type; id picks one. */
    private static Object orders(Req r) throws ApiError {
        int me = id(r.me());
        String ended = r.str("is_cancelled"), type = r.str("house_type"), id = r.str("id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : r.store.table("invite_houses")) {
            boolean cancelled = !"calling".equals(Store.str(c, "status"));
            if (c.get("uid").getAsInt() != me || !Store.str(c, "house_type").matches("[123]")) continue;
            if (!ended.isEmpty() && cancelled != "1".equals(ended)) continue;
            if (!type.isEmpty() && !type.equals(Store.str(c, "house_type"))) continue;
            if (!id.isEmpty() && !id.equals(Store.str(c, "id"))) continue;
            mine.add(c);
        }
        mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject c : page(r, mine)) {
            JsonObject o = c.deepCopy();
            o.addProperty("house_type", KINDS[c.get("house_type").getAsInt()]);
            o.addProperty("is_cancelled", !"calling".equals(Store.str(c, "status")));
            o.addProperty("reward", Store.str(r.store.find("rewards", "reward_code", Store.str(c, "reward_code")), "reward"));
            o.addProperty("remark", Store.str(c, "note"));
            JsonArray labels = new JsonArray();
            for (String l : Store.str(c, "house_label").split(",")) if (!l.isEmpty()) labels.add(l);
            o.add("house_label", labels);
            int n = 0;
            for (JsonObject t : r.store.table("invite_takes")) if (Store.str(t, "invite_house_id").equals(Store.str(c, "id"))) n++;
            o.addProperty("sign", String.valueOf(n));
            out.add(o);
        }
        return out;
    }
}
