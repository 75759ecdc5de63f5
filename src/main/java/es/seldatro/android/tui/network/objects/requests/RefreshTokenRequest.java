/*
 * Wraps the refresh token in a JSON body with the single key refreshToken; unlike the other
 * request objects it is not Serializable.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Petición de refresco del token de sesión.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefreshTokenRequest {

    @JsonProperty("refreshToken")
    private String refreshToken;

    /**
     * No-argument constructor lets Jackson create the object when reading JSON.
     */
    public RefreshTokenRequest() {
    }

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @JsonProperty("refreshToken")
    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
