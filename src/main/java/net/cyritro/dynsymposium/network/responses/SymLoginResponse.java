/*
 * Holds the auth token that Gson parses from the authtoken key of a login reply. It parcels that
 * single string so it can be passed between Android components.
 */
package net.cyritro.dynsymposium.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SymLoginResponse implements Parcelable{

    @SerializedName("authtoken")
    public String authtoken;

    public String getAuthtoken() {
        return authtoken;
    }

    /**
     * Reads the one string that writeToParcel writes; a null token stays null.
     */
    protected SymLoginResponse(Parcel in) {
        authtoken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authtoken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SymLoginResponse> CREATOR = new Creator<SymLoginResponse>() {
        @Override
        public SymLoginResponse createFromParcel(Parcel in) {
            return new SymLoginResponse(in);
        }

        @Override
        public SymLoginResponse[] newArray(int size) {
            return new SymLoginResponse[size];
        }
    };
}
