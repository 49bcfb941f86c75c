// The backend stand-in's profile and settings endpoints: 1046, 1054, 1055, 1057, 1059, 1065, 1091-1093, 1155-1157, 1326, 1327, 2055, 2057.
package server;

import static server.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class ProfileApi {
    private static final int PAGE_SIZE = 10;

    static void register(Map<String, Endpoint> m) {
        m.put("1065", ProfileApi::info);
        m.put("1046", ProfileApi::saveInfo);
        m.put("2057", ProfileApi::edit);
        m.put("2055", ProfileApi::remarks);
        m.put("1157", ProfileApi::noteName);
        m.put("1054", r -> level(r.me()));
        m.put("1155", ProfileApi::changeRole);
        m.put("1091", r -> flags(r.store, r.me()));
        m.put("1092", r -> toggle(r, "stranger_flag"));
        m.put("1093", r -> toggle(r, "live_flag"));
        m.put("1055", ProfileApi::blacklist);
        m.put("1057", ProfileApi::unblock);
        m.put("1326", ProfileApi::brokerVerify);
        m.put("1327", ProfileApi::identityVerify);
        m.put("1059", r -> note(r, "feedbacks", "请输入反馈意见"));
        m.put("1156", r -> note(r, "appeals", "请输入申诉原因"));
    }

    /** My profile as the edit screen reads it; the broker certification goes out as "broker". */
    private static Object info(Req r) throws ApiError {
        JsonObject me = r.me(), o = me.deepCopy();
        if (me.has("broker_info")) o.add("broker", me.get("broker_info"));
        if (!o.has("age")) o.addProperty("age", "");
        o.addProperty("identity_verify_status", !Store.str(me, "identity_card").isEmpty());
        return o;
    }

    /** The older save: every field is posted; empty ones are left as they were. */
    private static Object saveInfo(Req r) throws ApiError {
        JsonObject me = r.me();
        setAvatar(r, me, "avatar", r.str("avatar"));
        setName(me, r.str("nickname"));
        if (r.str("sex").matches("male|female")) me.addProperty("sex", r.str("sex"));
        if (r.str("age").matches("\\d{1,3}")) me.addProperty("age", r.str("age"));
        if (r.str("contact_phone").matches("1\\d{10}") && Store.str(me, "mobile").isEmpty()) me.addProperty("mobile", r.str("contact_phone"));
        return 1;
    }

    /** The edit screen's save: only the posted fields change; images are uploaded image ids (0 = none). */
    private static Object edit(Req r) throws ApiError {
        JsonObject me = r.me();
        setName(me, r.str("nickname"));
        if (r.str("sex").matches("male|female")) me.addProperty("sex", r.str("sex"));
        if (r.data.has("personal_sign")) me.addProperty("personal_sign", r.str("personal_sign").trim());
        setAvatar(r, me, "avatar", r.str("avatar"));
        for (String key : new String[]{"idcard_img_positive", "idcard_img_negative",
                "person_business_card_img_positive", "person_business_card_img_negative"}) {
            setAvatar(r, me, key, r.str(key + "_id"));
        }
        return me;
    }

    private static void setName(JsonObject me, String name) throws ApiError {
        name = name.trim();
        if (name.isEmpty()) return;
        if (name.length() > 8) throw new ApiError("昵称过长");
        me.addProperty("nickname", name);
    }

    /** Sets key (and, for the avatar, thumb_avatar and avatar_id) to an uploaded image's url. */
    private static void setAvatar(Req r, JsonObject me, String key, String imageId) throws ApiError {
        if (imageId.isEmpty() || "0".equals(imageId)) return;
        JsonObject img = r.store.find("images", "id", imageId);
        if (img == null) throw new ApiError("图片不存在");
        me.addProperty(key, Store.str(img, "url"));
        if (!"avatar".equals(key)) return;
        me.addProperty("thumb_avatar", Store.str(img, "thumb_url"));
        me.addProperty("avatar_id", img.get("id").getAsInt());
    }

    /** My tags: a tag is open once its score reaches its limit; my_remark lists the open ones. */
    private static Object remarks(Req r) throws ApiError {
        int me = id(r.me());
        JsonArray mine = new JsonArray(), open = new JsonArray(), unopen = new JsonArray();
        for (JsonObject t : r.store.table("remarks")) {
            if (t.get("uid").getAsInt() != me) continue;
            JsonObject v = new JsonObject();
            v.addProperty("remark_value", Store.str(t, "remark_value"));
            v.add("remark_core", t.get("remark_core"));
            v.add("remark_limit", t.get("remark_limit"));
            if (t.get("remark_core").getAsInt() >= t.get("remark_limit").getAsInt()) {
                open.add(v);
                mine.add(Store.str(t, "remark_value"));
            } else {
                unopen.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("my_remark", mine);
        o.add("remark_open", open);
        o.add("remark_unopen", unopen);
        return o;
    }

    /** My note name for another user (friend_id); a second save replaces the first. */
    private static Object noteName(Req r) throws ApiError {
        int me = id(r.me());
        String name = r.str("note_name").trim(), friend = r.str("friend_id");
        if (name.isEmpty()) throw new ApiError("备注不可以为空");
        if (r.store.find("users", "id", friend) == null) throw new ApiError("用户不存在");
        JsonObject row = null;
        for (JsonObject n : r.store.table("note_names")) {
            if (n.get("app_uid").getAsInt() == me && friend.equals(Store.str(n, "friend_id"))) row = n;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("app_uid", me);
            row.addProperty("friend_id", Integer.parseInt(friend));
            r.store.insert("note_names", row);
        }
        row.addProperty("note_name", name);
        return row;
    }

    private static Object level(JsonObject me) {
        JsonObject o = new JsonObject();
        o.add("level", me.get("level"));
        return o;
    }

    /** Acts as client or broker from now on; only a certified broker may act as one. Replies as login does. */
    private static Object changeRole(Req r) throws ApiError {
        JsonObject me = r.me();
        String role = r.str("role");
        if (!role.matches("client|broker")) throw new ApiError("身份不正确");
        if ("broker".equals(role) && !Store.bool(me, "is_origin_broker")) throw new ApiError("您还不是认证经纪人");
        me.addProperty("ident", role);
        JsonObject o = me.deepCopy();
        o.addProperty("app_token", r.token);
        o.addProperty("bind_mobile", !Store.str(me, "mobile").isEmpty());
        o.addProperty("is_broker", "broker".equals(role));
        return o;
    }

    /** My message settings row; 0 (the default) = on, 1 = off. */
    private static JsonObject flags(Store s, JsonObject me) {
        JsonObject f = s.find("message_flags", "app_uid", String.valueOf(id(me)));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("app_uid", id(me));
            f.addProperty("stranger_flag", 0);
            f.addProperty("live_flag", 0);
            s.insert("message_flags", f);
        }
        return f;
    }

    /** Switches one setting; the reply's data is 1 when it is now on, 0 when off. */
    private static Object toggle(Req r, String key) throws ApiError {
        JsonObject f = flags(r.store, r.me());
        int now = f.get(key).getAsInt() == 0 ? 1 : 0;
        f.addProperty(key, now);
        return now == 0 ? 1 : 0;
    }

    /** The users I blocked, newest first, a page of ten. */
    private static Object blacklist(Req r) throws ApiError {
        int me = id(r.me());
        int page = Math.max(1, r.data.has("page") ? r.data.get("page").getAsInt() : 1);
        JsonArray mine = new JsonArray();
        for (JsonObject b : r.store.table("blacklist")) if (b.get("app_uid").getAsInt() == me) mine.add(b);
        JsonArray out = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) {
            JsonObject row = mine.get(i).getAsJsonObject().deepCopy();
            JsonObject u = r.store.byId("users", row.get("black_app_uid").getAsInt());
            JsonObject a = new JsonObject();
            for (String k : new String[]{"id", "uuid", "nickname", "avatar", "level", "sex"}) if (u != null && u.has(k)) a.add(k, u.get(k));
            row.add("appuser", a);
            out.add(row);
        }
        return out;
    }

    private static Object unblock(Req r) throws ApiError {
        int me = id(r.me());
        for (JsonObject b : r.store.table("blacklist")) {
            if (b.get("app_uid").getAsInt() == me && r.str("black_app_uid").equals(Store.str(b, "black_app_uid"))) {
                r.store.table("blacklist").remove(b);
                return null;
            }
        }
        throw new ApiError("该用户不在黑名单中");
    }

    /** A broker certification application: real name and the two card photos (uploaded image ids of the caller). */
    private static Object brokerVerify(Req r) throws ApiError {
        JsonObject me = r.me();
        String name = r.str("realname").trim();
        if (name.isEmpty()) throw new ApiError("请填写姓名");
        if (Store.bool(me, "is_origin_broker")) throw new ApiError("您已是认证经纪人");
        JsonObject info = me.has("broker_info") ? me.getAsJsonObject("broker_info") : null;
        if ("pending".equals(Store.str(info, "verify_status"))) throw new ApiError("认证资料审核中，请勿重复提交");
        JsonObject row = new JsonObject();
        row.addProperty("app_uid", id(me));
        row.addProperty("type", r.str("type"));
        row.addProperty("realname", name);
        for (String key : new String[]{"person_business_card_img_positive", "person_business_card_img_negative"}) {
            JsonObject img = r.store.find("images", "id", r.str(key));
            if (img == null || img.get("uid").getAsInt() != id(me)) throw new ApiError("请上传名片照片");
            row.addProperty(key, Store.str(img, "url"));
            me.addProperty(key, Store.str(img, "url"));
        }
        row.addProperty("verify_status", "pending");
        row.addProperty("created_at", Store.now());
        r.store.insert("broker_verifies", row);
        info = new JsonObject();
        info.addProperty("verify_status", "pending");
        info.addProperty("realname", name);
        me.add("broker_info", info);
        return row;
    }

    private static final String CHECK_DIGITS = "10X98765432";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final int TRIES_A_DAY = 3;

    /**
     * Real-name check of a name and an ID card number. verify_number: 5 verified (result holds them), 1 the number
     * is not a valid ID card number, 2 the number is verified on another account, 4 the same wrong pair again,
     * 3 no tries left today.
     */
    private static Object identityVerify(Req r) throws ApiError {
        JsonObject me = r.me();
        String name = r.str("realname").trim(), card = r.str("identity_card").trim().toUpperCase();
        if (name.isEmpty() || card.isEmpty()) throw new ApiError("请填写姓名和身份证号");
        String today = Store.now().substring(0, 10);
        int failed = 0;
        JsonObject last = null;
        for (JsonObject t : r.store.table("identity_checks")) {
            if (t.get("app_uid").getAsInt() != id(me)) continue;
            last = t;
            if (t.get("verify_number").getAsInt() != 5 && Store.str(t, "created_at").startsWith(today)) failed++;
        }
        int code;
        if (failed >= TRIES_A_DAY) {
            code = 3;
        } else if (last != null && last.get("verify_number").getAsInt() != 5
                && name.equals(Store.str(last, "realname")) && card.equals(Store.str(last, "identity_card"))) {
            code = 4;
        } else if (!validCard(card)) {
            code = 1;
        } else {
            JsonObject owner = r.store.find("users", "identity_card", card);
            code = owner != null && owner != me ? 2 : 5;
        }
        JsonObject check = new JsonObject();
        check.addProperty("app_uid", id(me));
        check.addProperty("realname", name);
        check.addProperty("identity_card", card);
        check.addProperty("verify_number", code);
        check.addProperty("created_at", Store.now());
        r.store.insert("identity_checks", check);
        JsonObject o = new JsonObject();
        o.addProperty("verify_number", code);
        if (code != 5) return o;
        me.addProperty("realname", name);
        me.addProperty("identity_card", card);
        JsonObject result = new JsonObject();
        result.addProperty("realName", name);
        result.addProperty("cardNo", card);
        o.add("result", result);
        return o;
    }

    /** 17 digits whose 7th-14th are a real birth date, then the ISO 7064 check character. */
    private static boolean validCard(String card) {
        if (!card.matches("\\d{17}[\\dX]")) return false;
        try {
            java.time.LocalDate.parse(card.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * WEIGHTS[i];
        return CHECK_DIGITS.charAt(sum % 11) == card.charAt(17);
    }

    /** A text the caller sends (feedback, an appeal), kept with the sender and the time. */
    private static Object note(Req r, String table, String emptyMsg) throws ApiError {
        JsonObject me = r.me();
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new ApiError(emptyMsg);
        JsonObject row = new JsonObject();
        row.addProperty("app_uid", id(me));
        row.addProperty("content", content);
        row.addProperty("created_at", Store.now());
        return r.store.insert(table, row);
    }
}
