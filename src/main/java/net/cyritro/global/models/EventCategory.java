/*
 * Carries one category from JSON as a Parcelable; name and color are written and read in that
 * order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Category of an event: its name (also the list filter) and its colour as "#RRGGBB".
 */
public class EventCategory implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    public static final Creator<EventCategory> CREATOR = new Creator<EventCategory>() {
        @Override
        public EventCategory createFromParcel(Parcel source) {
            return new EventCategory(source);
        }

        @Override
        public EventCategory[] newArray(int size) {
            return new EventCategory[size];
        }
    };

    protected EventCategory(Parcel in) {
        name = in.readString();
        color = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        // Returns the string as parsed, with no conversion here. It has to be turned into an
        // Android colour int before use, and Color.parseColor accepts the "#RRGGBB" form.
        return color;
    }

    /**
     * Reads the same field as getColor, so both spellings always return the identical value.
     */
    public String getColour() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(color);
    }
}
