/*
 * Describes one affiliation of a contact as seven optional strings, mapped from JSON by Gson and
 * carried through Parcels. The Parcel constructor and writeToParcel walk the seven fields in one
 * fixed order, so a new field must be added at the same position in both. DirContactsAdapter reads
 * only description, and DirFiliationItemListAdapter turns each non-empty one of the other six
 * fields into a row.
 */
package net.cyritro.dyndirectory.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DirFiliation implements Parcelable {

    public static final Creator<DirFiliation> CREATOR = new Creator<DirFiliation>() {
        @Override
        public DirFiliation createFromParcel(Parcel in) {
            return new DirFiliation(in);
        }

        @Override
        public DirFiliation[] newArray(int size) {
            return new DirFiliation[size];
        }
    };
    @SerializedName("description")
    public String description;
    @SerializedName("ou")
    public String ou;
    @SerializedName("businessCategory")
    public String businessCategory;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("postalAddress")
    public String postalAddress;
    @SerializedName("others")
    public String others;

    /**
     * The order is description, ou, businessCategory, email, phone, postalAddress, others, the
     * same as in writeToParcel. A mismatch would move every later string into the wrong field,
     * because Parcel strings carry no names.
     */
    protected DirFiliation(Parcel in) {
        description = in.readString();
        ou = in.readString();
        businessCategory = in.readString();
        email = in.readString();
        phone = in.readString();
        postalAddress = in.readString();
        others = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getOu() {
        return ou;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getOthers() {
        return others;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(ou);
        dest.writeString(businessCategory);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(postalAddress);
        dest.writeString(others);
    }
}
