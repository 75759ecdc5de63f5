/*
 * Request body of doAcceptTermsAndConditions carrying a single flag under the JSON name
 * areTermsAndConditionsAccepted.
 */
package es.seldatro.android.enrolment.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Aceptación (o no) de las condiciones para tratar los datos del alta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TermsConditionsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive that defaults to false: a request built without calling the setter is sent as
     * not accepted, and a value missing on read stays false.
     */
    @JsonProperty("areTermsAndConditionsAccepted")
    private boolean areTermsAndConditionsAccepted;

    @JsonProperty("areTermsAndConditionsAccepted")
    public boolean isAreTermsAndConditionsAccepted() {
        return areTermsAndConditionsAccepted;
    }

    public void setAreTermsAndConditionsAccepted(boolean areTermsAndConditionsAccepted) {
        this.areTermsAndConditionsAccepted = areTermsAndConditionsAccepted;
    }
}
