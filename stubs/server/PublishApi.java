// The backend stand-in's broker listing endpoints: 1226/1227/1228 (publish new, second-hand, rental), 1229 (load for editing), 1260/1261/1262 (save edits), 2840 (create / edit a topic), 1038/1066/1067/2843 (my listings by type), 1051 (delete mine).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class PublishApi {
    /** The forms' codes and the words the houses carry. */
    private static final Map<String, String> WORDS = new HashMap<>();

    static {
        String[] pairs = {"shop", "商铺", "business", "商业", "villa", "别墅", "house", "住宅", "apartment", "公寓",
                "synthesize", "综合楼", "enterprise", "企业独栋", "affordable", "经济适用房", "offices", "写字楼",
                "hardcover", "精装", "paperback", "简装", "rough", "毛坯", "all", "不限", "entire", "整租", "joint", "合租",
                "month", "押一付一", "season", "押一付三", "half", "押一付六", "year", "押一付十二"};
        for (int i = 0; i < pairs.length; i += 2) WORDS.put(pairs[i], pairs[i + 1]);
    }

    static void register(Map<String, Endpoint> m) {
        m.put("1226", r -> create(r, "new"));
        m.put("1227", r -> create(r, "second"));
        m.put("1228", r -> create(r, "rent"));
        m.put("1038", r -> mine(r, "new"));
        m.put("1066", r -> mine(r, "second"));
        m.put("1067", r -> mine(r, "rent"));
        m.put("2843", r -> mine(r, "topics"));
        m.put("1051", PublishApi::delete);
        m.put("1229", PublishApi::load);
        m.put("1260", PublishApi::edit);
        m.put("1261", PublishApi::edit);
        m.put("1262", PublishApi::edit);
        m.put("2840", PublishApi::topic);
    }

    /** A new listing of the type, the caller's, from the posted form. */
    private static Object create(Req r, String type) throws ApiError {
        JsonObject h = new JsonObject();
        h.addProperty("house_type", type);
        h.addProperty("broker_uid", r.me().get("id").getAsInt());
        h.addProperty("follow_number", 0);
        h.addProperty("created_at", Store.now());
        fill(r, h);
        r.store.insert("houses", h);
        JsonObject o = new JsonObject();
        o.add("id", h.get("id"));
        return o;
    }

    /** Copies the posted form into a house row in the keys the list and detail endpoints read. */
    static void fill(Req r, JsonObject h) throws ApiError {
        if (r.str("project_name").trim().isEmpty()) throw new ApiError("项目名称不能为空");
        String type = Store.str(h, "house_type");
        for (String k : new String[]{"project_name", "developer", "address", "price", "remark"}) {
            if (r.data.has(k)) h.addProperty(k, r.str(k).trim());
        }
        String rooms = r.str("layout");
        for (int i = 0; i < 5; i++) rooms = rooms.replace("一二三四五".charAt(i), (char) ('1' + i));
        if (r.data.has("layout")) h.addProperty("layout", rooms);
        if (r.data.has("orient")) h.addProperty("orient", r.str("orient").replace("朝", ""));
        h.addProperty("price_str", r.str("price") + ("new".equals(type) ? "元/㎡" : "rent".equals(type) ? "元/月" : "万"));
        for (String k : new String[]{"property", "renovation", "rent_type", "payment"}) {
            if (r.data.has(k)) h.addProperty(k, WORDS.getOrDefault(r.str(k), r.str(k)));
        }
        String[] area = r.str("build_area").split("-");
        if (area.length == 2) h.addProperty("build_area", "0".equals(area[1]) ? area[0] + "㎡以上" : r.str("build_area") + "㎡");
        else if (!area[0].isEmpty()) h.addProperty("build_area", area[0] + "㎡");
        place(r, h);
        if (r.data.has("business_circles_id")) h.addProperty("business_circles_id", r.str("business_circles_id"));
        JsonArray labels = new JsonArray();
        for (String l : r.str("house_label").split(",")) if (!l.trim().isEmpty()) labels.add(l.trim());
        h.add("house_label", labels);
        h.add("project_image_arr", images(r, "project_img"));
        h.add("layout_image_arr", images(r, "layout_img"));
        JsonArray first = h.getAsJsonArray("project_image_arr");
        h.addProperty("project_img", first.size() == 0 ? "" : Store.str(first.get(0).getAsJsonObject(), "project_format_img"));
    }

    /** Province, city and area ids with their names from the city tree. */
    private static void place(Req r, JsonObject h) throws ApiError {
        for (JsonObject p : r.store.table("cities")) {
            if (!Store.str(p, "id").equals(r.str("pro_id"))) continue;
            for (JsonElement c : p.getAsJsonArray("city")) {
                if (!Store.str(c.getAsJsonObject(), "id").equals(r.str("city_id"))) continue;
                h.addProperty("pro_id", p.get("id").getAsInt());
                h.addProperty("pro_name", Store.str(p, "name"));
                h.addProperty("city_id", c.getAsJsonObject().get("id").getAsInt());
                h.addProperty("city_name", Store.str(c.getAsJsonObject(), "name"));
                h.addProperty("area_name", "");
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("area")) {
                    if (Store.str(a.getAsJsonObject(), "id").equals(r.str("area_id"))) {
                        h.addProperty("area_id", a.getAsJsonObject().get("id").getAsInt());
                        h.addProperty("area_name", Store.str(a.getAsJsonObject(), "name"));
                    }
                }
                return;
            }
        }
        throw new ApiError("请选择区域");
    }

    /** The uploaded images (1003) whose ids are posted comma-joined under the key. */
    private static JsonArray images(Req r, String key) throws ApiError {
        JsonArray out = new JsonArray();
        for (String id : r.str(key).split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject img = r.store.find("images", "id", id.trim());
            if (img == null) throw new ApiError("图片不存在");
            JsonObject o = new JsonObject();
            o.addProperty("id", img.get("id").getAsInt());
            o.addProperty("project_format_img", Store.str(img, "url"));
            o.addProperty("project_format_thumb_img", Store.str(img, "thumb_url"));
            out.add(o);
        }
        return out;
    }

    /** The caller's listings of the type whose name holds the keyword, newest first, 10 a page. */
    private static Object mine(Req r, String type) throws ApiError {
        String me = Store.str(r.me(), "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : r.store.table("houses")) {
            if (me.equals(Store.str(h, "broker_uid")) && type.equals(Store.str(h, "house_type"))
                    && Store.str(h, "project_name").contains(r.str("keyword"))) found.add(0, h);
        }
        int p = r.str("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.str("page"))) : 1;
        JsonArray out = new JsonArray();
        for (JsonObject h : found.subList(Math.min(found.size(), (p - 1) * 10), Math.min(found.size(), p * 10))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "pro_id", "city_id", "area_id", "pro_name", "city_name", "area_name", "project_name"}) {
                if (h.has(k)) o.add(k, h.get(k));
            }
            o.addProperty("project_format_img", Store.str(h, "project_img"));
            o.addProperty("project_format_thumb_img", Store.str(h, "project_img"));
            out.add(o);
        }
        return out;
    }

    /** Deletes one of the caller's listings. */
    private static Object delete(Req r) throws ApiError {
        r.store.table("houses").remove(myHouse(r));
        return null;
    }

    private static JsonObject myHouse(Req r) throws ApiError {
        JsonObject h = r.store.find("houses", "id", r.str("house_id"));
        if (h == null) throw new ApiError("房源不存在或已下架");
        if (!Store.str(r.me(), "id").equals(Store.str(h, "broker_uid"))) throw new ApiError("只能修改自己的房源");
        return h;
    }

    /** One of my listings as the edit forms read it: codes instead of words, labels with matched, images with ids. */
    private static Object load(Req r) throws ApiError {
        JsonObject h = myHouse(r), d = new JsonObject();
        for (String k : new String[]{"id", "project_name", "developer", "address", "price", "layout", "orient", "remark",
                "pro_name", "city_name", "area_name"}) {
            d.addProperty(k, Store.str(h, k));
        }
        // Numbers as the edit forms read them; left out where the house has none.
        for (String k : new String[]{"city_id", "area_id", "business_circles_id"}) {
            if (Store.str(h, k).matches("\\d+")) d.addProperty(k, Integer.parseInt(Store.str(h, k)));
        }
        for (JsonObject p : r.store.table("cities")) {
            for (JsonElement c : p.getAsJsonArray("city")) {
                if (Store.str(c.getAsJsonObject(), "id").equals(Store.str(h, "city_id"))) d.add("pro_id", p.get("id"));
            }
        }
        JsonObject circle = r.store.find("business_circles", "id", Store.str(h, "business_circles_id"));
        d.addProperty("business_circles_name", Store.str(circle, "name"));
        for (String k : new String[]{"property", "renovation", "rent_type", "payment"}) {
            String code = Store.str(h, k);
            for (Map.Entry<String, String> w : WORDS.entrySet()) if (w.getValue().equals(code)) code = w.getKey();
            d.addProperty(k, code);
        }
        d.addProperty("build_area", Store.str(h, "build_area").replace("㎡以上", "-0").replace("㎡", ""));
        JsonArray mine = h.has("house_label") ? h.getAsJsonArray("house_label") : new JsonArray(), labels = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement l : mine) names.add(l.getAsString());
        d.addProperty("house_label", String.join(",", names));
        for (JsonObject l : r.store.table("house_labels")) {
            if (!Store.str(l, "house_type").equals(Store.str(h, "house_type"))) continue;
            JsonObject o = l.deepCopy();
            o.addProperty("matched", names.contains(Store.str(l, "property")) ? 1 : 0);
            labels.add(o);
        }
        d.add("label", labels);
        d.add("project_img", files(h, "project_image_arr"));
        d.add("layout_img", files(h, "layout_image_arr"));
        return d;
    }

    private static JsonArray files(JsonObject h, String key) {
        JsonArray out = new JsonArray();
        if (!h.has(key)) return out;
        for (JsonElement e : h.getAsJsonArray(key)) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("file_url", e.getAsJsonObject().get("project_format_img"));
            out.add(o);
        }
        return out;
    }

    /** Creates a topic page (action create) or changes one of mine (edit): name, introduction and pictures. */
    private static Object topic(Req r) throws ApiError {
        if (r.str("project_name").trim().isEmpty()) throw new ApiError("请输入话题名称");
        JsonArray imgs = images(r, "project_img");
        if (imgs.size() == 0) throw new ApiError("请选择话题图片");
        JsonObject h;
        if ("edit".equals(r.str("action"))) {
            h = myHouse(r);
        } else {
            h = new JsonObject();
            h.addProperty("house_type", "topics");
            h.addProperty("broker_uid", r.me().get("id").getAsInt());
            h.addProperty("follow_number", 0);
            h.addProperty("created_at", Store.now());
            h.add("house_label", new JsonArray());
            h.add("layout_image_arr", new JsonArray());
            creatorsCity(r, h);
            r.store.insert("houses", h);
        }
        h.addProperty("project_name", r.str("project_name").trim());
        h.addProperty("remark", r.str("remark"));
        h.add("project_image_arr", imgs);
        h.addProperty("project_img", Store.str(imgs.get(0).getAsJsonObject(), "project_format_img"));
        JsonObject o = new JsonObject();
        o.add("id", h.get("id"));
        return o;
    }

    /** A new topic's place: its creator's province, city and area (his profile's names in the city tree), as the lists filter by city. */
    private static void creatorsCity(Req r, JsonObject h) throws ApiError {
        JsonObject me = r.me();
        for (JsonObject p : r.store.table("cities")) {
            for (JsonElement c : p.getAsJsonArray("city")) {
                JsonObject city = c.getAsJsonObject();
                if (!Store.str(city, "name").equals(Store.str(me, "city_name"))) continue;
                h.add("pro_id", p.get("id"));
                h.addProperty("pro_name", Store.str(p, "name"));
                h.add("city_id", city.get("id"));
                h.addProperty("city_name", Store.str(city, "name"));
                h.addProperty("area_name", "");
                for (JsonElement a : city.getAsJsonArray("area")) {
                    if (!Store.str(a.getAsJsonObject(), "name").equals(Store.str(me, "area_name"))) continue;
                    h.add("area_id", a.getAsJsonObject().get("id"));
                    h.addProperty("area_name", Store.str(a.getAsJsonObject(), "name"));
                }
                return;
            }
        }
    }

    /** Saves the posted form over one of my listings. */
    private static Object edit(Req r) throws ApiError {
        fill(r, myHouse(r));
        return null;
    }
}
