// Stand-in for the university's Sigma academic service (the grades module's REST backend), not the
// real service: it answers the grades list for the student whose university token (issued by the
// app's backend) the request carries, from resources/data/sigma.json by the student's user id, and
// the surveys the student has to answer: their questionnaires, the answers sent (kept in memory; a
// finished survey leaves the list) and wrong-professor reports.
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
import java.util.function.Function;

final class SigmaBackend implements HttpHandler {

    static final String PREFIX = "/sigma/";

    private final JsonObject students;
    private final JsonObject surveys;
    private final JsonObject questionnaires;
    final Map<Long, JsonObject> answers = new HashMap<>();
    /** University token to the id of the user it was issued to. */
    private final Function<String, String> universityUser;

    SigmaBackend(Function<String, String> universityUser) {
        this.universityUser = universityUser;
        try (InputStream in = SigmaBackend.class.getResourceAsStream("/data/sigma.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            students = data.getAsJsonObject("students");
            surveys = data.getAsJsonObject("surveys");
            questionnaires = data.getAsJsonObject("questionnaires");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String student = universityUser.apply(params.getOrDefault("token", ""));
        int status = 200;
        JsonObject reply;
        if (!students.has(student)) {
            status = 401;
            reply = new JsonObject();
            reply.addProperty("error", 1);
            reply.addProperty("msgError", "Sesión no válida");
        } else if (exchange.getRequestMethod().equals("GET") && path.equals("academic-rest/resources-ext/obtenerCalificacionesExt")) {
            reply = students.getAsJsonObject(student);
        } else if (exchange.getRequestMethod().equals("POST") && path.equals("academic-rest/resources-ext/obtenerListaEncuestasEnwes")) {
            reply = surveys.getAsJsonObject(student);
        } else if (path.equals("academic-rest/resources-ext/obtenerEncuestaCompletaEnwes")) {
            reply = detail(student, JsonParser.parseString(params.get("idEncuesta")).getAsJsonObject());
        } else if (path.equals("academic-rest/resources-ext/responderEncuestaEnwes")) {
            reply = answer(student, JsonParser.parseString(params.get("encuesta")).getAsJsonObject(), Boolean.parseBoolean(params.get("finalizado")));
        } else if (path.equals("academic-rest/resources-ext/grabarProfesorIncorrectoEnwes")) {
            JsonObject survey = JsonParser.parseString(params.get("encuesta")).getAsJsonObject();
            reply = result(remove(student, "encuestasProfesor", survey.getAsJsonObject("idEncuesta")) ? 0 : 1);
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

    /** The app's configuration names this server's Sigma path: made absolute with the address the app is pointed at (setting standin.baseUrl). */
    static void pointAtThisServer(JsonObject appInfo) {
        JsonObject services = appInfo.getAsJsonObject("thirdPartyServices");
        JsonObject sigma = services == null ? null : services.getAsJsonObject("sigmaService");
        if (sigma != null && sigma.get("apiUrl").getAsString().startsWith("/")) {
            sigma.addProperty("apiUrl", System.getProperty("standin.baseUrl", "http://127.0.0.1:8080") + sigma.get("apiUrl").getAsString());
        }
    }

    /** The questionnaire of a survey the student has pending, with its answers saved so far. */
    private JsonObject detail(String student, JsonObject surveyId) {
        JsonObject survey = find(student, surveyId);
        if (survey == null) return result(1);
        long id = surveyId.get("idEncuesta").getAsLong();
        JsonObject full = answers.containsKey(id) ? answers.get(id).deepCopy() : questionnaires.getAsJsonObject("default").deepCopy();
        for (String key : survey.keySet()) full.add(key, survey.get(key));
        JsonObject reply = result(0);
        reply.add("encuesta", full);
        reply.add("mapEscalas", questionnaires.getAsJsonObject("scales"));
        return reply;
    }

    /** Saves the answers; a finished survey needs every obligatory test question answered and leaves the pending list. */
    private JsonObject answer(String student, JsonObject survey, boolean finished) {
        JsonObject surveyId = survey.getAsJsonObject("idEncuesta");
        if (find(student, surveyId) == null) return result(1);
        if (finished) {
            for (com.google.gson.JsonElement question : survey.getAsJsonArray("preguntasTest")) {
                JsonObject q = question.getAsJsonObject();
                boolean answered = false;
                for (com.google.gson.JsonElement r : q.getAsJsonArray("respuestas")) answered |= r.getAsJsonObject().get("selected").getAsBoolean();
                if (q.get("obligatoria").getAsBoolean() && !answered) return result(1);
            }
            for (String list : new String[]{"encuestasPlan", "encuestasAsignatura", "encuestasProfesor"}) remove(student, list, surveyId);
        }
        answers.put(surveyId.get("idEncuesta").getAsLong(), survey);
        return result(0);
    }

    private JsonObject find(String student, JsonObject surveyId) {
        for (String list : new String[]{"encuestasPlan", "encuestasAsignatura", "encuestasProfesor"}) {
            for (com.google.gson.JsonElement survey : surveys.getAsJsonObject(student).getAsJsonArray(list)) {
                if (survey.getAsJsonObject().get("idEncuesta").equals(surveyId)) return survey.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean remove(String student, String list, JsonObject surveyId) {
        com.google.gson.JsonArray surveysOfList = surveys.getAsJsonObject(student).getAsJsonArray(list);
        for (int i = 0; i < surveysOfList.size(); i++) {
            if (surveysOfList.get(i).getAsJsonObject().get("idEncuesta").equals(surveyId)) {
                surveysOfList.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JsonObject result(int error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        if (error != 0) reply.addProperty("msgError", "Encuesta no válida");
        return reply;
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
