/*
 * Stores an app id and a token that Gson reads from the appId and token keys and that cross a
 * Parcel as two strings in a fixed order. ThirdPartyServices.isTwinpushActive treats the service
 * as active only when both are non-empty.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TwinpushService implements Parcelable {

    @SerializedName("appId")
    public String twinpushAppId = "";

    @SerializedName("token")
    public String twinpushToken = "";

    public static final Creator<TwinpushService> CREATOR = new Creator<TwinpushService>() {
        @Override
        public TwinpushService createFromParcel(Parcel in) {
            return new TwinpushService(in);
        }

        @Override
        public TwinpushService[] newArray(int size) {
            return new TwinpushService[size];
        }
    };

    /**
     * Reads the id and then the token, mirroring writeToParcel; a null string written there comes
     * back as null, not as the empty default.
     */
    public TwinpushService(Parcel in) {
        twinpushAppId = in.readString();
        twinpushToken = in.readString();
    }

    public String getTwinpushAppId() {
        return twinpushAppId;
    }

    public String getTwinpushToken() {
        return twinpushToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(twinpushAppId);
        dest.writeString(twinpushToken);
    }
}
