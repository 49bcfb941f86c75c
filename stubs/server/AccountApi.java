// The backend stand-in's start and account endpoints: 000, 1000-1004, 1146, 1151, 1171, 1172, 1249, 2822, 2848, rong/token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class AccountApi {

    static void register(Map<String, Endpoint> m) {
        m.put("000", r -> prop("view_mode", Store.str(r.store.config, "view_mode")));
        m.put("1000", AccountApi::logout);
        m.put("1001", AccountApi::sendCode);
        m.put("1002", AccountApi::login);
        m.put("2822", AccountApi::mobileLogin);
        m.put("2848", AccountApi::bindMobile);
        m.put("1003", AccountApi::upload);
        m.put("1004", AccountApi::saveProfile);
        m.put("1146", r -> r.store.table("cities"));
        m.put("1151", AccountApi::citiesWithAnyArea);
        m.put("1171", r -> r.store.table("adverts"));
        m.put("1172", AccountApi::version);
        m.put("1249", AccountApi::startImage);
        m.put("rong/token", AccountApi::imToken);
    }

    private static JsonObject prop(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static Object logout(Req r) {
        r.store.logout(r.token);
        return null;
    }

    private static Object sendCode(Req r) throws ApiError {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号码格式不正确");
        // No SMS goes out; the code is only stored, and BackendServer.lastCode reads it back.
        r.store.newCode(mobile, r.str("type").isEmpty() ? "login" : r.str("type"));
        return null;
    }

    /** method mobile (phone + SMS code), or wx / wb by the platform's openid. */
    private static Object login(Req r) throws ApiError {
        String method = r.str("method");
        if (method.isEmpty() || "mobile".equals(method)) return mobileLogin(r);
        if (!"wx".equals(method) && !"wb".equals(method)) throw new ApiError("不支持的登录方式");
        String openid = r.str("openid");
        if (openid.isEmpty()) throw new ApiError("授权信息缺失");
        JsonObject u = r.store.find("users", method + "_openid", openid);
        if (u == null) {
            u = newUser(r.store, "", r.str("nickname"), r.str("avatar"), r.str("sex"));
            u.addProperty(method + "_openid", openid);
            if (!r.str("wx_union_id").isEmpty()) u.addProperty("wx_union_id", r.str("wx_union_id"));
        }
        u.addProperty("ident", ident(r));
        // No phone bound yet: no session; the app opens its binding screen (2848).
        if (Store.str(u, "mobile").isEmpty()) return session(r.store, u, null);
        return session(r.store, u, r.store.login(u));
    }

    private static Object mobileLogin(Req r) throws ApiError {
        String mobile = r.str("mobile");
        checkCode(r, mobile);
        JsonObject u = r.store.find("users", "mobile", mobile);
        if (u == null) {
            u = newUser(r.store, mobile, "", "", "");
            if (!r.str("invite_code").isEmpty()) u.addProperty("invite_code", r.str("invite_code"));
        }
        u.addProperty("ident", ident(r));
        return session(r.store, u, r.store.login(u));
    }

    /** Binds a phone to the third-party account of wx_openid; an account that already has the phone takes the openid. */
    private static Object bindMobile(Req r) throws ApiError {
        String mobile = r.str("mobile"), openid = r.str("wx_openid");
        checkCode(r, mobile);
        String key = r.store.find("users", "wx_openid", openid) != null ? "wx_openid" : "wb_openid";
        JsonObject tp = r.store.find("users", key, openid);
        if (tp == null) throw new ApiError("未找到要绑定的第三方账号");
        JsonObject u = r.store.find("users", "mobile", mobile);
        if (u == null) {
            u = tp;
            u.addProperty("mobile", mobile);
        } else if (u != tp) {
            u.addProperty(key, openid);
            if (Store.str(tp, "mobile").isEmpty()) r.store.delete("users", tp.get("id").getAsInt());
            else tp.remove(key);
            u.addProperty("ident", Store.str(tp, "ident"));
        }
        return session(r.store, u, r.store.login(u));
    }

    private static Object upload(Req r) throws ApiError {
        JsonObject me = r.me();
        if (r.files.isEmpty()) throw new ApiError("请选择图片");
        String field = r.files.keySet().iterator().next();
        return r.store.saveImage(r.fileNames.get(field), r.files.get(field), me.get("id").getAsInt());
    }

    /** First profile: avatar (an uploaded image's id), nickname and sex; the account is then "fin". */
    private static Object saveProfile(Req r) throws ApiError {
        JsonObject me = r.me();
        if (!r.str("avatar").isEmpty()) {
            JsonObject img = r.store.find("images", "id", r.str("avatar"));
            if (img == null) throw new ApiError("头像图片不存在");
            me.addProperty("avatar", Store.str(img, "url"));
            me.addProperty("thumb_avatar", Store.str(img, "thumb_url"));
        }
        if (!r.str("nickname").trim().isEmpty()) me.addProperty("nickname", r.str("nickname").trim());
        if (r.str("sex").matches("male|female")) me.addProperty("sex", r.str("sex"));
        me.addProperty("is_fin", true);
        return me;
    }

    /** The city tree of 1146 with a leading "不限" (any area, id 0) in each city's areas. */
    private static Object citiesWithAnyArea(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : r.store.table("cities")) {
            JsonObject pc = p.deepCopy();
            for (JsonElement c : pc.getAsJsonArray("city")) {
                JsonArray areas = new JsonArray();
                JsonObject any = prop("name", "不限");
                any.addProperty("id", 0);
                areas.add(any);
                areas.addAll(c.getAsJsonObject().getAsJsonArray("area"));
                c.getAsJsonObject().add("area", areas);
            }
            out.add(pc);
        }
        return out;
    }

    /** Compares the posted version name with the latest and the oldest still allowed. */
    private static Object version(Req r) {
        JsonObject v = r.store.config.getAsJsonObject("version");
        String mine = r.str("app_version").isEmpty() ? r.form.get("app_version") : r.str("app_version");
        JsonObject o = prop("update_version", Store.str(v, "latest"));
        o.addProperty("update_url", Store.str(v, "update_url"));
        o.addProperty("is_update", compare(mine, Store.str(v, "latest")) < 0);
        o.addProperty("is_update_force", compare(mine, Store.str(v, "min")) < 0);
        return o;
    }

    /** The newest advert, shown on the splash. */
    private static Object startImage(Req r) {
        JsonObject last = null;
        for (JsonObject a : r.store.table("adverts")) if (last == null || a.get("id").getAsInt() > last.get("id").getAsInt()) last = a;
        JsonObject o = new JsonObject();
        if (last == null) return o;
        // StartImageBean's keys: the splash shows advert_image, or opens link when there is one.
        o.add("id", last.get("id"));
        o.addProperty("advert_image", Store.str(last, "image_url"));
        o.addProperty("link", Store.str(last, "link_url"));
        return o;
    }

    private static Object imToken(Req r) throws ApiError {
        String uid = Store.str(r.me(), "uuid");
        // The token is built from the uuid rather than obtained from RongCloud's token service.
        JsonObject o = prop("token", "rc-token-" + uid);
        o.addProperty("user_id", uid);
        return o;
    }

    private static void checkCode(Req r, String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号码格式不正确");
        if (r.str("verify_code").isEmpty()) throw new ApiError("请输入验证码");
        if (!r.store.takeCode(mobile, "login", r.str("verify_code"))) throw new ApiError("验证码错误或已失效");
    }

    private static String ident(Req r) {
        return "broker".equals(r.str("ident")) ? "broker" : "client";
    }

    private static JsonObject newUser(Store s, String mobile, String nickname, String avatar, String sex) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("nickname", !nickname.isEmpty() ? nickname
                : "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : ""));
        u.addProperty("avatar", avatar.isEmpty() ? Store.str(s.config, "default_avatar") : avatar);
        u.addProperty("thumb_avatar", Store.str(u, "avatar"));
        u.addProperty("sex", sex);
        u.addProperty("level", 1);
        u.addProperty("is_origin_broker", false);
        u.addProperty("is_fin", false);
        u.addProperty("last_login", "");
        s.insert("users", u);
        // The IM and the screens compare the stored uid with broker_uid / app_uid, so uuid is the id as text.
        u.addProperty("uuid", u.get("id").getAsString());
        return u;
    }

    /**
     * The login reply's data: the user's fields plus app_token, bind_mobile and is_broker (acting as a broker:
     * a certified broker who logged in as one). last_login is the previous login ("" on the first), then now.
     */
    private static JsonObject session(Store s, JsonObject u, String token) {
        JsonObject v = u.deepCopy();
        v.addProperty("app_token", token == null ? "" : token);
        v.addProperty("bind_mobile", !Store.str(u, "mobile").isEmpty());
        v.addProperty("is_broker", "broker".equals(Store.str(u, "ident")) && Store.bool(u, "is_origin_broker"));
        if (token != null) u.addProperty("last_login", Store.now());
        return v;
    }

    private static int compare(String a, String b) {
        String[] x = (a == null ? "" : a).replaceAll("^\\D+", "").split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
