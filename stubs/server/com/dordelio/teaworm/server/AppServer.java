// Stand-in for the Teaworm app server: a small working replacement on 127.0.0.1 (JDK HttpServer),
// one handler per path the app posts, real work on an in-memory Store seeded from stubs/server/seed/*.json.
package com.dordelio.teaworm.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {

    /** Handles one path; returns the reply's data, or throws Fail for an error state. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** An error reply: {"state": state, "msg": msg}. */
    public static class Fail extends Exception {
        final int state;

        public Fail(int state, String msg) {
            super(msg);
            this.state = state;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    /** One request: its path, query and JSON body. */
    public static class Req {
        public final String path;
        public final String query;
        public final JSONObject body;
        public final Store store;

        Req(String path, String query, JSONObject body, Store store) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.store = store;
        }

        public String str(String key) {
            return body.optString(key, "");
        }

        public int num(String key, int fallback) {
            return body.optInt(key, fallback);
        }

        /** The user the token belongs to; state -1 when there is none. */
        public JSONObject user() throws Fail {
            JSONObject user = store.userByToken(str("token"));
            if (user == null) {
                throw new Fail(-1, "请先登录");
            }
            return user;
        }
    }

    /** The endpoint groups, one class <Group>Endpoints each with a static register(AppServer). */
    private static final String[] GROUPS = {"Start", "Account", "Home", "Article", "Community", "Nearby",
            "Publish", "Personal", "Settle", "Message", "Pay", "Legacy"};

    public final Store store;
    /** The paths requested so far, in order (for tests and runs to see what the app asked). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new HashMap<>();
    private HttpServer http;

    private AppServer(Store store) {
        this.store = store;
    }

    /** Starts a server on a free loopback port with the seed data and every endpoint group. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer(Store.seeded());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String group : GROUPS) {
            try {
                Class.forName(AppServer.class.getPackage().getName() + "." + group + "Endpoints")
                        .getDeclaredMethod("register", AppServer.class).invoke(null, server);
            } catch (ClassNotFoundException absent) {
                // that group of endpoints is not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A reply that is not the JSON envelope (a web page, another service's JSON). */
    public static class Raw {
        final int code;
        final String type;
        final byte[] bytes;

        public Raw(int code, String type, String text) {
            this.code = code;
            this.type = type;
            this.bytes = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Handles the paths that start with the prefix, with a reply of its own (GET, the query in req.query). */
    public interface RawEndpoint {
        Raw handle(Req req) throws Exception;
    }

    public void onRaw(String prefix, RawEndpoint endpoint) {
        rawEndpoints.put(prefix, endpoint);
    }

    /** Base URL of the API, as ApiConfig.getApiUrl() gives it: http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Keeps an uploaded picture (table images) and returns the URL the app loads it from. */
    public String storeImage(byte[] picture) {
        try {
            String id = store.nextId("images");
            store.table("images").add(new JSONObject().put("id", id).put("data", Base64.getEncoder().encodeToString(picture)));
            return url() + "img/" + id;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        if (path.startsWith("img/")) {
            JSONObject image = store.find("images", "id", path.substring("img/".length()));
            byte[] bytes = image == null ? new byte[0] : Base64.getDecoder().decode(image.optString("data"));
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(image == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        for (Map.Entry<String, RawEndpoint> raw : rawEndpoints.entrySet()) {
            if (path.startsWith(raw.getKey())) {
                requests.add(path);
                Raw reply;
                try {
                    synchronized (store) {
                        reply = raw.getValue().handle(new Req(path, query, new JSONObject(), store));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = new Raw(500, "text/plain; charset=utf-8", e.toString());
                }
                exchange.getResponseHeaders().set("Content-Type", reply.type);
                exchange.sendResponseHeaders(reply.code, reply.bytes.length);
                exchange.getResponseBody().write(reply.bytes);
                exchange.close();
                return;
            }
        }
        JSONObject reply = new JSONObject();
        try {
            String text = read(exchange.getRequestBody());
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            requests.add(path);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "no such path: " + path);
                return;
            }
            Object data;
            synchronized (store) {
                data = endpoint.handle(new Req(path, query, body, store));
            }
            reply.put("state", 1).put("msg", "成功").put("data", data == null ? "" : data);
        } catch (Fail fail) {
            put(reply, fail.state, fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            put(reply, 0, "服务器错误: " + e);
        }
        send(exchange, 200, reply.toString());
    }

    private static void put(JSONObject reply, int state, String msg) {
        try {
            reply.put("state", state).put("msg", msg).put("data", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
