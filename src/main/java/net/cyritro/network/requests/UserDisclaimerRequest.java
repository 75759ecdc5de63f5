/*
 * Records a user's answer to a disclaimer together with when and on what device it was given. The
 * constructor stamps the time and device details at creation. accepted and type start null and are
 * filled by the caller through their setters.
 */
package net.cyritro.network.requests;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class UserDisclaimerRequest extends BaseRequest {

    @SerializedName("date")
    private Long mDate;

    @SerializedName("deviceOs")
    private String mDeviceOS;

    @SerializedName("deviceModel")
    private String mDeviceModel;

    @SerializedName("deviceVersion")
    private String mDeviceVersion;

    /**
     * A boxed Boolean, so the value stays null when setAccepted is never called.
     */
    @SerializedName("accepted")
    private Boolean mAccepted;

    @SerializedName("type")
    private String mType;

    public UserDisclaimerRequest(String accessToken) {
        super(accessToken);

        // Stores seconds, not milliseconds: integer division drops the remainder, so 5,250 ms
        // becomes 5.
        mDate           = System.currentTimeMillis() / 1000L;
        mDeviceOS       = "Android";
        // Model and OS release are read from the running device once, when this object is built;
        // later changes need the setters.
        mDeviceModel    = Build.MODEL;
        mDeviceVersion  = Build.VERSION.RELEASE;
    }

    public Boolean getAccepted() {
        return mAccepted;
    }

    public Long getDate() {
        return mDate;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceOS() {
        return mDeviceOS;
    }

    public String getDeviceVersion() {
        return mDeviceVersion;
    }

    public String getType() {
        return mType;
    }

    public void setAccepted(Boolean accepted) {
        mAccepted = accepted;
    }

    public void setDate(Long date) {
        mDate = date;
    }

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        mDeviceOS = deviceOS;
    }

    public void setDeviceVersion(String deviceVersion) {
        mDeviceVersion = deviceVersion;
    }

    public void setType(String type) {
        mType = type;
    }
}
