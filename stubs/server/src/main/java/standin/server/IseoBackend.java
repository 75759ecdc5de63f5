// Stand-in for the ISEO door-lock backends: a small local handler, not the real services. The
// Seldatro ISEO module (/seldatro/iseo/api/v1/userSecurityData) gives a user of the card server's
// session a Jago access token; the Jago REST API (/api/v2/...) serves that user's profile, their
// credentials page by page, and the locks a HyperTag names. Data in resources/data/iseo.json, changed
// in memory by requests.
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class IseoBackend implements HttpHandler {

    static final String SELDATRO_PREFIX = "/seldatro/iseo/";
    static final String JAGO_PREFIX = "/api/v2/";

    private final SeldatroBackend seldatro;
    private final JsonObject users;
    /** Jago access token to card-server user id. */
    private final Map<String, String> tokens = new HashMap<>();

    IseoBackend(SeldatroBackend seldatro) throws IOException {
        this.seldatro = seldatro;
        try (InputStream in = IseoBackend.class.getResourceAsStream("/data/iseo.json")) {
            this.users = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("users");
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Backend.Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = new Backend.Request("GET", path, Map.of(), exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery()).form();
            String auth = exchange.getRequestHeaders().getFirst("authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7) : "";
            synchronized (this) {
                reply = path.startsWith(SELDATRO_PREFIX)
                        ? securityData(exchange.getRequestMethod() + " " + path.substring(SELDATRO_PREFIX.length()), seldatro.userOfSession(token), exchange)
                        : jago(exchange.getRequestMethod() + " " + path.substring(JAGO_PREFIX.length()), tokens.get(token), query, body);
            }
        } catch (RuntimeException e) {
            reply = Backend.Reply.error(400, "bad_request", String.valueOf(e));
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The module's backend hands its session's user a fresh Jago token for this server. */
    private Backend.Reply securityData(String key, String user, HttpExchange exchange) {
        if (!key.equals("GET api/v1/userSecurityData")) return Backend.Reply.error(404, "NotFoundException", "No existe " + key);
        if (user == null || !users.has(user)) return Backend.Reply.error(403, "JwtExpirationException", "Token no válido");
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("serviceName", "ISEO");
        data.addProperty("domainUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        data.addProperty("accessToken", token);
        data.addProperty("refreshToken", UUID.randomUUID().toString());
        return Backend.Reply.json(200, data);
    }

    private Backend.Reply jago(String key, String user, Map<String, String> query, String body) {
        if (user == null) return Backend.Reply.error(401, "Unauthorized", "invalid token");
        JsonObject account = users.getAsJsonObject(user);
        switch (key) {
            case "GET vega/mobileCredentials/info":
                // no Vega master for this plant: V364 keys are not refreshed
                JsonObject info = new JsonObject();
                info.addProperty("vegaMasterUrl", "");
                return Backend.Reply.json(200, info);
            case "GET users/me":
                return Backend.Reply.json(200, account.get("me"));
            case "PUT users/me":
                JsonObject update = JsonParser.parseString(body).getAsJsonObject();
                update.entrySet().forEach(e -> account.getAsJsonObject("me").add(e.getKey(), e.getValue()));
                return Backend.Reply.json(200, account.get("me"));
            case "GET credentials":
                return credentials(account.getAsJsonArray("credentials"), query);
            case "GET ACS/smartLocks":
                return smartLocksByHyperTag(account.getAsJsonArray("credentials"), query.get("hyperTagId"));
            default:
                return Backend.Reply.error(404, "NotFoundException", "No existe " + key);
        }
    }

    /** The user's locks that carry the given HyperTag, as one page. */
    private static Backend.Reply smartLocksByHyperTag(JsonArray credentials, String hyperTagId) {
        JsonArray content = new JsonArray();
        for (JsonElement credential : credentials) {
            JsonObject lock = credential.getAsJsonObject().getAsJsonObject("smartLock");
            if (hyperTagId != null && lock.has("hyperTagId") && hyperTagId.equals(lock.get("hyperTagId").getAsString())) content.add(lock);
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("number", 0);
        reply.addProperty("last", true);
        return Backend.Reply.json(200, reply);
    }

    /** The user's credentials of the asked type, one page of pageSize at a time. */
    private static Backend.Reply credentials(JsonArray all, Map<String, String> query) {
        String type = query.get("type");
        JsonArray matching = new JsonArray();
        for (JsonElement credential : all) {
            if (type == null || type.equals(credential.getAsJsonObject().get("type").getAsString())) matching.add(credential);
        }
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) content.add(matching.get(i));
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("number", page);
        reply.addProperty("last", (page + 1) * size >= matching.size());
        return Backend.Reply.json(200, reply);
    }
}
