// Stand-in for the TwinPush push service (device registry, device properties and per-user inbox), served
// under /twinpush/{subdomain}/apps/{appId}/... for the TwinPush SDK stand-in of stubs/java. Apps, keys and
// notifications come from resources/data/twinpush.json; devices live in memory.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves a TwinPush-style device API from memory. The constructor reads the apps object from the
 * bundled twinpush.json. handle then looks up the app named by the appId path segment, requires
 * the next segment to be devices, and requires the X-TwinPush-Api-Key header to equal that app's
 * apiKey. It routes the rest of the path while holding the handler's lock, since devices is a
 * plain HashMap shared across requests. Routes create or update a device under a random UUID,
 * clear or set one property, list inbox notifications, or record an opened notification id. Error
 * replies from route carry a status field, which handle removes and sends as the HTTP code; other
 * replies go out with 200.
 */
final class TwinPushHandler implements HttpHandler {

    private final JsonObject apps;
    /** Device id to its record: app, alias, push token, properties, opened notification ids. */
    private final Map<String, JsonObject> devices = new HashMap<>();

    TwinPushHandler() {
        try (InputStream in = TwinPushHandler.class.getResourceAsStream("/data/twinpush.json")) {
            apps = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("apps");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonObject reply;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // /twinpush/{subdomain}/apps/{appId}/devices[/{id}[/...]]
            String[] parts = exchange.getRequestURI().getPath().split("/");
            JsonObject app = parts.length > 5 ? apps.getAsJsonObject(parts[4]) : null;
            if (app == null || !"devices".equals(parts[5])) {
                status = 404;
                reply = error("not_found", "Unknown application");
            } else if (!app.get("apiKey").getAsString().equals(exchange.getRequestHeaders().getFirst("X-TwinPush-Api-Key"))) {
                status = 401;
                reply = error("unauthorized", "Invalid API key");
            } else {
                synchronized (this) {
                    reply = route(exchange.getRequestMethod(), parts[4], app, Arrays.copyOfRange(parts, 6, parts.length),
                            query(exchange.getRequestURI().getRawQuery()), body);
                }
                status = reply.has("errors") ? reply.remove("status").getAsInt() : 200;
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String method, String appId, JsonObject app, String[] path, Map<String, String> query, String body) {
        if (path.length == 0 && method.equals("POST")) return register(appId, null, body);
        JsonObject device = path.length > 0 ? devices.get(path[0]) : null;
        if (device == null || !device.get("app").getAsString().equals(appId)) return error(404, "not_found", "Unknown device");
        if (path.length == 1 && method.equals("POST")) return register(appId, path[0], body);
        String action = method + " " + String.join("/", Arrays.copyOfRange(path, 1, path.length));
        if (action.equals("DELETE properties")) {
            device.add("properties", new JsonObject());
            return new JsonObject();
        }
        if (action.equals("PUT properties")) {
            JsonObject property = JsonParser.parseString(body).getAsJsonObject();
            device.getAsJsonObject("properties").add(property.get("name").getAsString(), property.get("value"));
            return new JsonObject();
        }
        if (action.equals("GET inbox")) return inbox(app, device, query);
        if (path.length == 4 && method.equals("POST") && path[1].equals("notifications") && path[3].equals("open")) {
            device.getAsJsonArray("opened").add(path[2]);
            return new JsonObject();
        }
        return error(404, "not_found", "No endpoint " + action);
    }

    private JsonObject register(String appId, String deviceId, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject device = deviceId == null ? null : devices.get(deviceId);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", UUID.randomUUID().toString());
            device.addProperty("app", appId);
            device.add("properties", new JsonObject());
            device.add("opened", new JsonArray());
            devices.put(device.get("id").getAsString(), device);
        }
        device.addProperty("alias", request.has("alias") ? request.get("alias").getAsString() : "");
        device.addProperty("push_token", request.has("push_token") ? request.get("push_token").getAsString() : "");
        JsonObject reply = new JsonObject();
        reply.add("id", device.get("id"));
        reply.add("alias", device.get("alias"));
        return reply;
    }

    /** Notifications sent to every device or to the device's alias, filtered by tags, newest first, paged. */
    private JsonObject inbox(JsonObject app, JsonObject device, Map<String, String> query) {
        String alias = device.get("alias").getAsString();
        if (alias.isEmpty()) return error(403, "forbidden", "Device is not linked to any alias");
        List<String> tags = list(query.get("tags"));
        List<String> noTags = list(query.get("no_tags"));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : app.getAsJsonArray("notifications")) {
            JsonObject n = element.getAsJsonObject();
            List<String> own = new ArrayList<>();
            n.getAsJsonArray("tags").forEach(t -> own.add(t.getAsString()));
            JsonArray aliases = n.getAsJsonArray("aliases");
            boolean addressed = aliases.isEmpty() || aliases.toString().contains("\"" + alias + "\"");
            if (addressed && (tags.isEmpty() || own.stream().anyMatch(tags::contains)) && own.stream().noneMatch(noTags::contains)) {
                matches.add(n);
            }
        }
        matches.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        int page = Math.max(1, parse(query.get("page"), 1));
        int perPage = Math.max(1, parse(query.get("per_page"), 20));
        JsonArray objects = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(matches.size(), page * perPage); i++) {
            JsonObject n = matches.get(i);
            JsonObject notification = new JsonObject();
            notification.add("id", n.get("id"));
            notification.add("title", n.get("title"));
            notification.add("message", n.get("message"));
            notification.add("date", n.get("created_at"));
            if (n.has("url")) notification.add("url", n.get("url"));
            notification.add("custom_properties", n.get("custom_properties"));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", device.get("id").getAsString() + ":" + n.get("id").getAsString());
            entry.add("created_at", n.get("created_at"));
            entry.add("notification", notification);
            objects.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("objects", objects);
        reply.addProperty("total_pages", (matches.size() + perPage - 1) / perPage);
        return reply;
    }

    private static JsonObject error(int status, String type, String message) {
        JsonObject reply = error(type, message);
        reply.addProperty("status", status);
        return reply;
    }

    private static JsonObject error(String type, String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty("type", type);
        errors.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("errors", errors);
        return reply;
    }

    private static List<String> list(String csv) {
        return csv == null || csv.isEmpty() ? List.of() : Arrays.asList(csv.split(","));
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
