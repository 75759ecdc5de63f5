// Stand-in for the Seldatro backends of the university card modules: a small local handler, not the real
// services. Each module's URL is /seldatro/<module>/ and its API lives under api/. The card server (tui) serves
// login and token refresh, the user's cards, one-time codes, the app and ESC configuration, the European Student Card (terms
// accepted, a code mailed to the user to sign them, which issues the card; its removal; mail/ lists the user's mailbox), the validity renewal, the help form (with
// the user's data) and help requests, the card request (enrolment: its state, the contact phone, then the call's time slot; its state synchronised); QR activation (qr) activates the services whose codes it knows, for the
// user of the card server's session; the Elatec badge service (elatec) gives the reader's key, search time and
// signal threshold with the user's identifier to send; the SALTO door service (salto) hands out the user's digital key (its
// validity counted from today; a forced reload renews its key material) and keeps the audit trails the app
// uploads (GET auditLock lists them); attendance (attendance) opens, closes and reopens the organiser's events
// (each with a six-digit code; one is open from the start), finds them by id or code, and records sign-ups (the session user, or the host
// user with the given document when the organiser registers a manual attendance); it also gives the member's
// role, the module's parameters, the privacy terms and records their acceptance (after which the parameters no
// longer ask for it), and keeps the member's topics with their timetables (getTopics, addTopic, setTopics). Data
// in resources/data/seldatro.json, changed in memory by requests.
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
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class SeldatroBackend implements HttpHandler {

    static final String PREFIX = "/seldatro/";
    private static final long CODE_LIFETIME_MS = 60_000;

    /** The host backend's data: its users and the university tokens it issued. */
    private final Map<String, JsonElement> hostData;
    /** The host backend, whose sessions the card server accepts as the app's login. */
    private final Backend host;
    private final JsonObject data;
    /** TUI session token (and refresh token) to user id. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** SALTO audit trails uploaded, by user. */
    private final Map<String, JsonArray> audits = new HashMap<>();
    /** The ESC signing code sent to each user ("code@expiry"), and the mails sent, by user (the user's mailbox). */
    private final Map<String, String> escCodes = new HashMap<>();
    private final Map<String, JsonArray> mail = new HashMap<>();
    private static final String ESC_ROLE = "EUROPEAN CARD";

    SeldatroBackend(Map<String, JsonElement> hostData, Backend host, String baseUrl) throws IOException {
        this.hostData = hostData;
        this.host = host;
        // The host's app_info names the modules' URLs by path: they are served here, on this server.
        JsonObject service = hostData.get("app_info").getAsJsonObject().getAsJsonObject("appInfo")
                .getAsJsonObject("thirdPartyServices").getAsJsonObject("seldatroService");
        for (Map.Entry<String, JsonElement> e : service.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("/")) {
                service.addProperty(e.getKey(), baseUrl + e.getValue().getAsString());
            }
        }
        try (InputStream in = SeldatroBackend.class.getResourceAsStream("/data/seldatro.json")) {
            this.data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // the events already open when the server starts (the teacher's class of today)
        data.getAsJsonObject("attendanceEvents").entrySet().forEach(e -> events.put(e.getKey(), e.getValue().getAsJsonObject()));
    }

    /** The user of a card-server session token, or null. */
    synchronized String userOfSession(String token) {
        return sessions.get(token);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Backend.Reply reply;
        String key = "";
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // "<module>/api/<path>" becomes the key "METHOD module:path"
            String[] parts = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/api/", 2);
            key = exchange.getRequestMethod() + " " + parts[0] + ":" + (parts.length > 1 ? parts[1] : "");
            if (parts[0].equals("attendance") && exchange.getRequestURI().getQuery() != null) {
                key += "?" + exchange.getRequestURI().getQuery();
            }
            String auth = exchange.getRequestHeaders().getFirst("authorization");
            String user = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
            synchronized (this) {
                reply = route(key, body, user);
            }
        } catch (RuntimeException e) {
            reply = Backend.Reply.error(400, "bad_request", String.valueOf(e));
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.status() == 200 && key.equals("POST tui:v6/app/config/")) {
            exchange.getResponseHeaders().set("version", data.getAsJsonObject("appConfig").get("version").getAsString());
        }
        exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Backend.Reply route(String key, String body, String user) {
        switch (key) {
            case "POST tui:v6/logint/":
                return login(JsonParser.parseString(body).getAsJsonObject());
            case "POST tui:v6/refreshToken/":
                return refresh(JsonParser.parseString(body).getAsJsonObject());
            default:
                break;
        }
        if (user == null) return error(403, "JwtExpirationException", "Token no válido");
        if (key.contains(" attendance:")) return attendance(key, body, user);
        if (key.startsWith("POST tui:v6/user/confighelp/")) return configHelp(user);
        if (key.startsWith("POST tui:v6/user/help/")) return help(user, key.substring("POST tui:v6/user/help/".length()), JsonParser.parseString(body).getAsJsonObject());
        switch (key) {
            case "POST tui:v6/user/cards/":
                return cards(user);
            case "POST tui:v6/card/renewal/":
                return renewal(user);
            case "POST tui:v6/card/code/":
                return code(user, new Backend.Request("POST", "", Map.of(), body).form().get("cardid"));
            case "POST tui:v6/app/config/":
                return Backend.Reply.json(200, data.getAsJsonObject("appConfig"));
            case "GET tui:v6/enrolment/":
                return Backend.Reply.json(200, enrolment(user));
            case "POST tui:v6/enrolment/phone/":
                return setPhone(user, JsonParser.parseString(body).getAsJsonObject());
            case "POST tui:v6/enrolment/timeslot/":
                return setTimeSlot(user, JsonParser.parseString(body).getAsJsonObject());
            case "POST tui:v6/enrolment/sync/": {
                // the request's state as the server holds it, with the app's token handed back
                JsonObject reply = new JsonObject();
                reply.add("externalToken", JsonParser.parseString(body).getAsJsonObject().get("externalToken"));
                reply.add("tuiEnrolment", enrolment(user));
                return Backend.Reply.json(200, reply);
            }
            case "GET elatec:elatecble/config":
                return elatecConfig(user);
            case "POST qr:qractivation/activate":
                return activate(user, JsonParser.parseString(body).getAsJsonObject());
            case "GET salto:v2/getBinaryData/":
                return saltoKey(user, false);
            case "GET salto:v2/reloadBinaryData/":
                return saltoKey(user, true);
            case "POST salto:v2/auditLock/":
                audits.computeIfAbsent(user, u -> new JsonArray()).addAll(JsonParser.parseString(body).getAsJsonArray());
                return Backend.Reply.json(200, new JsonObject());
            case "GET salto:v2/auditLock/":
                return Backend.Reply.json(200, audits.getOrDefault(user, new JsonArray()));
            case "GET tui:v6/esc/config/":
                return Backend.Reply.json(200, data.getAsJsonObject("escConfig"));
            case "POST tui:v6/esc/terms/accept/":
                return escSendCode(user);
            case "POST tui:v6/esc/terms/sign/":
                return escIssue(user, str(JsonParser.parseString(body).getAsJsonObject(), "code"));
            case "DELETE tui:v6/esc/":
                return escRemove(user);
            case "GET mail:":
                return Backend.Reply.json(200, mail.getOrDefault(user, new JsonArray()));
            default:
                return error(404, "NotFoundException", "No existe " + key);
        }
    }

    /**
     * The user's SALTO key, valid for its validDays from now (negative: already expired); a reload
     * issues new key material for the first record, as a forced download of a renewed key.
     */
    private Backend.Reply saltoKey(String userId, boolean reload) {
        JsonObject key = data.getAsJsonObject("saltoKeys").getAsJsonObject(userId);
        if (key == null) return error(404, "NotFoundException", "El usuario no tiene llave");
        if (reload) {
            byte[] record = new byte[16];
            random.nextBytes(record);
            StringBuilder hex = new StringBuilder("C410");
            for (byte b : record) hex.append(String.format("%02X", b));
            key.addProperty("binaryData", hex + key.get("binaryData").getAsString().substring(36));
        }
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"extUserId", "binaryData", "dataType", "installationID"}) {
            reply.add(field, key.get(field));
        }
        java.time.ZonedDateTime end = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusDays(key.get("validDays").getAsInt());
        reply.addProperty("endDate", end.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")));
        return Backend.Reply.json(200, reply);
    }

    /** The Elatec badge reader's settings, with the identifier the phone sends: the user's NIA, else the document. */
    private Backend.Reply elatecConfig(String user) {
        JsonObject info = hostUser(user);
        JsonObject reply = data.getAsJsonObject("elatecConfig").deepCopy();
        reply.addProperty("fieldToSend", str(info, "nia").isEmpty() ? str(info, "dni") : str(info, "nia"));
        return Backend.Reply.json(200, reply);
    }

    // ---------------- Card help requests (tui) ----------------

    /** Help requests received, by user. */
    private final Map<String, JsonArray> helpRequests = new HashMap<>();

    /** The help form, filled in with the user's data from the host. */
    private Backend.Reply configHelp(String user) {
        JsonObject info = hostUser(user);
        JsonObject reply = new JsonObject();
        reply.addProperty("fullname", (str(info, "firstName") + " " + str(info, "lastName")).trim());
        reply.addProperty("document", str(info, "dni"));
        reply.addProperty("email", str(info, "email"));
        reply.addProperty("phone", "");
        reply.addProperty("urlHelp", "");
        reply.addProperty("urlHelpText", "");
        reply.add("reasons", data.getAsJsonArray("helpReasons"));
        return Backend.Reply.json(200, reply);
    }

    /** A help request about a card: it needs one of the form's reasons and a way to answer. */
    private Backend.Reply help(String user, String form, JsonObject request) {
        if (!data.getAsJsonArray("helpReasons").contains(request.get("reason"))) {
            return error(400, "ValidationException", "Indica el motivo de la consulta");
        }
        if (str(request, "email").isEmpty() && str(request, "phone").isEmpty()) {
            return error(400, "ValidationException", "Indica un correo o un teléfono de contacto");
        }
        request.addProperty("form", form);
        helpRequests.computeIfAbsent(user, u -> new JsonArray()).add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("title", "Consulta enviada");
        reply.addProperty("message", "Hemos recibido tu consulta nº " + helpRequests.get(user).size() + ". Te responderemos en " + (str(request, "email").isEmpty() ? str(request, "phone") : str(request, "email")) + ".");
        reply.addProperty("closeForm", true);
        return Backend.Reply.json(200, reply);
    }

    // ---------------- Attendance (attendance) ----------------

    /** Attendance privacy acceptances (the request, with its moment) by user. */
    private final Map<String, String> privacyAcceptances = new HashMap<>();

    /** Attendance events by id; each holds its attendances. */
    private final Map<String, JsonObject> events = new HashMap<>();

    private static String now() {
        return java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
    }

    /** The user's topics (subjects with their timetable), created empty for a new member. */
    private JsonArray topics(String userId) {
        JsonObject all = data.getAsJsonObject("attendanceTopics");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    private JsonObject hostUser(String userId) {
        for (JsonElement element : hostData.get("users").getAsJsonArray()) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (str(info, "id").equals(userId)) return info;
        }
        return new JsonObject();
    }

    /** The host user with the given id (or, for a manual attendance, document) as an event member. */
    private JsonObject member(String field, String value) {
        for (JsonElement element : hostData.get("users").getAsJsonArray()) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (str(info, field).equals(value)) {
                JsonObject member = new JsonObject();
                member.addProperty("username", str(info, "username"));
                member.addProperty("firstname", str(info, "firstName"));
                member.addProperty("lastname", str(info, "lastName"));
                return member;
            }
        }
        return null;
    }

    /** The event as the app reads it: without its attendances, with their count. */
    private static JsonObject eventView(JsonObject event) {
        JsonObject view = event.deepCopy();
        view.remove("attendances");
        view.remove("organiser");
        view.addProperty("attendancesCount", event.getAsJsonArray("attendances").size());
        return view;
    }

    private Backend.Reply attendance(String key, String body, String user) {
        String[] methodAndPath = key.split(" attendance:", 2);
        String method = methodAndPath[0];
        String[] path = methodAndPath[1].split("\\?", 2)[0].split("/");
        JsonObject event = path.length > 1 ? findEvent(path[1], methodAndPath[1].contains("isCode=true")) : null;
        switch (method + " " + path[0]) {
            case "POST openEvent": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonObject created = new JsonObject();
                String id = String.valueOf(events.size() + 1);
                created.addProperty("eventId", id);
                created.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
                for (String field : new String[] {"info", "eventType", "eventNote", "startTime", "endTime", "attendanceType"}) {
                    if (request.has(field)) created.add(field, request.get(field));
                }
                JsonObject topic = new JsonObject();
                topic.add("topicId", request.get("topicId"));
                topic.add("info", request.get("info"));
                for (JsonElement held : topics(user)) {
                    if (held.getAsJsonObject().get("topicId").equals(request.get("topicId"))) topic.add("name", held.getAsJsonObject().get("name"));
                }
                topic.addProperty("type", "COMMON");
                topic.add("member", member("id", user));
                created.add("topic", topic);
                if (request.has("location")) created.add("location", request.get("location"));
                created.addProperty("openingTime", now());
                // until a reopening, the reopening time is the opening time (the app counts the event's time from it)
                created.add("reopeningTime", created.get("openingTime"));
                created.addProperty("organiser", user);
                created.add("attendances", new JsonArray());
                events.put(id, created);
                JsonObject reply = eventView(created);
                reply.add("member", member("id", user));
                reply.addProperty("attendanceRole", "ORGANISER");
                reply.addProperty("attendanceType", request.has("attendanceType") ? request.get("attendanceType").getAsString() : "NORMAL");
                reply.addProperty("mode", "PRESENCE");
                reply.addProperty("serverTime", System.currentTimeMillis());
                return Backend.Reply.json(200, reply);
            }
            case "GET getEvent":
                return event == null ? error(404, "NotFoundException", "No existe el evento") : Backend.Reply.json(200, eventView(event));
            case "POST signUp": {
                if (event == null) return error(404, "NotFoundException", "No existe el evento");
                if (event.has("closingTime") && !event.has("reopeningTime")) return error(409, "EventClosedException", "El evento está cerrado");
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                boolean manual = request.has("document") && !request.get("document").isJsonNull();
                if (manual && !user.equals(str(event, "organiser"))) return error(403, "ForbiddenException", "Solo el organizador registra asistencias");
                JsonObject attendee = manual ? member("dni", request.get("document").getAsString()) : member("id", user);
                if (attendee == null) return error(404, "NotFoundException", "No existe el asistente");
                JsonObject attendance = new JsonObject();
                attendance.addProperty("inTime", true);
                for (String field : new String[] {"mode", "attendanceType", "attendanceNote", "origin", "location"}) {
                    if (request.has(field)) attendance.add(field, request.get(field));
                }
                if (!attendance.has("mode")) attendance.addProperty("mode", "PRESENCE");
                if (!attendance.has("attendanceType")) attendance.addProperty("attendanceType", "NORMAL");
                attendance.addProperty("attendanceRole", "ATTENDEE");
                attendance.addProperty("serverTime", System.currentTimeMillis());
                attendance.add("member", attendee);
                event.getAsJsonArray("attendances").add(attendance);
                JsonObject reply = eventView(event);
                attendance.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
                return Backend.Reply.json(200, reply);
            }
            case "POST addMember": {
                JsonObject reply = new JsonObject();
                JsonObject info = hostUser(user);
                reply.addProperty("username", str(info, "username"));
                reply.addProperty("role", str(info, "role").equals("ESTUDIANTE") ? "ATTENDEE" : "ORGANISER");
                return Backend.Reply.json(200, reply);
            }
            case "GET getParams": {
                JsonObject params = data.getAsJsonObject("attendanceParams").deepCopy();
                params.addProperty("needPrivacyAcceptance", String.valueOf(!privacyAcceptances.containsKey(user)));
                return Backend.Reply.json(200, params);
            }
            case "GET getTopics":
                return Backend.Reply.json(200, topics(user));
            case "POST addTopic": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonObject topic = request.deepCopy();
                topic.addProperty("topicId", "T-" + user + "-" + (topics(user).size() + 1));
                topic.addProperty("type", "CUSTOM");
                topics(user).add(topic);
                return Backend.Reply.json(200, topic);
            }
            case "POST setTopics": {
                for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject edit = element.getAsJsonObject();
                    for (JsonElement t : topics(user)) {
                        if (str(t.getAsJsonObject(), "topicId").equals(str(edit, "topicId"))) {
                            t.getAsJsonObject().add("calendar", edit.get("calendar"));
                            t.getAsJsonObject().add("editTime", edit.get("editTime"));
                        }
                    }
                }
                return Backend.Reply.json(200, topics(user));
            }
            case "GET getPrivacy":
                return Backend.Reply.json(200, data.getAsJsonObject("attendancePrivacy"));
            case "POST addAcceptance":
                privacyAcceptances.put(user, body);
                return Backend.Reply.json(200, new JsonObject());
            case "GET getAttendances":
                return event == null ? error(404, "NotFoundException", "No existe el evento") : Backend.Reply.json(200, event.getAsJsonArray("attendances"));
            case "PATCH closeEvent":
            case "PATCH reopenEvent":
                if (event == null || !user.equals(str(event, "organiser"))) return error(404, "NotFoundException", "No existe el evento");
                event.addProperty(path[0].equals("closeEvent") ? "closingTime" : "reopeningTime", now());
                if (path[0].equals("closeEvent")) event.remove("reopeningTime");
                return Backend.Reply.json(200, eventView(event));
            default:
                return error(404, "NotFoundException", "No existe " + key);
        }
    }

    private JsonObject findEvent(String idOrCode, boolean isCode) {
        if (!isCode) return events.get(idOrCode);
        return events.values().stream().filter(e -> str(e, "code").equals(idOrCode)).findFirst().orElse(null);
    }

    /** A user of the host backend logs in with the university token the host issued to them, or with their host session's access token. */
    private Backend.Reply login(JsonObject request) {
        String userId = str(request, "userId");
        String externalToken = str(request, "externalToken");
        for (JsonElement element : hostData.get("users").getAsJsonArray()) {
            JsonObject hostUser = element.getAsJsonObject();
            if (str(hostUser.getAsJsonObject("info"), "id").equals(userId) && !externalToken.isEmpty()
                    && (externalToken.equals(str(hostUser, "universityToken")) || host.sessionUser(externalToken) == hostUser)) {
                return session(userId, externalToken);
            }
        }
        return error(401, "LoginException", "Usuario o token no válidos");
    }

    private Backend.Reply refresh(JsonObject request) {
        String userId = refreshTokens.remove(str(request, "refreshToken"));
        if (userId == null) return error(401, "JwtAuthenticationException", "Token de refresco no válido");
        return session(userId, null);
    }

    private Backend.Reply session(String userId, String externalToken) {
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        sessions.put(token, userId);
        refreshTokens.put(refreshToken, userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.addProperty("refreshToken", refreshToken);
        reply.addProperty("userId", userId);
        if (externalToken != null) reply.addProperty("externalToken", externalToken);
        return Backend.Reply.json(200, reply);
    }

    private Backend.Reply cards(String userId) {
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(userId);
        JsonObject reply = new JsonObject();
        reply.add("cards", user == null ? new JsonArray() : user.getAsJsonArray("cards").deepCopy());
        JsonObject validity = new JsonObject();
        long now = System.currentTimeMillis();
        validity.addProperty("action", "NONE");
        validity.addProperty("creation", now);
        validity.addProperty("validFrom", now - 86_400_000L);
        validity.addProperty("validTo", now + 30L * 86_400_000L);
        reply.add("validity", validity);
        return Backend.Reply.json(200, reply);
    }

    /**
     * The renewal of the stored cards' validity: DELETE when the user no longer has cards, else
     * NONE with the validity renewed from now.
     */
    private Backend.Reply renewal(String userId) {
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(userId);
        long now = System.currentTimeMillis();
        JsonObject validity = new JsonObject();
        boolean hasCards = user != null && user.getAsJsonArray("cards").size() > 0;
        validity.addProperty("action", hasCards ? "NONE" : "DELETE");
        validity.addProperty("creation", now);
        validity.addProperty("validFrom", now - 86_400_000L);
        validity.addProperty("validTo", now + 30L * 86_400_000L);
        return Backend.Reply.json(200, validity);
    }

    /** A six-digit one-time code for one of the user's cards, valid for a minute. */
    private Backend.Reply code(String userId, String cardId) {
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(userId);
        boolean owned = false;
        for (JsonElement card : user == null ? new JsonArray() : user.getAsJsonArray("cards")) {
            owned |= str(card.getAsJsonObject(), "id").equals(cardId);
        }
        if (!owned) return error(404, "CardNotFoundException", "La tarjeta no existe");
        long now = System.currentTimeMillis();
        JsonObject reply = new JsonObject();
        reply.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        reply.addProperty("size", 60);
        reply.addProperty("positionX", "CENTER");
        reply.addProperty("positionY", "CENTER");
        reply.addProperty("validFrom", now);
        reply.addProperty("validTo", now + CODE_LIFETIME_MS);
        return Backend.Reply.json(200, reply);
    }

    /** The terms accepted: a six-digit code to sign them is mailed to the user (valid ten minutes). */
    private Backend.Reply escSendCode(String userId) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        escCodes.put(userId, code + "@" + (System.currentTimeMillis() + 600_000L));
        JsonObject message = new JsonObject();
        message.addProperty("subject", "Carné europeo de estudiante");
        message.addProperty("code", code);
        mail.computeIfAbsent(userId, u -> new JsonArray()).add(message);
        return Backend.Reply.json(200, new JsonObject());
    }

    /** The terms signed with the mailed code: the user's first card is issued again as the European Student Card. */
    private Backend.Reply escIssue(String userId, String code) {
        String[] sent = escCodes.getOrDefault(userId, "@0").split("@");
        if (!sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return error(400, "InvalidOtpException", "Código incorrecto");
        }
        escCodes.remove(userId);
        JsonArray cards = data.getAsJsonObject("users").getAsJsonObject(userId).getAsJsonArray("cards");
        JsonObject esc = cards.get(0).getAsJsonObject().deepCopy();
        esc.addProperty("id", cards.size() + 1);
        esc.addProperty("roleDescription", ESC_ROLE);
        esc.getAsJsonObject("render").addProperty("line1", "European Student Card");
        cards.add(esc);
        return Backend.Reply.json(200, new JsonObject());
    }

    private Backend.Reply escRemove(String userId) {
        JsonArray cards = data.getAsJsonObject("users").getAsJsonObject(userId).getAsJsonArray("cards");
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (str(cards.get(i).getAsJsonObject(), "roleDescription").equals(ESC_ROLE)) cards.remove(i);
        }
        return Backend.Reply.json(200, new JsonObject());
    }

    /** The user's card request; a user with none starts as a new user. */
    private JsonObject enrolment(String userId) {
        JsonObject enrolments = data.getAsJsonObject("enrolments");
        if (!enrolments.has(userId)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("status", "STATUS_NEW_USER");
            enrolments.add(userId, fresh);
        }
        return enrolments.getAsJsonObject(userId);
    }

    /** Stores the contact phone (nine digits at least) and asks next for the time slot to be called in. */
    private Backend.Reply setPhone(String userId, JsonObject request) {
        String phone = str(request, "phone").replaceAll("[^0-9+]", "");
        if (phone.replace("+", "").length() < 9) return error(422, "InvalidPhoneException", "Teléfono no válido");
        JsonObject enrolment = enrolment(userId);
        enrolment.addProperty("phone", phone);
        enrolment.addProperty("status", "STATUS_PENDING_TIME_SLOT");
        enrolment.add("timeSlotList", data.get("enrolmentTimeSlots").deepCopy());
        JsonObject notification = new JsonObject();
        notification.addProperty("type", "INFO");
        notification.addProperty("title", "Horario de contacto");
        notification.addProperty("message", "Elige cuándo prefieres que te llamemos");
        enrolment.add("notification", notification);
        return Backend.Reply.json(200, enrolment);
    }

    /** Stores the time slot chosen among those offered; the request then waits for the call, with its security code. */
    private Backend.Reply setTimeSlot(String userId, JsonObject request) {
        JsonObject enrolment = enrolment(userId);
        String slot = str(request, "timeSlot");
        if (!enrolment.has("timeSlotList") || !enrolment.getAsJsonArray("timeSlotList").contains(request.get("timeSlot"))) {
            return error(422, "InvalidTimeSlotException", "Elige una de las franjas horarias ofrecidas");
        }
        enrolment.addProperty("timeSlot", slot);
        enrolment.addProperty("status", "STATUS_PENDING_CALLBACK");
        if (!enrolment.has("securityCode")) enrolment.addProperty("securityCode", String.format("%04X", random.nextInt(0x10000)));
        JsonObject notification = new JsonObject();
        notification.addProperty("type", "INFO");
        notification.addProperty("title", "Solicitud registrada");
        notification.addProperty("message", "Te llamaremos al " + str(enrolment, "phone") + " entre las " + slot.replace("-", " y las ") + " para entregarte la tarjeta");
        enrolment.add("notification", notification);
        return Backend.Reply.json(200, enrolment);
    }

    /** Activates the service of a known QR code for the user; the location, when sent, is kept with it. */
    private Backend.Reply activate(String userId, JsonObject request) {
        JsonObject service = data.getAsJsonObject("qrServices").getAsJsonObject(str(request, "qr"));
        if (service == null) return error(404, "QRNotFoundException", "El código QR no corresponde a ningún servicio");
        JsonObject activation = new JsonObject();
        activation.addProperty("user", userId);
        if (request.has("location")) activation.add("location", request.get("location"));
        service.getAsJsonArray("activations").add(activation);
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 0);
        reply.addProperty("title", str(service, "title"));
        reply.addProperty("description", str(service, "description"));
        return Backend.Reply.json(200, reply);
    }

    /** Errors in the form the app parses (ErrorResponse: type and message). */
    private static Backend.Reply error(int status, String type, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("message", message);
        return Backend.Reply.json(status, body);
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
