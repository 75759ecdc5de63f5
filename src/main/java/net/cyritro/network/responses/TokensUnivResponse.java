/*
 * Holds one "key" string mapped from JSON by Gson and lets it travel between Android components as
 * a Parcelable. The parcel carries only that string, written by writeToParcel and read back in the
 * same order by the Parcel constructor.
 */
package net.cyritro.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TokensUnivResponse implements Parcelable{

    @SerializedName("key")
    public String key = "";

    public static final Creator<TokensUnivResponse> CREATOR = new Creator<TokensUnivResponse>() {
        @Override
        public TokensUnivResponse createFromParcel(Parcel in) {
            return new TokensUnivResponse(in);
        }

        @Override
        public TokensUnivResponse[] newArray(int size) {
            return new TokensUnivResponse[size];
        }
    };

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
    }

    public TokensUnivResponse(Parcel in) {
        // Reads back the single string written in writeToParcel, so a null key written there
        // returns as null rather than the empty default.
        key = in.readString();
    }

    @NonNull
    @Override
    public String toString() {

        return "TokensUnivResponse{" +
                "key='" + key + '\'' +
                '}';
    }
}
