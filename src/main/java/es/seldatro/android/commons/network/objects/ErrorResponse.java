/*
 * Holds an error that a backend returns or that is built from a caught Throwable, mapped from the
 * JSON keys message, type and params by both Jackson and Gson. Constructors that take a Throwable
 * store its simple class name as the type. getMensajeCompleto prefers the first params
 * notification over the top-level message.
 */
package es.seldatro.android.commons.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorResponse implements Serializable {
    private static final long serialVersionUID = -805505714942526471L;
    @JsonProperty("message")
    @SerializedName("message")
    private String mMessage;
    @JsonProperty("type")
    @SerializedName("type")
    private String mTipo;
    @JsonProperty("params")
    @SerializedName("params")
    private ArrayList<Notificacion> mParams;

    public ErrorResponse() {
    }

    /**
     * For a java.io.IOException the type becomes IOException, and the message comes from
     * getMessage, which may be null.
     */
    public ErrorResponse(Throwable error) {
        mTipo = error.getClass().getSimpleName();
        mMessage = error.getMessage();
    }

    public ErrorResponse(Throwable error, String message) {
        mTipo = error.getClass().getSimpleName();
        mMessage = message;
    }

    public ErrorResponse(Throwable error, String details, String message) {
        mTipo = error.getClass().getSimpleName();
        mMessage = message;
    }

    public ErrorResponse(String type, String message) {
        mTipo = type;
        mMessage = message;
    }

    public String getMensaje() {
        return mMessage;
    }

    /**
     * With null params the top-level message is returned, possibly null. With params that are
     * empty, or whose first entry has no message, the fixed fallback text is returned even when
     * mMessage is set. For example, a first param with message "Fallo" and content "Reintente"
     * gives "Fallo\nReintente".
     */
    public String getMensajeCompleto() {
        String mensajeError;
        if (getParams() != null) {
            ArrayList<Notificacion> params = getParams();
            if (!params.isEmpty() && params.get(0).getMessage() != null) {
                mensajeError = params.get(0).getMessage();
                if (params.get(0).getContent() != null) {
                    mensajeError = new StringBuilder(mensajeError).append("\n").append(params.get(0).getContent()).toString();
                }
            } else {
                mensajeError = "Error no esperado";
            }
        } else {
            mensajeError = getMensaje();
        }
        return mensajeError;
    }

    /**
     * Returns a shallow copy, so adding to or removing from the result leaves the stored list
     * alone, although the Notificacion objects are shared; null stays null.
     */
    public ArrayList<Notificacion> getParams() {
        if (mParams == null) {
            return null;
        } else {
            return (ArrayList<Notificacion>) mParams.clone();
        }
    }

    public String getTipo() {
        return mTipo;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setTipo(String tipo) {
        mTipo = tipo;
    }

}
