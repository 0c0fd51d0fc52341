// Stands in for the operator's self-care server (https://api.example/BaseService/ and the other
// hosts the app names): a JDK HttpServer on 127.0.0.1 that speaks the app's encrypted protocol and
// answers from an in-memory copy of seed.json. Each area registers its endpoints in areas().
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto.AesCrypto;
import crypto.RsaCrypto;

public class StubServer {
    /** The stand-in's public key, for the System property bossapp.serverPublicKey. */
    public static final String PUBLIC_KEY;
    private static final String PRIVATE_KEY;
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    /** "~M/D[ time]": day D (at most the month's last day) of the month M months back; M=0 stops at today. */
    private static final Pattern WHEN = Pattern.compile("~(-?\\d+)/(\\d+)(.*)");

    static {
        try {
            String key = read(StubServer.class.getResourceAsStream("server.key")).replaceAll("(?m)^#.*$|\\s", "");
            KeyFactory rsa = KeyFactory.getInstance("RSA");
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
            PRIVATE_KEY = key;
            PUBLIC_KEY = Base64.getEncoder().encodeToString(rsa.generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent())).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/server.key", e);
        }
    }

    /** The seed data; this server's own copy, changed in memory only. */
    public final JSONObject seed;
    /** Last SMS code sent per account, until it is used. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final HttpServer http;

    private static class Session {
        final JSONObject customer;
        final String privateKey;
        final String clientKey;

        Session(JSONObject customer, String privateKey, String clientKey) {
            this.customer = customer;
            this.privateKey = privateKey;
            this.clientKey = clientKey;
        }
    }

    private StubServer(int port) throws IOException {
        seed = (JSONObject) dated(JSON.parseObject(read(StubServer.class.getResourceAsStream("seed.json"))));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } finally {
                exchange.close();
            }
        });
        areas();
    }

    /** One line per area. */
    private void areas() {
        SignInEndpoints.register(this);
        PostpaidEndpoints.register(this);
        AccountEndpoints.register(this);
        RecordsEndpoints.register(this);
        BuyEndpoints.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.url());
        System.out.println("-Dbossapp.server=" + server.url() + " -Dbossapp.serverPublicKey=" + PUBLIC_KEY);
    }

    /** The last SMS code that a stand-in server sent to this account (it is only printed). */
    public static String lastCode(String account) {
        return LAST_CODES.get(account);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** For plain (unencrypted) paths, such as images: createContext on it. */
    public HttpServer http() {
        return http;
    }

    /** Serves the endpoint name (the path after /BaseService/, or the name parameter of boss/otherLogin). */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The endpoint that serves the name (null if none). */
    public Endpoint endpoint(String name) {
        return endpoints.get(name);
    }

    void sent(String account, String code) {
        codes.put(account, code);
        LAST_CODES.put(account, code);
        System.out.println("SMS code for " + account + ": " + code);
    }

    /** Opens a session for the customer; the reply head carries its token and key. */
    void signIn(Call call, JSONObject customer) throws Exception {
        KeyPair keys = RsaCrypto.generateKeyPair();
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(customer, RsaCrypto.privateKeyToString(keys), call.clientKey));
        call.reply.put("access_token", token);
        call.reply.put("appSecret", RsaCrypto.publicKeyToString(keys).replaceAll("\\s", ""));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/BaseService/");
        String name = at < 0 ? path.substring(1) : path.substring(at + 13);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1).replace("+", "%2B"), "UTF-8"));
        }
        boolean other = name.startsWith("boss/other");
        JSONObject head = new JSONObject(), fields = new JSONObject();
        Object bean = null;
        Call call = null;
        String code = "0000", desc = "Success", clientKey = null;
        try {
            Session session;
            if (other) {
                String sep = name.endsWith("TimeLogin") ? "+" : "-";
                name = String.valueOf(query.get("name"));
                session = sessions.get(String.valueOf(query.get("access_token")));
                for (String pair : query.getOrDefault("requestBody", "").split(",")) {
                    int i = pair.indexOf(sep);
                    if (i > 0) fields.put(pair.substring(0, i), pair.substring(i + 1));
                }
            } else {
                String text = read(exchange.getRequestBody()).trim(), body = "";
                if (!text.isEmpty()) {
                    String plain;
                    try {
                        plain = AesCrypto.decryptWithDefaultKey(URLDecoder.decode(text.startsWith("\"") ? (String) JSON.parse(text) : text, "UTF-8"));
                    } catch (Exception e) {
                        throw new Refused("1000", "Unreadable request");
                    }
                    JSONObject message = JSON.parseObject(plain);
                    if (message.containsKey("head")) head = message.getJSONObject("head");
                    body = String.valueOf(message.getOrDefault("body", "")).trim();
                    clientKey = head.getString("appSecret");
                }
                session = clientKey == null ? sessions.get(String.valueOf(head.get("access_token"))) : null;
                String key = clientKey != null ? PRIVATE_KEY : session != null ? session.privateKey : null;
                if (body.startsWith("{")) {
                    fields = JSON.parseObject(body);
                } else if (!body.isEmpty()) {
                    if (key == null) throw new Refused("1003", "Please log in again");
                    try {
                        fields = JSON.parseObject(RsaCrypto.decryptRsa(body, key));
                    } catch (Exception e) {
                        throw new Refused("1000", "Undecryptable body (is bossapp.serverPublicKey set?)");
                    }
                }
            }
            if (session != null) clientKey = session.clientKey;
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) throw new Refused("404", "Unknown service " + name);
            call = new Call(this, name, other, head, fields, session == null ? null : session.customer, clientKey);
            bean = endpoint.handle(call);
        } catch (Refused r) {
            code = r.code;
            desc = r.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = "500";
            desc = "Server error: " + e;
        }
        System.out.println("stub " + name + " -> " + code + ("0000".equals(code) ? "" : " " + desc));
        JSONObject replyHead = new JSONObject(), reply = new JSONObject();
        replyHead.put("resCode", code);
        replyHead.put("resDesc", desc);
        if (call != null && "0000".equals(code)) replyHead.putAll(call.reply);
        reply.put("head", replyHead);
        try {
            if (bean != null && clientKey != null && "0000".equals(code)) {
                reply.put("body", RsaCrypto.encryptWithPublicKey(JSON.toJSONString(bean, SerializerFeature.DisableCircularReferenceDetect), clientKey));
            }
            byte[] bytes = URLEncoder.encode(AesCrypto.encryptWithDefaultKey(reply.toJSONString()), "UTF-8").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Resolves the relative dates ("~M/D[ time]") of the seed against today. */
    private static Object dated(Object value) {
        if (value instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) e.setValue(dated(e.getValue()));
        } else if (value instanceof JSONArray) {
            JSONArray list = (JSONArray) value;
            for (int i = 0; i < list.size(); i++) list.set(i, dated(list.get(i)));
        } else if (value instanceof String) {
            Matcher m = WHEN.matcher((String) value);
            if (m.matches()) {
                int back = Integer.parseInt(m.group(1));
                LocalDate month = LocalDate.now().minusMonths(back);
                int day = Math.min(Integer.parseInt(m.group(2)), back == 0 ? month.getDayOfMonth() : month.lengthOfMonth());
                return month.withDayOfMonth(day) + m.group(3);
            }
        }
        return value;
    }

    private static String read(InputStream in) throws IOException {
        byte[] bytes = bytes(in);
        in.close();
        return new String(bytes, "UTF-8");
    }

    /** A plain (unencrypted) reply in UTF-8. */
    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** All that is left in the stream (it stays open). */
    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
