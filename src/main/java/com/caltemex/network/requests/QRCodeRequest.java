/*
 * Sends scanned QR content together with the user's identity for a widget. FullFillRequest copies
 * first name, last name, dni and email from a UserInfoResponse and sets the QR text and widget id
 * in one call. The individual setters can change any field afterwards.
 */
package com.caltemex.network.requests;

import com.google.gson.annotations.SerializedName;

import net.cyritro.libuniversiaconnect.UserInfoResponse;

public class QRCodeRequest extends BaseRequest {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("dni")
    private String dni;

    @SerializedName("email")
    private String email;

    @SerializedName("qrCode")
    private String qrCode;

    /**
     * A primitive int, so it serializes as 0 until set.
     */
    @SerializedName("widgetId")
    private int widgetId;

    public QRCodeRequest(String accessToken) {
        super(accessToken);
    }

    /**
     * Overwrites all six serialized fields at once; a null userResponse throws
     * NullPointerException before any field changes.
     */
    public void FullFillRequest(UserInfoResponse userResponse, String qrCodeContent, int widgetId){
        firstName = userResponse.getFirstName();
        lastName = userResponse.getLastName();
        dni = userResponse.getDni();
        email = userResponse.getEmail();
        qrCode = qrCodeContent;
        this.widgetId = widgetId;
    }


    public String getQRCode() {
        return qrCode;
    }

    public void setQRCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Name maps to firstName and surname to lastName, the keys Gson sends.
     */
    public String getName() {
        return firstName;
    }

    public void setName(String name) {
        this.firstName = name;
    }

    public String getSurname() {
        return lastName;
    }

    public void setSurname(String surname) {
        this.lastName = surname;
    }

    public String getDNI() {
        return dni;
    }

    public void setDNI(String dni) {
        this.dni = dni;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
}
