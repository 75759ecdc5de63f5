/*
 * Receives the help-form configuration as JSON; Jackson fills each field from the key of the same
 * name, skips unknown keys and leaves absent ones null. The four user fields share their JSON
 * names with HelpRequest, and reasons arrives as a list of plain strings.
 */
package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * Configuración del formulario de ayuda: datos del usuario, enlace de ayuda y motivos.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigHelpResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any of the four user fields may be null when the backend does not send them.
     */
    @JsonProperty("fullname")
    private String fullname;

    @JsonProperty("document")
    private String document;

    @JsonProperty("email")
    private String email;

    @JsonProperty("phone")
    private String phone;

    /**
     * urlHelp and urlHelpText arrive as separate keys; nothing here ties one to the other, so
     * either can be null on its own.
     */
    @JsonProperty("urlHelp")
    private String urlHelp;

    @JsonProperty("urlHelpText")
    private String urlHelpText;

    /**
     * Null when reasons is missing from the JSON; an empty JSON array gives an empty list instead.
     */
    @JsonProperty("reasons")
    private List<String> reasons;

    @JsonProperty("fullname")
    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    @JsonProperty("document")
    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("urlHelp")
    public String getUrlHelp() {
        return urlHelp;
    }

    public void setUrlHelp(String urlHelp) {
        this.urlHelp = urlHelp;
    }

    @JsonProperty("urlHelpText")
    public String getUrlHelpText() {
        return urlHelpText;
    }

    public void setUrlHelpText(String urlHelpText) {
        this.urlHelpText = urlHelpText;
    }

    @JsonProperty("reasons")
    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
