/*
 * Response holding a list of challenges with pagination, a header image and an access token,
 * passed through a Parcel. The parcel constructor reads the four values in the same order
 * writeToParcel writes them, and hasValidChallenges reports whether any challenge came back.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Challenge
import net.cyritro.global.models.Pagination

class ChallengesResponse : Parcelable {

    @SerializedName("challenges") var mChallengesList: List<Challenge>
    @SerializedName("pagination") val pagination: Pagination?
    @SerializedName("headerImage") var headerImage: String?
    @SerializedName("accessToken") var accessToken: String?

    private constructor(parcel: Parcel) {
        // readList fills an existing list, so an ArrayList is created first and cast to reach it
        // behind the read-only List type.
        mChallengesList = ArrayList()
        parcel.readList((mChallengesList as ArrayList<Challenge>),Challenge::class.java.classLoader)
        // Pagination is read as a nested parcelable; a null written by writeParcelable comes back
        // as null.
        pagination = parcel.readParcelable(Pagination::class.java.classLoader)
        headerImage = parcel.readString()
        accessToken = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Method that returns a Boolean value determing if some entities were found in this object.
     * @return a Boolean value.
     */
    fun hasValidChallenges(): Boolean {
        // An empty list gives false; one or more challenges give true.
        return !mChallengesList.isEmpty()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order is list, pagination, header, token; changing it breaks the parcel constructor.
        dest.writeList(mChallengesList)
        dest.writeParcelable(pagination, flags)
        dest.writeString(headerImage)
        dest.writeString(accessToken)
    }

    /**
     * Overriden to string method.
     * @return a string representation of this object state.
     */
    override fun toString(): String {
        // Labels use m-prefixed names that differ from the property names.
        return "ChallengesResponse{mChallengesList=$mChallengesList, mPagination=$pagination, mHeaderImage='$headerImage', mAccessToken='$accessToken'}"
    }

    companion object {

        const val TAG = "ChallengesResponse"

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengesResponse> = object : Parcelable.Creator<ChallengesResponse> {
            override fun createFromParcel(source: Parcel): ChallengesResponse {
                return ChallengesResponse(source)
            }

            override fun newArray(size: Int): Array<ChallengesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
