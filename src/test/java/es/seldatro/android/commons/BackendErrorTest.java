package es.seldatro.android.commons;

import static es.seldatro.android.commons.network.interfaces.exception.ErrorBackendParserKt.analizarErrorBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.network.interfaces.exception.ErrorResponseBackendException;
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenCaducado;
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenNoValido;
import es.seldatro.android.commons.network.objects.ErrorResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/**
 * How the card modules read a backend's refusal: the error type names a token problem (a new login, or a refresh),
 * any 401/403 counts as an expired session, anything else is the backend's own message; and the message the
 * screens show, the first notification's text with its detail before the plain message.
 */
public class BackendErrorTest {

    private static RuntimeException refusal(int status, String body) {
        return analizarErrorBackend(Response.error(status, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void theErrorTypeAndStatusChooseTheFailure() {
        assertTrue(refusal(401, "{\"type\":\"LoginException\",\"message\":\"Usuario o token no válidos\"}") instanceof ErrorTokenNoValido);
        assertTrue(refusal(400, "{\"type\":\"io.jsonwebtoken.ExpiredJwtException\"}") instanceof ErrorTokenCaducado);
        assertTrue(refusal(403, "<html>Forbidden</html>") instanceof ErrorTokenCaducado);
        RuntimeException noKey = refusal(404, "{\"type\":\"NotFoundException\",\"message\":\"El usuario no tiene llave\"}");
        assertTrue(noKey instanceof ErrorResponseBackendException);
        assertEquals("El usuario no tiene llave", noKey.getMessage());
    }

    @Test
    public void theShownMessagePrefersTheNotification() throws Exception {
        ObjectMapper json = new ObjectMapper();
        assertEquals("Tarjeta caducada\nSolicita su renovación", json.readValue("{\"message\":\"plain\",\"params\":[{\"message\":\"Tarjeta caducada\","
                + "\"content\":\"Solicita su renovación\"},{\"message\":\"other\"}]}", ErrorResponse.class).getMensajeCompleto());
        assertEquals("Error no esperado", json.readValue("{\"message\":\"plain\",\"params\":[]}", ErrorResponse.class).getMensajeCompleto());
        assertEquals("plain", json.readValue("{\"message\":\"plain\",\"type\":\"X\"}", ErrorResponse.class).getMensajeCompleto());
    }
}
