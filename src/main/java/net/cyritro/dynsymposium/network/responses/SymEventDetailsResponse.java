/*
 * Wraps the event list that Gson parses from the events key and makes it a Parcelable. It writes
 * only that typed list, so the object can be handed between Android components.
 */
package net.cyritro.dynsymposium.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.dynsymposium.global.models.SymEvent;

public class SymEventDetailsResponse implements Parcelable {

    @SerializedName(value = "events")
    public List<SymEvent> events;

    /**
     * Rebuilds each element through SymEvent.CREATOR. A null list written by writeToParcel comes
     * back as null rather than as an empty list.
     */
    protected SymEventDetailsResponse(Parcel in) {
        events = in.createTypedArrayList(SymEvent.CREATOR);
    }

    public static final Creator<SymEventDetailsResponse> CREATOR = new Creator<SymEventDetailsResponse>() {
        @Override
        public SymEventDetailsResponse createFromParcel(Parcel in) {
            return new SymEventDetailsResponse(in);
        }

        @Override
        public SymEventDetailsResponse[] newArray(int size) {
            return new SymEventDetailsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(events);
    }

    public List<SymEvent> getEvents() {
        return events;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
