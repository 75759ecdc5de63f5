/*
 * Carries an events result parsed by Gson: a reported total, the events, and the event types and
 * categories found with them. The hasValid methods let callers test each list before using it. The
 * class parcels all four values so the response can move between Android components.
 */
package net.cyritro.dynsymposium.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.global.models.SymEventCategory;
import net.cyritro.dynsymposium.global.models.SymEventType;

public class SymEventsResponse implements Parcelable {

    @SerializedName(value = "total")
    public int total;

    @SerializedName(value = "events")
    public List<SymEvent> events;

    @SerializedName(value = "event_types_found")
    public List<SymEventType> eventTypes;

    @SerializedName(value = "event_categories_found")
    public List<SymEventCategory> eventCategories;

    public int getTotal() {
        return total;
    }

    public List<SymEvent> getEvents() {
        return events;
    }

    public List<SymEventType> getEventTypes() {
        return eventTypes;
    }

    public List<SymEventCategory> getEventCategories() {
        return eventCategories;
    }

    /**
     * Returns false both when the list is null, which is how Gson leaves it when the key is
     * absent, and when it is empty. For example, an events list of size 0 gives false.
     */
    public boolean hasValidEvents() {
        return getEvents() != null && getEvents().size() > 0;
    }

    public boolean hasValidCategories() {
        return getEventCategories() != null && getEventCategories().size() > 0;
    }

    public boolean hasValidEventTypes() {
        return getEventTypes() != null && getEventTypes().size() > 0;
    }

    /**
     * Reads total and then the three lists in the order writeToParcel writes them. Each list uses
     * its own element type's CREATOR, so the order cannot be changed on one side only.
     */
    protected SymEventsResponse(Parcel in) {
        total = in.readInt();
        events = in.createTypedArrayList(SymEvent.CREATOR);
        eventTypes = in.createTypedArrayList(SymEventType.CREATOR);
        eventCategories = in.createTypedArrayList(SymEventCategory.CREATOR);
    }

    public static final Creator<SymEventsResponse> CREATOR = new Creator<SymEventsResponse>() {
        @Override
        public SymEventsResponse createFromParcel(Parcel in) {
            return new SymEventsResponse(in);
        }

        @Override
        public SymEventsResponse[] newArray(int size) {
            return new SymEventsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(events);
        dest.writeTypedList(eventTypes);
        dest.writeTypedList(eventCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
