// Stand-in for the app's backend, content part: the routes of the content screens (news, events,
// exams, marks, timetable, lessons, notifications, complaints, QR presence, identity, promotions,
// cashback, challenges, subscriptions, tutorials, forms, onboarding), served from
// resources/data/content_data.json and changed in memory by the requests. Registered by Backend.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

final class ContentBackend {

    private final JsonObject data;
    private final Function<String, JsonObject> sessions;
    /** What the app sent: complaints, QR presences, challenge answers, form replies, onboarding steps. */
    final JsonObject received = new JsonObject();

    ContentBackend(Function<String, JsonObject> sessions) {
        this.sessions = sessions;
        try (InputStream in = ContentBackend.class.getResourceAsStream("/data/content_data.json")) {
            if (in == null) throw new IOException("missing data file content_data.json");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : new String[]{"complaints", "qr_presences", "challenge_answers", "form_replies", "onboarding", "promotion_subscriptions"}) {
            received.add(key, new JsonArray());
        }
    }

    void register(Map<String, Backend.Route> routes) {
        Backend.Route contentInfo = routes.get("POST /api/v7_4/content_info");
        routes.put("POST /api/v7_4/content_info", r -> withUser(r, b -> contentItem(b).orElseGet(() -> contentInfo.run(r))));
        routes.put("POST /api/v8/newses", r -> withUser(r, b -> page(r, b, "news", list("news"))));
        routes.put("GET /api/v8/newses", r -> page(r, new JsonObject(), "news", publicOnly(list("news"))));
        routes.put("POST /api/v7_2/news/", r -> withUser(r, b -> byId(list("news"), lastSegment(r))));
        routes.put("GET /api/v7_2/public_news/", r -> byId(publicOnly(list("news")), lastSegment(r)));
        routes.put("POST /api/v8/events", r -> withUser(r, b -> events(r, b)));
        routes.put("POST /api/v7_3/events/", r -> withUser(r, b -> byId(list("events"), lastSegment(r))));
        routes.put("POST /api/v7/exams", r -> withUser(r, b -> {
            JsonObject out = new JsonObject();
            out.add("exams", list("exams"));
            out.addProperty("access_token", token(b));
            return Backend.Reply.json(200, out);
        }));
        routes.put("POST /api/v7_2/notes", r -> withUser(r, b -> marks(r, b)));
        routes.put("POST /api/v7/timetables", r -> withUser(r, b -> withToken(b, "timetables", list("timetables"))));
        routes.put("POST /api/v7_4/classes_info", r -> withUser(r, b -> {
            JsonObject out = data.getAsJsonObject("classes_info").deepCopy();
            out.addProperty("accessToken", token(b));
            return Backend.Reply.json(200, out);
        }));
        routes.put("POST /api/v8/notifications", r -> withUser(r, b -> {
            boolean commercial = b.has("commercialNotification") && b.get("commercialNotification").getAsBoolean();
            String key = commercial ? "commercial_notifications" : "notifications";
            return page(r, b, "notifications", list(key));
        }));
        routes.put("POST /api/v7_2/notifications/", r -> withUser(r, b -> {
            Backend.Reply reply = byId(list("notifications"), lastSegment(r));
            find(list("notifications"), lastSegment(r)).ifPresent(n -> n.addProperty("pending", false));
            return reply;
        }));
        routes.put("POST /api/v7_1/commercial_notifications/", r -> withUser(r, b -> byId(list("commercial_notifications"), lastSegment(r))));
        routes.put("POST /api/v8/complaints_system", r -> withUser(r, b -> record(b, "complaints", b.get("message"))));
        routes.put("POST /api/v8_1/qr_presence", r -> withUser(r, b -> {
            if (!b.has("qrCode") || !list("qr_presence_codes").contains(b.get("qrCode"))) {
                return Backend.Reply.error(422, "invalid_qr", "The QR code is not a presence code");
            }
            received.getAsJsonArray("qr_presences").add(b.deepCopy());
            return tokenReply(b);
        }));
        routes.put("POST /api/v8/identity", r -> withUser(r, b -> identity(b)));
        routes.put("POST /api/v7/users/reload_tags", r -> withUser(r, b -> {
            JsonObject out = new JsonObject();
            JsonObject props = new JsonObject();
            JsonObject user = sessions.apply(token(b)).getAsJsonObject("info");
            // each TwinPush property is a list of values
            for (String key : new String[]{"email", "role"}) {
                JsonArray values = new JsonArray();
                values.add(user.get(key).getAsString());
                props.add(key, values);
            }
            out.add("twinpushProperties", props);
            out.addProperty("message", "tags reloaded");
            return Backend.Reply.json(200, out);
        }));
        routes.put("POST /api/v8/promotions", r -> withUser(r, b -> {
            Backend.Reply reply = page(r, b, "promotions", list("promotions"));
            JsonObject out = JsonParser.parseString(reply.body()).getAsJsonObject();
            out.add("categories", list("promotionCategories"));
            return Backend.Reply.json(200, out);
        }));
        routes.put("POST /api/v8/promotions/", r -> withUser(r, b -> promotion(r, b)));
        routes.put("POST /api/v7_7/promotions/", r -> withUser(r, b -> {
            JsonObject sub = new JsonObject();
            sub.addProperty("promotion", segment(r, 4));
            sub.addProperty("accessToken", token(b));
            received.getAsJsonArray("promotion_subscriptions").add(sub);
            return tokenReply(b);
        }));
        routes.put("POST /api/v8/cashback/start", r -> withUser(r, b -> {
            JsonObject out = new JsonObject();
            out.addProperty("accessToken", token(b));
            out.addProperty("url", data.get("cashback_url").getAsString() + "?session=" + UUID.randomUUID());
            return Backend.Reply.json(200, out);
        }));
        routes.put("POST /api/v8/challenges", r -> withUser(r, b -> page(r, b, "challenges", list("challenges"))));
        routes.put("POST /api/v7_2/challenges/", r -> withUser(r, b -> byId(list("challenges"), lastSegment(r))));
        routes.put("POST /api/v7_5/challenges/", r -> withUser(r, b -> {
            JsonObject given = b.has("challengeResponseAttributes") ? b.getAsJsonObject("challengeResponseAttributes") : new JsonObject();
            if (given.entrySet().stream().allMatch(e -> e.getValue().isJsonNull() || e.getValue().isJsonPrimitive() && e.getValue().getAsString().isBlank())) {
                return Backend.Reply.error(422, "empty_answer", "The answer has no text, option or photo");
            }
            JsonObject answer = b.deepCopy();
            answer.addProperty("challenge", segment(r, 4));
            received.getAsJsonArray("challenge_answers").add(answer);
            find(list("challenges"), segment(r, 4)).ifPresent(c -> c.addProperty("isPocket", true));
            return new Backend.Reply(200, "text/plain; charset=utf-8", "OK");
        }));
        routes.put("POST /api/v7/user_subscriptions", r -> withUser(r, b -> withToken(b, "userSubscription", list("user_subscriptions"))));
        routes.put("POST /api/v7/user_subscriptions/edit", r -> withUser(r, b -> {
            JsonObject change = b.has("userSubscription") ? b.getAsJsonObject("userSubscription") : b;
            String key = change.has("key") ? change.get("key").getAsString() : "";
            for (JsonElement e : list("user_subscriptions")) {
                if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                    e.getAsJsonObject().add("acceptation", change.get("acceptation"));
                    return new Backend.Reply(200, "text/plain; charset=utf-8", "OK");
                }
            }
            return Backend.Reply.error(404, "not_found", "No subscription category " + key);
        }));
        routes.put("POST /api/v8/tutorials", r -> withUser(r, b -> withToken(b, "tutorials", list("tutorials"))));
        routes.put("POST /api/v7/form_messages/", r -> withUser(r, b -> {
            JsonObject reply = b.has("forms_message") ? b.getAsJsonObject("forms_message").deepCopy() : b.deepCopy();
            reply.addProperty("form", segment(r, 4));
            received.getAsJsonArray("form_replies").add(reply);
            JsonObject out = new JsonObject();
            out.add("forms_message", reply);
            return Backend.Reply.json(200, out);
        }));
        for (String step : new String[]{"start", "info", "gather", "upload_tui_photo", "finish"}) {
            routes.put("POST /api/v8/onboarding/" + step, r -> withUser(r, b -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("step", step);
                received.getAsJsonArray("onboarding").add(entry);
                return tokenReply(b);
            }));
        }
    }

    // ---------------- Handlers ----------------

    /** The content screens' items of content_info (contact, social, lists, texts, forms, complaints). */
    private java.util.Optional<Backend.Reply> contentItem(JsonObject b) {
        for (JsonElement e : list("content_info")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("destinyType").getAsString().equals(str(b, "destinyType")) && item.get("keyName").getAsString().equals(str(b, "keyName"))) {
                return java.util.Optional.of(Backend.Reply.json(200, item));
            }
        }
        return java.util.Optional.empty();
    }

    private Backend.Reply events(Backend.Request r, JsonObject b) {
        JsonArray events = list("events");
        String filter = b.has("filterBy") && !b.get("filterBy").isJsonNull() ? b.get("filterBy").getAsString() : "";
        if (!filter.isBlank()) {
            List<String> names = List.of(filter.split("\\|"));
            JsonArray filtered = new JsonArray();
            for (JsonElement e : events) {
                JsonObject type = e.getAsJsonObject().getAsJsonObject("type");
                if (type != null && names.contains(type.get("name").getAsString())) filtered.add(e);
            }
            events = filtered;
        }
        Backend.Reply reply = page(r, b, "events", events);
        JsonObject out = JsonParser.parseString(reply.body()).getAsJsonObject();
        out.add("categories", list("eventCategories"));
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply marks(Backend.Request r, JsonObject b) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token(b));
        String year = r.query().get("year");
        if (year == null) {
            out.add("cursos", list("courses"));
        } else {
            JsonElement degrees = data.getAsJsonObject("degrees").get(year);
            out.add("grados", degrees == null ? new JsonArray() : degrees.deepCopy());
        }
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply identity(JsonObject b) {
        long expires = System.currentTimeMillis() / 1000 + data.get("identity_lifetime_seconds").getAsLong();
        String token = "ID-" + UUID.randomUUID();
        JsonObject identity = new JsonObject();
        identity.addProperty("code", qrPng(token));
        identity.addProperty("expiresAt", expires);
        identity.addProperty("token", token);
        identity.addProperty("expires_at", expires);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token(b));
        out.add("identity", identity);
        return Backend.Reply.json(200, out);
    }

    /** The identity's QR code as the app decodes it: a base64 PNG, 8 pixels a module with a 4-module quiet zone. */
    private static String qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            int scale = 8, quiet = 4, size = (matrix.getWidth() + 2 * quiet) * scale;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    int mx = x / scale - quiet, my = y / scale - quiet;
                    boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                    image.setRGB(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Backend.Reply promotion(Backend.Request r, JsonObject b) {
        String[] parts = r.path().split("/");
        if (parts.length > 5 && parts[5].equals("dynamic_button_url")) {
            JsonObject out = new JsonObject();
            out.addProperty("accessToken", token(b));
            out.addProperty("redirectUrl", data.get("promo_button_url").getAsString() + "?promo=" + parts[4]);
            return Backend.Reply.json(200, out);
        }
        return byId(list("promotions"), parts[4]);
    }

    private Backend.Reply record(JsonObject b, String key, JsonElement item) {
        if (item == null || item.isJsonNull()) return Backend.Reply.error(422, "invalid", "Nothing to record");
        received.getAsJsonArray(key).add(item.deepCopy());
        return tokenReply(b);
    }

    // ---------------- Helpers ----------------

    private Backend.Reply withUser(Backend.Request r, Function<JsonObject, Backend.Reply> action) {
        JsonObject body = r.json();
        if (!body.has("accessToken") && r.query().containsKey("accessToken")) {
            body.addProperty("accessToken", r.query().get("accessToken"));
        }
        if (sessions.apply(token(body)) == null) return Backend.Reply.error(401, "unauthorized", "Session expired");
        return action.apply(body);
    }

    private Backend.Reply page(Backend.Request r, JsonObject b, String key, JsonArray all) {
        int page = intOf(b, "page", r.query().get("page"), 1);
        int perPage = intOf(b, "perPage", r.query().get("perPage"), 10);
        int total = all.size();
        if (perPage <= 0) {
            // no paging asked for (the app sends -1): all of them
            page = 1;
            perPage = Math.max(1, total);
        }
        int pages = Math.max(1, (total + perPage - 1) / perPage);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) items.add(all.get(i).deepCopy());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalPages", pages);
        pagination.addProperty("totalCount", total);
        pagination.addProperty("currentPage", page);
        if (page > 1) pagination.addProperty("prevPage", page - 1);
        if (page < pages) pagination.addProperty("nextPage", page + 1);
        JsonObject out = new JsonObject();
        out.add(key, items);
        out.add("pagination", pagination);
        if (b.has("accessToken")) out.addProperty("accessToken", token(b));
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply withToken(JsonObject b, String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token(b));
        out.add(key, value.deepCopy());
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply tokenReply(JsonObject b) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token(b));
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply byId(JsonArray items, String id) {
        return find(items, id).<Backend.Reply>map(o -> Backend.Reply.json(200, o.deepCopy()))
                .orElseGet(() -> Backend.Reply.error(404, "not_found", "No item " + id));
    }

    private static java.util.Optional<JsonObject> find(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) return java.util.Optional.of(o);
        }
        return java.util.Optional.empty();
    }

    private JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    private static JsonArray publicOnly(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().has("public") && e.getAsJsonObject().get("public").getAsBoolean()) out.add(e);
        }
        return out;
    }

    private static String lastSegment(Backend.Request r) {
        String[] parts = r.path().split("/");
        return parts[parts.length - 1];
    }

    private static String segment(Backend.Request r, int index) {
        String[] parts = r.path().split("/");
        return index < parts.length ? parts[index] : "";
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static String token(JsonObject body) {
        return body.has("accessToken") && !body.get("accessToken").isJsonNull() ? body.get("accessToken").getAsString() : "";
    }

    private static int intOf(JsonObject body, String key, String fallback, int dflt) {
        try {
            if (body.has(key) && !body.get(key).isJsonNull()) return body.get(key).getAsInt();
            return fallback == null ? dflt : Integer.parseInt(fallback);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
