/*
 * Receives the result of sending a help request: a title, a message and a flag, read by Jackson
 * from keys of the same names with unknown keys skipped.
 */
package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Respuesta al envío de una solicitud de ayuda.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("title")
    private String title;

    @JsonProperty("message")
    private String message;

    /**
     * Boxed Boolean: a missing closeForm stays null, and unboxing it in a condition throws
     * NullPointerException.
     */
    @JsonProperty("closeForm")
    private Boolean closeForm;

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("closeForm")
    public Boolean getCloseForm() {
        return closeForm;
    }

    public void setCloseForm(Boolean closeForm) {
        this.closeForm = closeForm;
    }
}
