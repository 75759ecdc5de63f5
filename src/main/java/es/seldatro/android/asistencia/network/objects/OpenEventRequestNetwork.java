/*
 * Request body for opening an event on a topic, holding its times, texts, location and the event
 * and attendance types. The constructor sets client "ANDROID", attendance "NORMAL" and event type
 * "MANUAL". Jackson and Gson both build objects through the no-argument constructor, so keys
 * absent from parsed JSON keep those defaults. Every accessor is marked @JsonIgnore, so for
 * Jackson only the annotated fields define the JSON keys, while Gson works on fields anyway.
 * equals and hashCode cover the same nine fields.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Unlike the signing classes, this one has no ignoreUnknown, so Jackson's default handling of
 * unrecognised keys applies when it is parsed.
 */
public class OpenEventRequestNetwork implements Serializable {

    @JsonProperty("topicId")
    @SerializedName("topicId")
    private String mTopicId;

    @JsonProperty("startTime")
    @SerializedName("startTime")
    private String mHoraInicio;

    @JsonProperty("endTime")
    @SerializedName("endTime")
    private String mHoraFinal;

    @JsonProperty("info")
    @SerializedName("info")
    private String mInfo;

    @JsonProperty("eventNote")
    @SerializedName("eventNote")
    private String mObservaciones;

    @JsonProperty("eventType")
    @SerializedName("eventType")
    private String mTipoEvento;

    @JsonProperty("location")
    @SerializedName("location")
    private UbicacionNetwork mLocalizacion;

    @JsonProperty("origin")
    @SerializedName("origin")
    private String mCliente;

    /**
     * Protected rather than private, so subclasses can read and change the attendance type
     * directly.
     */
    @JsonProperty("attendanceType")
    @SerializedName("attendanceType")
    protected String mTipoAsistencia;

    /**
     * Creates a request with default client, attendance type and event type.
     */
    public OpenEventRequestNetwork() {
        super();
        mCliente = "ANDROID";
        mTipoAsistencia = "NORMAL";
        mTipoEvento = "MANUAL";
    }

    @JsonIgnore
    public String getTipoEvento() {
        return mTipoEvento;
    }

    @JsonIgnore
    public void setTipoEvento(final String tipoEvento) {
        mTipoEvento = tipoEvento;
    }

    @JsonIgnore
    public String getTopicId() {
        return mTopicId;
    }

    @JsonIgnore
    public void setTopicId(final String topicId) {
        mTopicId = topicId;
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
     * The setter is named setUbicacion while the getter is getLocalizacion; both touch
     * mLocalizacion, which is serialised under "location".
     */
    @JsonIgnore
    public void setUbicacion(final UbicacionNetwork ubicacion) {
        mLocalizacion = ubicacion;
    }

    /**
     * There is no setter, so after construction the client changes only through JSON parsing,
     * which writes the field directly.
     */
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OpenEventRequestNetwork that = (OpenEventRequestNetwork) o;
        // Objects.equals treats two nulls as equal, so two freshly built requests compare equal,
        // since each holds only the three defaults.
        return Objects.equals(mTopicId, that.mTopicId) &&
            Objects.equals(mHoraInicio, that.mHoraInicio) &&
            Objects.equals(mHoraFinal, that.mHoraFinal) &&
            Objects.equals(mInfo, that.mInfo) &&
            Objects.equals(mTipoEvento, that.mTipoEvento) &&
            Objects.equals(mObservaciones, that.mObservaciones) &&
            Objects.equals(mLocalizacion, that.mLocalizacion) &&
            Objects.equals(mCliente, that.mCliente) &&
            Objects.equals(mTipoAsistencia, that.mTipoAsistencia);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            mTopicId, mHoraInicio, mHoraFinal, mInfo,
            mTipoEvento, mObservaciones, mLocalizacion, mCliente,
            mTipoAsistencia
        );
    }
}
