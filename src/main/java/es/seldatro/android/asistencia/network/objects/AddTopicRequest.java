/*
 * Carries a topic to be sent as JSON under the keys name, info, editTime and calendar, which both
 * Jackson and Gson read from the annotations on each field. The full constructor takes its own
 * copy of the edit time. The copy constructor also rebuilds the nested Agenda, so a copy shares
 * neither object with its source. The setters and getters, by contrast, store and return the
 * references they are given. equals and hashCode cover the same four fields, so equal requests
 * hash alike.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Jackson skips unknown keys in incoming JSON instead of failing to read the request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddTopicRequest implements Serializable {

    @JsonProperty("name")
    @SerializedName("name")
    private String nombre;
    @JsonProperty("info")
    @SerializedName("info")
    private String info;
    @JsonProperty("editTime")
    @SerializedName("editTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    private Date editTime;
    @JsonProperty("calendar")
    @SerializedName("calendar")
    private Agenda agenda;

    public AddTopicRequest() {
    }

    public AddTopicRequest(String nombre, String info, Date editTime, Agenda agenda) {
        this.nombre = nombre;
        this.info = info;
        // Cloning keeps later changes to the caller's Date from altering this request; a null time
        // stays null.
        this.editTime = (editTime == null) ? null : (Date) editTime.clone();
        this.agenda = agenda;
    }

    /**
     * other must be non-null; when its time is null, editTime keeps its default null.
     */
    public AddTopicRequest(AddTopicRequest other) {
        this.nombre = other.nombre;
        this.info = other.info;

        if (other.editTime != null) {
            this.editTime = (Date) other.editTime.clone();
        }
        // The Agenda copy constructor gives this request its own calendar, so edits to the
        // source's calendar don't show through here.
        this.agenda = (other.agenda == null) ? null : new Agenda(other.agenda);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        AddTopicRequest that = (AddTopicRequest) object;

        // Objects.equals treats two null fields as equal, so two empty requests compare equal.
        return Objects.equals(nombre, that.nombre)
                && Objects.equals(info, that.info)
                && Objects.equals(editTime, that.editTime)
                && Objects.equals(agenda, that.agenda);
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public Date getEditTime() {
        return editTime;
    }

    public String getInfo() {
        return info;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public int hashCode() {
        return Objects.hash(nombre, info, editTime, agenda);
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    /**
     * Unlike the constructors, this stores the caller's Date itself, so later changes to it alter
     * this request.
     */
    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
