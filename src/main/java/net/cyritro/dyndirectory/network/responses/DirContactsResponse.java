/*
 * Holds one directory search response as parsed by Gson, made of the contacts array and the
 * totalItems count, and parcels both so the response can pass between Android components.
 */
package net.cyritro.dyndirectory.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DirContactsResponse implements Parcelable {

    public static final Creator<DirContactsResponse> CREATOR = new Creator<DirContactsResponse>() {
        @Override
        public DirContactsResponse createFromParcel(Parcel in) {
            return new DirContactsResponse(in);
        }

        @Override
        public DirContactsResponse[] newArray(int size) {
            return new DirContactsResponse[size];
        }
    };
    @SerializedName("contacts")
    public List<DirContact> contacts;
    /**
     * Taken straight from JSON, separately from the contacts list, so it need not equal
     * contacts.size().
     */
    @SerializedName("totalItems")
    public int totalItems;

    /**
     * Must read contacts before totalItems to mirror writeToParcel, and each contact is rebuilt
     * through DirContact.CREATOR.
     */
    protected DirContactsResponse(Parcel in) {
        contacts = in.createTypedArrayList(DirContact.CREATOR);
        totalItems = in.readInt();
    }

    public List<DirContact> getContacts() {
        return contacts;
    }

    public int getTotalItems() {
        return totalItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(contacts);
        dest.writeInt(totalItems);
    }
}
