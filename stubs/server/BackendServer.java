// Stands in for the app's HTTP backend (api/v1/NNNN/android, rong/token, images/): an in-process server on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final String OK = "100000", FAIL = "100001", NO_LOGIN = "600001";

    /** One endpoint: returns the reply's data (null means {}) or throws ApiError. */
    public interface Endpoint {
        Object handle(Req req) throws ApiError;
    }

    public static final class ApiError extends Exception {
        final String status;

        public ApiError(String status, String msg) {
            super(msg);
            this.status = status;
        }

        public ApiError(String msg) {
            this(FAIL, msg);
        }
    }

    /** One request: the endpoint code, the parsed data field, other form fields, uploaded files, the caller. */
    public static final class Req {
        public final String code;
        public final JsonObject data;
        public final Map<String, String> form;
        public final Map<String, byte[]> files;
        public final Map<String, String> fileNames;
        public final Store store;
        public final String token;

        Req(String code, Map<String, String> form, Map<String, byte[]> files, Map<String, String> fileNames,
            Store store, String token) {
            this.code = code;
            this.form = form;
            this.files = files;
            this.fileNames = fileNames;
            this.store = store;
            this.token = token;
            JsonObject d = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(form.containsKey("data") ? form.get("data") : "");
                if (e.isJsonObject()) d = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            this.data = d;
        }

        /** A posted data field as text, "" when absent. */
        public String str(String key) {
            return Store.str(data, key);
        }

        /** The user the Bearer token belongs to, or null. */
        public JsonObject user() {
            return store.userOf(token);
        }

        /** The caller, who must be logged in. */
        public JsonObject me() throws ApiError {
            JsonObject u = user();
            if (u == null) throw new ApiError(NO_LOGIN, "请先登录");
            return u;
        }
    }

    private static final Pattern API = Pattern.compile("/api/v1/(\\w+)/android/?");
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Gson GSON = new Gson();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    public final Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(url());
        AccountApi.register(endpoints);
        HouseApi.register(endpoints);
        HomeApi.register(endpoints);
        store.load("seed-home.json");
        HousesApi.register(endpoints);
        store.load("seed-houses.json");
        ProfileApi.register(endpoints);
        store.load("seed-account.json");
        EntrustApi.register(endpoints);
        store.load("seed-entrust.json");
        PeopleApi.register(endpoints);
        store.load("seed-people.json");
        DetailApi.register(endpoints);
        store.load("seed-detail.json");
        PublishApi.register(endpoints);
        store.load("seed-publish.json");
        FindApi.register(endpoints);
        store.load("seed-find.json");
        MapApi.register(endpoints);
        store.load("seed-map.json");
        LiveApi.register(endpoints);
        store.load("seed-live.json");
        WatchApi.register(endpoints);
        store.load("seed-watch.json");
        RedPacketApi.register(endpoints);
        store.load("seed-redpacket.json");
        ChatApi.register(endpoints);
        store.load("seed-chat.json");
        OrderApi.register(endpoints);
        store.load("seed-order.json");
        MoneyApi.register(endpoints);
        store.load("seed-money.json");
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base address, "http://127.0.0.1:PORT/", for the system property thefirstdoor.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to a phone by 1001, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                byte[] img;
                synchronized (store) {
                    img = store.files.get(path.substring(8));
                }
                if (img == null) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, img);
                }
                return;
            }
            Matcher m = API.matcher(path);
            String code = m.matches() ? m.group(1) : path.replaceAll("^/+|/+$", "");
            Endpoint ep = endpoints.get(code);
            if (ep == null) {
                System.err.println("[backend] no endpoint for " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "application/json", reply(FAIL, "接口不存在: " + code, null));
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (b.find()) parseMultipart(body, b.group(1), form, files, names);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            byte[] out;
            synchronized (store) {
                Req req = new Req(code, form, files, names, store, token);
                try {
                    out = reply(OK, "成功", ep.handle(req));
                } catch (ApiError e) {
                    out = reply(e.status, e.getMessage(), null);
                }
            }
            send(ex, 200, "application/json", out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", reply(FAIL, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** The envelope every caller reads: status, msg, error and, on success, data. */
    private static byte[] reply(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("error", !OK.equals(status));
        if (OK.equals(status)) o.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> form) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            form.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form,
                                       Map<String, byte[]> files, Map<String, String> names) {
        // ISO-8859-1 maps every byte to one char, so file bytes survive the round trip.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (!n.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) {
                files.put(n.group(1), bytes);
                names.put(n.group(1), f.group(1));
            } else {
                form.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
