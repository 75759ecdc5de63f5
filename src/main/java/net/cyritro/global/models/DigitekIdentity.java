/*
 * Carries the credential from JSON as a Parcelable; code and expiresAt are written and read in
 * that order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The digital ID credential: the code shown as a QR and its expiry time in seconds.
 */
public class DigitekIdentity implements Parcelable {

    @SerializedName("code")
    private String code;

    /**
     * A primitive long, so a missing value leaves 0 rather than null. Multiplying by 1000 gives
     * milliseconds for comparison with System.currentTimeMillis; for example, 1700000000 becomes
     * 1700000000000.
     */
    @SerializedName("expiresAt")
    private long expiresAt;

    public static final Creator<DigitekIdentity> CREATOR = new Creator<DigitekIdentity>() {
        @Override
        public DigitekIdentity createFromParcel(Parcel source) {
            return new DigitekIdentity(source);
        }

        @Override
        public DigitekIdentity[] newArray(int size) {
            return new DigitekIdentity[size];
        }
    };

    protected DigitekIdentity(Parcel in) {
        code = in.readString();
        expiresAt = in.readLong();
    }

    public String getCode() {
        return code;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeLong(expiresAt);
    }
}
