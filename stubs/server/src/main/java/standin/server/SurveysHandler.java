// Stand-in for the surveys ("polls") endpoints of the app's backend under /api/v8/survey*: creating a
// survey with its questions, reading back the caller's latest one, and finding any survey by its code
// (POST /api/v8/surveys/{code}?accessToken=..., to answer it). Surveys live in memory, per token.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class SurveysHandler implements HttpHandler {

    /** Every survey created, in order; its code is its position plus 1000. */
    private final List<JsonObject> surveys = new ArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
        JsonObject request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String token = request.has("accessToken") && !request.get("accessToken").isJsonNull() ? request.get("accessToken").getAsString() : "";
        String query = exchange.getRequestURI().getQuery();
        if (token.isEmpty() && query != null && query.startsWith("accessToken=")) token = query.substring("accessToken=".length());
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        int status = 200;
        JsonObject reply = new JsonObject();
        synchronized (this) {
            if (token.isEmpty()) {
                status = 401;
                reply.addProperty("error", "unauthorized");
            } else if (route.equals("POST /api/v8/survey")) {
                if (!request.has("title") || request.get("title").getAsString().isBlank() || !request.has("questions")) {
                    status = 400;
                    reply.addProperty("error", "A survey needs a title and questions");
                } else {
                    JsonObject survey = request.deepCopy();
                    survey.addProperty("owner", token);
                    survey.addProperty("surveyCode", String.valueOf(1000 + surveys.size()));
                    survey.addProperty("status", request.has("active") && request.get("active").getAsBoolean() ? "active" : "draft");
                    surveys.add(survey);
                    reply.addProperty("code", survey.get("surveyCode").getAsString());
                    reply.addProperty("accessToken", token);
                }
            } else if (route.equals("POST /api/v8/surveys")) {
                JsonObject latest = null;
                for (JsonObject s : surveys) {
                    if (s.get("owner").getAsString().equals(token)) latest = s;
                }
                if (latest != null) {
                    reply.add("title", latest.get("title"));
                    reply.add("surveyCode", latest.get("surveyCode"));
                    reply.add("status", latest.get("status"));
                }
                reply.addProperty("accessToken", token);
            } else if (route.matches("POST /api/v8/surveys/\\d+")) {
                int index = Integer.parseInt(route.substring(route.lastIndexOf('/') + 1)) - 1000;
                if (index >= 0 && index < surveys.size() && "active".equals(surveys.get(index).get("status").getAsString())) {
                    reply.add("title", surveys.get(index).get("title"));
                    reply.add("questions", surveys.get(index).get("questions"));
                    reply.add("surveyCode", surveys.get(index).get("surveyCode"));
                } else {
                    status = 404;
                    reply.addProperty("error", "No active survey with that code");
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
}
