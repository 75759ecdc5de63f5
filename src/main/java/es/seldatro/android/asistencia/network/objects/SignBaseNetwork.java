/*
 * Abstract base holding the fields shared by signing requests: start and end time, info, note,
 * location, client and attendance type. The constructor sets client "ANDROID" and attendance
 * "NORMAL", which remain when a parser builds the object through it and the JSON omits those keys.
 * Accessors are hidden from Jackson with @JsonIgnore, so only the annotated fields name the JSON
 * keys. The client has a getter but no setter. Subclasses add their own fields and chain their
 * equals and hashCode to the ones here.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SignBaseNetwork implements Serializable {

    @JsonProperty("startTime")
    @SerializedName("startTime")
    private String mHoraInicio;

    @JsonProperty("endTime")
    @SerializedName("endTime")
    private String mHoraFinal;

    @JsonProperty("info")
    @SerializedName("info")
    private String mInfo;

    /**
     * The note is sent under "note", whereas the event request uses "eventNote" for the same kind
     * of text.
     */
    @JsonProperty("note")
    @SerializedName("note")
    private String mObservaciones;

    @JsonProperty("location")
    @SerializedName("location")
    private UbicacionNetwork mLocalizacion;

    @JsonProperty("origin")
    @SerializedName("origin")
    private String mCliente;

    /**
     * Protected so that subclasses can set the attendance type without calling the setter.
     */
    @JsonProperty("attendanceType")
    @SerializedName("attendanceType")
    protected String mTipoAsistencia;

    /**
     * Creates a signing with default client and attendance type.
     */
    public SignBaseNetwork() {
        super();
        mCliente = "ANDROID";
        mTipoAsistencia = "NORMAL";
    }

    @JsonIgnore
    public String getHoraInicio() {
        return mHoraInicio;
    }

    @JsonIgnore
    public void setHoraInicio(final String horaInicio) {
        mHoraInicio = horaInicio;
    }

    @JsonIgnore
    public String getHoraFin() {
        return mHoraFinal;
    }

    @JsonIgnore
    public void setHoraFin(final String horaFin) {
        mHoraFinal = horaFin;
    }

    @JsonIgnore
    public String getInfo() {
        return mInfo;
    }

    @JsonIgnore
    public void setInfo(final String info) {
        mInfo = info;
    }

    @JsonIgnore
    public String getObservaciones() {
        return mObservaciones;
    }

    @JsonIgnore
    public void setObservaciones(final String observaciones) {
        mObservaciones = observaciones;
    }

    @JsonIgnore
    public UbicacionNetwork getLocalizacion() {
        return mLocalizacion;
    }

    /**
     * The setter is named setUbicacion while the getter is getLocalizacion; both work on
     * mLocalizacion.
     */
    @JsonIgnore
    public void setUbicacion(final UbicacionNetwork ubicacion) {
        mLocalizacion = ubicacion;
    }

    @JsonIgnore
    public String getCliente() {
        return mCliente;
    }

    @JsonIgnore
    public String getTipoAsistencia() {
        return mTipoAsistencia;
    }

    @JsonIgnore
    public void setTipoAsistencia(final String tipoAsistencia) {
        mTipoAsistencia = tipoAsistencia;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so two different subclasses with the same base
        // fields never compare equal, and a subclass's equals can rely on the classes already
        // matching.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SignBaseNetwork that = (SignBaseNetwork) o;
        return Objects.equals(mHoraInicio, that.mHoraInicio) &&
            Objects.equals(mHoraFinal, that.mHoraFinal) &&
            Objects.equals(mInfo, that.mInfo) &&
            Objects.equals(mLocalizacion, that.mLocalizacion) &&
            Objects.equals(mCliente, that.mCliente) &&
            Objects.equals(mObservaciones, that.mObservaciones) &&
            Objects.equals(mTipoAsistencia, that.mTipoAsistencia);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, in a different order; the order
        // changes the hash value but not its agreement with equals.
        return Objects.hash(
            mHoraInicio, mHoraFinal, mInfo,
            mCliente, mLocalizacion, mObservaciones,
            mTipoAsistencia
        );
    }
}
