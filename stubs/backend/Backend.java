// Stand-in for the app's own server, which can't be had: an HTTP server on this machine that answers
// the ApiServer paths with {code, msg, data} computed from the state it keeps in memory (Store), and
// keeps the objects uploaded to the object storage (PUT stores the bytes, GET serves them).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** An answer to one API path: the request body in, a {code, msg, data} map out. */
    public interface Api {
        Map<String, Object> answer(Request request);
    }

    private static Backend running;

    public final Store store = new Store();

    private final Gson gson = new Gson();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    /** Where each object key is stored: key -> "<bucket>/<key>". */
    private final Map<String, String> objectPaths = new HashMap<>();
    private final HttpServer server;
    private final int port;

    private Backend(int port) throws IOException {
        this.port = port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        new LoginApi(this);
        new BlackHouseApi(this);
        new CommonApi(this);
        new MainApi(this);
        new GroundApi(this);
        new MessageApi(this);
        new MineApi(this);
        // the gift catalogue's pictures (stubs/backend/gift), stored as if uploaded to the app's bucket
        for (Store.Gift gift : store.gifts) {
            try (InputStream in = Backend.class.getResourceAsStream(gift.picurl)) {
                putObject("paomian-app/" + gift.picurl, read(in));
            }
        }
        server.start();
    }

    /** Starts the stand-in on the port, or returns the one already running in this process. */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            running = new Backend(port);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8077;
        start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    /**
     * A path for logged-in users: a uid the server doesn't know (its session is gone) gets 10000,
     * "log in again".
     */
    void userRoute(String path, UserApi api) {
        routes.put(path, request -> {
            Store.User user = store.users.get(request.str("uid"));
            if (user == null) {
                return reply(10000, "登录已失效,请重新登录", null);
            }
            return api.answer(request, user);
        });
    }

    /** An answer for a logged-in user. */
    interface UserApi {
        Map<String, Object> answer(Request request, Store.User user);
    }

    /** The address under which an object of the storage is served. */
    public String objectUrl(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key;
        }
        synchronized (objects) {
            String stored = objectPaths.get(key);
            return stored == null ? key : "http://127.0.0.1:" + port + "/" + stored;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // the OSS SDK sends //<bucket>/<key> to an IP endpoint: take the path as written
        String raw = exchange.getRequestURI().toString().replaceFirst("\\?.*$", "").replaceFirst("^/+", "");
        String path = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8");
        String method = exchange.getRequestMethod();
        byte[] body = read(exchange.getRequestBody());
        try {
            Api api = routes.get(path);
            if (api != null && "POST".equals(method)) {
                JsonObject json = body.length == 0 ? new JsonObject()
                        : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                Map<String, Object> answer;
                synchronized (store) {
                    answer = api.answer(new Request(json));
                }
                send(exchange, 200, "application/json; charset=utf-8",
                        gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method) && !path.startsWith("api/")) {
                putObject(path, body);
                send(exchange, 200, "text/plain", new byte[0]);
            } else if ("GET".equals(method) && path.equals("game/")) {
                send(exchange, 200, "text/html; charset=utf-8", gamePage(exchange.getRequestURI().getQuery()));
            } else if ("GET".equals(method) && object(path) != null) {
                send(exchange, 200, contentType(path), object(path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stores an object under "<bucket>/<key>" and indexes it by its key. */
    private void putObject(String path, byte[] body) {
        synchronized (objects) {
            objects.put(path, body);
            if (path.indexOf('/') > 0) {
                objectPaths.put(path.substring(path.indexOf('/') + 1), path);
            }
        }
    }

    private byte[] object(String path) {
        synchronized (objects) {
            return objects.get(path);
        }
    }

    /**
     * The game page is a game server's, which isn't rebuilt here: a plain page naming the room and
     * the player, so that GameActivity has something to show.
     */
    private byte[] gamePage(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Store.User user;
        synchronized (store) {
            user = store.users.get(params.get("uid"));
        }
        String html = "<html><body><h2>游戏房间 " + params.get("room") + "</h2><p>玩家: "
                + (user == null ? "未登录" : user.nickname) + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".mp3") || p.endsWith(".amr") || p.endsWith(".m4a")) {
            return "audio/mpeg";
        }
        return "image/png";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- answers ----

    static Map<String, Object> ok(Object data) {
        return reply(1000, "成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(1000, msg, data);
    }

    /** A refusal that the screens show: 1002 with the reason. */
    static Map<String, Object> refuse(String msg) {
        return reply(1002, msg, null);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
