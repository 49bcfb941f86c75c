// The backend stand-in's booking and reservation order endpoints: 1018 (book a viewing), 1017 (reserve a room),
// 1028/1030 and 1097/1099 (viewings, client and broker), 1040 (a reservation), 1041/1088/1245/1246 (deposit orders),
// 1029/1031 and 1098/1100 (orders, client and broker), 1126/1032 (order steps), 1090 (a ping++ charge for a deposit).
package server;

import static server.Store.id;
import static server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class OrderApi {
    private static final int PAGE_SIZE = 10;
    /** What each step of a deposit order is, and the order field holding the time it was reached. */
    private static final String[][] STEPS = {
            {"订单已生成", "created_at", "ORDER_NEW", "broker"},
            {"订金已支付", "pay_time", "PAY_SUCCESS", "client"},
            {"申请退订", "apply_at", "REFUND_APPLY", "client"},
            {"经纪人确认", "confirm_at", "REFUND_CONFIRM", "broker"},
            {"平台退款", "refund_at", "REFUNDING", "platform"},
            {"退订完成", "done_at", "REFUNDED", "platform"}};

    static void register(Map<String, Endpoint> m) {
        m.put("1018", OrderApi::bookViewing);
        m.put("1017", OrderApi::reserveRoom);
        m.put("1028", r -> viewings(r, "uid"));
        m.put("1030", r -> viewing(r, "uid"));
        m.put("1097", r -> viewings(r, "broker_uid"));
        m.put("1099", r -> viewing(r, "broker_uid"));
        m.put("1040", OrderApi::reservation);
        m.put("1041", OrderApi::createOrder);
        m.put("1088", OrderApi::deposit);
        m.put("1245", OrderApi::reservationOrder);
        m.put("1246", OrderApi::orderDetail);
        m.put("1029", r -> orders(r, "app_uid"));
        m.put("1031", r -> order(r, "app_uid"));
        m.put("1098", r -> orders(r, "broker_uid"));
        m.put("1100", r -> order(r, "broker_uid"));
        m.put("1126", OrderApi::steps);
        m.put("1032", OrderApi::advance);
        m.put("1090", OrderApi::pay);
    }

    private static JsonObject user(Req r, JsonObject row, String key) {
        return r.store.byId("users", num(row, key));
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int page = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
        return rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE));
    }

    /** The rows of a table whose key holds the caller's id and that match, newest first. */
    private static List<JsonObject> mine(Req r, String table, String key, Predicate<JsonObject> p) throws ApiError {
        int me = id(r.me());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : r.store.table(table)) if (num(row, key) == me && p.test(row)) out.add(row);
        out.sort((a, b) -> id(b) - id(a));
        return out;
    }

    /** One row of the table by the posted id field, if its key holds the caller's id. */
    private static JsonObject own(Req r, String table, String idField, String key, String missing) throws ApiError {
        int me = id(r.me());
        JsonObject row = r.store.find(table, "id", r.str(idField));
        if (row == null || num(row, key) != me) throw new ApiError(missing);
        return row;
    }

    /** Whether one of the row's fields holds the keyword ("" is in every one). */
    private static boolean has(JsonObject row, String keyword, String... keys) {
        for (String k : keys) if (Store.str(row, k).contains(keyword)) return true;
        return false;
    }

    /** The live record a booking is made from; its broker receives the booking. */
    private static JsonObject live(Req r) throws ApiError {
        JsonObject live = r.store.find("lives", "id", r.str("live_record_id"));
        if (live == null) throw new ApiError("直播不存在");
        return live;
    }

    private static void checkContact(Req r) throws ApiError {
        if (r.str("contact_name").trim().isEmpty()) throw new ApiError("请输入您的真实姓名");
        if (!r.str("contact_mobile").matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
    }

    /** A new booking of the caller's from a live: the posted fields, the live's broker, the time. */
    private static JsonObject book(Req r, String table, JsonObject live) throws ApiError {
        JsonObject row = new JsonObject();
        row.addProperty("uid", id(r.me()));
        row.addProperty("broker_uid", num(live, "broker_uid"));
        row.addProperty("live_record_id", id(live));
        for (String k : new String[]{"house_name", "contact_name", "contact_mobile", "mrormis", "remark"}) row.addProperty(k, r.str(k));
        row.addProperty("created_at", Store.now());
        return r.store.insert(table, row);
    }

    /** The reply to a booking: its id (return_id), what was booked and the broker who receives it. */
    private static JsonObject booked(Req r, JsonObject row) {
        JsonObject broker = user(r, row, "broker_uid");
        JsonObject o = new JsonObject();
        o.addProperty("return_id", id(row));
        o.addProperty("contact_name", Store.str(row, "contact_name"));
        o.addProperty("contact_mobile", Store.str(row, "contact_mobile"));
        o.addProperty("remark", Store.str(row, "remark"));
        o.addProperty("id", num(row, "broker_uid"));
        o.addProperty("nickname", Store.str(broker, "nickname"));
        o.addProperty("level", num(broker, "level"));
        o.addProperty("sex", Store.str(broker, "sex"));
        o.addProperty("thumb_avatar", Store.str(broker, "thumb_avatar"));
        o.addProperty("secret_mobile", Store.str(broker, "mobile"));
        return o;
    }

    /** 1018: books a viewing of the live's house with the live's broker. */
    private static Object bookViewing(Req r) throws ApiError {
        JsonObject live = live(r);
        checkContact(r);
        if (!r.str("show_time").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) throw new ApiError("请选择看房时间");
        JsonObject row = book(r, "viewings", live);
        row.addProperty("show_time", r.str("show_time"));
        JsonObject o = booked(r, row);
        o.addProperty("client_name", Store.str(row, "contact_name"));
        o.addProperty("contact_phone", Store.str(row, "contact_mobile"));
        o.addProperty("project_name", Store.str(row, "house_name"));
        o.addProperty("show_time", Store.str(row, "show_time"));
        return o;
    }

    /** 1017: reserves a room of the live's house with the live's broker; an ID card number is needed. */
    private static Object reserveRoom(Req r) throws ApiError {
        JsonObject live = live(r);
        checkContact(r);
        if (!r.str("card_number").matches("\\d{17}[\\dXx]")) throw new ApiError("请输入正确的身份证号");
        JsonObject row = book(r, "room_reserves", live);
        row.addProperty("card_number", r.str("card_number"));
        return booked(r, row);
    }

    /** A viewing as its client (key uid: the broker's name and phone) or its broker (key broker_uid: the client's). */
    private static JsonObject viewingRow(Req r, JsonObject v, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(v));
        o.addProperty("house_name", Store.str(v, "house_name"));
        o.addProperty("show_time", Store.str(v, "show_time"));
        o.addProperty("remark", Store.str(v, "remark"));
        o.addProperty("created_at", Store.str(v, "created_at"));
        if ("uid".equals(key)) {
            JsonObject broker = user(r, v, "broker_uid");
            o.addProperty("broker_uid", num(v, "broker_uid"));
            o.addProperty("realname", Store.str(broker, "nickname"));
            o.addProperty("note", Store.str(broker, "nickname"));
            o.addProperty("secret_mobile", Store.str(broker, "mobile"));
        } else {
            o.addProperty("app_uid", num(v, "uid"));
            o.addProperty("contact_name", Store.str(v, "contact_name") + Store.str(v, "mrormis"));
            o.addProperty("contact_mobile", Store.str(v, "contact_mobile"));
            o.addProperty("note", Store.str(user(r, v, "uid"), "nickname"));
        }
        return o;
    }

    /** 1028 / 1097: the caller's viewings as client / broker, by a keyword in the house, a name or the phone. */
    private static Object viewings(Req r, String key) throws ApiError {
        String k = r.str("keyword_house_name");
        JsonArray out = new JsonArray();
        for (JsonObject v : page(mine(r, "viewings", key, v -> has(viewingRow(r, v, key), k, "house_name", "realname",
                "contact_name", "contact_mobile")), r)) {
            out.add(viewingRow(r, v, key));
        }
        return out;
    }

    /** 1030 / 1099: one of the caller's viewings. */
    private static Object viewing(Req r, String key) throws ApiError {
        return viewingRow(r, own(r, "viewings", "id", key, "预约不存在"), key);
    }

    /** 1040: a room reservation made with the calling broker. */
    private static Object reservation(Req r) throws ApiError {
        JsonObject row = own(r, "room_reserves", "reservation_id", "broker_uid", "订房信息不存在");
        JsonObject o = new JsonObject();
        o.addProperty("app_uid", Store.str(row, "uid"));
        o.addProperty("house_name", Store.str(row, "house_name"));
        o.addProperty("contact_name", Store.str(row, "contact_name") + Store.str(row, "mrormis"));
        o.addProperty("contact_mobile", Store.str(row, "contact_mobile"));
        o.addProperty("remark", Store.str(row, "remark"));
        return o;
    }

    private static boolean amount(String s) {
        return s.matches("\\d+(\\.\\d+)?") && Double.parseDouble(s) > 0;
    }

    /**
     * 1041: the calling broker writes a deposit order for the client named by app_uid, from the room reservation
     * return_id if one is sent (one order a reservation).
     */
    private static Object createOrder(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject reserve = null;
        if (!r.str("return_id").isEmpty()) {
            reserve = own(r, "room_reserves", "return_id", "broker_uid", "订房信息不存在");
            for (JsonObject p : r.store.table("preorders")) {
                if (num(p, "client_reserve_id") == id(reserve)) throw new ApiError("该订房已生成订单");
            }
        }
        JsonObject client = r.store.find("users", "id", r.str("app_uid"));
        if (client == null) throw new ApiError("客户不存在");
        if (r.str("project_name").trim().isEmpty() || r.str("room_number").trim().isEmpty()) throw new ApiError("请完善信息");
        if (!amount(r.str("price")) || !amount(r.str("build_area")) || !amount(r.str("preorder_money"))) {
            throw new ApiError("请输入正确的金额和面积");
        }
        JsonObject p = new JsonObject();
        p.addProperty("broker_uid", id(me));
        p.addProperty("app_uid", id(client));
        p.addProperty("client_reserve_id", reserve == null ? 0 : id(reserve));
        for (String k : new String[]{"project_name", "room_number", "price", "build_area", "preorder_money", "keep_time",
                "remark", "contact_name", "contact_phone"}) {
            p.addProperty(k, r.str(k));
        }
        if (Store.str(p, "contact_name").isEmpty()) p.addProperty("contact_name", Store.str(me, "nickname"));
        if (Store.str(p, "contact_phone").isEmpty()) p.addProperty("contact_phone", Store.str(me, "mobile"));
        p.addProperty("preorder_status", "ORDER_NEW");
        p.addProperty("pay_status", "ORDER_NEW");
        p.addProperty("created_at", Store.now());
        r.store.insert("preorders", p);
        p.addProperty("serial", "DJ" + Store.now().replaceAll("\\D", "").substring(0, 8) + id(p));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id(p)));
        return o;
    }

    /** A deposit order that the caller is the client or the broker of. */
    private static JsonObject party(Req r, String idField) throws ApiError {
        int me = id(r.me());
        JsonObject p = r.store.find("preorders", "id", r.str(idField));
        if (p == null || (num(p, "app_uid") != me && num(p, "broker_uid") != me)) throw new ApiError("订单不存在");
        return p;
    }

    /** 1088: a deposit order as its broker wrote it, with the client. */
    private static Object deposit(Req r) throws ApiError {
        JsonObject p = party(r, "id"), client = user(r, p, "app_uid");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"project_name", "room_number", "price", "preorder_money", "keep_time", "remark"}) {
            o.addProperty(k, Store.str(p, k));
        }
        o.addProperty("build_are", Store.str(p, "build_area"));
        JsonObject appuser = new JsonObject();
        appuser.addProperty("uuid", Store.str(client, "uuid"));
        appuser.addProperty("nickname", Store.str(client, "nickname"));
        o.add("appuser", appuser);
        return o;
    }

    /** The client's side of an order: the room reservation it was written for. */
    private static void addReserve(JsonObject o, JsonObject reserve) {
        o.addProperty("client_reserve_id", reserve == null ? 0 : id(reserve));
        o.addProperty("client_house_name", Store.str(reserve, "house_name"));
        o.addProperty("client_contact_name", Store.str(reserve, "contact_name") + Store.str(reserve, "mrormis"));
        o.addProperty("client_contact_mobile", Store.str(reserve, "contact_mobile"));
        o.addProperty("client_card_number", Store.str(reserve, "card_number"));
        o.addProperty("client_remark", Store.str(reserve, "remark"));
        o.addProperty("client_created_at", Store.str(reserve, "created_at"));
    }

    private static JsonObject orderOf(Store s, JsonObject reserve) {
        for (JsonObject p : s.table("preorders")) if (num(p, "client_reserve_id") == id(reserve)) return p;
        return null;
    }

    /** 1245: a room reservation made with the calling broker and, once written, its order. */
    private static Object reservationOrder(Req r) throws ApiError {
        JsonObject reserve = own(r, "room_reserves", "return_id", "broker_uid", "订房信息不存在");
        JsonObject p = orderOf(r.store, reserve), o = new JsonObject();
        addReserve(o, reserve);
        o.addProperty("is_broker_write", p != null);
        o.addProperty("house_preorder_id", p == null ? 0 : id(p));
        for (String k : new String[]{"room_number", "price", "build_area", "preorder_money"}) o.addProperty(k, Store.str(p, k));
        o.addProperty("broker_contact_name", Store.str(p, "contact_name"));
        o.addProperty("broker_contact_phone", Store.str(p, "contact_phone"));
        return o;
    }

    /** 1246: a deposit order with both sides: the broker's terms and the client's reservation. */
    private static Object orderDetail(Req r) throws ApiError {
        JsonObject p = party(r, "house_preorder_id"), broker = user(r, p, "broker_uid");
        JsonObject o = new JsonObject();
        o.addProperty("house_preorder_id", id(p));
        for (String k : new String[]{"serial", "project_name", "room_number", "price", "build_area", "preorder_money", "keep_time",
                "remark", "preorder_status", "contact_name", "contact_phone", "created_at", "pay_status", "pay_serial", "pay_money",
                "pay_time"}) {
            o.addProperty(k, Store.str(p, k));
        }
        o.addProperty("broker_uid", num(p, "broker_uid"));
        o.addProperty("secret_mobile", Store.str(broker, "mobile"));
        o.addProperty("client_app_uid", Store.str(p, "app_uid"));
        addReserve(o, r.store.byId("room_reserves", num(p, "client_reserve_id")));
        return o;
    }

    /** An order in a list or its detail, as its client (key app_uid: the broker) or its broker (key broker_uid: the client). */
    private static JsonObject orderRow(Req r, JsonObject p, String key) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "serial", "project_name", "room_number", "price", "build_area", "preorder_money",
                "preorder_status", "keep_time", "remark", "pay_status", "pay_way", "pay_money", "pay_time", "created_at"}) {
            o.addProperty(k, Store.str(p, k));
        }
        o.addProperty("app_uid", num(p, "app_uid"));
        o.addProperty("broker_uid", num(p, "broker_uid"));
        if ("app_uid".equals(key)) {
            JsonObject broker = user(r, p, "broker_uid");
            o.addProperty("realname", Store.str(p, "contact_name"));
            o.addProperty("secret_mobile", Store.str(p, "contact_phone"));
            o.addProperty("note", Store.str(broker, "nickname"));
        } else {
            JsonObject client = user(r, p, "app_uid");
            JsonObject reserve = r.store.byId("room_reserves", num(p, "client_reserve_id"));
            o.addProperty("nickname", reserve != null ? Store.str(reserve, "contact_name") + Store.str(reserve, "mrormis")
                    : Store.str(client, "nickname"));
            o.addProperty("mobile", reserve != null ? Store.str(reserve, "contact_mobile") : Store.str(client, "mobile"));
            o.addProperty("note", Store.str(client, "nickname"));
            o.addProperty("keep_time_human", Store.str(p, "keep_time"));
        }
        return o;
    }

    /** 1029 / 1098: the caller's deposit orders as client / broker, by a keyword in the project or the other side's name. */
    private static Object orders(Req r, String key) throws ApiError {
        String k = r.str("keyword_house_name");
        JsonArray out = new JsonArray();
        for (JsonObject p : page(mine(r, "preorders", key, p -> has(orderRow(r, p, key), k, "project_name", "realname",
                "nickname")), r)) {
            out.add(orderRow(r, p, key));
        }
        return out;
    }

    /** 1031 / 1100: one of the caller's deposit orders. */
    private static Object order(Req r, String key) throws ApiError {
        return orderRow(r, own(r, "preorders", "id", key, "订单不存在"), key);
    }

    /** 1126: the six steps of an order, each with the time it was reached ("" while not). */
    private static Object steps(Req r) throws ApiError {
        JsonObject p = party(r, "house_preorder_id");
        JsonArray out = new JsonArray();
        for (int i = 0; i < STEPS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("flag", i + 1);
            o.addProperty("word", STEPS[i][0]);
            o.addProperty("time", Store.str(p, STEPS[i][1]));
            o.addProperty("status", STEPS[i][2]);
            o.addProperty("identity", STEPS[i][3]);
            out.add(o);
        }
        return out;
    }

    /** 1032: the client applies to cancel a paid order; the broker then confirms it. */
    private static Object advance(Req r) throws ApiError {
        JsonObject p = party(r, "house_preorder_id");
        boolean client = num(p, "app_uid") == id(r.me());
        String status = Store.str(p, "preorder_status");
        if (client && "PAY_SUCCESS".equals(status)) {
            p.addProperty("preorder_status", "REFUND_APPLY");
            p.addProperty("apply_at", Store.now());
        } else if (!client && "REFUND_APPLY".equals(status)) {
            p.addProperty("preorder_status", "REFUND_CONFIRM");
            p.addProperty("confirm_at", Store.now());
        } else {
            throw new ApiError("当前订单状态不能进行此操作");
        }
        return null;
    }

    /** 1090: the client pays an order's deposit: a ping++ charge for it; the order waits for the payment. */
    private static Object pay(Req r) throws ApiError {
        JsonObject p = party(r, "house_preorder_id");
        if (num(p, "app_uid") != id(r.me())) throw new ApiError("订单不存在");
        String status = Store.str(p, "preorder_status");
        if (!"ORDER_NEW".equals(status) && !"PAY_WAIT".equals(status)) throw new ApiError("该订单已支付");
        int fen = (int) Math.round(Double.parseDouble(Store.str(p, "preorder_money")) * 100);
        JsonObject charge = MoneyApi.charge(r, Store.str(p, "serial"), fen, "房屋订金：" + Store.str(p, "project_name"));
        p.addProperty("preorder_status", "PAY_WAIT");
        p.addProperty("pay_status", "PAY_WAIT");
        p.addProperty("pay_way", r.str("pay_way"));
        JsonObject o = new JsonObject();
        o.add("charge_obj", charge);
        return o;
    }
}
