/*
 * Request body pairing a device with a Params pair of flags, written under the JSON keys "device"
 * and "params" for both Jackson and Gson, with unknown keys ignored when read. Equality and
 * hashing go by value over both fields, and Params does the same over its two booleans. Two
 * requests built from equal devices and the same flags therefore compare equal and hash alike.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Device;

import java.util.Objects;

/**
 * Get cards request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCardsRequest {
    /**
     * Device
     */
    @JsonProperty("device")
    @SerializedName("device")
    private Device device;
    /**
     * parameters
     */
    @JsonProperty("params")
    @SerializedName("params")
    private Params params;

    /**
     * Constructor
     */
    public GetCardsRequest() {
    }

    /**
     * Super constructor
     *
     * @param device device
     * @param params params
     */
    public GetCardsRequest(Device device, Params params) {
        // Both values are stored as passed, and null is accepted. equals and hashCode then treat a
        // null device or null params as an ordinary value.
        this.device = device;
        this.params = params;
    }

    /**
     * The getClass check accepts only exact GetCardsRequest instances, so a subclass never
     * matches. Objects.equals hands each field to Device.equals or Params.equals, and it counts
     * two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetCardsRequest request = (GetCardsRequest) other;
            return Objects.equals(this.device, request.device) && Objects.equals(this.params, request.params);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests always give equal
        // hash codes.
        return Objects.hash(this.device, this.params);
    }

    /**
     * Parameters
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Params {
        /**
         * Force download
         */
        @JsonProperty("forceDownload")
        @SerializedName("forceDownload")
        public boolean forceDownload;
        /**
         * Force update
         */
        @JsonProperty("forceUpdate")
        @SerializedName("forceUpdate")
        public boolean forceUpdate;

        /**
         * Constructor
         */
        public Params() {
            // The no-argument form sets both flags to false.
            this.forceUpdate = false;
            this.forceDownload = false;
        }

        /**
         * Super constructor
         *
         * @param forceUpdate   force update
         * @param forceDownload force download
         */
        public Params(boolean forceUpdate, boolean forceDownload) {
            // The argument order is forceUpdate first and then forceDownload, which is the reverse
            // of the field declarations. For example, new Params(true, false) sets forceUpdate
            // true and forceDownload false.
            this.forceUpdate = forceUpdate;
            this.forceDownload = forceDownload;
        }

        /**
         * Compares against Params.class directly; Params is final, so this acts the same as a
         * getClass check.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other == null || Params.class != other.getClass()) {
                return false;
            }
            Params params = (Params) other;
            // Both flags must match, so Params(true, false) and Params(false, true) are different.
            return this.forceUpdate == params.forceUpdate && this.forceDownload == params.forceDownload;
        }

        public int hashCode() {
            // Objects.hash boxes the two booleans and combines them in order, over the same fields
            // that equals checks.
            return Objects.hash(this.forceUpdate, this.forceDownload);
        }
    }
}
