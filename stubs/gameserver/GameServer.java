// Plain stand-in for the game's account server and its version check (a game's server is not
// rebuilt). It answers what the app sends, over HTTP (port 80: the dev and beta hosts) and HTTPS
// (port 443: the release and version-check hosts), keeps its users while it runs, and answers in
// the envelope that BaseRequest reads: {"code":200,"data":...}, or another code with "msg".
// The app reaches it through JVM settings only: stubs/gameserver/hosts as jdk.net.hosts.file, and
// a trust store that holds the certificate the build makes with keytool.
// On its own: mvn -q test-compile exec:exec@gameserver (a version under review as its argument).
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameServer {
    /** The size of the update package that /download/ serves. */
    public static final int PACKAGE_SIZE = 200 * 1024;

    private static GameServer running;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Set<String> underReview = ConcurrentHashMap.newKeySet();
    private volatile JsonElement versionCheckData;
    private final byte[] updatePackage = new byte[PACKAGE_SIZE];

    /** A user as bean/UserInfo reads it. */
    static class User {
        String create_time;
        int is_cert;
        String login_str;
        String phone = "";
        String refresh_token;
        String token;
        String user_id;
        int wechat_openid;
        transient String key;
    }

    /** Starts the server once on the ports of gameserver.http.port and gameserver.https.port (80, 443). */
    public static synchronized GameServer start() throws Exception {
        if (running == null) {
            GameServer server = new GameServer();
            server.random.nextBytes(server.updatePackage);
            InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("gameserver.http.port", 80)), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, Integer.getInteger("gameserver.https.port", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", server::handle);
                s.start();
            }
            running = server;
        }
        return running;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("gameserver.keystore.password", "gameserver").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("gameserver.keystore", "target/gameserver/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    public static void main(String[] args) throws Exception {
        GameServer server = start();
        server.underReview.addAll(Arrays.asList(args));
        System.out.println("gameserver: listening on 127.0.0.1, versions under review: " + server.underReview);
    }

    /** The last SMS code sent to this mobile, or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Makes the version check answer is_auth true for this version. */
    public void setUnderReview(String version, boolean review) {
        if (review) {
            underReview.add(version);
        } else {
            underReview.remove(version);
        }
    }

    /** Makes the version check answer this data in place of its is_auth object; null undoes it. */
    public void setVersionCheckData(JsonElement data) {
        versionCheckData = data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/download/")) {
                send(exchange, 200, "application/vnd.android.package-archive", updatePackage);
                return;
            }
            JsonObject in = new JsonObject();
            if ("POST".equals(exchange.getRequestMethod())) {
                in = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            }
            String token = exchange.getRequestHeaders().getFirst("access-token");
            reply(exchange, answer(path, exchange.getRequestURI().getRawQuery(), in == null ? new JsonObject() : in, token));
        } catch (RuntimeException e) {
            reply(exchange, failure(500, "server error: " + e));
        }
    }

    private JsonObject answer(String path, String query, JsonObject in, String token) {
        switch (path) {
            case "/sms/register":
            case "/sms/registerApp":
                return sendCode(text(in, "mobile"));
            case "/login":
                return login(in);
            case "/refreshToken":
                return refreshToken(text(in, "refresh_token"));
            case "/id/cert":
                return certify(token, text(in, "id_number"), text(in, "id_name"));
            case "/bindByType":
                return bind(token, in);
            case "/version/auth/sister":
                JsonObject auth = new JsonObject();
                auth.addProperty("is_auth", underReview.contains(parameter(query, "v")));
                return success(versionCheckData != null ? versionCheckData : auth);
            default:
                return failure(404, "no such method: " + path);
        }
    }

    private JsonObject sendCode(String mobile) {
        if (!mobile.matches("\\d{11}")) {
            return failure(400, "手机号格式有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("gameserver: SMS code for " + mobile + " is " + code);
        return success(null);
    }

    private JsonObject login(JsonObject in) {
        String type = text(in, "type");
        switch (type) {
            case "mobile": {
                String mobile = text(in, "mobile");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(text(in, "code"))) {
                    return failure(400, "验证码错误");
                }
                smsCodes.remove(mobile);
                User user = userFor("mobile:" + mobile, type);
                user.phone = mobile;
                return success(gson.toJsonTree(user));
            }
            case "visitor": {
                User known = users.get("visitor:" + text(in, "user_id"));
                return success(gson.toJsonTree(known != null ? newToken(known) : userFor("visitor:", type)));
            }
            case "kuaibao":
            case "taptap": {
                String account = text(in, "kuaibao".equals(type) ? "hao_uid" : "mac_key");
                if (account.isEmpty() || text(in, "access_token").isEmpty()) {
                    return failure(400, "sign-in token missing");
                }
                return success(gson.toJsonTree(userFor(type + ":" + account, type)));
            }
            default:
                return failure(400, "unknown login type: " + type);
        }
    }

    /** The user signed in under this key, with a new token, or a new user; a visitor's key is its id. */
    private User userFor(String key, String type) {
        User user = users.get(key);
        if (user == null) {
            user = new User();
            user.user_id = String.valueOf(10000000 + random.nextInt(90000000));
            user.key = key.equals("visitor:") ? key + user.user_id : key;
            user.login_str = type;
            user.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            users.put(user.key, user);
        }
        return newToken(user);
    }

    private User newToken(User user) {
        user.token = UUID.randomUUID().toString();
        user.refresh_token = UUID.randomUUID().toString();
        return user;
    }

    private User byToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject refreshToken(String refreshToken) {
        for (User user : users.values()) {
            if (refreshToken.equals(user.refresh_token)) {
                user.token = UUID.randomUUID().toString();
                JsonObject data = new JsonObject();
                data.addProperty("token", user.token);
                return success(data);
            }
        }
        return failure(401, "登录已过期，请重新登录");
    }

    private JsonObject certify(String token, String idNumber, String name) {
        User user = byToken(token);
        if (user == null) {
            return failure(401, "token-timeout");
        }
        if (idNumber.isEmpty() || name.isEmpty()) {
            return failure(400, "请填写身份证号和姓名");
        }
        user.is_cert = 1;
        return success(gson.toJsonTree(user));
    }

    private JsonObject bind(String token, JsonObject in) {
        User user = byToken(token);
        if (user == null) {
            return failure(401, "token-timeout");
        }
        String mobile = text(in, "mobile");
        String code = smsCodes.get(mobile);
        if (!"mobile".equals(text(in, "type")) || code == null || !code.equals(text(in, "code"))) {
            return failure(400, "验证码错误");
        }
        smsCodes.remove(mobile);
        user.phone = mobile;
        return success(null);
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static String parameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name)) {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                }
            }
        }
        return "";
    }

    private static JsonObject success(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", data);
        return out;
    }

    private static JsonObject failure(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    private void reply(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
