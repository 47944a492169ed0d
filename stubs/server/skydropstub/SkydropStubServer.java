/*
 * Stand-in for the Skydrop server: a small HTTP server on loopback that answers the app's calls
 * from the restaurants, areas, hours and menus in skydrop-data.json beside it. It computes the
 * restaurants near a point, the branch status for the user, checks and charges orders through its
 * payment gateway (unpaid unless a test hands it another) and serves the item images.
 */
package skydropstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each context wraps a handler through json, which sends its object as HTTP 200, or HTTP 404 with
 * {"status":0} when it returns null; success answers carry status 1 and a data object, refusals
 * status 0 and an error message, both on HTTP 200. The HttpServer matches the longest path prefix,
 * so /branch/menu.json reaches menu and other /branch paths reach branch. Order checks run in a
 * fixed sequence, the first failure is returned and the gateway is charged only after all pass.
 * Image requests get the placeholder only when their path appears quoted in the data file,
 * otherwise an empty 404.
 */
public class SkydropStubServer {
    public static final Path DATA = Paths.get("stubs/server/skydrop-data.json");
    private static final Path IMAGE = Paths.get("stubs/server/placeholder.png");

    private final HttpServer server;
    private final String data;
    private final JsonArray restaurants;
    private final Map<String, Integer> userIds = new HashMap<>();
    /** The billing stand-in: every charge is answered unpaid. */
    private volatile PaymentGateway gateway = (cardNumber, amount) -> false;

