/*
 * Carries one language offered by the app as a Parcelable, with code and name written and read in
 * that order. Inside this package the simple name Locale means this class. Code that also needs
 * java.util.Locale has to write one of the two names fully qualified.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A language the app offers: its code ("es", "en") and its readable name.
 */
public class Locale implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public static final Creator<Locale> CREATOR = new Creator<Locale>() {
        @Override
        public Locale createFromParcel(Parcel source) {
            return new Locale(source);
        }

        @Override
        public Locale[] newArray(int size) {
            return new Locale[size];
        }
    };

    protected Locale(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }
}
