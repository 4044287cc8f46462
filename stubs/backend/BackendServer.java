// Stand-in for the app's own backend server (the host behind UserApi, JobApi and CompanyApi): HTTP, routing, wire format, sessions.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests are form posts with the fields data (JSON text), sign, timestamp and version, as the app's
 * post RequestConverter builds them. Every answer is HTTP 200 with {errno, msg, data}; data is left
 * out on errors. Paths are matched without regard to case. A login sets the session cookie; every
 * path outside PUBLIC and OUTSIDE needs it and answers 5039999 without it.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String COOKIE = "TCHLSESSID";
    /** Last SMS code sent to each phone, for tests (the app's SmsResp carries no code). */
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    private static final String[] KEYS = {"YOUR_TEST_KEY", "YOUR_ONLINE_KEY"};
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "index/register", "smg/sendmsg", "index/login", "index/userinfo", "index/forgetpwd",
            "tel/service_telephone", "breach/breach_contract", "about/about_detail", "personal/loginout",
            "wallet/forgetpaypwd", "score/businessscore", "score/personscore", "city/city_list",
            "banner/banner_list", "banner/banner_detail", "position/position_list", "position/position_detail",
            "position/position_bond", "business/business_detail", "business/business_position",
            "business/business_comment"));
    /** Paths used by outside parties (payment provider notify, operator review, the unused GET): unsigned. */
    private static final Set<String> OUTSIDE = new HashSet<>(Arrays.asList("pay/notify", "admin/verify", "alipay/pay_order"));

    interface Handler {
        Map<String, Object> handle(Req r);
    }

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        AccountHandlers.routes(this);
        WalletHandlers.routes(this);
        JobHandlers.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on http://localhost:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    /** Starts a server on the loopback interface; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent by smg/sendmsg to this phone number, or null. */
    public static String lastSmsCode(String account) {
        return LAST_SMS.get(account);
    }

    static void smsSent(String account, String code) {
        LAST_SMS.put(account, code);
        System.out.println("[sms] " + account + " code " + code);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").toLowerCase(Locale.ROOT);
        if (path.startsWith("img/")) {
            byte[] img = store.images.get(path.substring(4));
            send(ex, img == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img == null ? new byte[0] : img);
            return;
        }
        Req r = null;
        Map<String, Object> out;
        try {
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            Handler h = routes.get(path);
            if (h == null) {
                throw new Fail(404, "接口不存在");
            }
            if (!OUTSIDE.contains(path) && !signOk(form)) {
                throw new Fail(401, "签名错误");
            }
            JsonObject d;
            try {
                String data = form.get("data");
                d = data == null || data.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "参数格式错误");
            }
            r = new Req(store, d, "http://" + ex.getRequestHeaders().getFirst("Host") + "/", sessionToken(ex));
            if (!PUBLIC.contains(path) && !OUTSIDE.contains(path)) {
                r.me();
            }
            synchronized (store) {
                out = h.handle(r);
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(500, "服务器错误");
        }
        if (r != null && r.newToken != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.newToken + "; Path=/; HttpOnly");
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return form;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String sessionToken(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    /** sign = MD5("timestamp=" + ts + "&version=" + v + "&key=" + MD5(key)), as HttpRequest.signature builds it. */
    private static boolean signOk(Map<String, String> form) {
        String sign = form.get("sign"), ts = form.get("timestamp"), v = form.get("version");
        if (sign == null || ts == null || v == null) {
            return false;
        }
        for (String key : KEYS) {
            String k = md5(key);
            for (String inner : new String[]{k, k.toUpperCase(Locale.ROOT)}) {
                if (md5("timestamp=" + ts + "&version=" + v + "&key=" + inner).equalsIgnoreCase(sign)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> envelope(int errno, String msg) {
        return m("errno", errno, "msg", msg);
    }

    static Map<String, Object> ok(String msg) {
        return envelope(200, msg);
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> o = ok(msg);
        o.put("data", data);
        return o;
    }

    /** Page (1-based) of ten; an empty page is errno 202. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page, 1) * 10 - 10;
        if (from >= all.size()) {
            throw new Fail(202, "暂无数据");
        }
        return all.subList(from, Math.min(from + 10, all.size()));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A business error: errno and msg go to the app, data is left out. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(201, msg);
    }

    /** One request: the data object, the caller's session and the base URL for image links. */
    static final class Req {
        final Store st;
        final JsonObject d;
        final String base;
        final String token;
        String newToken;

        Req(Store st, JsonObject d, String base, String token) {
            this.st = st;
            this.d = d;
            this.base = base;
            this.token = token;
        }

        String s(String k) {
            JsonElement e = d.get(k);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String k) {
            String v = s(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String what) {
            String v = str(k);
            if (v.isEmpty()) {
                throw fail("请填写" + what);
            }
            return v;
        }

        int i(String k) {
            String v = str(k);
            try {
                return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        String[] arr(String k) {
            JsonElement e = d.get(k);
            if (e == null || !e.isJsonArray()) {
                return new String[0];
            }
            JsonArray a = e.getAsJsonArray();
            String[] out = new String[a.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = a.get(i).isJsonNull() ? null : a.get(i).getAsString();
            }
            return out;
        }

        /** The logged-in user's id, from the session cookie. */
        int me() {
            Integer id = token == null ? null : st.sessions.get(token);
            if (id == null) {
                throw new Fail(5039999, "登录已过期，请重新登录");
            }
            return id;
        }

        /** The logged-in user, who must be the one the request names in field k (when it names one). */
        Store.User self(String k) {
            int me = me();
            String named = str(k);
            if (!named.isEmpty() && !named.equals("0") && !named.equals(String.valueOf(me))) {
                throw new Fail(5039999, "登录状态已失效，请重新登录");
            }
            return st.users.get(me);
        }

        Store.User self() {
            return self("userid");
        }

        void login(int userid) {
            newToken = UUID.randomUUID().toString().replace("-", "");
            st.sessions.put(newToken, userid);
        }
    }
}
