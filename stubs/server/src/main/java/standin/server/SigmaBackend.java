// Stand-in for the university's Sigma academic service (the grades module's REST backend), not the
// real service: it answers the grades list for the student whose token the request carries, from
// resources/data/sigma.json, and the list of surveys the student has to answer.
package standin.server;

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
import java.util.Map;

final class SigmaBackend implements HttpHandler {

    static final String PREFIX = "/sigma/";

    private final JsonObject students;
    private final JsonObject surveys;

    SigmaBackend() {
        try (InputStream in = SigmaBackend.class.getResourceAsStream("/data/sigma.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            students = data.getAsJsonObject("students");
            surveys = data.getAsJsonObject("surveys");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String token = params.get("token");
        int status = 200;
        JsonObject reply;
        if (!students.has(token == null ? "" : token)) {
            status = 401;
            reply = new JsonObject();
            reply.addProperty("error", 1);
            reply.addProperty("msgError", "Sesión no válida");
        } else if (exchange.getRequestMethod().equals("GET") && path.equals("academic-rest/resources-ext/obtenerCalificacionesExt")) {
            reply = students.getAsJsonObject(token);
        } else if (exchange.getRequestMethod().equals("POST") && path.equals("academic-rest/resources-ext/obtenerListaEncuestasEnwes")) {
            reply = surveys.getAsJsonObject(token);
        } else {
            status = 404;
            reply = new JsonObject();
            reply.addProperty("error", 1);
            reply.addProperty("msgError", "No encontrado");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isBlank()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
