// The backend stand-in's in-memory store: JSON rows loaded from server/seed.json ("${SERVER}" = its address), sessions, SMS codes, images.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Store {
    /** Served for the seed's image names: a 1x1 grey PNG. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==");

    public final String base;
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public JsonObject config = new JsonObject();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    Store(String base) {
        this.base = base;
        load("seed.json");
    }

    /** Adds the tables (and the config, if any) of one seed file in server/ on the class path. */
    void load(String name) {
        JsonObject seed = JsonParser.parseString(readSeed(name).replace("${SERVER}", base)).getAsJsonObject();
        if (seed.has("config")) config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
        }
        if (!seed.has("images")) return;
        // Only this seed's images: the earlier seeds' are set up already.
        for (JsonElement e : seed.getAsJsonArray("images")) {
            JsonObject img = e.getAsJsonObject();
            String file = str(img, "name");
            img.addProperty("url", base + "images/" + file);
            img.addProperty("thumb_url", base + "images/" + file);
            files.put(file, PLACEHOLDER);
        }
    }

    private static String readSeed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IllegalStateException("server/" + name + " is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<>());
        return t;
    }

    /** The first row whose key holds this value (compared as text), or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject r : table(table)) if (value != null && value.equals(str(r, key))) return r;
        return null;
    }

    public JsonObject byId(String table, int id) {
        return find(table, "id", String.valueOf(id));
    }

    /** Adds a row under the next free id. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) max = Math.max(max, r.get("id").getAsInt());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, int id) {
        return table(table).remove(byId(table, id));
    }

    /** A row's field as text, "" when absent or not a plain value. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** A row's field as a whole number (a decimal is cut), 0 when absent or not a number. */
    public static int num(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A row's id. */
    public static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Opens a session for the user; an earlier one of the same user ends (logged in elsewhere). */
    public String login(JsonObject user) {
        int id = user.get("id").getAsInt();
        sessions.values().removeIf(v -> v == id);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, id);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public JsonObject userOf(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : byId("users", id);
    }

    /** "Sends" a fresh 6-digit code for this phone and purpose. */
    public String newCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** True when the code is the one sent for this phone and purpose; it is then used up. */
    public boolean takeCode(String mobile, String type, String code) {
        if (code == null || !code.equals(codes.get(type + ":" + mobile))) return false;
        codes.remove(type + ":" + mobile);
        return true;
    }

    /** Stores uploaded image bytes under a new id; the row carries the url GET /images/NAME serves. */
    public JsonObject saveImage(String fileName, byte[] bytes, int uid) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "jpg" : fileName.substring(dot + 1).toLowerCase();
        JsonObject img = insert("images", new JsonObject());
        String name = "up" + img.get("id").getAsInt() + "." + ext;
        img.addProperty("name", name);
        img.addProperty("url", base + "images/" + name);
        img.addProperty("thumb_url", base + "images/" + name);
        img.addProperty("uid", uid);
        files.put(name, bytes);
        return img;
    }
}
