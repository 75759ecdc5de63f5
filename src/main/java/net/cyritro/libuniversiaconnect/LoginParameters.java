/*
 * Carries a login's inputs from the app into the library and across Android parcels. The five
 * constructor values are fixed, while universityId and appVersion start null and are set
 * afterwards with their setters. writeToParcel and the Parcel constructor move all seven strings,
 * so those later values survive the trip.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a login sends: user and password, or the external token, plus the device's push ids. The
 * library fills in the university id and app version.
 */
public class LoginParameters implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to unparcel the class.
     */
    public static final Creator<LoginParameters> CREATOR = new LoginParametersCreator();

    private final String user;
    private final String password;
    private final String deviceID;
    private final String token;
    private final String fbaseToken;
    /**
     * Not final: the public constructor leaves it null until setUniversityId (or, for appVersion,
     * setAppVersion) fills it.
     */
    private String universityId;
    private String appVersion;

    public LoginParameters(String user, String password, String deviceID, String token, String fbaseToken) {
        this.user = user;
        this.password = password;
        this.deviceID = deviceID;
        this.token = token;
        this.fbaseToken = fbaseToken;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one method without the other shifts every later value.
     */
    LoginParameters(Parcel in) {
        user = in.readString();
        password = in.readString();
        deviceID = in.readString();
        token = in.readString();
        fbaseToken = in.readString();
        universityId = in.readString();
        appVersion = in.readString();
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getToken() {
        return token;
    }

    public String getFbaseToken() {
        return fbaseToken;
    }

    public String getUniversityId() {
        return universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user);
        dest.writeString(password);
        dest.writeString(deviceID);
        dest.writeString(token);
        dest.writeString(fbaseToken);
        dest.writeString(universityId);
        dest.writeString(appVersion);
    }
}
