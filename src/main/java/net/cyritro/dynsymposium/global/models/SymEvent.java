/*
 * Describes one event as parsed by Gson, with sponsors, programme entries, speakers, dates and
 * attendees held as nested lists, and lets the whole tree travel in a Parcel. Each nested type
 * writes its own fields and is rebuilt through its own CREATOR. The event parcel is therefore the
 * top-level fields followed by five typed lists in a fixed order. The Parcel constructor and
 * writeToParcel must stay in lockstep, so a new field goes in at the same position in both.
 * hasLocation tells callers whether both coordinates came through.
 */
package net.cyritro.dynsymposium.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SymEvent implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    /**
     * Opening and closing dates are kept as the plain ints sent; nothing here converts them, and a
     * missing key leaves 0.
     */
    @SerializedName("opening_date")
    public int openingDate;
    @SerializedName("closing_date")
    public int closingDate;
    @SerializedName("place")
    public String place;
    /**
     * Boxed so that an absent coordinate stays null instead of reading as 0.0, which is a valid
     * position; hasLocation relies on this.
     */
    @SerializedName("lat")
    public Double latitude;
    @SerializedName("lng")
    public Double longitude;
    @SerializedName("image")
    public String image;
    @SerializedName("timezone")
    public String timezone;
    @SerializedName("url")
    public String url;
    @SerializedName("registration_url")
    public String registrationUrl;
    @SerializedName("description")
    public String description;
    /**
     * Lists arrive from Gson as they are; a key missing from the JSON leaves its list null rather
     * than empty, so callers should check before iterating.
     */
    @SerializedName("sponsors")
    public ArrayList<Sponsor> sponsors;
    @SerializedName("programme")
    public ArrayList<Programme> programme;
    @SerializedName("speakers")
    public ArrayList<Speaker> speakers;
    /**
     * This Date is the nested SymEvent.Date, which hides java.util.Date inside this file; code
     * here that needs the JDK class must fully qualify it.
     */
    @SerializedName("dates")
    public ArrayList<Date> dates;
    @SerializedName("attendees")
    public ArrayList<SymAttendee> attendees;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getOpeningDate() {
        return openingDate;
    }

    public int getClosingDate() {
        return closingDate;
    }

    public String getPlace() {
        return place;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getImage() {
        return image;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Sponsor> getSponsors() {
        return sponsors;
    }

    public ArrayList<Programme> getProgramme() {
        return programme;
    }

    public ArrayList<Speaker> getSpeakers() {
        return speakers;
    }

    public ArrayList<Date> getDates() {
        return dates;
    }

    public ArrayList<SymAttendee> getAttendees() {
        return attendees;
    }

    /**
     * Reads back in the exact sequence writeToParcel writes. Each coordinate is preceded by a
     * presence byte, and the double is read only when that byte is nonzero.
     */
    protected SymEvent(Parcel in) {
        id = in.readInt();
        title = in.readString();
        openingDate = in.readInt();
        closingDate = in.readInt();
        place = in.readString();
        // Example: a null latitude was written as the single byte 0 with no double after it, so
        // the next read is the longitude flag.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        image = in.readString();
        timezone = in.readString();
        url = in.readString();
        registrationUrl = in.readString();
        description = in.readString();
        // createTypedArrayList reads a length first; the -1 that writeTypedList writes for a null
        // list yields null, so a null list is still null after the round trip.
        sponsors = in.createTypedArrayList(Sponsor.CREATOR);
        programme = in.createTypedArrayList(Programme.CREATOR);
        speakers = in.createTypedArrayList(Speaker.CREATOR);
        dates = in.createTypedArrayList(Date.CREATOR);
        attendees = in.createTypedArrayList(SymAttendee.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(openingDate);
        dest.writeInt(closingDate);
        dest.writeString(place);
        // Writing a flag byte and skipping the double keeps null distinct from 0.0 and avoids
        // unboxing a null Double.
        if (latitude == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(longitude);
        }
        dest.writeString(image);
        dest.writeString(timezone);
        dest.writeString(url);
        dest.writeString(registrationUrl);
        dest.writeString(description);
        // The lists go out as sponsors, programme, speakers, dates, attendees, matching the
        // constructor's reads; each element writes itself through its own writeToParcel.
        dest.writeTypedList(sponsors);
        dest.writeTypedList(programme);
        dest.writeTypedList(speakers);
        dest.writeTypedList(dates);
        dest.writeTypedList(attendees);
    }

    /**
     * Used by Parcel readers to rebuild events; newArray only allocates an array of the requested
     * size with every slot null.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SymEvent> CREATOR = new Parcelable.Creator<SymEvent>() {
        @Override
        public SymEvent createFromParcel(Parcel in) {
            return new SymEvent(in);
        }

        @Override
        public SymEvent[] newArray(int size) {
            return new SymEvent[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when both coordinates are present; one without the other counts as no location.
     */
    public boolean hasLocation() {
        return latitude != null && longitude != null;
    }

    /**
     * One sponsor entry whose three strings are parceled in the order name, picture, link.
     */
    public static class Sponsor implements Parcelable {
        @SerializedName("name")
        public String name;
        @SerializedName("picture")
        public String picture;
        @SerializedName("link")
        public String link;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getLink() {
            return link;
        }

        protected Sponsor(Parcel in) {
            name = in.readString();
            picture = in.readString();
            link = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(picture);
            dest.writeString(link);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Sponsor> CREATOR = new Parcelable.Creator<Sponsor>() {
            @Override
            public Sponsor createFromParcel(Parcel in) {
                return new Sponsor(in);
            }

            @Override
            public Sponsor[] newArray(int size) {
                return new Sponsor[size];
            }
        };
    }

    /**
     * One programme slot; its two int dates are written after the two strings, and the constructor
     * reads them in that same order.
     */
    public static class Programme implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("opening_date")
        public int openingDate;
        @SerializedName("closing_date")
        public int closingDate;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getOpeningDate() {
            return openingDate;
        }

        public int getClosingDate() {
            return closingDate;
        }

        protected Programme(Parcel in) {
            title = in.readString();
            description = in.readString();
            openingDate = in.readInt();
            closingDate = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(description);
            dest.writeInt(openingDate);
            dest.writeInt(closingDate);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Programme> CREATOR = new Parcelable.Creator<Programme>() {
            @Override
            public Programme createFromParcel(Parcel in) {
                return new Programme(in);
            }

            @Override
            public Programme[] newArray(int size) {
                return new Programme[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A titled date range whose two ints come before the title in the parcel, unlike Programme
     * where the strings come first, so the two layouts are not interchangeable.
     */
    public static class Date implements Parcelable {
        @SerializedName("date_ini")
        public int dateIni;
        @SerializedName("date_end")
        public int dateEnd;
        @SerializedName("title")
        public String title;

        public int getDateIni() {
            return dateIni;
        }

        public int getDateEnd() {
            return dateEnd;
        }

        public String getTitle() {
            return title;
        }

        protected Date(Parcel in) {
            dateIni = in.readInt();
            dateEnd = in.readInt();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dateIni);
            dest.writeInt(dateEnd);
            dest.writeString(title);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Date> CREATOR = new Parcelable.Creator<Date>() {
            @Override
            public Date createFromParcel(Parcel in) {
                return new Date(in);
            }

            @Override
            public Date[] newArray(int size) {
                return new Date[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Four strings parceled in declaration order; null values come back as null through
     * writeString and readString.
     */
    public static class Speaker implements Parcelable {
        @SerializedName("name")
        public String name;
        @SerializedName("picture")
        public String picture;
        @SerializedName("curriculum")
        public String curriculum;
        @SerializedName("current_location")
        public String currentLocation;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getCurriculum() {
            return curriculum;
        }

        public String getCurrentLocation() {
            return currentLocation;
        }

        protected Speaker(Parcel in) {
            name = in.readString();
            picture = in.readString();
            curriculum = in.readString();
            currentLocation = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(picture);
            dest.writeString(curriculum);
            dest.writeString(currentLocation);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Speaker> CREATOR = new Parcelable.Creator<Speaker>() {
            @Override
            public Speaker createFromParcel(Parcel in) {
                return new Speaker(in);
            }

            @Override
            public Speaker[] newArray(int size) {
                return new Speaker[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
