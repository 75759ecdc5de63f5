/*
 * Builds the help request body sent as JSON: each string field maps to a key of the same name and
 * additional carries free-form string pairs. Unknown keys are ignored if the object is read back,
 * and it is Serializable so a filled request can be stored with Java serialization.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Solicitud de ayuda (incidencia) del usuario.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("fullname")
    private String fullname;

    @JsonProperty("document")
    private String document;

    @JsonProperty("email")
    private String email;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("reason")
    private String reason;

    @JsonProperty("mailbox")
    private String mailbox;

    @JsonProperty("subject")
    private String subject;

    /**
     * Serialized as a JSON object whose values are all strings, for example {"k":"1"}; a null map
     * is written as null under Jackson's default inclusion.
     */
    @JsonProperty("additional")
    private HashMap<String, String> additional;

    @JsonProperty("fullname")
    public String getFullname() {
        return fullname;
    }

    /**
     * Setters accept null, which Jackson then writes as a null value for that key.
     */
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

    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @JsonProperty("mailbox")
    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    @JsonProperty("subject")
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @JsonProperty("additional")
    public HashMap<String, String> getAdditional() {
        // Returns the stored map itself, so changes made through it alter this request.
        return additional;
    }

    public void setAdditional(HashMap<String, String> additional) {
        this.additional = additional;
    }
}
