/*
 * Holds the general settings the app receives from the backend, one field per JSON key, most keys
 * dotted like attendance.version plus a plain needPrivacyAcceptance. Every value is a String,
 * including counts of minutes or seconds and on/off flags, so callers must convert them, and a key
 * absent from the JSON leaves its field null. Jackson and Gson build an instance with the
 * no-argument constructor and fill the private fields through the annotations. The eleven-argument
 * constructor builds a set in code and fixes the five flags it takes no parameter for. equals and
 * hashCode both cover all sixteen fields.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Jackson skips keys not declared here instead of making the whole settings object fail to load.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralParamsBackend implements Serializable {

    /**
     * Each dotted name is one literal JSON key, not a path into nested objects, so Jackson and
     * Gson match the whole string attendance.version against a key of a flat object.
     */
    @JsonProperty("attendance.version")
    @SerializedName("attendance.version")
    private String version;                                                 // Versión de la apk.

    /**
     * Minutes arrive as text; a value such as "30" must be parsed by the caller before use as a
     * number, and a non-numeric or missing value has to be handled there.
     */
    @JsonProperty("attendance.expiration.minutes")
    @SerializedName("attendance.expiration.minutes")
    private String expirationMinutes;                                        // Minutos de caducidad de un evento.

    /**
     * Also text, holding a count of seconds that the caller must parse, for example "5" into 5.
     */
    @JsonProperty("attendance.ble.seconds")
    @SerializedName("attendance.ble.seconds")
    private String beaconRangingSeconds;                                   // Segundos que el beacon está realizando ranging (para refresh).

    /**
     * Flags arrive as strings such as "true" or "false"; this class never interprets them, so
     * comparison, letter case and null handling are all up to the caller.
     */
    @JsonProperty("attendance.note.visible")
    @SerializedName("attendance.note.visible")
    private String noteVisible;                                             // Indica si el campo nota es visible para el asistente.

    @JsonProperty("attendance.note.required")
    @SerializedName("attendance.note.required")
    private String noteRequired;                                            //Indica si como mínimo hay que colocar un caracter en la nota del asistente.

    /**
     * Two separate keys that differ only in reopening versus reopened; the constructor fills them
     * from its sixth and seventh arguments respectively.
     */
    @JsonProperty("attendance.reopening.minutes")
    @SerializedName("attendance.reopening.minutes")
    private String reopeningMinutes;                                        // Tiempo de apertura para realizar cualquier actualización del evento.

    @JsonProperty("attendance.reopened.minutes")
    @SerializedName("attendance.reopened.minutes")
    private String reopenedMinutes;                                           // Minutos desde el cierre del evento.

    /**
     * Both QR flags sit under attendance.note.qr, although the fields and getters don't mention
     * note; the key here decides what is read.
     */
    @JsonProperty("attendance.note.qr.organiser.enabled")
    @SerializedName("attendance.note.qr.organiser.enabled")
    private String qrOrganizerEnabled;                                       // Indica si el QR como organizador está habilitado / inhabilitado

    @JsonProperty("attendance.note.qr.attendee.enabled")
    @SerializedName("attendance.note.qr.attendee.enabled")
    private String qrAttendeeEnabled;                                       // Indica si el QR como asistente está habilitado / inhabilitado

    @JsonProperty("attendance.topic.editable")
    @SerializedName("attendance.topic.editable")
    private String topicEditable;                                       // Indica si el tópico es editable.

    @JsonProperty("attendance.mode.visible")
    @SerializedName("attendance.mode.visible")
    private String modeVisible;                                       // Indica si el modo es visible.

    /**
     * The field is named qrRCaptureEnabled but is exposed by getQrCaptureEnabled, and is read from
     * the attendance.qr.capture.enabled key.
     */
    @JsonProperty("attendance.qr.capture.enabled")
    @SerializedName("attendance.qr.capture.enabled")
    private String qrRCaptureEnabled;

    @JsonProperty("attendance.note.organiser.required")
    @SerializedName("attendance.note.organiser.required")
    private String noteOrganiserRequired;

    /**
     * This key has no attendance. prefix, so it comes from a top-level needPrivacyAcceptance key
     * of the same object.
     */
    @JsonProperty("needPrivacyAcceptance")
    @SerializedName("needPrivacyAcceptance")
    private String needPrivacyAcceptance;

    @JsonProperty("attendance.event.manual.enabled")
    @SerializedName("attendance.event.manual.enabled")
    private String eventManualEnabled;

    @JsonProperty("attendance.topic.custom.enabled")
    @SerializedName("attendance.topic.custom.enabled")
    private String topicCustomEnabled;


    /**
     * Used by Jackson and Gson to create an empty instance before filling fields; every field
     * starts null here, including the five flags the other constructor presets.
     */
    public GeneralParamsBackend() {
    }

    /**
     * All arguments are Strings, so order matters: version, expiration minutes, beacon seconds,
     * note visible, note required, reopening minutes, reopened minutes, QR organiser flag, privacy
     * acceptance, manual event flag, custom topic flag; swapping two still compiles.
     */
    public GeneralParamsBackend(String version,
                                String expirationMinutes,
                                String beaconRangingSeconds,
                                String noteVisible,
                                String noteRequired,
                                String reopeningTimeInMinutes,
                                String reopenedMinutes,
                                String qrOrganizerEnabled,
                                String needPrivacyAcceptance,
                                String eventManualEnabled,
                                String topicCustomEnabled) {

        this.version = version;
        this.expirationMinutes = expirationMinutes;
        this.beaconRangingSeconds = beaconRangingSeconds;
        this.noteVisible = noteVisible;
        this.noteRequired = noteRequired;
        this.reopeningMinutes = reopeningTimeInMinutes;
        this.reopenedMinutes = reopenedMinutes;
        this.qrOrganizerEnabled = qrOrganizerEnabled;
        // These five have no parameter: the QR attendee flag, topic editable, mode visible and QR
        // capture are set to "true" and the organiser note requirement to "false". An object built
        // here always has those values, while a deserialized one takes them from the JSON or
        // leaves them null.
        this.qrAttendeeEnabled = "true";
        this.topicEditable = "true";
        this.modeVisible = "true";
        this.qrRCaptureEnabled = "true";
        this.noteOrganiserRequired = "false";
        this.needPrivacyAcceptance = needPrivacyAcceptance;
        this.eventManualEnabled = eventManualEnabled;
        this.topicCustomEnabled = topicCustomEnabled;

    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals a
     * GeneralParamsBackend even with identical values.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GeneralParamsBackend that = (GeneralParamsBackend) object;

        // Compares all sixteen fields with Objects.equals, so two null values count as equal.
        return  Objects.equals(version, that.version)
                && Objects.equals(expirationMinutes, that.expirationMinutes)
                && Objects.equals(beaconRangingSeconds, that.beaconRangingSeconds)
                && Objects.equals(noteVisible, that.noteVisible)
                && Objects.equals(noteRequired, that.noteRequired)
                && Objects.equals(noteOrganiserRequired, that.noteOrganiserRequired)
                && Objects.equals(reopeningMinutes, that.reopeningMinutes)
                && Objects.equals(reopenedMinutes, that.reopenedMinutes)
                && Objects.equals(qrOrganizerEnabled, that.qrOrganizerEnabled)
                && Objects.equals(qrAttendeeEnabled, that.qrAttendeeEnabled)
                && Objects.equals(topicEditable, that.topicEditable)
                && Objects.equals(modeVisible, that.modeVisible)
                && Objects.equals(qrRCaptureEnabled, that.qrRCaptureEnabled)
                && Objects.equals(needPrivacyAcceptance, that.needPrivacyAcceptance)
                && Objects.equals(eventManualEnabled, that.eventManualEnabled)
                && Objects.equals(topicCustomEnabled, that.topicCustomEnabled);

    }

    public String getBeaconRangingSeconds() {
        return beaconRangingSeconds;
    }

    public String getEventManualEnabled() {
        return eventManualEnabled;
    }

    public String getExpirationMinutes() {
        return expirationMinutes;
    }

    public String getModeVisible() {
        return modeVisible;
    }

    public String getNeedPrivacyAcceptance() {
        return needPrivacyAcceptance;
    }

    /**
     * For an object built by the eleven-argument constructor this always returns "false".
     */
    public String getNoteOrganiserRequired() {return noteOrganiserRequired;}

    public String getNoteRequired() {
        return noteRequired;
    }

    public String getNoteVisible() {
        return noteVisible;
    }

    /**
     * Returns the value of the attendance.note.qr.attendee.enabled key, which is "true" for
     * constructor-built objects.
     */
    public String getQrAttendeeEnabledEnabled() {
        return qrAttendeeEnabled;
    }

    public String getQrCaptureEnabled() { return qrRCaptureEnabled; }

    public String getQrOrganizerEnabled() {
        return qrOrganizerEnabled;
    }

    public String getReopenedMinutes() {
        return reopenedMinutes;
    }

    public String getReopeningMinutes() {
        return reopeningMinutes;
    }

    public String getTopicCustomEnabled() {
        return topicCustomEnabled;
    }

    public String getTopicEditable() {
        return topicEditable;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares; a field later added to this list
        // must also be compared in equals, or two equal objects could hash differently.
        return Objects.hash(
                version,
                expirationMinutes,
                beaconRangingSeconds,
                noteVisible,
                noteRequired,
                noteOrganiserRequired,
                reopeningMinutes,
                reopenedMinutes,
                qrOrganizerEnabled,
                qrAttendeeEnabled,
                topicEditable,
                modeVisible,
                qrRCaptureEnabled,
                needPrivacyAcceptance,
                eventManualEnabled,
                topicCustomEnabled);
    }


}
