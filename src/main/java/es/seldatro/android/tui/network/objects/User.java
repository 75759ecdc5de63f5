/*
 * Carries the TUI user's identity fields as Jackson reads them from JSON; unknown properties are
 * skipped and each field is a nullable string left null when its key is absent. It is
 * Serializable, so an instance can be stored with Java serialization.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Datos del usuario de la TUI.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {

    /**
     * Keep at 1 unless the serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    @JsonProperty("userid")
    private String userid;

    @JsonProperty("username")
    private String username;

    @JsonProperty("email")
    private String email;

    @JsonProperty("document")
    private String document;

    @JsonProperty("nia")
    private String nia;

    /**
     * Field and getter share the JSON name, so reading and writing both use userid.
     */
    @JsonProperty("userid")
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("document")
    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @JsonProperty("nia")
    public String getNia() {
        return nia;
    }

    public void setNia(String nia) {
        this.nia = nia;
    }
}
