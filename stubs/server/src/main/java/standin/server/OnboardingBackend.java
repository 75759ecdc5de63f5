// Stand-in for the app's backend, university-card onboarding part (/api/v8/onboarding/*) and for the
// third-party biometric page it opens: info texts, start (an onboarding id and the page, whose
// "finish" link is the redirect URL the app waits for), gather (the pictures taken on that page,
// once it was finished), the upload of the card photo, and finish (the card image, drawn from the
// user's name and photo, and a welcome promotion). Registered by Backend; links use the setting
// standin.baseUrl, the address the app is pointed at; the setting standin.appInfo switches app_info
// fields on for a run (the onboarding itself, the tutorials, TwinPush).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

final class OnboardingBackend {

    private static final String PAGE = "/onboarding/biometrics/";
    private static final String DONE = "/onboarding/done/";

    private final Function<String, JsonObject> sessions;
    /** Onboarding id to its state: "started", "verified" (page finished), "photo" (card photo uploaded). */
    private final Map<String, String> states = new HashMap<>();
    private final Map<String, String> onboardingOfToken = new HashMap<>();
    private final Map<String, String> photos = new HashMap<>();

    OnboardingBackend(Function<String, JsonObject> sessions) {
        this.sessions = sessions;
    }

    void register(Map<String, Backend.Route> routes) {
        Backend.Route appInfo = routes.get("GET /api/v8_2/app_info");
        routes.put("GET /api/v8_2/app_info", r -> withAppInfoSetting(appInfo.run(r)));
        routes.put("POST /api/v8/onboarding/info", r -> withUser(r, (b, user) -> result(b, info())));
        routes.put("POST /api/v8/onboarding/start", r -> withUser(r, (b, user) -> start(b)));
        routes.put("POST /api/v8/onboarding/gather", r -> withUser(r, (b, user) -> gather(b)));
        routes.put("POST /api/v8/onboarding/upload_tui_photo", r -> withUser(r, (b, user) -> uploadPhoto(b)));
        routes.put("POST /api/v8/onboarding/finish", r -> withUser(r, (b, user) -> finish(b, user)));
        routes.put("GET " + PAGE, this::page);
        routes.put("GET " + DONE, r -> new Backend.Reply(200, "text/html; charset=utf-8", "<p>Verificación completada.</p>"));
    }

    /** The setting standin.appInfo (a JSON object) switches app_info fields for a run: the card onboarding, the tutorials, TwinPush. */
    private static Backend.Reply withAppInfoSetting(Backend.Reply reply) {
        String setting = System.getProperty("standin.appInfo", "");
        if (setting.isEmpty() || reply.status() != 200) return reply;
        JsonObject info = JsonParser.parseString(reply.body()).getAsJsonObject();
        merge(info, JsonParser.parseString(setting).getAsJsonObject());
        return Backend.Reply.json(200, info);
    }

