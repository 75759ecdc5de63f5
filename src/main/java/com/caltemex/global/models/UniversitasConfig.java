/*
 * Immutable holder for three strings (signing key, university reference and API URL) that Gson
 * fills from the JSON keys signingKey, refUni and apiUrl, and that Android can pass between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order.
 */
package com.caltemex.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UniversitasConfig implements Parcelable {
    @SerializedName("signingKey")
    private final String signingKey;
    
    @SerializedName("refUni")
    private final String refUniversity;
    
    @SerializedName("apiUrl")
    private final String apiUrl;

    /**
     * Reads the strings in exactly the order writeToParcel writes them; since all three are plain
     * strings, swapping two would silently put one value into the wrong field.
     */
    protected UniversitasConfig(Parcel in) {
        this.signingKey = in.readString();
        this.refUniversity = in.readString();
        this.apiUrl = in.readString();
    }

    public static final Creator<UniversitasConfig> CREATOR = new Creator<UniversitasConfig>() {
        @Override
        public UniversitasConfig createFromParcel(Parcel in) {
            return new UniversitasConfig(in);
        }

        @Override
        public UniversitasConfig[] newArray(int size) {
            return new UniversitasConfig[size];
        }
    };

    public String getSigningKey() {
        return this.signingKey;
    }

    public String getRefUniversity() {
        return this.refUniversity;
    }

    public String getApiUrl() {
        return this.apiUrl;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signingKey);
        dest.writeString(this.refUniversity);
        dest.writeString(this.apiUrl);
    }
}
