// Stand-in for the app's back end (its web API at BuildConfig PROTOCOL + SERVICE_IP + DIRECTORY) and
// for the outside hosts the app calls: an HTTP server on 127.0.0.1 answering from an in-memory Store.
// This file is the core: routing, the request view, the token check and the reply envelope. Each
// area of the API is one class that adds its endpoints with on() (see areas()).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackEnd {

    /** Answers one request: Bytes go out as a file, a String as text, anything else as JSON. */
    public interface Handler {
        Object answer(Req request) throws Exception;
    }

    public record Bytes(String type, byte[] data) {
    }

    public static final String DIRECTORY = "/FWApi/api/";
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private BackEnd(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "back-end");
            t.setDaemon(true);
            return t;
        }));
        areas();
    }

    /** The areas of the API. Each one adds its endpoints in its constructor. */
    private void areas() {
        new Account(this);
        new Home(this);
        new OutsideHosts(this);
        new People(this);
        new Customers(this);
        new Tasks(this);
    }

    /** Starts the stand-in on the port (0: any free one). */
    public static BackEnd start(int port) throws IOException {
        BackEnd server = new BackEnd(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The system properties that point the app at this stand-in. */
    public Map<String, String> settings() {
        String host = "127.0.0.1:" + port();
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("fieldweb.protocol", "http://");
        settings.put("fieldweb.service_ip", host);
        settings.put("fieldweb.maps_host", "http://" + host);
        settings.put("fieldweb.telecmi_url", "http://" + host + "/telecmi/v2");
        settings.put("fieldweb.lead_webhook_url", "http://" + host + "/webhook/lead");
        settings.put("fieldweb.speedtest_url", "http://" + host + "/speedtest/1MB.zip");
        settings.put("fieldweb.getlink", "http://" + host + "/EnquiryForm/EnquiryForm?Node=");
        settings.put("fieldweb.getleadform", "http://" + host + "/LeadForm/LeadForm?Node=");
        settings.put("fieldweb.qr_url", "http://" + host + "/qr");
        return settings;
    }

    /** Sets the settings; call it before the app's classes that read them are loaded. */
    public void pointAppHere() {
        settings().forEach(System::setProperty);
    }

    /** Answers the path with the handler. A path with no leading "/" is an API path under DIRECTORY. */
    public void on(String path, Handler handler) {
        routes.put(key(path.startsWith("/") ? path : DIRECTORY + path), handler);
    }

    private static String key(String path) {
        String key = path.toLowerCase(Locale.ROOT);
        while (key.endsWith("?") || key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req request = new Req(exchange);
            Handler handler = routes.get(key(request.path));
            if (handler == null) {
                System.err.println("back-end stand-in: no endpoint " + request.method + " " + request.path);
                status = 404;
                answer = reply("404", "No such endpoint: " + request.path, null);
            } else {
                synchronized (store) {
                    boolean api = request.path.toLowerCase(Locale.ROOT).startsWith(DIRECTORY.toLowerCase(Locale.ROOT));
                    answer = api ? refusal(request) : null;
                    if (answer == null) {
                        answer = handler.answer(request);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = reply("500", String.valueOf(e), null);
        }
        send(exchange, status, answer);
    }

    /**
     * Where the app sends a token or an AndroidID: an AndroidID other than the one of the user's
     * latest login gets 888, a token that is unknown or ended by a newer login gets 401.
     */
    private JsonObject refusal(Req request) {
        String token = request.bearer();
        request.session = token == null ? null : store.session(token);
        int userId = request.session != null ? Store.num(request.session, "UserID") : request.headerInt("UserID");
        String androidId = request.header("AndroidID");
        JsonObject latest = store.latestSession(userId);
        if (androidId != null && latest != null && !androidId.equals(Store.str(latest, "AndroidID"))) {
            return reply("888", "You are logged in on another device.", null);
        }
        if (token != null && (request.session == null || !request.session.get("Active").getAsBoolean())) {
            return reply("401", "Your session has expired. Please log in again.", null);
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
        String type = "application/json; charset=utf-8";
        byte[] data;
        if (answer instanceof Bytes bytes) {
            type = bytes.type();
            data = bytes.data();
        } else if (answer instanceof String text) {
            type = "text/plain; charset=utf-8";
            data = text.getBytes(StandardCharsets.UTF_8);
        } else {
            data = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // Each answer ends its connection, so the app's next call connects anew: a phone whose network is off
        // (the device stand-in's `network off`) then can't reach this stand-in.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- The envelope the DTOs read: {"Code": "200", "Message": ..., "ResultData": ...} ----

    public static JsonObject reply(String code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Message", message);
        if (data != null) {
            reply.add("ResultData", data instanceof JsonElement element ? element : GSON.toJsonTree(data));
        }
        return reply;
    }

    public static JsonObject ok(String message, Object data) {
        return reply("200", message, data);
    }

    /** 201 "No Data Found." with no ResultData, for a single record that is not there. */
    public static JsonObject noData() {
        return reply("201", "No Data Found.", null);
    }

    /** The whole list, or 201 "No Data Found." with an empty list. */
    public static JsonObject list(String message, List<JsonObject> rows) {
        return page(message, rows, 1, Math.max(rows.size(), 1));
    }

    /** Page pageIndex (from 1) of the rows; an empty page is 201 "No Data Found." and ends the list. */
    public static JsonObject page(String message, List<JsonObject> rows, int pageIndex, int pageSize) {
        JsonArray slice = new JsonArray();
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            slice.add(rows.get(i));
        }
        JsonObject reply = slice.isEmpty() ? reply("201", "No Data Found.", slice) : ok(message, slice);
        reply.addProperty("RecordCount", rows.size());
        reply.addProperty("PageIndex", pageIndex);
        reply.addProperty("PageSize", pageSize);
        return reply;
    }

    public static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /**
     * One request: its query parameters, form fields and the top-level values of a JSON body, read
     * by name whatever the case; the JSON body itself; and the headers.
     */
    public static final class Req {
        public final String method, path, text;
        public final JsonElement body;
        /** The login session of the bearer token, once checked; null when none was sent. */
        public JsonObject session;
        private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final Headers headers;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            fields(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(headers.getFirst("Content-Type"));
            JsonElement json = null;
            if (type.contains("x-www-form-urlencoded")) {
                fields(text);
            } else if (!text.isBlank()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    // Not JSON (the TeleCMI task sends a cut array): the body stays as text.
                }
            }
            body = json;
            if (json != null && json.isJsonObject()) {
                json.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                        .forEach(e -> params.putIfAbsent(e.getKey(), e.getValue().getAsString()));
            }
        }

        private void fields(String raw) {
            if (raw == null) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq)).replaceFirst("^\\?+", "");
                if (!name.isEmpty()) {
                    params.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public JsonArray array() {
            return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        int headerInt(String name) {
            try {
                return Integer.parseInt(header(name).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** The bearer token, or null when none is sent (the app sends "Bearer null" before a login). */
        public String bearer() {
            String value = header("Authorization");
            String token = value == null ? "" : value.replaceFirst("(?i)^Bearer\\s*", "").trim();
            return token.isEmpty() || token.equals("null") ? null : token;
        }

        /** The user of the token, or of the UserID header, or 0. */
        public int userId() {
            return session != null ? Store.num(session, "UserID") : headerInt("UserID");
        }
    }

    /** Starts the stand-in by hand: java stubs.server.BackEnd [port], port 8089 by default. */
    public static void main(String[] args) throws Exception {
        BackEnd server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Back-end stand-in on http://127.0.0.1:" + server.port() + DIRECTORY
                + "; point the app at it with:");
        server.settings().forEach((name, value) -> System.out.println("  -D" + name + "=" + value));
        Thread.currentThread().join();
    }
}
