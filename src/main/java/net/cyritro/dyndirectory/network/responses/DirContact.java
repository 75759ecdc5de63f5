/*
 * Holds one directory contact as Gson parses it from JSON, using the names in the SerializedName
 * annotations, and carries it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must process the five fields in the same order.
 */
package net.cyritro.dyndirectory.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirContact implements Parcelable {

    public static final Creator<DirContact> CREATOR = new Creator<DirContact>() {
        @Override
        public DirContact createFromParcel(Parcel in) {
            return new DirContact(in);
        }

        @Override
        public DirContact[] newArray(int size) {
            return new DirContact[size];
        }
    };
    @SerializedName("cn")
    public String cn;
    @SerializedName("photo")
    public String photo;
    @SerializedName("emails")
    public List<String> emails;
    @SerializedName("phones")
    public List<String> phones;
    @SerializedName("filiations")
    public List<DirFiliation> filiations;

    /**
     * Reads in the exact order that writeToParcel writes: cn, photo, emails, phones, filiations.
     * If either side is reordered, every later field is decoded wrongly. A list written as null
     * comes back as null.
     */
    protected DirContact(Parcel in) {
        cn = in.readString();
        photo = in.readString();
        emails = in.createStringArrayList();
        phones = in.createStringArrayList();
        filiations = in.createTypedArrayList(DirFiliation.CREATOR);
    }

    public String getCn() {
        return cn;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<DirFiliation> getFiliations() {
        return filiations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cn);
        dest.writeString(photo);
        dest.writeStringList(emails);
        dest.writeStringList(phones);
        // Each filiation is written by DirFiliation's own writeToParcel and rebuilt on read
        // through DirFiliation.CREATOR.
        dest.writeTypedList(filiations);
    }
}
