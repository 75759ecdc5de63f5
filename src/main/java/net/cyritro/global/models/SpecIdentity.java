/*
 * Wraps a single code string, filled by Gson from the "code" key, that can be rebuilt from a
 * Parcel either as a new object or in place through readFromParcel.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpecIdentity implements Parcelable {

    @SerializedName("code")
    public String code = "";

    public static final String TAG = "Identity";

    public static final Creator<SpecIdentity> CREATOR = new Creator<SpecIdentity>() {
        @Override
        public SpecIdentity createFromParcel(Parcel source) {
            return new SpecIdentity(source);
        }

        @Override
        public SpecIdentity[] newArray(int size) {
            return new SpecIdentity[size];
        }
    };

    public SpecIdentity() {
    }

    public SpecIdentity(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    /**
     * Overwrites the code on an existing instance from a parcel written by writeToParcel, doing
     * the same read as the parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }
}
