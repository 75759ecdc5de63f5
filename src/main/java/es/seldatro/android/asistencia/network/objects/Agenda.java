/*
 * Holds a calendar span as start and end date strings plus a list of SucesoNetwork entries, sent
 * as startDate, endDate and timetables. The class has no setters, so Jackson and Gson fill the
 * private fields directly through their annotations. The copy constructor builds a fresh list and
 * passes each entry through SucesoNetwork's copy constructor. equals and hashCode compare the two
 * strings and the list.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Agenda implements Serializable {


    @JsonProperty("startDate")
    @SerializedName("startDate")
    private String mFechaInicio;

    @JsonProperty("endDate")
    @SerializedName("endDate")
    private String mFechaFin;

    @JsonProperty("timetables")
    @SerializedName("timetables")
    private List<SucesoNetwork> mSucesos;

    public Agenda() {
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this Agenda.
     */
    public Agenda(String fechaInicio, String fechaFin, List<SucesoNetwork> sucesos) {
        this.mFechaInicio = fechaInicio;
        this.mFechaFin = fechaFin;
        this.mSucesos = sucesos;
    }

    public Agenda(Agenda other) {
        this.mFechaInicio = other.mFechaInicio;
        this.mFechaFin = other.mFechaFin;
        // The copy always gets a list, so a null list in the source becomes an empty one here.
        this.mSucesos = new ArrayList<>();
        if (other.mSucesos != null) {
            for (SucesoNetwork suceso : other.mSucesos) {
                this.mSucesos.add(new SucesoNetwork(suceso));
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Agenda agenda = (Agenda) object;

        // The list comparison is element by element and in order, so the same entries in a
        // different order make two agendas unequal.
        return Objects.equals(mFechaInicio, agenda.mFechaInicio)
                && Objects.equals(mFechaFin, agenda.mFechaFin)
                && Objects.equals(mSucesos, agenda.mSucesos);
    }

    @JsonIgnore
    public String getFechaFin() {
        return mFechaFin;
    }

    @JsonIgnore
    public String getFechaInicio() {
        return mFechaInicio;
    }
    @JsonIgnore
    public List<SucesoNetwork> getSucesos() {
        return mSucesos;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mFechaInicio, mFechaFin, mSucesos);
    }
}
