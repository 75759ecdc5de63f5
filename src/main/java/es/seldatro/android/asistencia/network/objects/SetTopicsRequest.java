/*
 * Base request linking a topic id to an edit time and a calendar; the member topic class extends
 * it. The constructor that takes values and the copy constructor both clone the edit time, so
 * later changes to the caller's Date don't reach this object. setEditTime and getEditTime, by
 * contrast, hand over the stored Date itself.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class SetTopicsRequest implements Serializable {

    @JsonProperty("topicId")
    @SerializedName("topicId")
    private String idTopic;

    /**
     * Jackson writes and reads the date as a string in this pattern, where Z gives a numeric
     * offset such as +0000. Gson ignores this annotation and uses its own date format, so the two
     * libraries write different text for this field.
     */
    @JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("editTime")
    @SerializedName("editTime")
    private Date editTime;

    @JsonProperty("calendar")
    @SerializedName("calendar")
    private Agenda agenda;

    public SetTopicsRequest() {
        super();
    }

    public SetTopicsRequest(String idTopic, Date editTime, Agenda agenda) {
        this.idTopic = idTopic;
        this.editTime = editTime != null ? (Date) editTime.clone() : null;
        this.agenda = agenda;
    }

    public SetTopicsRequest(SetTopicsRequest other) {
        idTopic = other.idTopic;
        // A null edit time is left null rather than cloned.
        if (other.editTime != null) {
            editTime = (Date) other.editTime.clone();
        }
        // The calendar is rebuilt through Agenda's copy constructor, so the copy doesn't share the
        // other's calendar object.
        agenda = new Agenda(other.agenda);
    }

    public String getIdTopic() {
        return idTopic;
    }

    public Date getEditTime() {
        return editTime;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setIdTopic(final String idTopic) {
        this.idTopic = idTopic;
    }

    public void setEditTime(final Date editTime) {
        this.editTime = editTime;
    }

    public void setAgenda(final Agenda agenda) {
        this.agenda = agenda;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SetTopicsRequest that = (SetTopicsRequest) o;
        // Date.equals compares millisecond values, so two distinct Date instances holding the same
        // instant match.
        return Objects.equals(idTopic, that.idTopic) &&
                Objects.equals(editTime, that.editTime) &&
                Objects.equals(agenda, that.agenda);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idTopic, editTime, agenda);
    }
}
