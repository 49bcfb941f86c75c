// The backend stand-in's call-a-broker and entrust endpoints: 1269, 2087, 1266, 1127, 1128, 2075, 1137, 1271.
package server;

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
    }

    private static int uid(JsonObject u) {
        return u.get("id").getAsInt();
    }

    /** A new call is refused (600005) while one of the caller's calls is still calling. */
    private static Object precheck(Req r) throws ApiError {
        int me = uid(r.me());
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

    /** The brokers a call or entrust reaches: the one named by app_uid, or every certified broker of the city. */
    private static int sendNum(Req r) {
        if (!r.str("app_uid").isEmpty()) return 1;
        int n = 0;
        for (JsonObject u : r.store.table("users")) {
            String city = Store.str(u, "city_id");
            if (Store.bool(u, "is_origin_broker") && (city.isEmpty() || city.equals(r.str("city_id")))) n++;
        }
        return n;
    }

    /** Copies every posted field into a new row of the caller's, with status, time and send_num. */
    private static JsonObject save(Req r, String table, JsonObject me) {
        JsonObject row = r.data.deepCopy();
        row.addProperty("uid", uid(me));
        row.addProperty("status", "calling");
        row.addProperty("created_at", Store.now());
        row.addProperty("send_num", sendNum(r));
        return r.store.insert(table, row);
    }

    /** Sends a call for brokers to live-show the wanted kind of house (house_type 1 new, 2 rent, 3 used). */
    private static Object call(Req r) throws ApiError {
        JsonObject me = r.me();
        if (!r.str("house_type").matches("[123]")) throw new ApiError("房源类型不正确");
        if (r.str("city_id").isEmpty()) throw new ApiError("请选择区域");
        checkReward(r);
        precheck(r);
        JsonObject c = save(r, "invite_houses", me);
        JsonObject o = new JsonObject();
        o.add("invite_house_id", c.get("id"));
        o.add("send_num", c.get("send_num"));
        return o;
    }

    /** Entrusts the owner's house for sale or rent to the brokers of its city. */
    private static Object entrust(Req r, String type) throws ApiError {
        JsonObject me = r.me();
        if (r.str("city_id").isEmpty()) throw new ApiError("请选择区域");
        if (r.str("project_name").isEmpty() || r.str("address").isEmpty()) throw new ApiError("请输入小区名称和详细地址");
        if (!r.str("price").matches("\\d+(\\.\\d+)?")) throw new ApiError("请输入正确的价格");
        if (!r.str("contacts_mobile").matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        checkReward(r);
        JsonObject e = save(r, "entrusts_houses", me);
        e.addProperty("type", type);
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.add("send_num", e.get("send_num"));
        return o;
    }

    /** The caller's own entrust, or an error. */
    private static JsonObject mine(Req r) throws ApiError {
        JsonObject e = r.store.find("entrusts_houses", "id", r.str("entrusts_house_id"));
        if (e == null || e.get("uid").getAsInt() != uid(r.me())) throw new ApiError("委托不存在");
        return e;
    }

    /** The brokers who took the entrust (entrust_takes rows), with their profile and whether the owner picked them. */
    private static Object takers(Req r) throws ApiError {
        JsonObject e = mine(r);
        JsonObject reward = r.store.find("rewards", "reward_code", Store.str(e, "reward_code"));
        JsonArray out = new JsonArray();
        for (JsonObject t : r.store.table("entrust_takes")) {
            if (!Store.str(t, "entrusts_house_id").equals(Store.str(e, "id"))) continue;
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
            o.addProperty("rewards", "0");
            o.addProperty("sign", 2);
            o.addProperty("is_broker_entrusts", Store.bool(t, "entrusted"));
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

    private static final String[] KINDS = {"", "看新房", "看二手房", "我要租房"};

    /** The caller's calls, newest first, 10 a page, by is_cancelled (0 calling, 1 ended) and house_type; id picks one. */
    private static Object orders(Req r) throws ApiError {
        int me = uid(r.me());
        String ended = r.str("is_cancelled"), type = r.str("house_type"), id = r.str("id");
        int page = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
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
        for (JsonObject c : mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10))) {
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
