// Stand-in for the university directory search of the app's backend (/api/v8/directory and
// /api/v8/directory_public): contacts whose name holds the filter, one page (block, rows) at a time;
// the public search sees only public contacts, the private one needs the user's access token.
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
import java.util.Locale;

final class DirectoryHandler implements HttpHandler {

    private final JsonArray contacts;

    DirectoryHandler() {
        try (InputStream in = DirectoryHandler.class.getResourceAsStream("/data/directory.json")) {
            contacts = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("contacts");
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
        String path = exchange.getRequestURI().getPath();
        boolean isPrivate = path.equals("/api/v8/directory");
        String token = request.has("accessToken") && !request.get("accessToken").isJsonNull() ? request.get("accessToken").getAsString() : "";
        int status = 200;
        JsonObject reply = new JsonObject();
        if (!exchange.getRequestMethod().equals("POST") || !(isPrivate || path.equals("/api/v8/directory_public"))) {
            status = 404;
            reply.addProperty("error", "not_found");
        } else if (isPrivate && token.isEmpty()) {
            status = 401;
            reply.addProperty("error", "unauthorized");
        } else {
            String filter = request.has("filter") && !request.get("filter").isJsonNull() ? request.get("filter").getAsString().toLowerCase(Locale.ROOT) : "";
            JsonArray found = new JsonArray();
            for (JsonElement c : contacts) {
                JsonObject contact = c.getAsJsonObject();
                if ((isPrivate || contact.get("public").getAsBoolean())
                        && contact.get("cn").getAsString().toLowerCase(Locale.ROOT).contains(filter)) {
                    JsonObject out = contact.deepCopy();
                    out.remove("public");
                    found.add(out);
                }
            }
            int block = 1;
            int rows = found.size();
            if (request.has("paginationParams") && request.get("paginationParams").isJsonObject()) {
                JsonObject page = request.getAsJsonObject("paginationParams");
                block = Math.max(1, page.get("block").getAsInt());
                rows = Math.max(1, page.get("rows").getAsInt());
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (block - 1) * rows; i < Math.min(found.size(), block * rows); i++) {
                pageItems.add(found.get(i));
            }
            reply.add("contacts", pageItems);
            reply.addProperty("totalItems", found.size());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
