// Stand-in for the residence-booking ("Et") backend the app calls under /api/external/et: the residences
// of a type, a booking for one of them (kept in memory, answered with its reference as plain text, listed by
// GET reservations), and the residences' documents (PDF files of data/et_files) that the component previews.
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
import java.util.List;

final class EtHandler implements HttpHandler {

    private final JsonArray residences;
    /** Bookings received, in order: {residenceId, reservation}. */
    final List<JsonObject> bookings = new ArrayList<>();

    EtHandler() {
        try (InputStream in = EtHandler.class.getResourceAsStream("/data/et.json")) {
            residences = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("residences");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status;
        String type = "application/json; charset=utf-8";
        String reply;
        if (method.equals("GET") && path.matches("/api/external/et/files/[\\w.-]+\\.pdf")) {
            try (InputStream in = EtHandler.class.getResourceAsStream("/data/et_files/" + path.substring(path.lastIndexOf('/') + 1))) {
                byte[] file = in == null ? new byte[0] : in.readAllBytes();
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(in == null ? 404 : 200, file.length == 0 ? -1 : file.length);
                exchange.getResponseBody().write(file);
                exchange.close();
                return;
            }
        }
        synchronized (this) {
            if (method.equals("GET") && path.equals("/api/external/et/residences")) {
                String wanted = param(exchange.getRequestURI().getRawQuery(), "residence_type");
                JsonArray matches = new JsonArray();
                for (JsonElement r : residences) {
                    if (wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(r.getAsJsonObject().get("residenceType").getAsString())) {
                        matches.add(r);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("residences", matches);
                status = 200;
                reply = out.toString();
            } else if (method.equals("GET") && path.equals("/api/external/et/reservations")) {
                JsonArray received = new JsonArray();
                bookings.forEach(received::add);
                status = 200;
                reply = received.toString();
            } else if (method.equals("POST") && path.matches("/api/external/et/residences/\\d+/reservation")) {
                int id = Integer.parseInt(path.split("/")[5]);
                JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
                JsonObject reservation = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject().getAsJsonObject("reservation") : null;
                type = "text/plain; charset=utf-8";
                if (!exists(id)) {
                    status = 404;
                    reply = "Unknown residence " + id;
                } else if (reservation == null) {
                    status = 400;
                    reply = "Missing reservation";
                } else {
                    JsonObject booking = new JsonObject();
                    booking.addProperty("residenceId", id);
                    booking.add("reservation", reservation);
                    bookings.add(booking);
                    status = 200;
                    reply = "ET-" + id + "-" + bookings.size();
                }
            } else {
                status = 404;
                reply = "{\"error\":\"not_found\"}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean exists(int id) {
        for (JsonElement r : residences) {
            if (r.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    private static String param(String raw, String name) {
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
