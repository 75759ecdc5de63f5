/*
 * Device position sent to the backend inside the activation request, serialized by Jackson as two
 * double coordinates, a fix time and an accuracy figure. It only holds values and does no
 * validation or conversion.
 */
package es.seldatro.android.qractivation.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;

/**
 * Ubicación del dispositivo tal como se envía al backend.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UbicacionNetwork implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("latitude")
    private double latitude;

    @JsonProperty("longitude")
    private double longitude;

    /**
     * The Date is written in whatever form the ObjectMapper's date settings produce; nothing in
     * this class fixes the format.
     */
    @JsonProperty("satelliteTime")
    private Date satelliteTime;

    /**
     * Left at 0 if never set, as latitude and longitude are, so an object that was never filled in
     * describes the position 0,0.
     */
    @JsonProperty("accuracy")
    private float accuracy;

    @JsonProperty("latitude")
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("longitude")
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @JsonProperty("satelliteTime")
    public Date getSatelliteTime() {
        return satelliteTime;
    }

    public void setSatelliteTime(Date satelliteTime) {
        this.satelliteTime = satelliteTime;
    }

    @JsonProperty("accuracy")
    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
