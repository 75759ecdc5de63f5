/*
 * Holds the access token parsed from the login answer and lets it pass between Android components
 * as a Parcelable.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST /api/v7/tokens: the session's access token.
 */
public final class LoginTokensResponse implements Parcelable {

    public static final Creator<LoginTokensResponse> CREATOR = new LoginTokensResponseCreator();

    @SerializedName("accessToken")
    public String accessToken;

    /**
     * No-argument constructor that Gson can use; accessToken stays null until parsing or a direct
     * assignment to the public field sets it.
     */
    public LoginTokensResponse() {
    }

    LoginTokensResponse(Parcel in) {
        accessToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
    }
}