    /** Starts on the given loopback port, 0 for a free one. */
    public SkydropStubServer(int port) throws IOException {
        data = Files.readString(DATA);
        restaurants = JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("restaurants");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/franchise/restaurant/search", json(this::search));
        server.createContext("/branch/menu.json", json(this::menu));
        server.createContext("/branch", json(this::branch));
        server.createContext("/franchise/order.json", json(this::order));
        server.createContext("/images/", this::image);
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void setPaymentGateway(PaymentGateway gateway) {
        this.gateway = gateway;
    }

    public void stop() {
        server.stop(0);
    }

    private interface Answer {
        /** The JSON answer, or null for HTTP 404. */
        JsonObject answer(Map<String, String> query, HttpExchange exchange) throws IOException;
    }

    private HttpHandler json(Answer answer) {
        return exchange -> {
            JsonObject body = answer.answer(query(exchange), exchange);
            byte[] bytes = (body == null ? "{\"status\":0}" : body.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            send(exchange, body == null ? 404 : 200, bytes);
        };
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double distanceKm(JsonObject restaurant, double lat, double lng) {
        return distanceKm(restaurant.get("latitude").getAsDouble(), restaurant.get("longitude").getAsDouble(), lat, lng);
    }

    private static boolean covers(JsonObject restaurant, double distance) {
        return distance <= restaurant.get("delivery_radius_km").getAsDouble();
    }

    private JsonObject findBranch(String branchId) {
        for (JsonElement element : restaurants) {
            if (element.getAsJsonObject().get("branch_id").getAsString().equals(branchId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The restaurant as the app reads it, with the user's distance and delivery worked out. */
    private static JsonObject forUser(JsonObject restaurant, double lat, double lng) {
        JsonObject out = restaurant.deepCopy();
        out.remove("menu");
        out.remove("delivery_radius_km");
        double distance = distanceKm(restaurant, lat, lng);
        boolean delivers = restaurant.get("is_home_delivery_available").getAsBoolean() && covers(restaurant, distance);
        out.addProperty("distance", Math.round(distance * 100) / 100.0);
        out.addProperty("is_home_delivery_available_for_user", delivers);
        out.addProperty("can_deliver_home_delivery_now", delivers && restaurant.get("is_open").getAsBoolean());
        out.addProperty("current_user_location", lat + "," + lng);
        return out;
    }

    private static JsonObject success(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.add("data", data);
        return body;
    }

    private static JsonObject refusal(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_message", message);
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.add("error", error);
        return body;
    }

    private JsonObject search(Map<String, String> query, HttpExchange exchange) {
        double lat = Double.parseDouble(query.get("latitude"));
        double lng = Double.parseDouble(query.get("longitude"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : restaurants) {
            JsonObject restaurant = element.getAsJsonObject();
            if (covers(restaurant, distanceKm(restaurant, lat, lng))) {
                near.add(forUser(restaurant, lat, lng));
            }
        }
        near.sort(Comparator.comparingDouble(r -> r.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        return success("restaurants", list);
    }

    private JsonObject menu(Map<String, String> query, HttpExchange exchange) {
        JsonObject restaurant = findBranch(query.get("branch_id"));
        if (restaurant == null || !restaurant.has("menu")) {
            return null;
        }
        JsonObject menu = restaurant.getAsJsonObject("menu").deepCopy();
        menu.addProperty("branch_id", query.get("branch_id"));
        for (JsonElement category : menu.getAsJsonArray("menu_category")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject object = item.getAsJsonObject();
                object.addProperty("branch_id", query.get("branch_id"));
                object.addProperty("image", getUrl() + object.get("image").getAsString());
            }
        }
        return success("menu", menu);
    }

    private JsonObject branch(Map<String, String> query, HttpExchange exchange) {
        JsonObject restaurant = findBranch(query.get("branch_id"));
        if (restaurant == null) {
            return refusal("Sucursal desconocida");
        }
        return success("branch", forUser(restaurant, Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude"))));
    }

    private JsonObject order(Map<String, String> query, HttpExchange exchange) throws IOException {
        JsonObject order = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject restaurant = findBranch(text(order, "branch_id"));
        if (restaurant == null) {
            return refusal("Sucursal desconocida");
        }
        if (!restaurant.get("is_open").getAsBoolean()) {
            return refusal("El restaurante está cerrado");
        }
        if (!order.has("latitude") || !restaurant.get("is_home_delivery_available").getAsBoolean()
                || !covers(restaurant, distanceKm(restaurant, order.get("latitude").getAsDouble(), order.get("longitude").getAsDouble()))) {
            return refusal("La dirección está fuera del área de entrega");
        }
        JsonArray items = order.getAsJsonArray("order_item_details");
        if (items == null || items.size() == 0) {
            return refusal("El pedido no tiene productos");
        }
        double total = restaurant.get("home_delivery_charges").getAsDouble();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject dish = findItem(restaurant, text(item, "item_id"));
            if (dish == null) {
                return refusal("Producto desconocido: " + text(item, "item_id"));
            }
            int quantity = item.get("quantity").getAsInt();
            if (quantity < 1) {
                return refusal("Cantidad inválida: " + dish.get("item_name").getAsString());
            }
            total += quantity * dish.get("base_price").getAsDouble();
        }
        JsonObject address = order.getAsJsonObject("address");
        if (text(address, "street").isEmpty()) {
            return refusal("Falta la calle");
        }
        if (text(address, "telephone_number").isEmpty()) {
            return refusal("Falta el teléfono");
        }
        String email = text(order, "user_email").toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return refusal("Email inválido");
        }
        JsonObject card = order.getAsJsonObject("card");
        String number = text(card, "number");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return refusal("Número de tarjeta inválido");
        }
        if (!text(card, "cvv").matches("\\d{3,4}")) {
            return refusal("CVV inválido");
        }
        if (YearMonth.of(card.get("exp_year").getAsInt(), card.get("exp_month").getAsInt()).isBefore(YearMonth.now())) {
            return refusal("Tarjeta vencida");
        }
        if (!gateway.charge(number, total)) {
            return refusal("Pago rechazado");
        }
        JsonObject data = new JsonObject();
        synchronized (userIds) {
            data.addProperty("user_id", userIds.computeIfAbsent(email, key -> userIds.size() + 1));
        }
        data.addProperty("estimated_time", restaurant.get("aprox_del_time").getAsInt());
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.add("data", data);
        return body;
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString().trim();
    }

    private static JsonObject findItem(JsonObject restaurant, String itemId) {
        if (restaurant.has("menu")) {
            for (JsonElement category : restaurant.getAsJsonObject("menu").getAsJsonArray("menu_category")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The card number's check digit (Luhn). */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean named = data.contains("\"" + path + "\"");
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, named ? 200 : 404, named ? Files.readAllBytes(IMAGE) : new byte[0]);
    }
}
