/*
 * Sends survey requests to the remote service. Each method names a remote operation on a parameter
 * builder, adds string parameters (models are first turned into JSON with Gson), and passes the
 * resulting map to the matching service call. The call is then handed to the inherited execute
 * along with a success event and an error event, which carry the request arguments where the
 * method has them.
 */
package org.dratalia.mobile.encuestas.rest;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;

import org.dratalia.mobile.encuestas.model.EncuestaCabecera;
import org.dratalia.mobile.encuestas.model.EncuestaDetalle;
import org.dratalia.mobile.encuestas.model.EncuestaId;
import org.dratalia.mobile.sigmacore.rest.retrofit.BaseClient;

public class EncuestasClient extends BaseClient<EncuestasService> {
    /**
     * A single Gson instance serializes the models in deleteTeacher and send.
     */
    private final Gson mGson = new Gson();

    public EncuestasClient(Context context) {
        super(context, EncuestasService.class);
    }

    /**
     * The whole survey header is sent as JSON, and the same header object is placed in both
     * outcome events so a listener can tell which survey was affected.
     */
    public void deleteTeacher(EncuestaCabecera encuesta) {
        ParamBuilder builder = getBuilder().setExclusion(EncuestasService.EXCLUSION)
                .setService("grabarProfesorIncorrectoEnwes")
                .add("encuesta", mGson.toJson(encuesta));
        execute(mainService.deleteTeacher(getSigdroid(), builder.create()),
                new ServerEvents.EliminarEncuestaSuccessEvent(encuesta),
                new ServerEvents.EliminarEncuestaErrorEvent(encuesta));
    }

    /**
     * finalized is sent as the text "true" or "false" and is also carried in both events, so a
     * listener can tell a final submission from a partial save.
     */
    public void send(EncuestaDetalle encuesta, boolean finalized) {
        ParamBuilder builder = getBuilder().setExclusion(EncuestasService.EXCLUSION)
                .setService("responderEncuestaEnwes")
                .add("finalizado", String.valueOf(finalized))
                .add("encuesta", mGson.toJson(encuesta));
        Log.d("JPS Encuesta", "Envio  "+encuesta);
        Log.d("JSONEncuesta", "Encuesta "+mGson.toJson(encuesta));
        // The map is built once and then reused, both for logging each key and value and for the
        // request itself.
        Map<String, String> map = builder.create();
        Log.d("JSONEncuesta2", "Builder map: "+map);
        for (String key : map.keySet()) {
            Log.d("JSONEncuesta3", "Key "+ key + " con value "+map.get(key));
        }
        execute(mainService.send(getSigdroid(), map),
                new ServerEvents.EncuestaSendSuccessEvent(encuesta, finalized),
                new ServerEvents.EncuestaSendErrorEvent(encuesta, finalized));
    }

    /**
     * String.valueOf on a null Integer returns the text "null", so a missing id is still sent as a
     * parameter. Unlike the other methods, the error event carries no request data.
     */
    public void requestDetail(EncuestaId encuestaId, Integer ccCuestionario, Integer cuestionario_id) {
        ParamBuilder builder = getBuilder().setService("obtenerEncuestaCompletaEnwes")
                .add("cuestionarioId", String.valueOf(cuestionario_id))
                .add("ccCuestionario", String.valueOf(ccCuestionario))
                .add("idEncuesta", new Gson().toJson(encuestaId));
        execute(mainService.requestDetail(getSigdroid(), builder.create()),
                new ServerEvents.EncuestasDetailSuccessEvent(encuestaId, ccCuestionario, cuestionario_id),
                new ServerEvents.EncuestasDetailErrorEvent());
    }

    /**
     * Only the operation name is set, with no exclusion and no extra parameters.
     */
    public void requestSurveyList() {
        ParamBuilder builder = getBuilder().setService("obtenerListaEncuestasEnwes");
        execute(mainService.requestSurveyList(getSigdroid(), builder.create()),
                new ServerEvents.EncuestasListSuccessEvent(),
                new ServerEvents.EncuestasListErrorEvent());
    }
}
