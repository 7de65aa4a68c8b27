/*
 * Stand-in for the app's cloud server (not the real one): a small HTTP server on the JDK's built-in
 * com.sun.net.httpserver that keeps everything in memory. It answers the calls of
 * MikrocloudApiManager.MikrocloudApiInterface (Customers signup, login, logout, reset, updates,
 * nearest; Figurines, Teams and Matches insert, upsert and filtered reads) and the image paths of
 * ImageService, with a solid-colour PNG per image.
 *
 * Start (Gson on the class path):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.5/gson-2.5.jar stubs/cloud/cloudserver/CloudServer.java [port]
 * and point the app at it with the system properties it prints. Tests call CloudServer.start(0).
 */
package cloudserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class CloudServer {

    /** Date format of the app's JSON bodies and of its updatedAt filter. */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /** Rows per read when the request sets no limit: the app pages by 100. */
    private static final int PAGE = 100;

    private static final Gson gson = new Gson();
    private static final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    /** access token -> user id */
    private static final Map<String, String> tokens = new HashMap<>();
    /** Addresses a password reset was asked for (a real server mails each a link). */
    public static final List<String> resets = new ArrayList<>();
    /** model name -> rows by id */
    private static final Map<String, Map<String, JsonObject>> models = new HashMap<>();
    private static long lastId;
    private static long lastWrite;

    static {
        for (String model : new String[] {"Figurines", "Teams", "Matches"}) models.put(model, new LinkedHashMap<>());
    }

    private CloudServer() {}

    /** Starts the server on the loopback address; port 0 picks a free port. Returns the bound port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", CloudServer::handleApi);
        server.createContext("/api/v2/ressources/images/", CloudServer::handleImage);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        String host = "http://127.0.0.1:" + port;
        System.out.println("Cloud stand-in listening on " + host);
        System.out.println("  -Dmikroscope.api.url=" + host + "/api/ -Dmikroscope.images.url=" + host + "/api/v2/ressources/images/");
    }

    private static void handleApi(HttpExchange ex) throws IOException {
        try {
            String[] path = ex.getRequestURI().getPath().substring("/api/".length()).split("/");
            String method = ex.getRequestMethod();
            Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (CloudServer.class) {
                if (path[0].equals("Customers")) customers(ex, method, path, query, body);
                else if (models.containsKey(path[0]) && path.length == 1) model(ex, method, models.get(path[0]), query, body);
                else error(ex, 404, "Unknown path", "NOT_FOUND");
            }
        } catch (RuntimeException e) {
            error(ex, 400, String.valueOf(e.getMessage()), "BAD_REQUEST");
        }
    }

    private static void customers(HttpExchange ex, String method, String[] path, Map<String, String> query, String body) throws IOException {
        Map<String, String> form = decode(body);
        String action = path.length > 1 ? path[1] : "";
        if (method.equals("POST") && path.length == 1) {
            signup(ex, form);
        } else if (method.equals("POST") && action.equals("login")) {
            login(ex, form, query);
        } else if (method.equals("POST") && action.equals("logout")) {
            if (tokens.remove(form.get("access_token")) == null) unauthorized(ex);
            else send(ex, 204, null);
        } else if (method.equals("POST") && action.equals("reset")) {
            if (findByEmail(form.get("email")) == null) {
                error(ex, 404, "Email not found", "EMAIL_NOT_FOUND");
                return;
            }
            resets.add(form.get("email"));
            send(ex, 204, null);
        } else {
            String userId = authorizedUser(ex);
            if (userId == null) {
                unauthorized(ex);
            } else if (method.equals("PUT") && path.length == 2) {
                send(ex, 200, publicCustomer(update(customers.get(userId), form), true));
            } else if (method.equals("GET") && path.length == 3 && path[2].equals("nearest")) {
                send(ex, 200, nearest(customers.get(userId), query));
            } else {
                error(ex, 404, "Unknown path", "NOT_FOUND");
            }
        }
    }

    private static void signup(HttpExchange ex, Map<String, String> form) throws IOException {
        String username = form.get("username");
        String email = form.get("email");
        if (findByEmail(email) != null) {
            error(ex, 422, "Email already exists", null);
            return;
        }
        for (JsonObject c : customers.values()) {
            if (c.get("username").getAsString().equalsIgnoreCase(username)) {
                error(ex, 422, "User already exists", null);
                return;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        c.addProperty("username", username);
        c.addProperty("email", email);
        c.addProperty("avatarId", "1");
        c.addProperty("lang", form.get("lang") == null ? "" : form.get("lang"));
        c.addProperty("canBeContacted", true);
        customers.put(c.get("id").getAsString(), c);
        passwords.put(c.get("id").getAsString(), form.get("password"));
        send(ex, 200, publicCustomer(c, true));
    }

    private static void login(HttpExchange ex, Map<String, String> form, Map<String, String> query) throws IOException {
        JsonObject customer = findByEmail(form.get("email"));
        String id = customer == null ? null : customer.get("id").getAsString();
        if (customer == null || !passwords.get(id).equals(form.get("password"))) {
            error(ex, 401, "login failed", "LOGIN_FAILED");
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("id", newToken(id));
        if ("user".equals(query.get("include"))) token.add("user", publicCustomer(customer, true));
        send(ex, 200, token);
    }

    /** Applies the fields of a profile update (location as "lat,lng"). */
    private static JsonObject update(JsonObject c, Map<String, String> form) {
        for (Map.Entry<String, String> field : form.entrySet()) {
            String key = field.getKey();
            String value = field.getValue();
            if (key.equals("location")) {
                String[] latLng = value.split(",");
                JsonObject location = new JsonObject();
                location.addProperty("lat", Double.parseDouble(latLng[0].trim()));
                location.addProperty("lng", Double.parseDouble(latLng[1].trim()));
                c.add("location", location);
            } else if (key.equals("canBeContacted")) {
                c.addProperty(key, Boolean.parseBoolean(value));
            } else if (key.matches("countrycode|country|city|address|avatarId|lang")) {
                c.addProperty(key, value);
            }
        }
        return c;
    }

    /** Other customers who can be contacted and have a location, nearest first. */
    private static List<JsonObject> nearest(JsonObject me, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : customers.values()) {
            if (c != me && c.has("location") && c.get("canBeContacted").getAsBoolean()) found.add(c);
        }
        found.sort((a, b) -> Double.compare(distance(me, a), distance(me, b)));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject c : page(found, query)) page.add(publicCustomer(c, false));
        return page;
    }

    /** Great-circle distance in km; a customer without a location stands at (0, 0). */
    private static double distance(JsonObject a, JsonObject b) {
        double[] p = latLng(a);
        double[] q = latLng(b);
        double dLat = Math.toRadians(q[0] - p[0]);
        double dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static double[] latLng(JsonObject c) {
        if (!c.has("location")) return new double[] {0, 0};
        JsonObject l = c.getAsJsonObject("location");
        return new double[] {l.get("lat").getAsDouble(), l.get("lng").getAsDouble()};
    }

    /** The customer as sent back; another user's email is left out. */
    private static JsonObject publicCustomer(JsonObject c, boolean self) {
        JsonObject copy = gson.fromJson(c, JsonObject.class);
        if (!self) copy.remove("email");
        return copy;
    }

    private static void model(HttpExchange ex, String method, Map<String, JsonObject> rows, Map<String, String> query, String body) throws IOException {
        String userId = authorizedUser(ex);
        if (userId == null) {
            unauthorized(ex);
        } else if (method.equals("GET")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : rows.values()) {
                if (userId.equals(string(row, "userId")) && matches(row, query)) found.add(row);
            }
            found.sort((a, b) -> (string(a, "updatedAt") + string(a, "id")).compareTo(string(b, "updatedAt") + string(b, "id")));
            send(ex, 200, page(found, query));
        } else if (method.equals("POST") || method.equals("PUT")) {
            JsonObject row = new JsonParser().parse(body).getAsJsonObject();
            // POST always creates; PUT replaces the row of the body's id (an upsert)
            String id = method.equals("PUT") ? string(row, "id") : null;
            JsonObject stored = id == null ? null : rows.get(id);
            String now = nextWriteDate();
            if (id == null) id = newId();
            row.addProperty("id", id);
            row.addProperty("userId", userId);
            if (stored != null && stored.has("createdAt")) row.add("createdAt", stored.get("createdAt"));
            else if (!row.has("createdAt")) row.addProperty("createdAt", now);
            row.addProperty("updatedAt", now);
            rows.put(id, row);
            send(ex, 200, row);
        } else {
            error(ex, 404, "Unknown method " + method, "NOT_FOUND");
        }
    }

    /** filter[where][field]=value (equality) and filter[where][field][gt]=value. */
    private static boolean matches(JsonObject row, Map<String, String> query) {
        for (Map.Entry<String, String> param : query.entrySet()) {
            String key = param.getKey();
            if (!key.startsWith("filter[where][")) continue;
            String[] parts = key.substring("filter[where][".length(), key.length() - 1).split("\\]\\[");
            String value = string(row, parts[0]);
            if (parts.length == 1 && !param.getValue().equals(value)) return false;
            if (parts.length == 2 && parts[1].equals("gt") && (value == null || value.compareTo(param.getValue()) <= 0)) return false;
        }
        return true;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> query) {
        int skip = query.containsKey("filter[skip]") ? Integer.parseInt(query.get("filter[skip]")) : 0;
        int limit = query.containsKey("filter[limit]") ? Integer.parseInt(query.get("filter[limit]")) : PAGE;
        int from = Math.min(skip, list.size());
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    /** The user of the access token of the Authorization header, if valid. */
    private static String authorizedUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        return token == null ? null : tokens.get(token);
    }

    private static String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    private static JsonObject findByEmail(String email) {
        for (JsonObject c : customers.values()) {
            if (c.get("email").getAsString().equalsIgnoreCase(email)) return c;
        }
        return null;
    }

    private static String newId() {
        return String.format("%024x", ++lastId);
    }

    /** Each write gets a later updatedAt than the one before, so the app's "updatedAt > last sync" misses none. */
    private static String nextWriteDate() {
        lastWrite = Math.max(lastWrite + 1, System.currentTimeMillis());
        return format(new Date(lastWrite));
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    private static String string(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> decode(String raw) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void unauthorized(HttpExchange ex) throws IOException {
        error(ex, 401, "Authorization Required", "AUTHORIZATION_REQUIRED");
    }

    private static void error(HttpExchange ex, int status, String message, String code) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        if (code != null) error.addProperty("code", code);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(ex, status, body);
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, status, bytes);
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** front/<lang>/<id>, back/<id>, figurine/<id>, rule/<lang>/<mode>/<id>: a PNG of one colour per path. */
    private static void handleImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/v2/ressources/images/".length());
        if (!path.matches("front/\\w+/\\d+|back/\\d+|figurine/\\d+|rule/\\w+/\\w+/\\d+")) {
            error(ex, 404, "No image " + path, "NOT_FOUND");
            return;
        }
        boolean card = !path.startsWith("figurine/");
        BufferedImage image = new BufferedImage(card ? 250 : 300, card ? 350 : 300, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        write(ex, 200, png.toByteArray());
    }
}
