/*
 * Wraps a single attendee name for Gson parsing and Parcel transport. The whole parcel form is one
 * string, written and read in the same slot, so a null name comes back as null.
 */
package net.cyritro.dynsymposium.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SymAttendee implements Parcelable{
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }

    protected SymAttendee(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SymAttendee> CREATOR = new Parcelable.Creator<SymAttendee>() {
        @Override
        public SymAttendee createFromParcel(Parcel in) {
            return new SymAttendee(in);
        }

        @Override
        public SymAttendee[] newArray(int size) {
            return new SymAttendee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
