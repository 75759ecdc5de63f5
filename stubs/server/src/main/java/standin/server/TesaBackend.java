// Stand-in for the TESA lock service (the lock library's REST backend), not the real service. It
// mails no one: the verification code it makes is kept in a stand-in mailbox
// (GET /tesa/mailbox?email=) that a test reads, as it reads the opening reports (GET /tesa/openings). Devices, pending site notifications and opening
// reports live in memory; the sites come from resources/data/tesa_sites.json.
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
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class TesaBackend implements HttpHandler {

    static final String PREFIX = "/tesa/";

    private final JsonArray sites;
    private final JsonObject logos;
    private final Map<String, String> mailbox = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, JsonArray> pending = new HashMap<>();
    final JsonArray openings = new JsonArray();
    private final SecureRandom random = new SecureRandom();

    TesaBackend() {
        try (InputStream in = TesaBackend.class.getResourceAsStream("/data/tesa_sites.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            sites = data.getAsJsonArray("sites");
            logos = data.getAsJsonObject("logos");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String query = exchange.getRequestURI().getQuery();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        int status = 200;
        JsonElement reply;
        if (method.equals("POST") && path.equals("LockServer/ws/user")) {
            mailCode(body.getAsJsonObject().get("email").getAsString());
            reply = result("RESULT_OK");
        } else if (method.equals("GET") && path.equals("mailbox")) {
            String email = query == null ? "" : query.replaceFirst("^email=", "");
            JsonObject mail = new JsonObject();
            mail.addProperty("code", mailbox.get(java.net.URLDecoder.decode(email, StandardCharsets.UTF_8)));
            reply = mail;
        } else if (method.equals("POST") && path.equals("LockServer/ws/device")) {
            reply = register(body.getAsJsonObject());
        } else if (method.equals("DELETE") && path.startsWith("notification/")) {
            String deviceId = path.substring("notification/".length());
            if (!devices.containsKey(deviceId)) {
                status = 404;
                reply = result("RESULT_ERROR");
            } else {
                JsonArray messages = pending.getOrDefault(deviceId, new JsonArray());
                pending.put(deviceId, new JsonArray());
                reply = messages;
            }
        } else if (method.equals("POST") && path.equals("LockServer/ws/device/delete")) {
            JsonElement id = body.getAsJsonObject().get("deviceId");
            reply = result(id != null && devices.remove(id.getAsString()) != null ? "RESULT_OK" : "RESULT_ERROR");
        } else if (method.equals("GET") && path.startsWith("LockServer/ws/site/logo/") && logos.has(path.substring(24))) {
            JsonObject logo = new JsonObject();
            logo.add("img", logos.get(path.substring(24)));
            reply = logo;
        } else if (method.equals("POST") && path.equals("openings")) {
            if (body.isJsonArray()) openings.addAll(body.getAsJsonArray()); else openings.add(body);
            status = 201;
            reply = result("RESULT_OK");
        } else if (method.equals("GET") && path.equals("openings")) {
            reply = openings;
        } else if (path.startsWith("LockServer/ws/user/lastActivity/") || path.startsWith("LockServer/ws/device/lastActivityDate")
                || path.equals("LockServer/ws/device/appVersionUpdate")) {
            reply = result("RESULT_OK");
        } else {
            status = 404;
            reply = result("RESULT_ERROR");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A fresh verification code for the user's e-mail, "mailed" to the stand-in mailbox. */
    synchronized String mailCode(String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        mailbox.put(email, code);
        return code;
    }

    /** A device is registered when the code matches the one mailed to the user; its sites are then queued for it. */
    private JsonElement register(JsonObject request) {
        JsonObject user = request.getAsJsonObject("fkUser");
        String email = user.get("email").getAsString();
        String code = user.has("confirmationCode") && !user.get("confirmationCode").isJsonNull() ? user.get("confirmationCode").getAsString() : null;
        if (code == null || !code.equals(mailbox.get(email)) || !request.has("deviceId")) {
            return result("RESULT_ERROR");
        }
        String deviceId = request.get("deviceId").getAsString();
        devices.put(deviceId, email);
        JsonArray messages = new JsonArray();
        for (JsonElement site : sites) {
            if (site.getAsJsonObject().get("email").getAsString().equals(email)) {
                JsonObject data = site.getAsJsonObject().deepCopy();
                data.remove("email");
                JsonObject payload = new JsonObject();
                payload.add("data", data);
                JsonObject message = new JsonObject();
                message.addProperty("Payload", payload.toString());
                messages.add(message);
            }
        }
        pending.put(deviceId, messages);
        return result("RESULT_OK");
    }

    private static JsonObject result(String value) {
        JsonObject json = new JsonObject();
        json.addProperty("result", value);
        return json;
    }
}
