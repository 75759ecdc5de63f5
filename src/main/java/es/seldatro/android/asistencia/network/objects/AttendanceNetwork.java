/*
 * Describes one attendee's registration as a standalone object: whether it was on time, the mode,
 * type, role and note strings, the server time, the member, the IP and origin, and a GPS location.
 * It declares the same attendee keys as AttendanceEvent plus inTime, but none of the event fields.
 * Jackson or Gson read and write it through the per-field annotations. Only the server time is
 * copied on get and set; the member and location objects are shared with callers.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson skips JSON keys not declared here instead of failing, so a payload with extra data still
 * loads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceNetwork implements Serializable {

    /**
     * A primitive, so a JSON object without inTime leaves it false, which reads the same as a late
     * registration.
     */
    @JsonProperty("inTime")
    @SerializedName("inTime")
    private boolean inTime;                                         // Indica si ha sido registrado en el momento (true) o con retraso (false).
    @JsonProperty("mode")
    @SerializedName("mode")
    private String mode;                                            // Modo
    @JsonProperty("serverTime")
    @SerializedName("serverTime")
    private Date serverTime;                                        // Hora del servidor asociada al asistente.
    @JsonProperty("attendanceType")
    @SerializedName("attendanceType")
    private String attendanceType;                                  // Tipo
    @JsonProperty("attendanceNote")
    @SerializedName("attendanceNote")
    private String attendanceNote;                                  // Nota introducida por el asistente.
    @JsonProperty("attendanceRole")
    @SerializedName("attendanceRole")
    private String attendanceRole;                                  // Rol del asistente
    /**
     * Kept by reference: getMember returns this same object and setMember stores the caller's, so
     * edits on either side are shared.
     */
    @JsonProperty("member")
    @SerializedName("member")
    private MemberNetwork member;                                   // Miembro (Attendee) -> MemberNetwork
    @JsonProperty("ip")
    @SerializedName("ip")
    private String ip;                                              // IP Originator
    @JsonProperty("origin")
    @SerializedName("origin")
    private String origin;                                          // Origin
    @JsonProperty("location")
    @SerializedName("location")
    private UbicacionNetwork location;                              // Localización GPS

    public String getAttendanceNote() {
        return attendanceNote;
    }

    public String getAttendanceRole() {
        return attendanceRole;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public String getIp() {
        return ip;
    }

    public UbicacionNetwork getLocation() {
        return location;
    }

    public MemberNetwork getMember() {
        return member;
    }

    public String getMode() {
        return mode;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Hands out a copy, so changing the returned Date leaves this record untouched; serverTime
     * must already be set, because clone is called on it without a null check.
     */
    public Date getServerTime() {
        return (Date) serverTime.clone();
    }

    /**
     * The is-prefixed boolean getter form lets Jackson link this method to the inTime field and
     * its key.
     */
    public boolean isInTime() {
        return inTime;
    }

    public void setAttendanceNote(String attendanceNote) {
        this.attendanceNote = attendanceNote;
    }

    public void setAttendanceRole(String attendanceRole) {
        this.attendanceRole = attendanceRole;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setInTime(boolean inTime) {
        this.inTime = inTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(UbicacionNetwork location) {
        this.location = location;
    }

    public void setMember(MemberNetwork member) {
        this.member = member;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * serverTime must be non-null here too; storing a clone keeps later edits to the caller's Date
     * from reaching this record.
     */
    public void setServerTime(Date serverTime) {
        this.serverTime = (Date) serverTime.clone();
    }

}
