// The backend stand-in's diamond and silver income endpoints: 1034 (diamond balance), 1117 (recharge tiers),
// 1139/1140 (a recharge order and its ping++ charge), 1047 (the diamond account's records, table diamond_logs:
// use recharge, call, sell, rent or refund), 1043 (silver), 1148/1149 (the WeChat account withdrawals go to),
// 1150 (withdraw), 1044 (withdrawals), 1252 (the years with records, also of a broker's lives). A ping++ charge
// stays unpaid here: only ping++'s own notice would credit a recharge or an order (and log it), and none comes.
package server;

import static server.Store.id;
import static server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class MoneyApi {
    private static final int PAGE_SIZE = 10;
    /** Silver a yuan of withdrawal takes. */
    private static final int SILVER_PER_YUAN = 10;

    static void register(Map<String, Endpoint> m) {
        m.put("1034", MoneyApi::balance);
        m.put("1117", r -> r.store.table("recharge_prices"));
        m.put("1139", MoneyApi::rechargeOrder);
        m.put("1140", MoneyApi::rechargePay);
        m.put("1047", MoneyApi::recharges);
        m.put("1043", MoneyApi::silver);
        m.put("1148", MoneyApi::isBound);
        m.put("1149", MoneyApi::bind);
        m.put("1150", MoneyApi::withdraw);
        m.put("1044", MoneyApi::withdrawals);
        m.put("1252", MoneyApi::years);
    }

    private static String yuan(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** A ping++ charge object for an order number and amount (fen), paid by the caller; it is kept, unpaid. */
    static JsonObject charge(Req r, String orderNo, int fen, String subject) throws ApiError {
        String channel = r.str("pay_way");
        if (!"wx".equals(channel) && !"alipay".equals(channel)) throw new ApiError("请选择支付方式");
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        c.addProperty("uid", id(r.me()));
        r.store.insert("charges", c);
        c.addProperty("object", "charge");
        c.addProperty("created", now);
        c.addProperty("livemode", false);
        c.addProperty("paid", false);
        c.addProperty("refunded", false);
        c.addProperty("app", "app_thefirstdoor");
        c.addProperty("channel", channel);
        c.addProperty("order_no", orderNo);
        c.addProperty("client_ip", "127.0.0.1");
        c.addProperty("amount", fen);
        c.addProperty("currency", "cny");
        c.addProperty("subject", subject);
        c.addProperty("body", subject);
        c.addProperty("time_expire", now + 2 * 3600);
        JsonObject credential = new JsonObject();
        credential.addProperty("object", "credential");
        credential.add(channel, new JsonObject());
        c.add("credential", credential);
        JsonObject out = c.deepCopy();
        out.remove("uid");
        out.addProperty("id", "ch_" + id(c));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int page = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
        return rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE));
    }

    /** The caller's diamond records (type "recharge") or withdrawals, newest first, of the month searched (yyyy-MM) if any. */
    private static List<JsonObject> records(Req r, String type, String month) throws ApiError {
        int me = id(r.me());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : r.store.table("recharge".equals(type) ? "diamond_logs" : "withdrawals")) {
            if (num(row, "app_uid") != me) continue;
            if (!month.isEmpty() && !month.equals(Store.str(row, "created_at").substring(0, 7))) continue;
            out.add(row);
        }
        out.sort((a, b) -> Store.str(b, "created_at").compareTo(Store.str(a, "created_at")));
        return out;
    }

    private static JsonObject listed(Req r, List<JsonObject> rows, String sum) {
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows, r)) {
            JsonObject o = row.deepCopy();
            o.addProperty("created_month", Store.str(row, "created_at").substring(0, 7));
            o.addProperty("created_at_human", Store.str(row, "created_at").substring(5, 16));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("sum_money", sum);
        return o;
    }

    /** 1034: the caller's diamonds. */
    private static Object balance(Req r) throws ApiError {
        JsonObject o = new JsonObject();
        o.addProperty("current_diamond", String.valueOf(num(r.me(), "diamonds")));
        return o;
    }

    /** 1139: an unpaid recharge order for one of the tiers (amount in whole yuan and its diamonds). */
    private static Object rechargeOrder(Req r) throws ApiError {
        JsonObject me = r.me(), tier = null;
        for (JsonObject t : r.store.table("recharge_prices")) {
            if (Store.str(t, "diamonds").equals(r.str("diamond")) && Store.str(t, "rmb").split("\\.")[0].equals(r.str("amount"))) tier = t;
        }
        if (tier == null) throw new ApiError("充值金额不正确");
        if (!"wx".equals(r.str("pay_way")) && !"alipay".equals(r.str("pay_way"))) throw new ApiError("请选择支付方式");
        String now = Store.now();
        JsonObject row = new JsonObject();
        row.addProperty("app_uid", id(me));
        row.addProperty("amount", num(r.data, "amount"));
        row.addProperty("diamond", num(tier, "diamonds"));
        row.addProperty("pay_way", r.str("pay_way"));
        row.addProperty("status", "UNPAID");
        row.addProperty("created_at", now);
        row.addProperty("updated_at", now);
        r.store.insert("recharges", row);
        row.addProperty("serial", "CZ" + now.replaceAll("\\D", "").substring(0, 8) + id(row));
        return row;
    }

    /** 1140: the ping++ charge for one of the caller's unpaid recharges. */
    private static Object rechargePay(Req r) throws ApiError {
        JsonObject row = r.store.find("recharges", "id", r.str("recharge_id"));
        if (row == null || num(row, "app_uid") != id(r.me())) throw new ApiError("充值订单不存在");
        if (!"UNPAID".equals(Store.str(row, "status"))) throw new ApiError("该订单已支付");
        JsonObject o = new JsonObject();
        o.add("charge_obj", charge(r, Store.str(row, "serial"), num(row, "amount") * 100, num(row, "diamond") + "钻石"));
        return o;
    }

    /** 1047: the caller's diamond records and the diamonds recharged among them. */
    private static Object recharges(Req r) throws ApiError {
        List<JsonObject> rows = records(r, "recharge", r.str("search"));
        int diamonds = 0;
        for (JsonObject row : rows) if ("recharge".equals(Store.str(row, "use"))) diamonds += num(row, "diamond");
        return listed(r, rows, String.valueOf(diamonds));
    }

    /** 1043: the caller's silver and the yuan it can be withdrawn as. */
    private static Object silver(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject o = new JsonObject();
        o.addProperty("current_silver", num(me, "silver"));
        o.addProperty("current_withdraw", yuan(num(me, "silver") / (double) SILVER_PER_YUAN));
        return o;
    }

    /** 1148: whether the caller has a WeChat account for withdrawals. */
    private static Object isBound(Req r) throws ApiError {
        JsonObject o = new JsonObject();
        o.addProperty("is_bind_wx", !Store.str(r.me(), "cash_openid").isEmpty());
        return o;
    }

    /** 1149: binds the WeChat account withdrawals go to, with its owner's real name and ID card number. */
    private static Object bind(Req r) throws ApiError {
        JsonObject me = r.me();
        if (r.str("wx_openid").isEmpty()) throw new ApiError("微信授权失败");
        if (r.str("wx_realname").trim().isEmpty()) throw new ApiError("请填写真实姓名");
        if (!r.str("wx_idcard").matches("\\d{17}[\\dXx]")) throw new ApiError("请填写正确的身份证号");
        me.addProperty("cash_openid", r.str("wx_openid"));
        me.addProperty("cash_realname", r.str("wx_realname").trim());
        me.addProperty("cash_idcard", r.str("wx_idcard"));
        return null;
    }

    /** 1150: withdraws yuan of the caller's silver to the bound WeChat account; it waits for review. */
    private static Object withdraw(Req r) throws ApiError {
        JsonObject me = r.me();
        if (Store.str(me, "cash_openid").isEmpty()) throw new ApiError("请先绑定微信");
        String posted = r.str("amount");
        double amount = posted.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(posted) : 0;
        if (amount <= 0) throw new ApiError("请输入正确的提现金额");
        int silver = (int) Math.round(amount * SILVER_PER_YUAN);
        if (silver > num(me, "silver")) throw new ApiError("可提现金额不足");
        me.addProperty("silver", num(me, "silver") - silver);
        String now = Store.now();
        JsonObject row = new JsonObject();
        row.addProperty("app_uid", id(me));
        row.addProperty("amount", yuan(amount));
        row.addProperty("silver", String.valueOf(silver));
        row.addProperty("mode", "微信");
        row.addProperty("status", "PENDING");
        row.addProperty("status_human", "审核中");
        row.addProperty("created_at", now);
        row.addProperty("updated_at", now);
        r.store.insert("withdrawals", row);
        row.addProperty("serial", "TX" + now.replaceAll("\\D", "").substring(0, 8) + id(row));
        return null;
    }

    /** 1044: the caller's withdrawals and the yuan they came to. */
    private static Object withdrawals(Req r) throws ApiError {
        List<JsonObject> rows = records(r, "withdrawal", r.str("search"));
        double sum = 0;
        for (JsonObject row : rows) sum += Double.parseDouble(Store.str(row, "amount"));
        return listed(r, rows, yuan(sum));
    }

    /**
     * 1252: the years (newest first) the caller has records of the type in: "recharge", "withdrawal", or
     * "live_records" (his lives that are over).
     */
    private static Object years(Req r) throws ApiError {
        String type = r.str("type");
        TreeSet<String> years = new TreeSet<>();
        if ("live_records".equals(type)) {
            JsonObject me = r.me();
            for (JsonObject live : r.store.table("lives")) {
                if (num(live, "broker_uid") == id(me) && !Store.bool(live, "is_live")) years.add(Store.str(live, "created_at").substring(0, 4));
            }
        } else if ("recharge".equals(type) || "withdrawal".equals(type)) {
            for (JsonObject row : records(r, type, "")) years.add(Store.str(row, "created_at").substring(0, 4));
        } else {
            throw new ApiError("记录类型不正确");
        }
        JsonArray out = new JsonArray();
        for (String y : years.descendingSet()) out.add(y);
        return out;
    }
}
