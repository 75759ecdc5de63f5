// Stand-in for the app's backend, promotions part: the promotions list grouped as the request's
// groupBy asks (all, highlighted, superpromotion, widget) and filtered by category, with the user's pending NPS survey, a promotion's
// detail and dynamic button URL, and the subscription to a promotion's button (a form post).
// Data: resources/data/promotions.json, changed in memory. Registered by Backend after ContentBackend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class PromotionsBackend {

    private final JsonObject data;
    private final Function<String, JsonObject> sessions;

    PromotionsBackend(Function<String, JsonObject> sessions) {
        this.sessions = sessions;
        try (InputStream in = PromotionsBackend.class.getResourceAsStream("/data/promotions.json")) {
            if (in == null) throw new IOException("missing data file promotions.json");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Map<String, Backend.Route> routes) {
        routes.put("POST /api/v8/promotions", r -> withUser(r.json(), b -> list(b)));
        routes.put("POST /api/v8/promotions/", r -> withUser(query(r), b -> detail(r, b)));
        routes.put("POST /api/v7_7/promotions/", r -> withUser(form(r), b -> subscribe(r, b)));
    }

    private Backend.Reply list(JsonObject b) {
        List<String> groups = List.of((str(b, "groupBy").isEmpty() ? "all" : str(b, "groupBy")).split("\\|"));
        List<String> categories = str(b, "filterBy").isEmpty() ? List.of() : List.of(str(b, "filterBy").split("\\|"));
        JsonObject grouped = new JsonObject();
        for (String group : groups) grouped.add(group, new JsonArray());
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            JsonObject promo = e.getAsJsonObject();
            if (!categories.isEmpty() && !inCategories(promo, categories)) continue;
            for (JsonElement list : promo.getAsJsonArray("lists")) {
                if (grouped.has(list.getAsString())) grouped.getAsJsonArray(list.getAsString()).add(promo.deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.add("promotions", grouped);
        JsonObject pagination = new JsonObject();
        int count = grouped.has("all") ? grouped.getAsJsonArray("all").size() : 0;
        pagination.addProperty("totalPages", 1);
        pagination.addProperty("totalCount", count);
        pagination.addProperty("currentPage", 1);
        out.add("pagination", pagination);
        out.addProperty("accessToken", str(b, "accessToken"));
        // the satisfaction survey the user has still to answer, if any
        JsonObject surveys = data.getAsJsonObject("npsSurveys");
        String email = str(sessions.apply(str(b, "accessToken")).getAsJsonObject("info"), "email");
        out.addProperty("npsSurveyUrl", str(surveys, email));
        if (b.has("showCategories") && b.get("showCategories").getAsBoolean()) out.add("categories", data.get("categories"));
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply detail(Backend.Request r, JsonObject b) {
        String[] parts = r.path().split("/");
        JsonObject promo = find(parts[4]);
        if (promo == null) return Backend.Reply.error(404, "not_found", "No promotion " + parts[4]);
        if (parts.length > 5 && parts[5].equals("dynamic_button_url")) {
            JsonObject out = new JsonObject();
            out.addProperty("accessToken", str(b, "accessToken"));
            out.addProperty("redirectUrl", data.get("promo_button_url").getAsString() + "?promo=" + parts[4]);
            return Backend.Reply.json(200, out);
        }
        return Backend.Reply.json(200, promo);
    }

    /** subscribedButton is the index of the promotion's button the user subscribed with. */
    private Backend.Reply subscribe(Backend.Request r, JsonObject b) {
        JsonObject promo = find(r.path().split("/")[4]);
        if (promo == null) return Backend.Reply.error(404, "not_found", "No promotion " + r.path());
        JsonArray buttons = promo.getAsJsonArray("buttons");
        int index;
        try {
            index = Integer.parseInt(str(b, "subscribedButton"));
        } catch (NumberFormatException e) {
            return Backend.Reply.error(422, "invalid_button", "subscribedButton is not a button index");
        }
        if (index < 0 || index >= buttons.size()) return Backend.Reply.error(422, "invalid_button", "No button " + index);
        JsonObject button = buttons.get(index).getAsJsonObject();
        if (button.has("subscribed") && button.get("subscribed").getAsBoolean()) {
            return Backend.Reply.error(422, "already_subscribed", "Already subscribed with button " + index);
        }
        button.addProperty("subscribed", true);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", str(b, "accessToken"));
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply withUser(JsonObject body, Function<JsonObject, Backend.Reply> action) {
        if (sessions.apply(str(body, "accessToken")) == null) return Backend.Reply.error(401, "unauthorized", "Session expired");
        return action.apply(body);
    }

    private JsonObject find(String id) {
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean inCategories(JsonObject promo, List<String> categories) {
        for (JsonElement id : promo.getAsJsonArray("promotionsCategoriesIds")) {
            if (categories.contains(id.getAsString())) return true;
        }
        return false;
    }

    private static JsonObject query(Backend.Request r) {
        JsonObject body = new JsonObject();
        r.query().forEach(body::addProperty);
        return body;
    }

    private static JsonObject form(Backend.Request r) {
        JsonObject body = query(r);
        r.form().forEach(body::addProperty);
        return body;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
