/*
 * Contact content response that adds contact locations to the header image and title of
 * ContentInfoResponse. In the Parcel layout the parent's two strings come first, then the
 * locations flag, then the typed location list, in both directions.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.ContactLocations

class ContactItemResponse private constructor(parcel: Parcel) : ContentInfoResponse(parcel), Parcelable {

    @SerializedName("hasLocations") var hasLocations: Boolean? = false
    @SerializedName("locations") var locations: List<ContactLocations>? = ArrayList()

    /**
     * Runs after the parent parcel constructor has consumed header and title, so it reads from the
     * right position.
     */
    init {
        hasLocations = parcel.readBoolean()
        locations = parcel.createTypedArrayList(ContactLocations.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Method that returns a Boolean value determing if some entities were found in this object.
     * @return a Boolean value.
     */
    fun hasValidLocations(): Boolean {
        // Needs the flag to be true and the list to be non-null and non-empty. A true flag with an
        // empty list gives false.
        return hasLocations == true && locations != null && !locations!!.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // A null flag is stored as false and read back as false.
        parcel.writeBoolean(hasLocations ?: false)
        parcel.writeTypedList(locations)
    }

    companion object CREATOR : Parcelable.Creator<ContactItemResponse> {
        override fun createFromParcel(parcel: Parcel): ContactItemResponse {
            return ContactItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContactItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
