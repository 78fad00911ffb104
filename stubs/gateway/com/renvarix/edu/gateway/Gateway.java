/*
 * Stand-in for the education app's REST gateway (Constant.HOST): a small in-memory server on this machine.
 * Form fields in, JSON out with the keys of the app's beans; "000" is success, "100" an unknown token.
 * State starts from gateway.json beside this file and changes with every request; no reply is canned.
 * Tests start it in-process; by hand: see README.
 */
package com.renvarix.edu.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Gateway {
    /** One endpoint: answers a request from the state, returning a JSON tree or raw bytes (an image). */
    public interface Route {
        Object answer(Request request);
    }

    private static Gateway running;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The whole state: the seed file's tree, changed in place. */
    public JsonObject db;
    /** Tokens issued at login, to user ids. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Cases of the shared rest/single call: each answers the bodies it knows and null for the others. */
    public final List<Route> single = new ArrayList<>();
    /** The paths requested since the last reset, in order. */
    public final List<String> log = new ArrayList<>();
    private HttpServer server;

    public Gateway() {
        reset();
        AccountRoutes.register(this);
        OrderRoutes.register(this);
        ExamRoutes.register(this);
        route("/rest/single", r -> single.stream().map(c -> c.answer(r)).filter(a -> a != null).findFirst().orElse(null));
        DeclareRoutes.register(this);
        CourseRoutes.register(this);
        NewsRoutes.register(this);
        HomeRoutes.register(this);
        MainRoutes.register(this);
    }

    /** Starts the gateway once in this process on the port the tests' proxy settings name, and resets it. */
    public static synchronized Gateway start() {
        if (running == null) {
            running = new Gateway();
            running.listen(Integer.getInteger("gateway.port", 18080));
        }
        running.reset();
        return running;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new Gateway().listen(port);
        System.out.println("gateway on 127.0.0.1:" + port);
    }

    public synchronized void reset() {
        InputStream in = Gateway.class.getResourceAsStream("/gateway.json");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        log.clear();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/edu-gateway", "");
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(parseForm(query));
        }
        Route route = routes.get(path);
        Object answer;
        synchronized (this) {
            log.add(path);
            answer = route == null ? null : route.answer(new Request(this, path, form));
        }
        byte[] bytes;
        if (answer == null) {
            bytes = ("no route " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, bytes.length);
        } else {
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.getResponseHeaders().set("Cache-Control", "no-store");
            } else {
                bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            }
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    // ---- helpers shared by the routes ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page `page` (from 0) of `size` rows. */
    public static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) {
            part.add(rows.get(i));
        }
        return part;
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public static JsonObject reply(String code, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return reply;
    }
}
