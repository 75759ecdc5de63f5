// Stand-in for the message diffusion endpoints of the app's backend (/api/v8/notification_targets): the kinds of
// targets a signed-in user may write to, each with its items (data/message_diffusion.json), and sending a message
// to chosen items, which reaches each of their students once. GET .../sent lists the messages sent so far.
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
import java.util.LinkedHashSet;
import java.util.Set;

final class MessageDiffusionHandler implements HttpHandler {

    static final String PREFIX = "/api/v8/notification_targets";

    private final JsonArray targets;
    private final JsonArray sent = new JsonArray();

    MessageDiffusionHandler() {
        try (InputStream in = MessageDiffusionHandler.class.getResourceAsStream("/data/message_diffusion.json")) {
            targets = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("targets");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
        JsonObject request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String token = request.has("accessToken") && !request.get("accessToken").isJsonNull() ? request.get("accessToken").getAsString() : "";
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(PREFIX.length());
        int status = 200;
        JsonObject reply = new JsonObject();
        synchronized (this) {
            if (route.equals("GET /sent")) {
                reply.add("messages", sent.deepCopy());
            } else if (token.isEmpty()) {
                status = 401;
                reply.addProperty("error", "unauthorized");
            } else if (route.equals("POST ")) {
                JsonArray kinds = new JsonArray();
                for (JsonElement k : targets) {
                    JsonObject kind = k.getAsJsonObject().deepCopy();
                    kind.getAsJsonArray("targets").forEach(item -> item.getAsJsonObject().remove("students"));
                    kinds.add(kind);
                }
                reply.add("targets", kinds);
                reply.addProperty("accessToken", token);
            } else if (route.equals("POST /send")) {
                Set<String> students = new LinkedHashSet<>();
                JsonArray chosen = request.has("targets") ? request.getAsJsonArray("targets") : new JsonArray();
                for (JsonElement id : chosen) {
                    JsonObject item = item(id.getAsString());
                    if (item != null) item.getAsJsonArray("students").forEach(s -> students.add(s.getAsString()));
                }
                if (!request.has("title") || request.get("title").getAsString().isBlank()
                        || !request.has("message") || request.get("message").getAsString().isBlank() || students.isEmpty()) {
                    status = 400;
                    reply.addProperty("error", "A message needs a title, a text and known targets");
                } else {
                    JsonObject message = new JsonObject();
                    message.add("title", request.get("title"));
                    message.add("message", request.get("message"));
                    message.add("targets", chosen);
                    message.addProperty("recipients", students.size());
                    sent.add(message);
                    reply.addProperty("recipients", students.size());
                    reply.addProperty("accessToken", token);
                }
            } else {
                status = 404;
                reply.addProperty("error", "No endpoint " + route);
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject item(String id) {
        for (JsonElement kind : targets) {
            for (JsonElement item : kind.getAsJsonObject().getAsJsonArray("targets")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
            }
        }
        return null;
    }
}
