// Stand-in for the app's HTTP backend (its PHP endpoints and FCM's send), a server that can't be had:
// a small working replacement on the JDK's com.sun.net.httpserver. Lists come from /backend/data.json,
// users, SOS calls, grievances and FCM messages are kept in memory (public, for tests in the same JVM).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubBackend {
    public final JSONObject data;
    // phone -> {"password","name","address","mobile_token"}
    public final Map<String, JSONObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
    // {"phone","latitude","longitude","status","date","time","nearest_ps","comment" (JSONObject.NULL until reviewed)}
    public final List<JSONObject> sos = Collections.synchronizedList(new ArrayList<>());
    // the form fields as sent, plus "nearest_ps"
    public final List<JSONObject> trafficSos = Collections.synchronizedList(new ArrayList<>());
    // {"name","phone","title","details"}
    public final List<JSONObject> grievances = Collections.synchronizedList(new ArrayList<>());
    // every request's path and query, as received
    public final List<String> uris = Collections.synchronizedList(new ArrayList<>());
    // the JSON bodies sent to fcm/send
    public final List<JSONObject> fcmMessages = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private StubBackend(int port) throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IOException("/backend/data.json is not on the class path");
            }
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray seed = data.getJSONArray("users");
            for (int i = 0; i < seed.length(); i++) {
                JSONObject u = new JSONObject(seed.getJSONObject(i).toString());
                users.put((String) u.remove("phone"), u);
            }
        } catch (JSONException e) {
            throw new IOException("bad data.json", e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub backend on http://127.0.0.1:" + b.port());
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            uris.add(x.getRequestURI().toString());
            String name = path.substring(path.lastIndexOf('/') + 1);
            String lower = name.toLowerCase();
            byte[] body = x.getRequestBody().readAllBytes();
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                send(x, 200, "image/png", png(name));
                return;
            }
            if (path.endsWith("/fcm/send")) {
                name = "fcm/send";
            }
            Map<String, String> p = form(x.getRequestURI().getRawQuery());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            Object reply;
            synchronized (this) {
                reply = answer(name, p, body);
            }
            json(x, reply == null ? 404 : 200, reply == null ? "{\"error\":\"not found\"}" : reply.toString());
        } catch (JSONException e) {
            json(x, 400, "{\"error\":\"bad json\"}");
        } catch (RuntimeException e) {
            json(x, 500, "{\"error\":\"server error\"}");
        }
    }

    // The reply for a path, or null when the path is unknown.
    private Object answer(String name, Map<String, String> p, byte[] body) throws JSONException {
        switch (name) {
            case "all_slider_list.php": return data.getJSONArray("sliders");
            case "sp_msg_api.php": return data.getJSONArray("sp_msg");
            case "notification_list_marquee.php":
            case "user_notification_list.php": return data.getJSONArray("notifications");
            case "important_contact_list.php": return data.getJSONArray("important_contacts");
            case "good_work_list.php": return data.getJSONArray("good_works");
            case "whatsapp_contact.php":
            case "grievance_contact.php": {
                String key = name.substring(0, name.length() - 4);
                return new JSONArray().put(new JSONObject().put("contact_number", data.getString(key)));
            }
            case "ps_contact_list.php": {
                JSONArray st = data.getJSONArray("stations"), out = new JSONArray();
                for (int i = 0; i < st.length(); i++) {
                    out.put(new JSONObject(st.getJSONObject(i).toString()).put("id", i + 1).put("ps_id", i + 1));
                }
                return out;
            }
            case "good_work_details.php": {
                JSONArray gw = data.getJSONArray("good_works"), out = new JSONArray();
                for (int i = 0; i < gw.length(); i++) {
                    if (gw.getJSONObject(i).optString("id").equals(p.get("id"))) {
                        out.put(gw.getJSONObject(i));
                    }
                }
                return out;
            }
            case "user_app_signup.php": {
                String phone = p.get("login_phone");
                for (String k : new String[]{"login_phone", "login_password", "user_full_name", "user_address", "mobile_token"}) {
                    if (empty(p.get(k))) {
                        return result("login invalid");
                    }
                }
                if (users.containsKey(phone)) {
                    return result("phone already registered");
                }
                users.put(phone, new JSONObject().put("password", p.get("login_password")).put("name", p.get("user_full_name"))
                        .put("address", p.get("user_address")).put("mobile_token", p.get("mobile_token")));
                return result("Signup Successfully");
            }
            case "user_app_login.php": {
                JSONObject u = users.get(p.get("login_phone"));
                boolean ok = u != null && !empty(p.get("login_password")) && u.optString("password").equals(p.get("login_password"));
                return result(ok ? "login success" : "login invalid");
            }
            case "change_password.php": {
                JSONObject u = users.get(p.get("login_phone"));
                if (u == null || !u.optString("password").equals(p.get("old_password"))) {
                    return result("Old password mismatch");
                }
                String np = p.get("new_password");
                if (empty(np) || !np.equals(p.get("retype_password"))) {
                    return result("New and old password mismatch");
                }
                u.put("password", np);
                return result("Password changed");
            }
            case "ps_user_coordinate.php":
            case "traffic_sos.php": {
                String ps = nearest(p.get("latitude"), p.get("longitude"));
                if (ps == null) {
                    return result("Invalid location").put("nearest_ps", "");
                }
                if (name.startsWith("traffic")) {
                    trafficSos.add(new JSONObject(p).put("nearest_ps", ps));
                } else {
                    sos.add(new JSONObject().put("phone", p.get("app_user_phone")).put("latitude", p.get("latitude"))
                            .put("longitude", p.get("longitude")).put("status", p.get("sos_status")).put("date", p.get("sos_date"))
                            .put("time", p.get("sos_time")).put("nearest_ps", ps).put("comment", JSONObject.NULL));
                }
                return result("Data Inserted").put("nearest_ps", ps);
            }
            case "sos_check.php": {
                JSONObject s = latestSos(p.get("app_user_phone"));
                return result(s == null ? "User Not Found" : s.isNull("comment") ? "SOS Not Reviewed" : "SOS Reviewed");
            }
            case "sos_review.php": {
                JSONObject s = latestSos(p.get("app_user_phone"));
                if (s == null) {
                    return result("User Not Found");
                }
                s.put("comment", p.containsKey("sos_comment") ? p.get("sos_comment") : "");
                return result("Review Inserted");
            }
            case "grievance_submit.php": {
                String phone = p.get("app_user_phone");
                if (phone == null || !users.containsKey(phone)) {
                    return result("login invalid");
                }
                grievances.add(new JSONObject().put("name", p.get("app_user_name")).put("phone", phone)
                        .put("title", p.get("grievance_title")).put("details", p.get("grievance_details")));
                return result("Grievance Inserted");
            }
            // Accepts any body and answers success 1 with a message_id that is just the running
            // count, without checking the Authorization header. FCM's legacy send endpoint rejects
            // requests without a valid server key and also reports multicast_id, failure and
            // canonical_ids.
            case "fcm/send": {
                fcmMessages.add(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                return new JSONObject().put("success", 1)
                        .put("results", new JSONArray().put(new JSONObject().put("message_id", String.valueOf(fcmMessages.size()))));
            }
            default: return null;
        }
    }

    private JSONObject latestSos(String phone) {
        synchronized (sos) {
            for (int i = sos.size() - 1; i >= 0; i--) {
                if (sos.get(i).optString("phone").equals(phone)) {
                    return sos.get(i);
                }
            }
        }
        return null;
    }

    // The name of the station nearest to (lat, lon), Euclidean on the coordinates; null when they are not numbers.
    private String nearest(String lat, String lon) throws JSONException {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lon);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        JSONArray st = data.getJSONArray("stations");
        String best = null;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < st.length(); i++) {
            JSONObject s = st.getJSONObject(i);
            double d = Math.hypot(Double.parseDouble(s.getString("ps_latitude")) - la, Double.parseDouble(s.getString("ps_longitude")) - lo);
            if (d < bestD) {
                bestD = d;
                best = s.getString("ps_name");
            }
        }
        return best;
    }

    private static JSONObject result(String s) throws JSONException {
        return new JSONObject().put("data", s);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    // A 32x32 square in one colour, picked from the file name.
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange x, int code, String text) throws IOException {
        send(x, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(body);
        }
    }
}
