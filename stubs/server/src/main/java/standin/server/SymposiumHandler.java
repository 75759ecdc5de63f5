// Stand-in for the Symposium REST API (its URL and key come from app_info): login with the app's user
// and token, events with search and pages, an event with its relations, and the user's attendances.
// Every call needs the API key; the user's calls need the token the login returned. The app's
// app_info names this server as its Symposium service (URL and key).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class SymposiumHandler implements HttpHandler {

    static final String PREFIX = "/symposium/";

    private final JsonObject data;
    /** Tokens handed out by login, with the user each belongs to. */
    private final Map<String, String> sessions = new HashMap<>();

    SymposiumHandler(Map<String, JsonElement> backend, String baseUrl) {
        try (InputStream in = SymposiumHandler.class.getResourceAsStream("/data/symposium.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject service = new JsonObject();
        service.addProperty("apiUrl", baseUrl + PREFIX);
        service.addProperty("apiKey", data.get("apiKey").getAsString());
        backend.get("app_info").getAsJsonObject().getAsJsonObject("appInfo")
                .getAsJsonObject("thirdPartyServices").add("symposiumService", service);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String user;
        synchronized (this) {
            user = sessions.get(exchange.getRequestHeaders().getFirst("authtoken"));
        }
        int status = 200;
        JsonObject reply = new JsonObject();
        if (!data.get("apiKey").getAsString().equals(exchange.getRequestHeaders().getFirst("apikey"))) {
            status = 403;
            reply.addProperty("error", "invalid api key");
        } else if (route.equals("POST login")) {
            JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
            JsonObject login = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String userId = login.has("user_id") ? login.get("user_id").getAsString() : "";
            String appToken = login.has("authtoken") && !login.get("authtoken").isJsonNull() ? login.get("authtoken").getAsString() : "";
            if (userId.isEmpty() || appToken.isEmpty()) {
                status = 401;
                reply.addProperty("error", "unauthorized");
            } else {
                String token = "sym-" + userId + "-" + Integer.toHexString(appToken.hashCode());
                synchronized (this) {
                    sessions.put(token, userId);
                }
                reply.addProperty("authtoken", token);
            }
        } else if (route.equals("GET events")) {
            String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("events")) {
                if (e.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                    found.add(summary(e.getAsJsonObject()));
                }
            }
            reply.addProperty("total", found.size());
            reply.add("events", page(found, query));
            reply.add("event_types_found", data.get("event_types_found"));
            reply.add("event_categories_found", data.get("event_categories_found"));
        } else if (user == null) {
            status = 401;
            reply.addProperty("error", "unauthorized");
        } else if (route.matches("GET events/\\d+")) {
            JsonObject event = event(Integer.parseInt(route.substring("GET events/".length())));
            JsonArray events = new JsonArray();
            if (event != null) events.add(event);
            status = event == null ? 404 : 200;
            reply.add("events", events);
        } else if (route.equals("GET attendances")) {
            JsonArray mine = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("attendances")) {
                JsonObject attendance = a.getAsJsonObject();
                if (attendance.get("user_id").getAsString().equals(user)) {
                    JsonObject event = event(attendance.get("event_id").getAsInt());
                    JsonObject out = new JsonObject();
                    out.add("id", attendance.get("id"));
                    out.add("event_title", event.get("title"));
                    out.add("event_image", event.get("image"));
                    out.add("confirm", attendance.get("confirm"));
                    out.add("canceled", attendance.get("canceled"));
                    out.add("created_timestamp", attendance.get("created_timestamp"));
                    mine.add(out);
                }
            }
            reply.addProperty("total", mine.size());
            reply.add("attendances", page(mine, query));
        } else if (route.matches("GET attendances/\\d+")) {
            int id = Integer.parseInt(route.substring("GET attendances/".length()));
            status = 404;
            for (JsonElement a : data.getAsJsonArray("attendances")) {
                JsonObject attendance = a.getAsJsonObject();
                if (attendance.get("id").getAsInt() == id && attendance.get("user_id").getAsString().equals(user)) {
                    status = 200;
                    reply.add("event", event(attendance.get("event_id").getAsInt()));
                    JsonObject person = new JsonObject();
                    person.addProperty("name", "User " + user);
                    person.addProperty("surname", "");
                    person.addProperty("email", "user" + user + "@university.example");
                    reply.add("user", person);
                    reply.add("registration", attendance.get("registration"));
                }
            }
        } else {
            status = 404;
            reply.addProperty("error", "No endpoint " + route);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject event(int id) {
        for (JsonElement e : data.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** An event as the list shows it, without its relations. */
    private static JsonObject summary(JsonObject event) {
        JsonObject out = event.deepCopy();
        for (String relation : new String[]{"sponsors", "programme", "speakers", "dates", "attendees"}) out.remove(relation);
        return out;
    }

    private static JsonArray page(JsonArray all, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(query.getOrDefault("limit", String.valueOf(Math.max(1, all.size())))));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
