/*
 * Holds one attendance record that Gson parses from the JSON keys in the annotations and that
 * moves between Android components as a Parcel. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, since a mismatch shifts every later read.
 */
package net.cyritro.dynsymposium.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SymAttendance implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("event_title")
    public String eventTitle;
    @SerializedName("event_image")
    public String eventImage;
    @SerializedName("confirm")
    public String confirm;
    /**
     * Boxed so that a missing JSON key stays null, and the parcel format keeps that third state
     * instead of collapsing it to false.
     */
    @SerializedName("canceled")
    public Boolean canceled;
    @SerializedName("created_timestamp")
    public int createdTimestamp;

    public int getId() {
        return id;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getConfirm() {
        return confirm;
    }

    public Boolean getCanceled() {
        return canceled;
    }

    public int getCreatedTimestamp() {
        return createdTimestamp;
    }

    protected SymAttendance(Parcel in) {
        id = in.readInt();
        eventTitle = in.readString();
        eventImage = in.readString();
        confirm = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte canceledVal = in.readByte();
        // Example: a stored 2 is neither 0 nor 1, so it decodes to false; any nonzero byte other
        // than 1 also decodes to false.
        canceled = canceledVal == 0x00 ? null : canceledVal == 0x01;
        createdTimestamp = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(eventTitle);
        dest.writeString(eventImage);
        dest.writeString(confirm);
        // Null needs its own byte, because unboxing a null Boolean in the ternary below would
        // throw.
        if (canceled == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (canceled ? 0x01 : 0x02));
        }
        dest.writeInt(createdTimestamp);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SymAttendance> CREATOR = new Parcelable.Creator<SymAttendance>() {
        @Override
        public SymAttendance createFromParcel(Parcel in) {
            return new SymAttendance(in);
        }

        @Override
        public SymAttendance[] newArray(int size) {
            return new SymAttendance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
