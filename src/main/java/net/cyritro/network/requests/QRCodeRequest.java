/*
 * Sends a QR code together with the user's first name, last name, dni, email and a widget id. The
 * constructor sets only the token. FullFillRequest copies the identity fields from a
 * UserInfoResponse and takes the code and widget id as arguments. FullFillRequest, or each setter
 * in turn, has to run before the body holds these values.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

import net.cyritro.libuniversiaconnect.UserInfoResponse;

public class QRCodeRequest extends BaseRequest {
    @SerializedName("lastName")
    private String mLastName;

    /**
     * The field is named mName but is serialized as "firstName".
     */
    @SerializedName("firstName")
    private String mName;

    @SerializedName("dni")
    private String mDNI;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("qrCode")
    private String mQRCode;

    /**
     * A primitive int, so it reads 0 until FullFillRequest or setWidgetId assigns it.
     */
    @SerializedName("widgetId")
    private int mWidgetId;

    public QRCodeRequest(String accessToken) {
        super(accessToken);
    }

    /**
     * The first statement already calls userInfo, so a null userInfo throws a NullPointerException
     * before any field is assigned; the mId argument becomes the widget id.
     */
    public void FullFillRequest(UserInfoResponse userInfo, String qrCode, int mId) {
        mName     = userInfo.getFirstName();
        mLastName = userInfo.getLastName();
        mDNI      = userInfo.getDni();
        mEmail    = userInfo.getEmail();
        mQRCode   = qrCode;
        mWidgetId = mId;
    }

    public String getDNI() {
        return mDNI;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    public String getQRCode() {
        return mQRCode;
    }

    /**
     * getSurname and setSurname work on the field serialized as "lastName".
     */
    public String getSurname() {
        return mLastName;
    }

    public int getWidgetId() {
        return mWidgetId;
    }

    public void setDNI(String dNI) {
        mDNI = dNI;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setQRCode(String qRCode) {
        mQRCode = qRCode;
    }

    public void setSurname(String lastName) {
        mLastName = lastName;
    }

    public void setWidgetId(int widgetId) {
        mWidgetId = widgetId;
    }
}
