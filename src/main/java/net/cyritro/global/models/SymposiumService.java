/*
 * Keeps the URL, API key and partner id that Gson reads from apiUrl, apiKey and partnerId, and
 * moves them across a Parcel as three strings. ThirdPartyServices.isSymposiumActive needs both the
 * key and the URL to be non-empty; the partner id plays no part in that check.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SymposiumService implements Parcelable {

    @SerializedName("apiUrl")
    private String symposiumApiUrl = "";

    @SerializedName("apiKey")
    private String symposiumApiKey = "";

    @SerializedName("partnerId")
    private String symposiumPartnerId ="";

    public static final Creator<SymposiumService> CREATOR = new Creator<SymposiumService>() {
        @Override
        public SymposiumService createFromParcel(Parcel in) {
            return new SymposiumService(in);
        }

        @Override
        public SymposiumService[] newArray(int size) {
            return new SymposiumService[size];
        }
    };

    /**
     * Strings are read as URL, key, partner id, the same order writeToParcel writes them; swapping
     * either side would put the key into the URL field.
     */
    public SymposiumService(Parcel in) {
        symposiumApiUrl = in.readString();
        symposiumApiKey = in.readString();
        symposiumPartnerId = in.readString();
    }

    public String getSymposiumApiKey() {
        return symposiumApiKey;
    }

    public String getSymposiumApiUrl() {
        return symposiumApiUrl;
    }

    public String getSymposiumPartnerId() {
        return symposiumPartnerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symposiumApiUrl);
        dest.writeString(symposiumApiKey);
        dest.writeString(symposiumPartnerId);
    }

}