    /** Sets each field of from in into, field by field inside objects both hold (one third-party service among the others). */
    private static void merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> {
            if (e.getValue().isJsonObject() && into.get(e.getKey()) instanceof JsonObject) merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue());
        });
    }

    private static JsonObject info() {
        JsonObject info = new JsonObject();
        info.addProperty("initialText", "<div>Consigue tu tarjeta universitaria desde el móvil.</div>");
        JsonArray benefits = new JsonArray();
        benefits.add("Acceso a bibliotecas y aulas");
        benefits.add("Descuentos en comercios asociados");
        info.add("benefits", benefits);
        info.addProperty("finalText", "<div>Necesitarás tu documento de identidad y una foto.</div>");
        return info;
    }

    private Backend.Reply start(JsonObject b) {
        String id = UUID.randomUUID().toString();
        states.put(id, "started");
        onboardingOfToken.put(str(b, "accessToken"), id);
        JsonObject start = new JsonObject();
        start.addProperty("onboardingId", id);
        start.addProperty("url", baseUrl() + PAGE + id);
        start.addProperty("redirectUrl", baseUrl() + DONE + id);
        return result(b, start);
    }

    /** The biometric page: following its link to the redirect URL finishes the verification. */
    private Backend.Reply page(Backend.Request r) {
        String id = r.path().substring(PAGE.length());
        if (!states.containsKey(id)) return Backend.Reply.error(404, "not_found", "No onboarding " + id);
        states.put(id, "verified");
        return new Backend.Reply(200, "text/html; charset=utf-8", "<h1>Verificación de identidad</h1>"
                + "<p>Documento y selfie recibidos.</p><a id=\"finish\" href=\"" + baseUrl() + DONE + id + "\">Finalizar</a>");
    }

    private Backend.Reply gather(JsonObject b) {
        String id = str(b, "onboardingId");
        if (!"verified".equals(states.get(id)) && !"photo".equals(states.get(id))) {
            return status(b, "BIOMETRY_EXCEPTION", "La verificación biométrica no ha terminado");
        }
        JsonObject gather = new JsonObject();
        gather.addProperty("status", "OK");
        gather.addProperty("message", "");
        JsonArray files = new JsonArray();
        files.add(file("selfie", picture(new Color(0x8D6E63), "SELFIE", null)));
        files.add(file("document_front", picture(new Color(0x1565C0), "DNI", null)));
        gather.add("files", files);
        return result(b, gather);
    }

    private Backend.Reply uploadPhoto(JsonObject b) {
        String id = onboardingOfToken.get(str(b, "accessToken"));
        if (id == null) return Backend.Reply.error(409, "not_started", "No onboarding started");
        String photo = str(b, "photo");
        try {
            if (photo.isEmpty() || ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(photo))) == null) {
                return status(b, "BIOMETRY_EXCEPTION", "La foto no es una imagen");
            }
        } catch (IOException | IllegalArgumentException e) {
            return status(b, "BIOMETRY_EXCEPTION", "La foto no es una imagen");
        }
        photos.put(id, photo);
        states.put(id, "photo");
        return status(b, "OK", "");
    }

    private Backend.Reply finish(JsonObject b, JsonObject user) {
        String id = onboardingOfToken.get(str(b, "accessToken"));
        if (id == null || !"photo".equals(states.get(id))) return status(b, "BIOMETRY_EXCEPTION", "Falta la foto de la tarjeta");
        JsonObject info = user.has("info") ? user.getAsJsonObject("info") : new JsonObject();
        JsonObject tui = new JsonObject();
        tui.addProperty("front", picture(new Color(0x0D47A1), (str(info, "firstName") + " " + str(info, "lastName")).trim(), photos.get(id)));
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", 601);
        promotion.addProperty("title", "Cine a mitad de precio");
        promotion.addProperty("image", "");
        JsonObject finish = new JsonObject();
        finish.add("tui", tui);
        finish.add("promotion", promotion);
        states.put(id, "finished");
        return result(b, finish);
    }

    /** A plain picture in colour with a caption and, when given, a base64 photo on its right, as base64 JPEG. */
    private static String picture(Color color, String caption, String photo) {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.WHITE);
        g.drawString(caption, 20, 100);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (photo != null) g.drawImage(ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(photo))), 200, 40, 100, 120, null);
            g.dispose();
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static JsonObject file(String name, String content) {
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("content", content);
        return file;
    }

    private static Backend.Reply status(JsonObject b, String status, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        return result(b, result);
    }

    private static Backend.Reply result(JsonObject b, JsonObject result) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", str(b, "accessToken"));
        out.add("result", result);
        return Backend.Reply.json(200, out);
    }

    private Backend.Reply withUser(Backend.Request r, java.util.function.BiFunction<JsonObject, JsonObject, Backend.Reply> action) {
        JsonObject body = r.json();
        JsonObject user = sessions.apply(str(body, "accessToken"));
        if (user == null) return Backend.Reply.error(401, "unauthorized", "Session expired");
        return action.apply(body, user);
    }

    private static String baseUrl() {
        return System.getProperty("standin.baseUrl", "http://127.0.0.1:8080");
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
