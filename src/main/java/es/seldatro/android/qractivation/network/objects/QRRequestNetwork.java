/*
 * Request body for activating a service with a scanned QR code, written to and read from JSON by
 * Jackson under the keys "qr" and "location". Keys in incoming JSON that are not declared here are
 * skipped instead of failing.
 */
package es.seldatro.android.qractivation.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Petición de activación de un servicio: el texto del código QR leído y, opcionalmente, la ubicación.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QRRequestNetwork implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("qr")
    private String qr;

    /**
     * Stays null when no position is attached, and the setter stores whatever it is given without
     * checks.
     */
    @JsonProperty("location")
    private UbicacionNetwork location;

    @JsonProperty("qr")
    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    @JsonProperty("location")
    public UbicacionNetwork getLocation() {
        return location;
    }

    public void setLocation(UbicacionNetwork location) {
        this.location = location;
    }
}
