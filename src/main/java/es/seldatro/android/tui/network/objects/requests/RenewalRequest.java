/*
 * Request body pairing a device with a validity under the JSON keys "device" and "validity", with
 * unknown keys ignored. The class has no getters or setters, so its values come only from the
 * two-argument constructor or from deserialization. equals and hashCode compare both fields by
 * value.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Device;
import es.seldatro.android.tui.network.objects.Validity;

import java.util.Objects;

/**
 * Renewal request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RenewalRequest {
    /**
     * Device
     */
    @JsonProperty("device")
    @SerializedName("device")
    private Device device;
    /**
     * Validity
     */
    @JsonProperty("validity")
    @SerializedName("validity")
    private Validity validity;

    /**
     * Super constructor
     *
     * @param device   device
     * @param validity validity
     */
    public RenewalRequest(Device device, Validity validity) {
        // Stores both values as passed, and null is accepted.
        this.device = device;
        this.validity = validity;
    }

    /**
     * Constructor
     */
    public RenewalRequest() {
    }

    /**
     * Accepts only exact RenewalRequest instances. Objects.equals hands each field to
     * Device.equals or Validity.equals, and two nulls count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            RenewalRequest request = (RenewalRequest) other;
            return Objects.equals(this.device, request.device) && Objects.equals(this.validity, request.validity);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(this.device, this.validity);
    }
}
