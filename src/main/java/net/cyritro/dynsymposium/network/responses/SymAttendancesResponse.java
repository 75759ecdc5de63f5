/*
 * Holds the attendance list that Gson parses, together with the total count the server reports. It
 * parcels both so the response can be passed between Android components.
 */
package net.cyritro.dynsymposium.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.cyritro.dynsymposium.global.models.SymAttendance;

public class SymAttendancesResponse implements Parcelable{

    /**
     * Taken from its own total key rather than computed from the list, so it may differ from
     * attendances.size().
     */
    @SerializedName(value = "total")
    public int total;

    @SerializedName(value = "attendances")
    public ArrayList<SymAttendance> attendances;

    public int getTotal() {
        return total;
    }

    public ArrayList<SymAttendance> getAttendances() {
        return attendances;
    }

    /**
     * Reads the count first and then the typed list, mirroring writeToParcel. A list written as
     * null is read back as null.
     */
    protected SymAttendancesResponse(Parcel in) {
        total = in.readInt();
        attendances = in.createTypedArrayList(SymAttendance.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(attendances);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SymAttendancesResponse> CREATOR = new Creator<SymAttendancesResponse>() {
        @Override
        public SymAttendancesResponse createFromParcel(Parcel in) {
            return new SymAttendancesResponse(in);
        }

        @Override
        public SymAttendancesResponse[] newArray(int size) {
            return new SymAttendancesResponse[size];
        }
    };
}
