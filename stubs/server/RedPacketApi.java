// The backend stand-in's live quiz (2809-2812, 2815-2821; WatchApi's 2813 reveals an answer and its 1016 finds a room's
// quiz with the helpers here), the opener's side of red packets (2040-2042, 2829, 2830, 1325, 2847) and share cover
// (2825-2828) endpoints. Red packets are the rows LiveApi's 1185/1095/1225 store (red_packets: broker_uid, audience,
// packets_type, packets_number, account_number = the total in yuan, live_record_id or live_trailer_id); each grab is a
// red_grabs row (red_packet_id, uid, account_number, created_at). LiveApi serves the header (1190) and the broker's views.
package server;

import static server.Store.id;
import static server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class RedPacketApi {
    /** A quiz whose start is this close shows a countdown ("down"); a later one is announced ("next"). */
    private static final long COUNTDOWN_SECONDS = 3600;
    private static final Random RANDOM = new Random();

    static void register(Map<String, Endpoint> m) {
        m.put("2809", RedPacketApi::quizState);
        m.put("2810", RedPacketApi::appoint);
        m.put("2818", RedPacketApi::inviteCode);
        m.put("2820", r -> count(player(r.store, id(r.me()))));
        m.put("2817", RedPacketApi::shareQuiz);
        m.put("2815", RedPacketApi::rank);
        m.put("2811", RedPacketApi::question);
        m.put("2812", RedPacketApi::answer);
        m.put("2816", RedPacketApi::result);
        m.put("2821", RedPacketApi::result);
        m.put("2040", RedPacketApi::openPacket);
        m.put("2041", RedPacketApi::grab);
        m.put("2042", RedPacketApi::grabbers);
        m.put("2829", r -> cover(r, "live", r.str("live_id")));
        m.put("2830", r -> cover(r, "trailer", r.str("id")));
        m.put("2825", r -> cover(r, "live", r.str("live_id")));
        m.put("2826", r -> cover(r, "live", r.str("live_id")));
        m.put("2827", r -> cover(r, "trailer", r.str("id")));
        m.put("2828", r -> cover(r, "trailer", r.str("id")));
        m.put("1325", RedPacketApi::wallet);
        m.put("2847", RedPacketApi::details);
    }

    private static BigDecimal money(JsonObject o, String key) {
        String s = Store.str(o, key);
        return s.matches("\\d+(\\.\\d+)?") ? new BigDecimal(s) : BigDecimal.ZERO;
    }

    private static String yuan(BigDecimal v) {
        return v.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static JsonObject appuser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(u, "id"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("thumb_avatar", Store.str(u, "thumb_avatar"));
        o.addProperty("sex", Store.str(u, "sex"));
        o.addProperty("level", num(u, "level"));
        return o;
    }

    // ---- live quiz ----

    private static JsonObject activity(Req r, String key) throws ApiError {
        JsonObject a = r.store.find("guess_activities", "id", r.str(key));
        if (a == null) throw new ApiError("答题活动不存在");
        return a;
    }

    /** The caller's quiz row (life cards, the code a friend used), made on first use. */
    static JsonObject player(Store s, int uid) {
        JsonObject p = s.find("guess_players", "uid", String.valueOf(uid));
        if (p != null) return p;
        p = new JsonObject();
        p.addProperty("uid", uid);
        p.addProperty("life_card", 0);
        return s.insert("guess_players", p);
    }

    private static JsonObject count(JsonObject player) {
        JsonObject o = new JsonObject();
        o.addProperty("count", num(player, "life_card"));
        return o;
    }

    static void addCard(JsonObject player, int n) {
        player.addProperty("life_card", Math.max(0, num(player, "life_card") + n));
    }

    /** A user's invite code: the letters DM and the user id. */
    private static String codeOf(int uid) {
        return "DM" + uid;
    }

    /** going: started and its live on air; end: started otherwise (or closed); down/next: before the start. */
    private static String type(Store s, JsonObject a) {
        long left = seconds(Store.str(a, "start_time")) - System.currentTimeMillis() / 1000;
        if (left > 0) return left <= COUNTDOWN_SECONDS ? "down" : "next";
        JsonObject live = s.find("lives", "id", Store.str(a, "live_id"));
        return !Store.bool(a, "closed") && Store.bool(live, "is_live") ? "going" : "end";
    }

    /** The quiz held in this live that has not ended (before its start or on air), or null. */
    static JsonObject quizOf(Store s, JsonObject live) {
        for (JsonObject a : s.table("guess_activities")) {
            if (Store.str(a, "live_id").equals(Store.str(live, "id")) && !"end".equals(type(s, a))) return a;
        }
        return null;
    }

    /** Late for the quiz: its first question has been answered by others and not by this user. */
    static boolean late(Store s, JsonObject a, int uid) {
        List<JsonObject> qs = questions(s, a);
        if (qs.isEmpty() || answerOf(s, qs.get(0), uid) != null) return false;
        for (JsonObject ans : s.table("guess_answers")) if (Store.str(ans, "question_id").equals(Store.str(qs.get(0), "id"))) return true;
        return false;
    }

    /** Total quiz winnings per user, highest first (ties: lower user id first). */
    private static List<Map.Entry<Integer, BigDecimal>> standings(Store s) {
        Map<Integer, BigDecimal> sum = new LinkedHashMap<>();
        for (JsonObject w : s.table("guess_results")) sum.merge(num(w, "uid"), money(w, "amount"), BigDecimal::add);
        List<Map.Entry<Integer, BigDecimal>> out = new ArrayList<>(sum.entrySet());
        out.sort((x, y) -> y.getValue().compareTo(x.getValue()) != 0 ? y.getValue().compareTo(x.getValue()) : x.getKey() - y.getKey());
        return out;
    }

    /** My place in the standings ("未上榜" without winnings) and my total. */
    private static String[] standing(Store s, int uid) {
        List<Map.Entry<Integer, BigDecimal>> all = standings(s);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getKey() == uid) return new String[]{String.valueOf(i + 1), yuan(all.get(i).getValue())};
        }
        return new String[]{"未上榜", "0.00"};
    }

    private static Object quizState(Req r) throws ApiError {
        JsonObject me = r.me(), a = activity(r, "live_guess_activity_id");
        String type = type(r.store, a);
        long left = seconds(Store.str(a, "start_time")) - System.currentTimeMillis() / 1000;
        JsonObject live = r.store.find("lives", "id", Store.str(a, "live_id"));
        JsonObject broker = live == null ? null : r.store.byId("users", num(live, "broker_uid"));
        String[] mine = standing(r.store, id(me));
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("live_id", num(a, "live_id"));
        o.addProperty("start_time", Store.str(a, "start_time"));
        // Only a start within a day is counted down; the app counts in int milliseconds.
        o.addProperty("remaining_time", left > 0 && left <= 86400 ? String.valueOf(left) : "--");
        o.addProperty("reward_amount", Store.str(a, "reward_amount"));
        o.addProperty("background_image", Store.str(a, "background_image"));
        o.addProperty("rule", Store.str(a, "rule"));
        o.addProperty("avatar_url", Store.str(broker, "avatar"));
        boolean replay = "end".equals(type) && live != null && !Store.str(live, "replay_url").isEmpty();
        o.addProperty("history_live_id", replay ? Store.str(live, "id") : "");
        o.addProperty("replay_url", replay ? Store.str(live, "replay_url") : "");
        o.addProperty("get_amount", mine[1]);
        o.addProperty("ranking", mine[0]);
        o.addProperty("life_card", String.valueOf(num(player(r.store, id(me)), "life_card")));
        o.addProperty("share_title", Store.str(a, "share_title"));
        o.addProperty("share_desc", Store.str(a, "share_desc"));
        o.addProperty("share_image", Store.str(a, "share_image"));
        o.addProperty("share_link", Store.str(a, "share_link") + "?guess_activity_id=" + Store.str(a, "id") + "&uid=" + id(me));
        return o;
    }

    /** Books a reminder for a quiz that has not started; the answer's data is the text to show. */
    private static Object appoint(Req r) throws ApiError {
        JsonObject me = r.me(), a = activity(r, "guess_activity_id");
        String type = type(r.store, a);
        if ("going".equals(type)) throw new ApiError("答题正在进行中，快去直播间吧");
        if ("end".equals(type)) throw new ApiError("本场答题已结束");
        for (JsonObject b : r.store.table("guess_appoints")) {
            if (num(b, "uid") == id(me) && Store.str(b, "guess_activity_id").equals(Store.str(a, "id"))) throw new ApiError("您已预约过本场答题");
        }
        JsonObject b = new JsonObject();
        b.addProperty("uid", id(me));
        b.addProperty("guess_activity_id", num(a, "id"));
        b.addProperty("created_at", Store.now());
        r.store.insert("guess_appoints", b);
        return "预约成功，开播前将提醒您";
    }

    /** A friend's invite code, once per user: a life card for each of the two. */
    private static Object inviteCode(Req r) throws ApiError {
        JsonObject me = r.me();
        String code = r.str("invite_code").trim().toUpperCase();
        JsonObject friend = code.matches("DM\\d+") ? r.store.byId("users", Integer.parseInt(code.substring(2))) : null;
        if (friend == null) throw new ApiError("邀请码不存在");
        if (id(friend) == id(me)) throw new ApiError("不能填写自己的邀请码");
        JsonObject p = player(r.store, id(me));
        if (!Store.str(p, "invited_by").isEmpty()) throw new ApiError("您已填写过邀请码");
        p.addProperty("invited_by", id(friend));
        addCard(p, 1);
        addCard(player(r.store, id(friend)), 1);
        return "填写成功，获得1张复活卡";
    }

    /** The first share of a quiz earns a life card. */
    private static Object shareQuiz(Req r) throws ApiError {
        JsonObject me = r.me(), a = activity(r, "guess_activity_id");
        JsonObject p = player(r.store, id(me));
        JsonArray shared = p.has("shared") ? p.getAsJsonArray("shared") : new JsonArray();
        if (!shared.contains(a.get("id"))) {
            shared.add(a.get("id"));
            p.add("shared", shared);
            addCard(p, 1);
        }
        return count(p);
    }

    /** Winnings standings, 10 a page, with my own place. */
    private static Object rank(Req r) throws ApiError {
        JsonObject me = r.me();
        int page = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
        List<Map.Entry<Integer, BigDecimal>> all = standings(r.store);
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, BigDecimal> e : all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("amount", yuan(e.getValue()));
            row.add("appuser", appuser(r.store.byId("users", e.getKey())));
            list.add(row);
        }
        String[] mine = standing(r.store, id(me));
        JsonObject current = new JsonObject();
        current.addProperty("rank", mine[0]);
        current.addProperty("amount", mine[1]);
        current.add("appuser", appuser(me));
        JsonObject o = new JsonObject();
        o.add("current_user", current);
        o.add("list", list);
        return o;
    }

    private static List<JsonObject> questions(Store s, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : s.table("guess_questions")) if (Store.str(q, "guess_activity_id").equals(Store.str(a, "id"))) out.add(q);
        out.sort((x, y) -> num(x, "order") - num(y, "order"));
        return out;
    }

    static JsonObject answerOf(Store s, JsonObject q, int uid) {
        for (JsonObject ans : s.table("guess_answers")) {
            if (num(ans, "uid") == uid && Store.str(ans, "question_id").equals(Store.str(q, "id"))) return ans;
        }
        return null;
    }

    /** yes: still playing; unjoin: missed the first question; no: out after a wrong answer without a life card. */
    static String status(Store s, JsonObject a, JsonObject q, int uid) {
        for (JsonObject earlier : questions(s, a)) {
            if (num(earlier, "order") >= num(q, "order")) break;
            JsonObject ans = answerOf(s, earlier, uid);
            if (ans == null) return num(earlier, "order") == 1 ? "unjoin" : "no";
            if ("no".equals(Store.str(ans, "result"))) return "no";
        }
        return "yes";
    }

    private static int players(Store s, JsonObject a) {
        List<String> seen = new ArrayList<>();
        for (JsonObject ans : s.table("guess_answers")) {
            if (Store.str(ans, "guess_activity_id").equals(Store.str(a, "id")) && !seen.contains(Store.str(ans, "uid"))) seen.add(Store.str(ans, "uid"));
        }
        return seen.size();
    }

    /** A question and where the player stands in the quiz (its user_info). */
    static JsonObject question(Req r, JsonObject q, JsonObject a, int uid) {
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.str(q, "id"));
        info.addProperty("guess_activity_id", Store.str(a, "id"));
        info.addProperty("order", Store.str(q, "order"));
        info.addProperty("question", Store.str(q, "question"));
        JsonObject user = new JsonObject();
        user.addProperty("life_card_num", num(player(r.store, uid), "life_card"));
        user.addProperty("que_total_num", String.valueOf(questions(r.store, a).size()));
        user.addProperty("total_num", players(r.store, a));
        user.addProperty("user_status", status(r.store, a, q, uid));
        JsonObject o = new JsonObject();
        o.add("question_info", info);
        o.add("user_info", user);
        return o;
    }

    private static JsonObject questionRow(Req r, JsonObject a, String id) throws ApiError {
        JsonObject q = r.store.find("guess_questions", "id", id);
        if (q == null || !Store.str(q, "guess_activity_id").equals(Store.str(a, "id"))) throw new ApiError("题目不存在");
        return q;
    }

    /** The question put in the live, without its answer, and where the caller stands. */
    private static Object question(Req r) throws ApiError {
        JsonObject me = r.me(), a = activity(r, "guess_activity_id");
        JsonObject q = questionRow(r, a, r.str("question_id"));
        JsonObject o = question(r, q, a, id(me));
        JsonArray options = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject opt = new JsonObject();
            opt.add("option", e.getAsJsonObject().get("option"));
            options.add(opt);
        }
        o.getAsJsonObject("question_info").add("options_ans", options);
        return o;
    }

    /** One answer (a, b, c, or f for none in time) per question, from a player still in the game. */
    private static Object answer(Req r) throws ApiError {
        JsonObject me = r.me(), a = activity(r, "guess_activity_id");
        JsonObject q = questionRow(r, a, r.str("question_id"));
        if (!"going".equals(type(r.store, a))) throw new ApiError("答题未在进行中");
        if (!r.str("code").matches("[abcf]")) throw new ApiError("请选择答案");
        if (answerOf(r.store, q, id(me)) != null || !"yes".equals(status(r.store, a, q, id(me)))) {
            throw new ApiError("900019", "不能作答");
        }
        JsonObject ans = new JsonObject();
        ans.addProperty("uid", id(me));
        ans.addProperty("guess_activity_id", num(a, "id"));
        ans.addProperty("question_id", num(q, "id"));
        ans.addProperty("code", r.str("code"));
        ans.addProperty("created_at", Store.now());
        r.store.insert("guess_answers", ans);
        return null;
    }

    /** Winners answered every question and were never out; they share the reward equally. */
    private static Object result(Req r) throws ApiError {
        JsonObject me = r.me(), a = activity(r, "guess_activity_id");
        List<JsonObject> qs = questions(r.store, a);
        List<String> winners = new ArrayList<>();
        if (!qs.isEmpty()) {
            JsonObject last = qs.get(qs.size() - 1);
            for (JsonObject ans : r.store.table("guess_answers")) {
                if (!Store.str(ans, "question_id").equals(Store.str(last, "id"))) continue;
                int who = num(ans, "uid");
                String s = Store.str(ans, "result");
                boolean right = Store.str(last, "right_answer").equals(Store.str(ans, "code"));
                if ("yes".equals(status(r.store, a, last, who)) && ("yes".equals(s) || "revive".equals(s) || s.isEmpty() && right)) {
                    winners.add(String.valueOf(who));
                }
            }
        }
        BigDecimal share = money(a, "reward_amount").divide(BigDecimal.valueOf(Math.max(1, winners.size())), 2, RoundingMode.DOWN);
        // each winner's prize is kept once a quiz (the standings and his winnings count it)
        for (String w : winners) {
            JsonObject win = null;
            for (JsonObject g : r.store.table("guess_results")) {
                if (Store.str(g, "guess_activity_id").equals(Store.str(a, "id")) && Store.str(g, "uid").equals(w)) win = g;
            }
            if (win == null) {
                win = new JsonObject();
                win.addProperty("guess_activity_id", num(a, "id"));
                win.addProperty("uid", Integer.parseInt(w));
                r.store.insert("guess_results", win);
            }
            win.addProperty("amount", yuan(share));
        }
        boolean won = winners.contains(String.valueOf(id(me)));
        JsonObject o = new JsonObject();
        o.addProperty("status", won);
        o.addProperty("avatar", Store.str(me, "avatar"));
        o.addProperty("get_amount", yuan(share));
        o.addProperty("total_num", String.valueOf(players(r.store, a)));
        o.addProperty("winning_num", String.valueOf(winners.size()));
        o.addProperty("sentence", won ? "答对全部" + qs.size() + "题" : "");
        o.addProperty("share_img", Store.str(a, "share_image"));
        return o;
    }

    // ---- red packets ----

    /** The parts of a packet named by red_packet_id {broker, client} (0 = none), or an error. */
    private static List<JsonObject> parts(Req r) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        JsonElement ids = r.data.get("red_packet_id");
        if (ids != null && ids.isJsonObject()) {
            for (String side : new String[]{"broker", "client"}) {
                JsonObject p = r.store.find("red_packets", "id", Store.str(ids.getAsJsonObject(), side));
                if (p != null && side.equals(Store.str(p, "audience"))) out.add(p);
            }
        }
        if (out.isEmpty()) throw new ApiError("红包不存在");
        return out;
    }

    /** The part meant for the caller: brokers open the broker part, everyone else the client part. */
    private static JsonObject mine(Req r, JsonObject me) throws ApiError {
        String side = "broker".equals(Store.str(me, "ident")) ? "broker" : "client";
        for (JsonObject p : parts(r)) if (side.equals(Store.str(p, "audience"))) return p;
        throw new ApiError("broker".equals(side) ? "该红包仅限客户领取" : "该红包仅限经纪人领取");
    }

    static List<JsonObject> grabsOf(Store s, JsonObject packet) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.table("red_grabs")) if (Store.str(g, "red_packet_id").equals(Store.str(packet, "id"))) out.add(g);
        return out;
    }

    private static JsonObject grabOf(Store s, JsonObject packet, int uid) {
        for (JsonObject g : grabsOf(s, packet)) if (num(g, "uid") == uid) return g;
        return null;
    }

    private static BigDecimal left(Store s, JsonObject packet) {
        BigDecimal got = BigDecimal.ZERO;
        for (JsonObject g : grabsOf(s, packet)) got = got.add(money(g, "account_number"));
        return money(packet, "account_number").subtract(got);
    }

    /** How many of the packet's shares are left. */
    static int rest(Store s, JsonObject packet) {
        return Math.max(0, num(packet, "packets_number") - grabsOf(s, packet).size());
    }

    /** The best share of a lucky packet once all are taken. */
    static boolean lucky(Store s, JsonObject packet, JsonObject grab) {
        if ("general".equals(Store.str(packet, "packets_type")) || rest(s, packet) > 0) return false;
        BigDecimal best = BigDecimal.ZERO;
        for (JsonObject g : grabsOf(s, packet)) best = best.max(money(g, "account_number"));
        return money(grab, "account_number").compareTo(best) == 0;
    }

    /** What the packet shows before it is grabbed: mine if grabbed, else its amount and how many are left. */
    private static Object openPacket(Req r) throws ApiError {
        JsonObject me = r.me(), p = mine(r, me);
        JsonObject g = grabOf(r.store, p, id(me));
        JsonObject o = new JsonObject();
        o.addProperty("packets_type", Store.str(p, "packets_type"));
        o.addProperty("snatched", g != null);
        o.addProperty("end_share", g == null && rest(r.store, p) <= 0);
        JsonObject snatched = new JsonObject();
        snatched.addProperty("account_number", g == null ? "" : Store.str(g, "account_number"));
        o.add("snatched_packet", snatched);
        JsonObject red = new JsonObject();
        red.addProperty("packets_number", Store.str(p, "packets_number"));
        red.addProperty("packets_rest_number", String.valueOf(rest(r.store, p)));
        red.addProperty("packets_type", Store.str(p, "packets_type"));
        JsonObject detail = new JsonObject();
        detail.addProperty("account_number", yuan(money(p, "account_number")));
        detail.add("red_packet", red);
        o.add("packet_detail", detail);
        return o;
    }

    /**
     * Grabs my share (after the share the app asks for): a "general" packet splits evenly, a lucky
     * one at random (at least 0.01 each, the last takes the rest). None left: snatche_over.
     */
    private static Object grab(Req r) throws ApiError {
        JsonObject me = r.me(), p = mine(r, me);
        if (grabOf(r.store, p, id(me)) != null) throw new ApiError("您已领取过该红包");
        int rest = rest(r.store, p);
        JsonObject o = new JsonObject();
        if (rest <= 0) {
            o.addProperty("account_number", "0.00");
            o.addProperty("snatche_over", true);
            return o;
        }
        BigDecimal left = left(r.store, p), cent = new BigDecimal("0.01"), amount;
        if (rest == 1) {
            amount = left;
        } else if ("general".equals(Store.str(p, "packets_type"))) {
            amount = money(p, "account_number").divide(BigDecimal.valueOf(num(p, "packets_number")), 2, RoundingMode.DOWN);
        } else {
            BigDecimal most = left.subtract(cent.multiply(BigDecimal.valueOf(rest - 1)));
            BigDecimal fair = left.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(rest), 2, RoundingMode.DOWN);
            BigDecimal top = fair.min(most).max(cent);
            amount = top.multiply(BigDecimal.valueOf(RANDOM.nextDouble())).setScale(2, RoundingMode.DOWN).max(cent);
        }
        JsonObject g = new JsonObject();
        g.addProperty("red_packet_id", num(p, "id"));
        g.addProperty("uid", id(me));
        g.addProperty("account_number", yuan(amount));
        g.addProperty("created_at", Store.now());
        r.store.insert("red_grabs", g);
        o.addProperty("account_number", yuan(amount));
        o.addProperty("snatche_over", false);
        return o;
    }

    /** Who got each part, newest first, and the part's totals; current_identify is the caller's side. */
    private static Object grabbers(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject o = new JsonObject();
        o.addProperty("current_identify", "broker".equals(Store.str(me, "ident")) ? "broker" : "client");
        for (JsonObject p : parts(r)) {
            List<JsonObject> grabs = grabsOf(r.store, p);
            JsonArray list = new JsonArray();
            for (int i = grabs.size() - 1; i >= 0; i--) {
                JsonObject g = grabs.get(i), row = new JsonObject();
                row.addProperty("app_uid", num(g, "uid"));
                row.addProperty("account_number", Store.str(g, "account_number"));
                row.addProperty("created_at", Store.str(g, "created_at"));
                row.addProperty("is_lucky", lucky(r.store, p, g));
                row.add("appuser", appuser(r.store.byId("users", num(g, "uid"))));
                list.add(row);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("id", num(p, "id"));
            detail.addProperty("packets_type", Store.str(p, "packets_type"));
            detail.addProperty("packets_number", num(p, "packets_number"));
            detail.addProperty("packets_rest_number", rest(r.store, p));
            detail.addProperty("account_total_number", yuan(money(p, "account_number")));
            detail.addProperty("account_number", yuan(money(p, "account_number").subtract(left(r.store, p))));
            JsonObject side = new JsonObject();
            side.add("receive_detail", detail);
            side.add("red_record", list);
            o.add(Store.str(p, "audience"), side);
        }
        return o;
    }

    /**
     * A share picture of a live or trailer (Moments cover, mini-program cover, red packet share):
     * the house's picture, served under its own name.
     */
    private static Object cover(Req r, String kind, String id) throws ApiError {
        r.me();
        JsonObject row = r.store.find("live".equals(kind) ? "lives" : "trailers", "id", id);
        if (row == null) throw new ApiError("live".equals(kind) ? "直播不存在" : "预告不存在");
        JsonObject house = r.store.find("houses", "id", Store.str(row, "house_id"));
        String img = Store.str(house, "project_img");
        byte[] bytes = r.store.files.get(img.substring(img.lastIndexOf('/') + 1));
        if (bytes == null) throw new ApiError("封面生成失败");
        String name = "share-" + kind + "-" + id + ".png";
        r.store.files.put(name, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.store.base + "images/" + name);
        return o;
    }

    // ---- my red packet income ----

    private static List<JsonObject> income(Store s, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.table("red_grabs")) if (num(g, "uid") == uid) out.add(g);
        return out;
    }

    /** My red packet balance (what I grabbed) and my real-name state. */
    private static Object wallet(Req r) throws ApiError {
        JsonObject me = r.me();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject g : income(r.store, id(me))) sum = sum.add(money(g, "account_number"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(me));
        o.addProperty("account", yuan(sum));
        o.addProperty("mobile", Store.str(me, "mobile"));
        o.addProperty("realname", Store.str(me, "realname"));
        o.addProperty("identity_card", Store.str(me, "identity_card"));
        o.addProperty("identity_verify_status", !Store.str(me, "identity_card").isEmpty());
        o.addProperty("thumb_avatar", Store.str(me, "thumb_avatar"));
        return o;
    }

    /** My red packet income of one month (search "yyyy-M"), newest first, 10 a page. */
    private static Object details(Req r) throws ApiError {
        JsonObject me = r.me();
        String[] ym = r.str("search").replaceAll("[年月]", "-").split("-");
        if (ym.length < 2 || !ym[0].matches("\\d{4}") || !ym[1].matches("\\d{1,2}")) throw new ApiError("请选择月份");
        String month = ym[0] + "-" + String.format("%02d", Integer.parseInt(ym[1]));
        int page = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : income(r.store, id(me))) if (Store.str(g, "created_at").startsWith(month)) rows.add(g);
        rows.sort((x, y) -> Store.str(y, "created_at").compareTo(Store.str(x, "created_at")));
        JsonArray out = new JsonArray();
        for (JsonObject g : rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))) {
            JsonObject p = r.store.find("red_packets", "id", Store.str(g, "red_packet_id"));
            JsonObject from = p == null ? null : r.store.byId("users", num(p, "broker_uid"));
            JsonObject o = new JsonObject();
            o.addProperty("type_name", "领取" + Store.str(from, "nickname") + "的红包");
            o.addProperty("created_at", Store.str(g, "created_at"));
            o.addProperty("amount", "+" + Store.str(g, "account_number"));
            out.add(o);
        }
        return out;
    }
}
