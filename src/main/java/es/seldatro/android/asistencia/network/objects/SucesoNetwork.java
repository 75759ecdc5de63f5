package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Hour range with specific weekdays and a description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SucesoNetwork implements Serializable {

    @JsonProperty("startTime")
    @SerializedName("startTime")
    private String mHoraInicio; // "HH:mm"

    @JsonProperty("endTime")
    @SerializedName("endTime")
    private String mHoraFinal; // "HH:mm"

    @JsonProperty("weekdays")
    @SerializedName("weekdays")
    private String mDiasSemana;

    @JsonProperty("info")
    @SerializedName("info")
    private String mInfo;

    /**
     * Creates Suceso with default values.
     */
    public SucesoNetwork() {
        super();
        // Only the hour and minute of the present moment are read. The calendar is then reset to
        // local midnight of the epoch date and both are added back, so its date part no longer reflects today.
        final Calendar ahora = Calendar.getInstance();
        final int horaAhora = ahora.get(Calendar.HOUR_OF_DAY);
        final int minutoAhora = ahora.get(Calendar.MINUTE);
        ahora.clear();
        ahora.add(Calendar.HOUR_OF_DAY, horaAhora);
        ahora.add(Calendar.MINUTE, minutoAhora);
        // Formatter uses the default locale, so the digits follow that locale's zero digit.
        mHoraInicio = String.format( Locale.getDefault(), "%02d:%02d",
            ahora.get(Calendar.HOUR_OF_DAY), ahora.get(Calendar.MINUTE));
        // Adding one hour wraps past midnight: a start of 23:30 gives an end of 00:30, so the end
        // can sort before the start.
        ahora.add(Calendar.HOUR_OF_DAY, 1);
        mHoraFinal = String.format( Locale.getDefault(), "%02d:%02d",
            ahora.get(Calendar.HOUR_OF_DAY), ahora.get(Calendar.MINUTE));
        mDiasSemana = "L";
        // Info defaults to empty rather than null.
        mInfo = "";
    }

    /**
     * Creates Suceso with specific values.
     *
     * @param horaInicio Hour of start (HH:MM).
     * @param horaFinal Hour of end (HH:MM).
     * @param diasSemana The weekdays.
     * @param info Information.
     */
    public SucesoNetwork(String horaInicio, String horaFinal, String diasSemana, String info) {
        super();
        mHoraInicio = horaInicio;
        mHoraFinal = horaFinal;
        mDiasSemana = diasSemana;
        mInfo = info;
    }

    /**
     * Creates Suceso with specific values.
     *
     * @param suceso Suceso.
     */
    public SucesoNetwork(SucesoNetwork suceso) {
        super();
        // All fields are immutable Strings, so copying the references is a full copy.
        mHoraInicio = suceso.mHoraInicio;
        mHoraFinal = suceso.mHoraFinal;
        mDiasSemana = suceso.mDiasSemana;
        mInfo = suceso.mInfo;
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
    public String getDiasSemana() {
        return mDiasSemana;
    }

    @JsonIgnore
    public void setDiasSemana(final String diasSemana) {
        mDiasSemana = diasSemana;
    }

    @JsonIgnore
    public String getInfo() {
        return mInfo;
    }

    @JsonIgnore
    public void setInfo(final String info) {
        mInfo = info;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SucesoNetwork that = (SucesoNetwork) o;
        return Objects.equals(mHoraInicio, that.mHoraInicio) &&
            Objects.equals(mHoraFinal, that.mHoraFinal) &&
            Objects.equals(mDiasSemana, that.mDiasSemana) &&
            Objects.equals(mInfo, that.mInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mHoraInicio, mHoraFinal, mDiasSemana, mInfo);
    }
}
