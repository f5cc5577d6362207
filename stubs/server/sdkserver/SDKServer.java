/*
 * Stand-in for the SDK server (a game's server, not rebuilt here): the JDK's HttpServer on
 * 127.0.0.1 serving the login and the Google Play order and confirmation that the SDK sends.
 * See the README for how to start it.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers form POSTs with {"code": ..., "msg": ..., "data": {...}}, code 10000 on success.
 * Login (/api/cps/passport/login: platformType, openID, accessToken) keeps one user id per
 * platform and OpenID while it runs and hands out a fresh access token each time. An order
 * (/api/cps/pay/googlePay/handle without payCommand) is recorded against the buyer named by the
 * Access-Token header and answered with a new paidNo; a confirmation (payCommand 1) needs a
 * recorded paidNo for the same product, marks it paid and gives the purchase token back.
 * Refusals: 40001 a parameter is missing, 40002 the access token is unknown, 40003 no such order
 * for that product.
 */
public class SDKServer {

    /**
     * An order that the server recorded.
     */
    public static class Order {
        public final String paidNo;
        public final String productId;
        public final long userId;
        public boolean paid;

        Order(String paidNo, String productId, long userId) {
            this.paidNo = paidNo;
            this.productId = productId;
            this.userId = userId;
        }
    }

    private final HttpServer server;
    private final Map<String, Long> userIds = new HashMap<>();
    private final Map<String, Long> buyers = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();

    public SDKServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/cps/passport/login", exchange -> answer(exchange, () -> login(form(exchange))));
        server.createContext("/api/cps/pay/googlePay/handle", exchange -> answer(exchange,
                () -> googlePay(form(exchange), exchange.getRequestHeaders().getFirst("Access-Token"))));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        SDKServer server = new SDKServer(Integer.parseInt(args[0]));
        System.out.println("SDK server stand-in on http://127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Order> getOrders() {
        return new ArrayList<>(orders.values());
    }

    private synchronized JSONObject login(Map<String, String> form) throws JSONException {
        String openID = form.get("openID");
        if (isEmpty(openID) || isEmpty(form.get("accessToken")) || isEmpty(form.get("platformType"))) {
            return refuse(40001);
        }
        String account = form.get("platformType") + ":" + openID;
        Long userId = userIds.get(account);
        if (userId == null) {
            userId = 100001L + userIds.size();
            userIds.put(account, userId);
        }
        String accessToken = UUID.randomUUID().toString();
        buyers.put(accessToken, userId);
        return success(new JSONObject().put("userId", userId).put("username", "player" + userId).put("accessToken", accessToken));
    }

    private synchronized JSONObject googlePay(Map<String, String> form, String accessToken) throws JSONException {
        Long buyer = buyers.get(accessToken);
        if (buyer == null) {
            return refuse(40002);
        }
        String payCommand = form.get("payCommand");
        if (payCommand == null) {
            String productId = form.get("productId");
            if (isEmpty(productId)) {
                return refuse(40001);
            }
            Order order = new Order("PN" + (100001 + orders.size()), productId, buyer);
            orders.put(order.paidNo, order);
            return success(new JSONObject().put("paidNo", order.paidNo).put("productId", productId));
        }
        if (!payCommand.equals("1") || isEmpty(form.get("purchaseToken"))) {
            return refuse(40001);
        }
        Order order = orders.get(form.get("paidNo"));
        if (order == null || !order.productId.equalsIgnoreCase(form.get("productID"))) {
            return refuse(40003);
        }
        order.paid = true;
        return success(new JSONObject().put("purchaseToken", form.get("purchaseToken")));
    }

    private static JSONObject success(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 10000).put("msg", "success").put("data", data);
    }

    private static JSONObject refuse(int code) throws JSONException {
        return new JSONObject().put("code", code).put("msg", "refused");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private interface Answer {
        JSONObject get() throws IOException, JSONException;
    }

    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] body;
        try {
            body = answer.get().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
