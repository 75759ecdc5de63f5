/*
 * Activation response read from JSON by Jackson: a numeric result code, two texts to display and a
 * value whose meaning depends on that code. Keys not declared here are skipped instead of making
 * deserialization fail.
 */
package es.seldatro.android.qractivation.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Respuesta de la activación: código del tipo de resultado (0 vacío, 1 imagen, 2 foto del usuario, 3 código QR), textos y valor (imagen en base64 o texto del QR).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QRResponseNetwork implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A plain int, so a response without the "responseCode" key leaves it at 0, which reads the
     * same as an explicit empty result.
     */
    @JsonProperty("responseCode")
    private int responseCode;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    /**
     * Holds either base64 image data or QR text, depending on responseCode. It is kept exactly as
     * received, and nothing here decodes it.
     */
    @JsonProperty("responseValue")
    private String responseValue;

    @JsonProperty("responseCode")
    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("responseValue")
    public String getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }
}
