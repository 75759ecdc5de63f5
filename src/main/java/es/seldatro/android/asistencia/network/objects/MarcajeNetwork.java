/*
 * Carries one attendance signing as a JSON body, with each field named for both Jackson and Gson
 * so either library reads and writes the same keys. The no-argument constructor fills client,
 * attendance type and mode, so a fresh instance keeps them, and so does one parsed from JSON that
 * lacks those keys. Every other field starts null, or 0.0 for the distance. equals compares all
 * seven fields, while hashCode leaves the distance out, which still keeps equal objects hashing
 * alike.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Jackson skips JSON keys that have no matching field instead of failing on them; Gson ignores
 * such keys anyway.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarcajeNetwork implements Serializable {

    @JsonProperty("attendanceType")
    @SerializedName("attendanceType")
    private String mTipoAsistencia;

    @JsonProperty("document")
    @SerializedName("document")
    private String mDocumento;

    @JsonProperty("attendanceNote")
    @SerializedName("attendanceNote")
    private String mNotasAsistencia;

    @JsonProperty("location")
    @SerializedName("location")
    private UbicacionNetwork mLocalizacion;

    @JsonProperty("origin")
    @SerializedName("origin")
    private String mCliente;

    /**
     * As a primitive, the distance can't be null and reads as 0.0 when the key is absent.
     */
    @JsonProperty("distance")
    @SerializedName("distance")
    private double mDistance;

    @JsonProperty("mode")
    @SerializedName("mode")
    private String mModo;

    /**
     * Creates a signing with default client, attendance type and mode.
     */
    public MarcajeNetwork() {
        super();
        setCliente("ANDROID");
        setTipoAsistencia("NORMAL");
        setModo("ON_SITE");
    }

    public String getTipoAsistencia() {
        return mTipoAsistencia;
    }

    public void setTipoAsistencia(final String tipoAsistencia) {
        mTipoAsistencia = tipoAsistencia;
    }

    public String getDocumento() {
        return mDocumento;
    }

    public void setDocumento(final String documento) {
        mDocumento = documento;
    }

    public String getNotasAsistencia() {
        return mNotasAsistencia;
    }

    public void setNotasAsistencia(final String notasAsistencia) {
        mNotasAsistencia = notasAsistencia;
    }

    public UbicacionNetwork getLocalizacion() {
        return mLocalizacion;
    }

    public void setLocalizacion(final UbicacionNetwork localizacion) {
        mLocalizacion = localizacion;
    }

    public String getCliente() {
        return mCliente;
    }

    public void setCliente(final String cliente) {
        mCliente = cliente;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(final double distance) {
        mDistance = distance;
    }

    public String getModo() {
        return mModo;
    }

    public void setModo(final String modo) {
        mModo = modo;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final MarcajeNetwork that = (MarcajeNetwork) o;
        // The distance is boxed to Double here, so Double.equals applies: NaN matches NaN, and 0.0
        // differs from -0.0.
        return (
            Objects.equals(mTipoAsistencia, that.mTipoAsistencia) &&
            Objects.equals(mDocumento, that.mDocumento) &&
            Objects.equals(mNotasAsistencia, that.mNotasAsistencia) &&
            Objects.equals(mLocalizacion, that.mLocalizacion) &&
            Objects.equals(mCliente, that.mCliente) &&
            Objects.equals(mModo, that.mModo) &&
            Objects.equals(mDistance, that.mDistance)
        );
    }

    @Override
    public int hashCode() {
        // The distance is left out, so two signings that differ only in distance share a hash yet
        // compare unequal; any field added here must also be compared in equals.
        return Objects.hash(
            mTipoAsistencia, mCliente, mLocalizacion,
            mDocumento, mNotasAsistencia, mModo
        );
    }
}
