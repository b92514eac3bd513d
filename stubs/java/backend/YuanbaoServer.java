package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * app 后端的替身：在 127.0.0.1 上提供 app 调用的全部接口，数据放在内存里（由种子文件初始化），
 * 每个回复都由请求和已有数据算出。只用 JDK 的 HttpServer 和 Gson。
 * <p>
 * 运行：java backend.YuanbaoServer [端口，默认 8080] [-v 打印每个请求]
 */
public class YuanbaoServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private boolean verbose;

    private YuanbaoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        store.load("/backend/seed.json");
        store.load("/backend/seed-content.json");
        AccountApi.register(this);
        MemberApi.register(this);
        MessageApi.register(this);
        ConsultApi.register(this);
        HelpApi.register(this);
        ContentApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /**
     * 启动服务；port 为 0 时取任一空闲端口
     */
    public static YuanbaoServer start(int port) throws IOException {
        YuanbaoServer s = new YuanbaoServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        boolean verbose = false;
        for (String a : args) {
            if ("-v".equals(a)) {
                verbose = true;
            } else {
                port = Integer.parseInt(a);
            }
        }
        YuanbaoServer s = new YuanbaoServer(port);
        s.verbose = verbose;
        s.http.start();
        System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * 登记一个接口；path 不带开头的斜杠，如 "app/member/login"
     */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        // "//app/..." 会被 URI 当成主机名 app，所以按原样的请求目标取路径
        String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "")
                .replaceAll("/{2,}", "/").replaceFirst("^/", "");
        try {
            if (path.startsWith("files/")) {
                byte[] data = store.file(path.substring("files/".length()));
                send(ex, data == null ? 404 : 200, contentType(path), data == null ? new byte[0] : data);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "application/json; charset=UTF-8", Reply.fail("没有这个接口：" + path));
                return;
            }
            Req req = parse(ex);
            Reply reply;
            try {
                reply = h.handle(req);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json; charset=UTF-8", Reply.fail(e.toString()));
                return;
            }
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + path + " " + req.params.keySet() + " -> " + reply.toJson());
            }
            send(ex, 200, "application/json; charset=UTF-8", reply);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, Reply reply) throws IOException {
        send(ex, code, type, reply.toJson().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        return p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    /**
     * 查询串、JSON 请求体、表单或 multipart 请求体合成一个 Req
     */
    private static Req parse(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Upload> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return new Req(params, files);
        }
        if (type.startsWith("application/json")) {
            JsonElement root = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Req(params, files);
    }

    private static void form(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        // ISO-8859-1 让字节与字符一一对应，便于按边界切分
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
