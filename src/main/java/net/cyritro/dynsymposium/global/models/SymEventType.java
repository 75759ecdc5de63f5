/*
 * Event type parsed from JSON by Gson and carried in Parcels between Android components.
 */
package net.cyritro.dynsymposium.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SymEventType implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Mirrors writeToParcel exactly, an int for id and then a string for name; any mismatch would
     * misread the parcel.
     */
    protected SymEventType(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    /**
     * The static CREATOR that the Parcelable contract looks up.
     */
    public static final Creator<SymEventType> CREATOR = new Creator<SymEventType>() {
        @Override
        public SymEventType createFromParcel(Parcel in) {
            return new SymEventType(in);
        }

        @Override
        public SymEventType[] newArray(int size) {
            return new SymEventType[size];
        }
    };
}
