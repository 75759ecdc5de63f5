/*
 * Wraps a single code string under the JSON key "code", set through the one-argument constructor
 * or by deserialization.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * OTP code
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtpCode {
    /**
     * Code
     */
    @JsonProperty("code")
    @SerializedName("code")
    private String code;

    /**
     * Super constructor
     *
     * @param code code
     */
    public OtpCode(String code) {
        this.code = code;
    }

    /**
     * Constructor
     */
    public OtpCode() {
    }

    /**
     * The hash depends on code alone. A null code gives Objects.hash a one-element array holding
     * null, which hashes to 31.
     */
    public int hashCode() {
        return Objects.hash(this.code);
    }
}
