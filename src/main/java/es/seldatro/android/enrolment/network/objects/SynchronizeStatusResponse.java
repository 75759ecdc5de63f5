/*
 * Jackson-mapped response of doSynchronizeStatus that holds the external token and the enrolment
 * state; unknown JSON fields are ignored, so extra backend fields do not make the parse fail.
 */
package es.seldatro.android.enrolment.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Respuesta de la sincronización del estado del alta: el token externo renovado y el estado.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynchronizeStatusResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The field and the getter carry the same JSON name, so both reading and writing use
     * "externalToken".
     */
    @JsonProperty("externalToken")
    private String externalToken;

    @JsonProperty("tuiEnrolment")
    private TuiEnrolment tuiEnrolment;

    @JsonProperty("externalToken")
    public String getExternalToken() {
        return externalToken;
    }

    public void setExternalToken(String externalToken) {
        this.externalToken = externalToken;
    }

    /**
     * Left null when the JSON has no tuiEnrolment.
     */
    @JsonProperty("tuiEnrolment")
    public TuiEnrolment getTuiEnrolment() {
        return tuiEnrolment;
    }

    public void setTuiEnrolment(TuiEnrolment tuiEnrolment) {
        this.tuiEnrolment = tuiEnrolment;
    }
}
