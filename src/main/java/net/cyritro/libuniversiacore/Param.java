/*
 * Holds one name/value pair of strings that Gson fills from the JSON keys "name" and "value" and
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair, and the constructor reads back in the same order that writeToParcel
 * writes.
 */
package net.cyritro.libuniversiacore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A name/value parameter of a {@link BaseItem} (a URL query or intent extra).
 */
public class Param implements Parcelable {

    /**
     * Android calls this to rebuild Params from a Parcel, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel in) {
            return new Param(in);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public Param() {
    }

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads name before value; changing the order here or in writeToParcel alone would swap the
     * two fields.
     */
    protected Param(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
