// The backend stand-in's city choice, search and 看房 hub endpoints: 1244, 1250, 1110 (cities), 1209, 1248 (search), 2086 (hub; its open-call check 2087 is EntrustApi's).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class FindApi {
    private static final int HOT_CITIES = 8, HOT_WORDS = 10;

    static void register(Map<String, Endpoint> m) {
        m.put("1244", FindApi::hotCities);
        m.put("1250", r -> cities(r.store, "overseas".equals(r.str("type"))));
        m.put("1110", FindApi::cityId);
        m.put("1209", FindApi::hotWords);
        m.put("1248", FindApi::search);
        m.put("2086", r -> column(r.store.table("hub_images"), "url"));
    }

    /** {id, name} of the domestic cities (the cities of 1146's provinces), or of the overseas ones. */
    private static List<JsonObject> cities(Store s, boolean overseas) {
        List<JsonObject> out = new ArrayList<>();
        if (overseas) {
            for (JsonObject c : s.table("overseas_cities")) out.add(named(c));
            return out;
        }
        for (JsonObject p : s.table("cities")) {
            for (JsonElement c : p.getAsJsonArray("city")) out.add(named(c.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject named(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        return o;
    }

    /** Domestic cities with the most houses, most first. */
    private static Object hotCities(Req r) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject c : cities(r.store, false)) {
            int n = 0;
            for (JsonObject h : r.store.table("houses")) if (Store.str(c, "id").equals(Store.str(h, "city_id"))) n++;
            if (n > 0) {
                c.addProperty("n", n);
                hot.add(c);
            }
        }
        hot.sort(Comparator.comparing((JsonObject c) -> -c.get("n").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject c : hot.subList(0, Math.min(HOT_CITIES, hot.size()))) {
            c.remove("n");
            out.add(c);
        }
        return out;
    }

    /** The city (domestic or overseas) a name such as 广州 or 广州市 names. */
    private static Object cityId(Req r) throws ApiError {
        String name = r.str("city_name").trim();
        List<JsonObject> all = cities(r.store, false);
        all.addAll(cities(r.store, true));
        for (JsonObject c : all) {
            String n = Store.str(c, "name");
            if (!name.isEmpty() && (name.equals(n) || name.startsWith(n) && name.length() - n.length() == 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("city_id", Store.str(c, "id"));
                o.addProperty("city", n);
                return o;
            }
        }
        throw new ApiError("暂未开通该城市");
    }

    private static Object hotWords(Req r) {
        List<JsonObject> words = new ArrayList<>(r.store.table("search_words"));
        words.sort(Comparator.comparing((JsonObject w) -> -w.get("count").getAsInt()));
        return column(words.subList(0, Math.min(HOT_WORDS, words.size())), "word");
    }

    /**
     * Lives and replays whose house (project, area, city, address) or broker matches key_word, live ones first;
     * obj_type new / second / rent keeps that type, broker matches brokers only. The word counts toward 1209.
     */
    private static Object search(Req r) {
        String word = r.str("key_word").trim(), type = r.str("obj_type");
        JsonArray found = new JsonArray();
        if (!word.isEmpty()) {
            JsonObject w = r.store.find("search_words", "word", word);
            if (w == null) {
                w = r.store.insert("search_words", new JsonObject());
                w.addProperty("word", word);
                w.addProperty("count", 0);
            }
            w.addProperty("count", w.get("count").getAsInt() + 1);
            List<JsonObject> lives = new ArrayList<>(r.store.table("lives"));
            lives.sort(Comparator.comparing((JsonObject l) -> !Store.bool(l, "is_live"))
                    .thenComparing(l -> -l.get("watch_num").getAsInt()));
            for (JsonObject l : lives) {
                JsonObject h = r.store.byId("houses", l.get("house_id").getAsInt());
                if (h == null) continue;
                String ht = Store.str(h, "house_type");
                if (type.matches("new|second|rent") && !type.equals(ht)) continue;
                boolean broker = Store.str(r.store.byId("users", l.get("broker_uid").getAsInt()), "nickname").contains(word);
                boolean house = false;
                for (String k : new String[]{"project_name", "area_name", "city_name", "address"}) house |= Store.str(h, k).contains(word);
                if ("broker".equals(type) ? broker : broker || house) found.add(HousesApi.row(r.store, l, h));
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", found);
        return out;
    }

    private static JsonArray column(List<JsonObject> rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(Store.str(o, key));
        return out;
    }
}
