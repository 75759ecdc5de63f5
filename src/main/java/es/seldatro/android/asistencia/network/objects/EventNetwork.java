/*
 * Models an attendance event as exchanged with the backend. It holds identifier, info, code and
 * type strings, the attendee count, the opening, closing and reopening times of attendance, an
 * organiser note, start and end times kept as plain strings, and the topic. Jackson and Gson map
 * each private field to the key in its annotations, and Jackson ties each getter whose name
 * matches a field to that same key. AttendanceEvent extends this class, so renaming a key here
 * also changes that subclass's JSON. Dates are stored and returned as the same Date objects
 * callers pass in, with no copying.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson skips unknown keys instead of failing, which also lets the same JSON object carry the
 * extra attendee keys that AttendanceEvent reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventNetwork implements Serializable {

    /**
     * Java field names differ from the keys in places: horaFinal and horaInicio travel as endTime
     * and startTime, so the annotation, not the field name, sets the JSON key.
     */
    @JsonProperty("eventId")
    @SerializedName("eventId")
    private String eventId;                                 // Identificador del evento.
    @JsonProperty("info")
    @SerializedName("info")
    private String info;                                    // Información.
    @JsonProperty("code")
    @SerializedName("code")
    private String code;                                    // Código
    @JsonProperty("eventType")
    @SerializedName("eventType")
    private String eventType;                               // Tipo de evento
    /**
     * A primitive int, so a missing attendancesCount key leaves it at 0 instead of null.
     */
    @JsonProperty("attendancesCount")
    @SerializedName("attendancesCount")
    private int attendancesCount;                           // Número de asistentes.
    @JsonProperty("openingTime")
    @SerializedName("openingTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    private Date openingTime;                               // Apertura de asistencia.
    @JsonProperty("closingTime")
    @SerializedName("closingTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    private Date closingTime;                               // Cierre de asistencia.
    @JsonProperty("reopeningTime")
    @SerializedName("reopeningTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    private Date reopeningTime;                             // Reapertura de asistencia.
    @JsonProperty("eventNote")
    @SerializedName("eventNote")
    private String eventNote;                               // Nota del organizador.
    /**
     * Start and end times stay raw strings, so unlike the three dates above they are neither
     * parsed nor formatted while mapping, and any format check falls to the caller.
     */
    @JsonProperty("endTime")
    @SerializedName("endTime")
    private String horaFinal;                               // Hora final del evento.
    @JsonProperty("startTime")
    @SerializedName("startTime")
    private String horaInicio;                              // Hora de inicio del evento.
    @JsonProperty("topic")
    @SerializedName("topic")
    private TopicMemberNetwork topic;                       // Tópico del evento.

    public int getAttendancesCount() {
        return attendancesCount;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this event; the other
     * date getters and setters share references the same way.
     */
    public Date getClosingTime() {
        return closingTime;
    }

    public String getCode() {
        return code;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventNote() {
        return eventNote;
    }

    public String getEventType() {
        return eventType;
    }

    public String getHoraFinal() {
        return horaFinal;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public String getInfo() {
        return info;
    }

    public Date getOpeningTime() {
        return openingTime;
    }

    public Date getReopeningTime() {
        return reopeningTime;
    }

    public TopicMemberNetwork getTopic() {
        return topic;
    }

    /**
     * Accepts any int, including negatives; no range is enforced here.
     */
    public void setAttendancesCount(int attendancesCount) {
        this.attendancesCount = attendancesCount;
    }

    public void setClosingTime(Date closingTime) {
        this.closingTime = closingTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventNote(String eventNote) {
        this.eventNote = eventNote;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setHoraFinal(String horaFinal) {
        this.horaFinal = horaFinal;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOpeningTime(Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setReopeningTime(Date reopeningTime) {
        this.reopeningTime = reopeningTime;
    }

    public void setTopic(TopicMemberNetwork topic) {
        this.topic = topic;
    }

}
