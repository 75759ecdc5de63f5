/*
 * Gson-mapped response holding an access token and a list of subscription categories, which can
 * also be passed between Android components as a Parcelable. writeToParcel writes the token, then
 * the list, and the private Parcel constructor reads them back in that same order. The companion
 * CREATOR lets the platform rebuild instances from a Parcel.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.global.models.SubscriptionCategory

class UserSubscriptionsResponse : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("userSubscription")
    var userSubscription: MutableList<SubscriptionCategory>? = ArrayList()

    private constructor(parcel: Parcel) {
        accessToken = parcel.readString()
        // Builds the list through SubscriptionCategory's own creator; a list written as null comes
        // back as null rather than empty.
        userSubscription = parcel.createTypedArrayList(SubscriptionCategory)
    }

    override fun toString(): String {
        // The first field is preceded by a comma, so the text reads "UserSubscriptionsResponse{,
        // mAccessToken=...".
        return "UserSubscriptionsResponse{" +
                ", mAccessToken='" + accessToken + '\'' +
                ", mUserSubscription=" + userSubscription +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // Must stay second, after the token, to match the read order in the Parcel constructor.
        parcel.writeTypedList(userSubscription)
    }

    companion object CREATOR : Parcelable.Creator<UserSubscriptionsResponse> {
        override fun createFromParcel(parcel: Parcel): UserSubscriptionsResponse {
            return UserSubscriptionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserSubscriptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
