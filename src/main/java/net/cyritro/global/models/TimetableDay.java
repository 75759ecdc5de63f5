/*
 * Represents one day label and its list of Schedule entries, read by Gson from "day" and
 * "schedule", and moves both through a Parcel with the list stored as typed parcelables.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimetableDay implements Parcelable {

    @SerializedName("day")
    public String day = "";

    @SerializedName("schedule")
    public List<Schedule> schedule = new ArrayList<>();

    public static final Creator<TimetableDay> CREATOR = new Creator<TimetableDay>() {
        @Override
        public TimetableDay createFromParcel(Parcel source) {
            return new TimetableDay(source);
        }

        @Override
        public TimetableDay[] newArray(int size) {
            return new TimetableDay[size];
        }
    };

    public TimetableDay(Parcel in) {
        day = in.readString();
        // Rebuilds the list with Schedule.CREATOR; if writeTypedList was given a null list, this
        // returns null and replaces the empty default.
        schedule = in.createTypedArrayList(Schedule.CREATOR);
    }

    public String getDay() {
        return day;
    }

    public List<Schedule> getSchedule() {
        return schedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeTypedList(schedule);
    }
}
