// Stand-in for the app backend's TESA login (POST /api/v8/tesa), not the real service. As the TESA integrator, it has
// the stand-in TESA service mail a verification code to the e-mail of the session's user and hands that code to the
// app, which verifies it with the lock library.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class TesaLoginHandler implements HttpHandler {

    static final String PATH = "/api/v8/tesa";

    private final Backend backend;
    private final TesaBackend tesa;

    TesaLoginHandler(Backend backend, TesaBackend tesa) {
        this.backend = backend;
        this.tesa = tesa;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String token = request.has("accessToken") && !request.get("accessToken").isJsonNull() ? request.get("accessToken").getAsString() : "";
        JsonObject user = exchange.getRequestMethod().equals("POST") ? backend.sessionUser(token) : null;
        JsonObject reply = new JsonObject();
        int status = 200;
        if (user == null) {
            status = 401;
            reply.addProperty("error", "unauthorized");
            reply.addProperty("message", "No session for this token");
        } else {
            reply.addProperty("accessToken", token);
            reply.addProperty("verificationCode", tesa.mailCode(user.getAsJsonObject("info").get("email").getAsString()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
