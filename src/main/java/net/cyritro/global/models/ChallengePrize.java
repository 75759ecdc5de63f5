/*
 * Carries one prize read from JSON between components as a Parcelable. The Parcel constructor
 * reads the three strings in the same order writeToParcel writes them, and a null string survives
 * the round trip.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A prize of a challenge: title, description and picture.
 */
public class ChallengePrize implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("fotoUrl")
    private String fotoUrl;

    public static final Creator<ChallengePrize> CREATOR = new Creator<ChallengePrize>() {
        @Override
        public ChallengePrize createFromParcel(Parcel source) {
            return new ChallengePrize(source);
        }

        @Override
        public ChallengePrize[] newArray(int size) {
            return new ChallengePrize[size];
        }
    };

    /**
     * Called through CREATOR. The reading order title, description, fotoUrl must keep matching
     * writeToParcel, or values would silently swap, since all three are strings.
     */
    protected ChallengePrize(Parcel in) {
        title = in.readString();
        description = in.readString();
        fotoUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFotoUrl() {
        return fotoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(fotoUrl);
    }
}
