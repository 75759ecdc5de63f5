/*
 * Carries one academic year parsed from JSON as a Parcelable. All three values are strings,
 * including id, and they are written and read in the order id, descripcion, sel.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An academic year of the marks screen: its id (the year asked for), its readable name and
 * sel = "S" on the year to preselect.
 */
public class Course implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("descripcion")
    private String descripcion;

    /**
     * Kept as the raw string, or null when the JSON lacks it. This class does no comparison on the
     * value; getSel returns it unchanged.
     */
    @SerializedName("sel")
    private String sel;

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    protected Course(Parcel in) {
        id = in.readString();
        descripcion = in.readString();
        sel = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getSel() {
        return sel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(descripcion);
        dest.writeString(sel);
    }
}
