/*
 * Enrolment state shared by every ApiEnrolment data call. The backend returns it with the status,
 * notification and limits, and the app sends it back with the field for the current step set. Null
 * fields are left out of the JSON, so a request built with only setPhone carries just "phone".
 * Unknown incoming fields are ignored.
 */
package es.seldatro.android.enrolment.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.seldatro.android.commons.network.objects.Notificacion;

import java.io.Serializable;
import java.util.List;

/**
 * Estado de la solicitud de tarjeta (alta) del usuario y los datos que se envían en cada paso: foto,
 * fecha de nacimiento, teléfono y franja horaria de contacto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TuiEnrolment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Parsed from the JSON "status" by constant name. With the default Jackson mapper that the
     * client creates, a status name not listed here makes the parse fail, because ignoring unknown
     * properties does not cover enum values.
     */
    public enum StatusEnum {
        STATUS_NEW_USER,
        STATUS_CONTACTED_USER,
        STATUS_PENDING_BIRTHDATE,
        STATUS_PENDING_PHONE,
        STATUS_PENDING_TIME_SLOT,
        STATUS_PENDING_CALLBACK,
        STATUS_USER_HELD,
        STATUS_USER_NOT_ANSWER,
        STATUS_INCOMPLETE_DATA
    }

    @JsonProperty("status")
    private StatusEnum status;

    @JsonProperty("notification")
    private Notificacion notificacion;

    @JsonProperty("securityCode")
    private String securityCode;

    @JsonProperty("image")
    private String image;

    @JsonProperty("source")
    private String source;

    /**
     * The JSON name is "sourceImageFilter" while the field, getter and setter keep the m prefix;
     * the list stays null when the backend omits it.
     */
    @JsonProperty("sourceImageFilter")
    private List<String> mSourceImageFilter;

    @JsonProperty("birthdate")
    private String birthdate;

    /**
     * minBirthdate and maxBirthdate are plain strings as sent by the backend; no parsing or range
     * check is done here.
     */
    @JsonProperty("minBirthdate")
    private String minBirthdate;

    @JsonProperty("maxBirthdate")
    private String maxBirthdate;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("timeSlot")
    private String timeSlot;

    /**
     * timeSlotList and timeSlot are separate fields; nothing here checks that timeSlot is one of
     * the listed values.
     */
    @JsonProperty("timeSlotList")
    private List<String> timeSlotList;

    @JsonProperty("termsAndConditions")
    private String termsAndConditions;

    public StatusEnum getStatus() { return status; }

    public void setStatus(StatusEnum status) { this.status = status; }

    public Notificacion getNotificacion() { return notificacion; }

    public void setNotificacion(Notificacion notificacion) { this.notificacion = notificacion; }

    public String getSecurityCode() { return securityCode; }

    public void setSecurityCode(String securityCode) { this.securityCode = securityCode; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public List<String> getmSourceImageFilter() { return mSourceImageFilter; }

    public void setmSourceImageFilter(List<String> sourceImageFilter) { this.mSourceImageFilter = sourceImageFilter; }

    public String getBirthdate() { return birthdate; }

    public void setBirthdate(String birthdate) { this.birthdate = birthdate; }

    public String getMinBirthdate() { return minBirthdate; }

    public void setMinBirthdate(String minBirthdate) { this.minBirthdate = minBirthdate; }

    public String getMaxBirthdate() { return maxBirthdate; }

    public void setMaxBirthdate(String maxBirthdate) { this.maxBirthdate = maxBirthdate; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getTimeSlot() { return timeSlot; }

    public void setTimeSlot(String timeSlot) { this.timeSlot = timeSlot; }

    public List<String> getTimeSlotList() { return timeSlotList; }

    public void setTimeSlotList(List<String> timeSlotList) { this.timeSlotList = timeSlotList; }

    public String getTermsAndConditions() { return termsAndConditions; }

    public void setTermsAndConditions(String termsAndConditions) { this.termsAndConditions = termsAndConditions; }
}
