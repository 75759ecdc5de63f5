/*
 * Response to registering the member with the attendance backend. Jackson binds the JSON keys
 * "username" and "role", and ignoreUnknown makes any other key be skipped instead of failing
 * deserialization.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Respuesta del alta del miembro (dispositivo) en el backend de asistencia: su rol en el servicio.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddMemberResponse implements Serializable {

    /**
     * Fixed version for Java serialization, so stored instances of this shape stay readable.
     */
    private static final long serialVersionUID = 1L;

    @JsonProperty("username")
    private String username;

    @JsonProperty("role")
    private String role;

    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @JsonProperty("role")
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
