/*
 * Carries one timetable class parsed from JSON as a Parcelable. All six values are strings,
 * written and read in the fixed order subjectTitle, degreeTitle, location, description, starts,
 * ends. A new field must therefore be added at the same place in both writeToParcel and the Parcel
 * constructor.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One class of a timetable day: subject, degree, place, description and its start and end hours.
 */
public class Schedule implements Parcelable {

    @SerializedName("subjectTitle")
    private String subjectTitle;

    @SerializedName("degreeTitle")
    private String degreeTitle;

    @SerializedName("location")
    private String location;

    @SerializedName("description")
    private String description;

    /**
     * The hour is kept as the raw string from JSON. Nothing here parses or validates it, so
     * sorting or time arithmetic needs it parsed first.
     */
    @SerializedName("starts")
    private String starts;

    @SerializedName("ends")
    private String ends;

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    /**
     * Each readString must line up with a writeString in writeToParcel. Swapping two lines would
     * silently swap their values, because all six are strings.
     */
    protected Schedule(Parcel in) {
        subjectTitle = in.readString();
        degreeTitle = in.readString();
        location = in.readString();
        description = in.readString();
        starts = in.readString();
        ends = in.readString();
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getDegreeTitle() {
        return degreeTitle;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getStarts() {
        return starts;
    }

    public String getEnds() {
        return ends;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectTitle);
        dest.writeString(degreeTitle);
        dest.writeString(location);
        dest.writeString(description);
        dest.writeString(starts);
        dest.writeString(ends);
    }
}
