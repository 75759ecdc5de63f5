/*
 * Holds one location fix (latitude, longitude, satellite time and accuracy) to send to the server.
 * Jackson and Gson both map the fields to the same JSON keys. The accessors are marked JsonIgnore,
 * which keeps their Spanish names out of Jackson output. Dates are copied both when stored and
 * when returned.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Clase para la ubicación para enviar al servidor
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UbicacionNetwork implements Serializable {

    @JsonProperty("latitude")
    @SerializedName("latitude")
    private double mLatitud;

    @JsonProperty("longitude")
    @SerializedName("longitude")
    private double mLongitud;

    /**
     * Jackson writes this time as a string with a numeric zone offset; Gson ignores JsonFormat and
     * uses its own date handling.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("satelliteTime")
    @SerializedName("satelliteTime")
    private Date mFecha;

    @JsonProperty("accuracy")
    @SerializedName("accuracy")
    private float mExactitud;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UbicacionNetwork that = (UbicacionNetwork) o;
        // Objects.equals boxes the primitives, so Double.equals and Float.equals apply: NaN equals
        // NaN, and 0.0 differs from -0.0, consistent with hashCode.
        return Objects.equals(mLatitud, that.mLatitud) &&
                Objects.equals(mLongitud, that.mLongitud) &&
                Objects.equals(mFecha, that.mFecha) &&
                Objects.equals(mExactitud, that.mExactitud);
    }

    @JsonIgnore
    public float getExactitudHorizontal() {
        return mExactitud;
    }

    @JsonIgnore
    public Date getFecha() {
        // Returns a copy so callers cannot change the stored time; null stays null.
        return mFecha == null ? null : (Date) mFecha.clone();
    }

    @JsonIgnore
    public double getLatitud() {
        return mLatitud;
    }

    @JsonIgnore
    public double getLongitud() {
        return mLongitud;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mLatitud, mLongitud, mFecha, mExactitud);
    }

    @JsonIgnore
    public void setExactitudHorizontal(float exactitud) {
        mExactitud = exactitud;
    }

    @JsonIgnore
    public void setFecha(Date fecha) {
        mFecha = fecha == null ? null : (Date) fecha.clone();
    }

    @JsonIgnore
    public void setLatitud(double latitud) {
        mLatitud = latitud;
    }

    @JsonIgnore
    public void setLongitud(double longitud) {
        mLongitud = longitud;
    }

}
