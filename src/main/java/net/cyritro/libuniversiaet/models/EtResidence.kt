/*
 * Describes a residence by its contact details, application information, lists of admitted users,
 * services, rooms and photos, a type string, a numeric status and an id, all mapped from JSON by
 * Gson through the annotated keys. writeToParcel writes id first, then the text and list fields in
 * an order unlike their declaration, then status. CREATOR reads them back in that same order
 * through the private constructor, which is the class's only constructor.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EtResidence : Parcelable {
    @SerializedName("name")
    var name: String? = ""
    @SerializedName("email")
    var email: String? = ""
    @SerializedName("phone")
    var phone: String? = ""
    @SerializedName("address")
    var address: String? = ""
    @SerializedName("city")
    var city: String? = ""
    @SerializedName("province")
    var province: String? = ""
    @SerializedName("howToApply")
    var howToApply: String? = ""
    @SerializedName("infoFile")
    var infoFile: String? = ""
    @SerializedName("webUrl")
    var webUrl: String? = ""
    @SerializedName("residenceType")
    var residenceType: String? = ""
    @SerializedName("status")
    var status: Int = 1
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("admittedUsers")
    var admittedUsers: List<String>? = null
    @SerializedName("services")
    var services: List<String>? = null
    @SerializedName("rooms")
    var rooms: List<String>? = null
    @SerializedName("photos")
    var photos: List<String>? = null

    /**
     * The read order is id, seven strings, three string lists, two strings, the photo list, the
     * type string and finally status, and any change to writeToParcel must be mirrored here.
     */
    private constructor(parcel: Parcel) {
        id = parcel.readInt()
        name = parcel.readString()
        email = parcel.readString()
        phone = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        province = parcel.readString()
        howToApply = parcel.readString()
        // A null list written by writeStringList comes back as null. A list such as ["a", "b"] is
        // stored as a count of 2 followed by the two strings.
        admittedUsers = parcel.createStringArrayList()
        services = parcel.createStringArrayList()
        rooms = parcel.createStringArrayList()
        infoFile = parcel.readString()
        webUrl = parcel.readString()
        photos = parcel.createStringArrayList()
        residenceType = parcel.readString()
        status = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(howToApply)
        parcel.writeStringList(admittedUsers)
        parcel.writeStringList(services)
        parcel.writeStringList(rooms)
        parcel.writeString(infoFile)
        parcel.writeString(webUrl)
        parcel.writeStringList(photos)
        parcel.writeString(residenceType)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<EtResidence> {
        override fun createFromParcel(parcel: Parcel) = EtResidence(parcel)

        override fun newArray(size: Int) = arrayOfNulls<EtResidence?>(size)
    }
}
