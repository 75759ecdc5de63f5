/*
 * Request body carrying a user id and an external token under the JSON keys "userId" and
 * "externalToken", with unknown keys ignored. Only getters are exposed, so the values come from
 * the two-argument constructor or from deserialization. equals and hashCode both compare the two
 * fields by value.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Login request
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class LoginRequest {
    /**
     * External token
     */
    @JsonProperty("externalToken")
    @SerializedName("externalToken")
    private String externalToken;
    /**
     * User id
     */
    @JsonProperty("userId")
    @SerializedName("userId")
    private String userId;

    /**
     * Constructor
     */
    public LoginRequest() {
    }

    /**
     * Super constructor
     *
     * @param userId        user id
     * @param externalToken external token
     */
    public LoginRequest(String userId, String externalToken) {
        // Both parameters are Strings, so passing the token and id in swapped order still compiles
        // and silently stores them in the wrong fields.
        this.userId = userId;
        this.externalToken = externalToken;
    }

    /**
     * Accepts only exact LoginRequest instances and compares both fields, counting two nulls as
     * equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LoginRequest request = (LoginRequest) other;
            return Objects.equals(this.externalToken, request.externalToken) && Objects.equals(this.userId, request.userId);
        } else {
            return false;
        }
    }

    /**
     * Get external token
     *
     * @return the external token
     */
    public String getExternalToken() {
        return this.externalToken;
    }

    /**
     * Get user id
     *
     * @return the user id
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same fields that equals compares.
     */
    public int hashCode() {
        return Objects.hash(this.externalToken, this.userId);
    }
}
