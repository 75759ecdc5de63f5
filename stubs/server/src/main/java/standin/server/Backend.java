// Stand-in for the app's backend: the route table and handlers of the local stand-in server. Shapes
// follow the app's Retrofit interfaces and Gson models; data comes from resources/data and lives in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Backend implements HttpHandler {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final String[] DATA_FILES = {"app_info", "public_info", "home_info", "users", "disclaimers", "content"};

    record Request(String method, String path, Map<String, String> query, String body) {
        JsonObject json() {
            JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
            return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() {
            return parseParams(body);
        }
    }

    record Reply(int status, String type, String body) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, JSON, body == null ? "" : body.toString());
        }

        static Reply error(int status, String error, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("code", status);
            body.addProperty("error", error);
            body.addProperty("message", message);
            return json(status, body);
        }
    }

    interface Route {
        Reply run(Request request);
    }

    private final Map<String, JsonElement> data;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Access token to the user's record in users.json. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** One-time tokens handed out by the external-login page, exchanged at POST /api/v7/tokens. */
    private final Map<String, JsonObject> externalTokens = new HashMap<>();

    Backend(Map<String, JsonElement> data) {
        this.data = data;
        routes.put("GET /api/v8_2/app_info", this::appInfo);
        routes.put("GET /api/v7_1/public_info", this::publicInfo);
        routes.put("POST /api/v7_3/home_info", this::homeInfo);
        routes.put("POST /api/v7/tokens", this::tokens);
        routes.put("POST /api/v7/tokens/validate", this::validateToken);
        routes.put("POST /api/v7_8/user_info", this::userInfo);
        routes.put("POST /api/v7_3/user_info/refresh_token", this::refreshToken);
        routes.put("POST /api/v7/logout", this::logout);
        routes.put("POST /api/v7_1/disclaimers", this::disclaimers);
        routes.put("POST /api/v7_1/disclaimers/update", this::updateDisclaimer);
        routes.put("PUT /api/v7_1/users/", this::updateUser);
        routes.put("GET /api/v7_4/content_info", this::contentInfo);
        routes.put("POST /api/v7_4/content_info", this::contentInfo);
        routes.put("GET /api/v7/init_login", this::loginPage);
        routes.put("POST /api/v7/init_login", this::loginPageSubmit);
        routes.put("GET /api/v7/init_login/done", r -> page(200, "Signed in", "<p>You are signed in. Returning to the app.</p>"));
        routes.put("GET /api/v7/end_login", r -> page(200, "Signed out", "<p>Your session is closed.</p>"));
        new ContentBackend(sessions::get).register(routes);
        new PromotionsBackend(sessions::get).register(routes);
        new OnboardingBackend(sessions::get).register(routes);
    }

    static Map<String, JsonElement> loadData() throws IOException {
        Map<String, JsonElement> data = new HashMap<>();
        for (String name : DATA_FILES) {
            try (InputStream in = Backend.class.getResourceAsStream("/data/" + name + ".json")) {
                if (in == null) throw new IOException("missing data file " + name + ".json");
                data.put(name, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        }
        return data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String raw = exchange.getRequestURI().getRawQuery();
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    parseParams(raw == null ? "" : raw), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Route route = findRoute(request.method() + " " + request.path());
            if (route == null) {
                reply = Reply.error(404, "not_found", "No endpoint " + request.method() + " " + request.path());
            } else {
                synchronized (this) {
                    reply = route.run(request);
                }
            }
        } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            reply = Reply.error(400, "bad_request", "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, "server_error", String.valueOf(e));
        }
        if (reply.status() == 302) {
            exchange.getResponseHeaders().set("Location", reply.body());
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route findRoute(String key) {
        Route route = routes.get(key);
        if (route != null) return route;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (entry.getKey().endsWith("/") && key.startsWith(entry.getKey()) && key.length() > entry.getKey().length()) {
                return entry.getValue();
            }
        }
        return null;
    }

    // ---------------- Start-up ----------------

    private Reply appInfo(Request request) {
        JsonObject app = data.get("app_info").getAsJsonObject();
        if (!str(app, "appIdentifier").equals(request.query().get("appIdentifier"))) {
            return Reply.error(404, "unknown_app", "Unknown appIdentifier");
        }
        JsonObject info = app.getAsJsonObject("appInfo").deepCopy();
        JsonObject overrides = app.getAsJsonObject("byLocale").getAsJsonObject(lang(request.query().get("locale")));
        if (overrides != null) overrides.entrySet().forEach(e -> info.add(e.getKey(), e.getValue().deepCopy()));
        SigmaBackend.pointAtThisServer(info);
        String version = request.query().get("appVersion");
        if (version == null || compareVersions(version, setting("minAppVersion")) < 0) {
            JsonObject alert = new JsonObject();
            alert.addProperty("alertTypeDesc", "ERROR");
            alert.addProperty("text", "This version of the app is no longer supported. Please update it.");
            info.add("alert", alert);
        } else if (compareVersions(version, setting("latestAppVersion")) < 0) {
            // an older version still served: the update offered with the store's page
            JsonObject alert = new JsonObject();
            alert.addProperty("alertTypeDesc", "WARNING");
            alert.addProperty("text", "A new version of the app is available.");
            alert.addProperty("webLink", setting("updateUrl"));
            info.add("alert", alert);
        } else if (!setting("notice").isEmpty()) {
            // the university's notice to every user at the start
            JsonObject alert = new JsonObject();
            alert.addProperty("alertTypeDesc", "INFO");
            alert.addProperty("text", setting("notice"));
            info.add("alert", alert);
        }
        return Reply.json(200, info);
    }

    private Reply publicInfo(Request request) {
        if (!str(data.get("app_info").getAsJsonObject(), "appIdentifier").equals(request.query().get("appIdentifier"))) {
            return Reply.error(404, "unknown_app", "Unknown appIdentifier");
        }
        return Reply.json(200, localized(data.get("public_info").getAsJsonObject(), request.query().get("locale")));
    }

    private Reply homeInfo(Request request) {
        JsonObject body = request.json();
        String token = str(body, "accessToken");
        if (sessions.get(token) == null) return unauthorized();
        if (compareVersions(str(body, "appVersion"), setting("minAppVersion")) < 0) return Reply.error(409, "app_expired", "This version of the app has expired");
        JsonObject home = localized(data.get("home_info").getAsJsonObject(), str(body, "locale")).deepCopy();
        home.addProperty("accessToken", token);
        // the setting standin.homeWidgets (a JSON array) takes the place of the sortable widgets for a run
        String widgets = setting("homeWidgets");
        if (!widgets.isEmpty()) home.getAsJsonObject("widgets").add("sortables", JsonParser.parseString(widgets));
        return Reply.json(200, home);
    }

    private Reply contentInfo(Request request) {
        boolean authenticated = request.method().equals("POST");
        Map<String, String> params = new HashMap<>(request.query());
        if (authenticated) {
            JsonObject body = request.json();
            if (sessions.get(str(body, "accessToken")) == null) return unauthorized();
            body.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        }
        for (JsonElement element : data.get("content").getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (str(item, "destinyType").equals(params.get("destinyType")) && str(item, "keyName").equals(params.get("keyName"))) {
                if (!authenticated && !item.get("public").getAsBoolean()) return unauthorized();
                return Reply.json(200, localized(item.getAsJsonObject("byLocale"), params.get("locale")));
            }
        }
        return Reply.error(404, "not_found", "No content for that destinyType and keyName");
    }

    // ---------------- Login and session ----------------

    private Reply tokens(Request request) {
        JsonObject body = request.json();
        String app = str(data.get("app_info").getAsJsonObject(), "appIdentifier");
        if (body.has("appIdentifier") && !app.equals(str(body, "appIdentifier"))) {
            return Reply.error(404, "unknown_app", "Unknown appIdentifier");
        }
        JsonObject user;
        if (body.has("universityToken")) {
            user = externalTokens.remove(str(body, "universityToken"));
            if (user == null) return Reply.error(401, "invalid_token", "The external login token is not valid");
        } else {
            if (str(body, "email").isEmpty() || str(body, "password").isEmpty()) {
                return Reply.error(422, "missing_credentials", "Email and password are required");
            }
            user = checkCredentials(str(body, "email"), str(body, "password"));
            if (user == null) return Reply.error(401, "invalid_credentials", "Wrong user or password");
        }
        String token = newToken();
        sessions.put(token, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", token);
        return Reply.json(200, reply);
    }

    private Reply userInfo(Request request) {
        String token = str(request.json(), "accessToken");
        JsonObject user = sessions.get(token);
        if (user == null) return unauthorized();
        JsonObject info = user.getAsJsonObject("info").deepCopy();
        info.addProperty("accessToken", token);
        if (!user.has("universityToken")) issueUniversityToken(user);
        info.addProperty("universityToken", str(user, "universityToken"));
        info.add("expirationTokenTime", user.get("expirationTokenTime"));
        return Reply.json(200, info);
    }

    /** The user record of a session's access token, or null. */
    synchronized JsonObject sessionUser(String accessToken) {
        return sessions.get(accessToken);
    }

    private Reply validateToken(Request request) {
        JsonObject body = request.json();
        JsonObject user = sessions.get(str(body, "accessToken"));
        if (user == null) return unauthorized();
        if (!str(user.getAsJsonObject("info"), "id").equals(str(body, "id"))) {
            return Reply.error(403, "forbidden", "The id is not the token's user");
        }
        if (!user.has("universityToken")) issueUniversityToken(user);
        JsonObject reply = new JsonObject();
        reply.addProperty("key", str(user, "universityToken"));
        return Reply.json(200, reply);
    }

    private Reply refreshToken(Request request) {
        JsonObject user = sessions.get(str(request.json(), "accessToken"));
        if (user == null) return unauthorized();
        issueUniversityToken(user);
        JsonObject reply = new JsonObject();
        reply.add("expirationTokenTime", user.get("expirationTokenTime"));
        reply.addProperty("universityToken", str(user, "universityToken"));
        return Reply.json(200, reply);
    }

    private Reply logout(Request request) {
        JsonObject user = sessions.remove(str(request.json(), "accessToken"));
        if (user == null) return unauthorized();
        if (!sessions.containsValue(user)) {
            user.remove("universityToken");
            user.remove("expirationTokenTime");
        }
        return new Reply(200, JSON, "");
    }

    private Reply disclaimers(Request request) {
        String token = str(request.json(), "accessToken");
        JsonObject user = sessions.get(token);
        if (user == null) return unauthorized();
        JsonArray list = new JsonArray();
        for (JsonElement element : data.get("disclaimers").getAsJsonArray()) {
            JsonObject disclaimer = element.getAsJsonObject().deepCopy();
            JsonObject state = userDisclaimer(user, str(disclaimer, "type"));
            disclaimer.add("accepted", state == null ? null : state.get("accepted"));
            list.add(disclaimer);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", token);
        reply.add("disclaimers", list);
        return Reply.json(200, reply);
    }

    private Reply updateDisclaimer(Request request) {
        JsonObject body = request.json();
        String token = str(body, "accessToken");
        JsonObject user = sessions.get(token);
        if (user == null) return unauthorized();
        if (str(body, "type").isEmpty() || !body.has("accepted") || body.get("accepted").isJsonNull()) {
            return Reply.error(422, "missing_fields", "type and accepted are required");
        }
        setDisclaimer(user, str(body, "type"), body.get("accepted").getAsBoolean());
        return tokenReply(token);
    }

    private Reply updateUser(Request request) {
        String token = URLDecoder.decode(request.path().substring("/api/v7_1/users/".length()), StandardCharsets.UTF_8);
        JsonObject user = sessions.get(token);
        if (user == null) return unauthorized();
        JsonObject flags = request.json().getAsJsonObject("user");
        if (flags == null) return Reply.error(422, "missing_fields", "user is required");
        JsonObject info = user.getAsJsonObject("info");
        flags.entrySet().forEach(e -> info.add(e.getKey(), e.getValue().deepCopy()));
        if (flags.has("acceptCommercialMessage") && !flags.get("acceptCommercialMessage").isJsonNull()) {
            setDisclaimer(user, "COMMERCIAL_PUSH_PRIVACY", flags.get("acceptCommercialMessage").getAsBoolean());
        }
        return tokenReply(token);
    }

    // ---------------- External login pages ----------------

    private Reply loginPage(Request request) {
        String app = request.query().get("appIdentifier");
        if (!str(data.get("app_info").getAsJsonObject(), "appIdentifier").equals(app)) {
            return page(404, "Unknown app", "<p>Unknown appIdentifier.</p>");
        }
        return loginForm(200, app, "");
    }

    private Reply loginPageSubmit(Request request) {
        Map<String, String> form = request.form();
        JsonObject user = checkCredentials(form.getOrDefault("email", ""), form.getOrDefault("password", ""));
        if (user == null) return loginForm(200, form.getOrDefault("appIdentifier", ""), "<p>Wrong user or password.</p>");
        String token = newToken();
        externalTokens.put(token, user);
        return new Reply(302, HTML, System.getProperty("standin.loginReturn", "net.cyritro.ucomillas://login?") + "token=" + token);
    }

    private static Reply loginForm(int status, String app, String message) {
        return page(status, "Sign in", message
                + "<form method=\"post\" action=\"/api/v7/init_login\">"
                + "<input type=\"hidden\" name=\"appIdentifier\" value=\"" + escape(app) + "\">"
                + "<input name=\"email\" type=\"email\" placeholder=\"Email\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    private static Reply page(int status, String title, String content) {
        return new Reply(status, HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + content + "</body></html>");
    }

    // ---------------- Helpers ----------------

    private JsonObject checkCredentials(String email, String password) {
        for (JsonElement element : data.get("users").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (str(user.getAsJsonObject("info"), "email").equalsIgnoreCase(email)) {
                return str(user, "password").equals(password) ? user : null;
            }
        }
        return null;
    }

    /** The id of the user a university token was issued to ("" for none): the university's services (Sigma) know their students by it. */
    synchronized String universityTokenUser(String token) {
        for (JsonElement element : data.get("users").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (!str(user, "universityToken").isEmpty() && str(user, "universityToken").equals(token)) return str(user.getAsJsonObject("info"), "id");
        }
        return "";
    }

    private void issueUniversityToken(JsonObject user) {
        user.addProperty("universityToken", newToken());
        // a user record may set its university's token lifetime (tokenLifetimeSeconds), else an hour
        long lifetime = user.has("tokenLifetimeSeconds") ? user.get("tokenLifetimeSeconds").getAsLong() : TOKEN_LIFETIME_SECONDS;
        user.addProperty("expirationTokenTime", System.currentTimeMillis() / 1000 + lifetime);
    }

    private static JsonObject userDisclaimer(JsonObject user, String type) {
        for (JsonElement element : user.getAsJsonObject("info").getAsJsonArray("disclaimers")) {
            if (str(element.getAsJsonObject(), "type").equals(type)) return element.getAsJsonObject();
        }
        return null;
    }

    private static void setDisclaimer(JsonObject user, String type, boolean accepted) {
        JsonObject state = userDisclaimer(user, type);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("type", type);
            user.getAsJsonObject("info").getAsJsonArray("disclaimers").add(state);
        }
        state.addProperty("accepted", accepted);
    }

    /** The entry of a {"es": {...}, "en": {...}} object for the request's language, else the first one. */
    private static JsonObject localized(JsonObject byLocale, String locale) {
        JsonObject entry = byLocale.getAsJsonObject(lang(locale));
        return entry != null ? entry : byLocale.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    private static String lang(String locale) {
        return locale == null ? "" : locale.split("[_-]")[0].toLowerCase();
    }

    /** app_info's value of name, unless the standin.name setting gives another (minAppVersion: an app expired since it started). */
    private String setting(String name) {
        return System.getProperty("standin." + name, str(data.get("app_info").getAsJsonObject(), name));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? parseIntOrZero(x[i]) : 0, i < y.length ? parseIntOrZero(y[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply unauthorized() {
        return Reply.error(401, "unauthorized", "Unknown or expired access token");
    }

    private static Reply tokenReply(String token) {
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", token);
        return Reply.json(200, reply);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> parseParams(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
