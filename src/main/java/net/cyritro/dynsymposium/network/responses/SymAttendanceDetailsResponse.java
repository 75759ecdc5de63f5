/*
 * Holds one attendance's details as Gson parses them from the event, user and registration keys,
 * and lets the whole tree travel between Android components as a Parcelable. The outer object
 * writes its three parts as nested parcelables, while the nested Registration and User classes
 * write their own fields one by one. Each reading constructor must take values in exactly the
 * order its writeToParcel puts them, because a parcel carries no field names.
 */
package net.cyritro.dynsymposium.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import net.cyritro.dynsymposium.global.models.SymEvent;

public class SymAttendanceDetailsResponse implements Parcelable {

    @SerializedName(value = "event")
    public SymEvent event;

    @SerializedName(value = "user")
    public User user;

    @SerializedName(value = "registration")
    public Registration registration;

    public SymEvent getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }

    public Registration getRegistration() {
        return registration;
    }

    /**
     * Reads the three parts in the same order writeToParcel writes them. Each class loader belongs
     * to the type being read, so the nested CREATOR can be found. A part written as null comes
     * back as null.
     */
    protected SymAttendanceDetailsResponse(Parcel in) {
        event = in.readParcelable(SymEvent.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        registration = in.readParcelable(Registration.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(event, flags);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(registration, flags);
    }

    /**
     * Zero because no part of this object carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SymAttendanceDetailsResponse> CREATOR = new Creator<SymAttendanceDetailsResponse>() {
        @Override
        public SymAttendanceDetailsResponse createFromParcel(Parcel in) {
            return new SymAttendanceDetailsResponse(in);
        }

        @Override
        public SymAttendanceDetailsResponse[] newArray(int size) {
            return new SymAttendanceDetailsResponse[size];
        }
    };

    /**
     * Registration part of the attendance: the chosen ticket's id, name, price and currency code,
     * plus a status string as sent by the server.
     */
    public static class Registration implements Parcelable {

        @SerializedName(value = "ticket_id")
        public int ticketId;

        @SerializedName(value = "ticket_name")
        public String ticketName;

        @SerializedName(value = "status")
        public String status;

        /**
         * The price is kept as a float, so it goes through the parcel with writeFloat and
         * readFloat rather than as text.
         */
        @SerializedName(value = "ticket_price")
        public float ticketPrice;

        @SerializedName(value = "ticket_currency_code")
        public String ticketCurrencyCode;

        public int getTicketId() {
            return ticketId;
        }

        public String getTicketName() { return ticketName; }

        public String getStatus() { return status; }

        public float getTicketPrice() { return ticketPrice; }

        public String getTicketCurrencyCode() { return ticketCurrencyCode; }

        /**
         * The order is int, string, string, float, string, matching writeToParcel. Swapping any
         * two reads would shift every later value.
         */
        protected Registration(Parcel in) {
            ticketId = in.readInt();
            ticketName = in.readString();
            status = in.readString();
            ticketPrice = in.readFloat();
            ticketCurrencyCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ticketId);
            dest.writeString(ticketName);
            dest.writeString(status);
            dest.writeFloat(ticketPrice);
            dest.writeString(ticketCurrencyCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Registration> CREATOR = new Creator<Registration>() {
            @Override
            public Registration createFromParcel(Parcel in) {
                return new Registration(in);
            }

            @Override
            public Registration[] newArray(int size) {
                return new Registration[size];
            }
        };
    }

    /**
     * Attendee's personal data. Any of the three strings may be null and comes back from the
     * parcel as null.
     */
    public static class User implements Parcelable {

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "surname")
        public String surname;

        @SerializedName(value = "email")
        public String email;

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public String getEmail() {
            return email;
        }

        protected User(Parcel in) {
            name = in.readString();
            surname = in.readString();
            email = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(surname);
            dest.writeString(email);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }
}
