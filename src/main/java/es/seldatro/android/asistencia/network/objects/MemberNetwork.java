/*
 * A member as the backend sends it. Jackson binds the "username", "firstname" and "lastname" keys,
 * and any other key is ignored because of ignoreUnknown. Each key is named on both the field and
 * its getter, so a rename must change both annotations.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Miembro (asistente u organizador) tal como lo envía el backend.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberNetwork implements Serializable {

    /**
     * Fixed version for Java serialization, kept stable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The same JSON name is repeated on the getter below, and the two must stay equal.
     */
    @JsonProperty("username")
    private String username;

    @JsonProperty("firstname")
    private String firstname;

    @JsonProperty("lastname")
    private String lastname;

    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @JsonProperty("firstname")
    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    @JsonProperty("lastname")
    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
