/*
 * Carries one contact location from JSON into the contact screens as a Parcelable. Gson fills
 * every field except tag, which the transient modifier keeps out of JSON. tag is still parcelled,
 * so a number the screen assigned survives being passed to another component. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One contact location: name, address, phone, email and, when hasLocation, its coordinates.
 * The tag is the location's 1-based number on the map, set by the screen.
 */
public class ContactLocations implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    /**
     * The coordinates are boxed Doubles and can be null, so read latitude and longitude only when
     * this flag is true.
     */
    @SerializedName("hasLocation")
    private boolean hasLocation;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * transient stops Gson from reading or writing this field. It starts as null until setTag is
     * called, and unlike the JSON fields it is written to the Parcel.
     */
    private transient Integer tag;

    public static final Creator<ContactLocations> CREATOR = new Creator<ContactLocations>() {
        @Override
        public ContactLocations createFromParcel(Parcel source) {
            return new ContactLocations(source);
        }

        @Override
        public ContactLocations[] newArray(int size) {
            return new ContactLocations[size];
        }
    };

    protected ContactLocations(Parcel in) {
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        email = in.readString();
        // The boolean travels as a single byte: writeToParcel writes 1 for true and 0 for false,
        // and any nonzero byte reads back as true.
        hasLocation = in.readByte() != 0;
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        tag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public boolean getHasLocation() {
        return hasLocation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeByte((byte) (hasLocation ? 1 : 0));
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(tag);
    }
}
