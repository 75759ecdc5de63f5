/*
 * Models the reply that ends onboarding: an access token plus a result holding a tui part, a
 * promotion and a status string, and each nested type is Parcelable on its own. Gson fills the
 * tree from the annotated keys. In a Parcel, the outer object writes the token and then the
 * result, and each nested writeParcelable call leads into that type's own writeToParcel. Every
 * reader reads in the order its writer wrote, so a field added to one side must be added to the
 * other at the same place.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OnboardFinishResponse() : Parcelable {

    @SerializedName("result")
    var result: ResultFinishResponse? = null
    @SerializedName("accessToken")
    var accessToken: String? = null

    /**
     * Reads the token before the result, matching writeToParcel below.
     */
    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        result = parcel.readParcelable(ResultFinishResponse::class.java.classLoader)
    }

    /**
     * Can only be built from a Parcel, since it has no other constructor.
     */
    class ResultFinishResponse private constructor(`in`: Parcel) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(mTui, flags)
            parcel.writeParcelable(mPromotion, flags)
            parcel.writeString(mStatus)
        }

        @SerializedName("tui")
        var mTui: TuiFinishResponse? = null
        @SerializedName("promotion")
        var mPromotion: PromotionFinishResponse? = null
        @SerializedName("status")
        var mStatus: String? = null

        /**
         * Runs after the property initializers above, so the values read from the parcel replace
         * the nulls. The order tui, promotion, status matches writeToParcel.
         */
        init {
            mTui = `in`.readParcelable(TuiFinishResponse::class.java.classLoader)
            mPromotion = `in`.readParcelable(PromotionFinishResponse::class.java.classLoader)
            mStatus = `in`.readString()
        }

        companion object CREATOR : Parcelable.Creator<ResultFinishResponse> {
            override fun createFromParcel(parcel: Parcel) = ResultFinishResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ResultFinishResponse>(size)
        }
    }

    class PromotionFinishResponse() : Parcelable {

        constructor(parcel: Parcel) : this() {
            // readInt always yields a number, so an id that was null before parcelling comes back
            // as -1.
            mId = parcel.readInt()
            mTitle = parcel.readString()
            mImage = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The id is always read back, so a missing id is written as -1
            parcel.writeInt(mId ?: -1)
            parcel.writeString(mTitle)
            parcel.writeString(mImage)
        }

        override fun describeContents(): Int {
            return 0
        }

        @SerializedName("id")
        var mId: Int? = null
        @SerializedName("title")
        var mTitle: String? = null
        @SerializedName("image")
        var mImage: String? = null

        companion object CREATOR : Parcelable.Creator<PromotionFinishResponse> {
            override fun createFromParcel(parcel: Parcel) = PromotionFinishResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PromotionFinishResponse>(size)
        }
    }

    /**
     * Holds only the front string, which is written and read as the single parcel entry.
     */
    class TuiFinishResponse() : Parcelable {

        constructor(parcel: Parcel) : this() {
            mFront = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mFront)
        }

        override fun describeContents(): Int {
            return 0
        }

        @SerializedName("front")
        var mFront: String? = null

        companion object CREATOR : Parcelable.Creator<TuiFinishResponse> {
            override fun createFromParcel(parcel: Parcel) = TuiFinishResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<TuiFinishResponse>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the token first and the result second; the parcel constructor reads them back in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(result, flags)
    }

    companion object CREATOR : Parcelable.Creator<OnboardFinishResponse> {
        override fun createFromParcel(parcel: Parcel) = OnboardFinishResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OnboardFinishResponse>(size)
    }

}
