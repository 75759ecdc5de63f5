/*
 * Event category read from JSON by Gson and passed between Android components as a Parcelable.
 */
package net.cyritro.dynsymposium.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SymEventCategory implements Parcelable {
    /**
     * The id is a string here, while SymEventType's id is an int.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads in the order writeToParcel writes, id then name; changing one order without the other
     * swaps the two fields.
     */
    protected SymEventCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<SymEventCategory> CREATOR = new Creator<SymEventCategory>() {
        @Override
        public SymEventCategory createFromParcel(Parcel in) {
            return new SymEventCategory(in);
        }

        @Override
        public SymEventCategory[] newArray(int size) {
            return new SymEventCategory[size];
        }
    };
}
