/*
 * Parcelable, Gson-mapped response holding one access token from the "accessToken" JSON field. The
 * no-argument constructor leaves the token null for Gson or the setter to fill. The Parcel
 * constructor reads back the single string that writeToParcel writes.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LibConnectDisclaimersUpdateResponse implements Parcelable {

    public static final Creator<LibConnectDisclaimersUpdateResponse> CREATOR
            = new LibConnectDisclaimersUpdateResponseCreator();

    @SerializedName("accessToken")
    private String mAccessToken;

    public LibConnectDisclaimersUpdateResponse(){
        super();
    }

    public LibConnectDisclaimersUpdateResponse(String accessToken) {
        mAccessToken = accessToken;
    }

    public LibConnectDisclaimersUpdateResponse(Parcel source) {
        this.mAccessToken = source.readString();
    }

    /**
     * Static accessor returning the same CREATOR instance that the Parcelable machinery reads.
     */
    public static Creator<LibConnectDisclaimersUpdateResponse> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccessToken);
    }
}
