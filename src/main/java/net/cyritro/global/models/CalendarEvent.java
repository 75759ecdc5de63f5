/*
 * Holds one calendar entry, either parsed by Gson from backend JSON or built in code, and carries
 * it between components as a Parcelable. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so a new field has to go in at the same position in both. The
 * copy constructor lets a caller derive a new event from an existing one and then change dates or
 * overrides on the copy only. eventType defaults to SERVICE_EVENT, so only device-calendar events
 * need a call to setEventType.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An event of the backend (dates in seconds) or of the device calendar (dates in milliseconds).
 * Events that span several days are split into day lines that keep the original dates in the
 * override fields.
 */
public class CalendarEvent implements Parcelable {

    /**
     * Marks where an event came from. Only its ordinal is parcelled, so reordering these constants
     * changes how previously written parcels are read back.
     */
    public enum EventType { SERVICE_EVENT, GOOGLE_CAL_EVENT }

    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("startsAt")
    private long startsAt;

    @SerializedName("endsAt")
    private long endsAt;

    @SerializedName("nameAuthor")
    private String nameAuthor;

    @SerializedName("url")
    private String url;

    @SerializedName("imgWidget")
    private String imgWidget;

    @SerializedName("imgDetail")
    private String imgDetail;

    @SerializedName("type")
    private EventCategory type;

    @SerializedName("isAllDay")
    private boolean isAllDay;

    /**
     * Gson does not map this field, so it stays 0 unless a caller sets it. It is parcelled next to
     * the plain dates.
     */
    private long overrideStartsAt;

    private long overrideEndsAt;

    private EventType eventType = EventType.SERVICE_EVENT;

    public static final Creator<CalendarEvent> CREATOR = new Creator<CalendarEvent>() {
        @Override
        public CalendarEvent createFromParcel(Parcel source) {
            return new CalendarEvent(source);
        }

        @Override
        public CalendarEvent[] newArray(int size) {
            return new CalendarEvent[size];
        }
    };

    public CalendarEvent() {
    }

    /**
     * Copies each field one by one. Objects such as the EventCategory in type are shared with
     * other, not duplicated, so a change to that category through one event shows in the other.
     */
    public CalendarEvent(CalendarEvent other) {
        id = other.id;
        title = other.title;
        description = other.description;
        startsAt = other.startsAt;
        endsAt = other.endsAt;
        nameAuthor = other.nameAuthor;
        url = other.url;
        imgWidget = other.imgWidget;
        imgDetail = other.imgDetail;
        type = other.type;
        isAllDay = other.isAllDay;
        overrideStartsAt = other.overrideStartsAt;
        overrideEndsAt = other.overrideEndsAt;
        eventType = other.eventType;
    }

    protected CalendarEvent(Parcel in) {
        // readValue restores a null id as null, matching writeValue on the writing side; a plain
        // readLong could not carry a missing id.
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        startsAt = in.readLong();
        endsAt = in.readLong();
        nameAuthor = in.readString();
        url = in.readString();
        imgWidget = in.readString();
        imgDetail = in.readString();
        type = in.readParcelable(EventCategory.class.getClassLoader());
        isAllDay = in.readByte() != 0;
        overrideStartsAt = in.readLong();
        overrideEndsAt = in.readLong();
        // Turns the stored ordinal back into a constant. Because writeToParcel stores 0 for a null
        // eventType, a null comes back as SERVICE_EVENT.
        eventType = EventType.values()[in.readInt()];
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
    }

    public long getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(long endsAt) {
        this.endsAt = endsAt;
    }

    public String getNameAuthor() {
        return nameAuthor;
    }

    public String getUrl() {
        return url;
    }

    public String getImgWidget() {
        return imgWidget;
    }

    public String getImgDetail() {
        return imgDetail;
    }

    public EventCategory getType() {
        return type;
    }

    public boolean isIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setOverrideStartsAt(long overrideStartsAt) {
        this.overrideStartsAt = overrideStartsAt;
    }

    public void setOverrideEndsAt(long overrideEndsAt) {
        this.overrideEndsAt = overrideEndsAt;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeLong(startsAt);
        dest.writeLong(endsAt);
        dest.writeString(nameAuthor);
        dest.writeString(url);
        dest.writeString(imgWidget);
        dest.writeString(imgDetail);
        dest.writeParcelable(type, flags);
        dest.writeByte((byte) (isAllDay ? 1 : 0));
        dest.writeLong(overrideStartsAt);
        dest.writeLong(overrideEndsAt);
        // A null eventType is stored as ordinal 0, which reads back the same as SERVICE_EVENT.
        dest.writeInt(eventType == null ? 0 : eventType.ordinal());
    }

    @Override
    public String toString() {
        // Prints only id, title, both dates and eventType; the category in type and the override
        // dates are left out.
        return "CalendarEvent{id=" + id + ", title='" + title + "', startsAt=" + startsAt + ", endsAt=" + endsAt + ", type=" + eventType + "}";
    }
}
