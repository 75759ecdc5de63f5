/*
 * Builds a Gson-serialized answer to a challenge: an optional attributes object holding free text,
 * a chosen option id and an optional photo. The nested attribute and photo classes also implement
 * Parcelable so they can travel in Android parcels. Each one writes its fields in a fixed order
 * that its private Parcel constructor reads back in the same order.
 */
package net.cyritro.network.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChallengeAnswerRequest(mAccessToken: String?) : BaseRequest(mAccessToken) {

    /**
     * Stays null until the caller assigns it; with Gson's default settings a null field is left
     * out of the JSON.
     */
    @SerializedName("challengeResponseAttributes")
    var challengeResponseAttributes: ChallengeResponseAttributes? = null

    class ChallengeResponseAttributes : Parcelable {

        @SerializedName("responseText")
        var responseText: String? = null

        @SerializedName("challengeOptionId")
        var challengeOptionId: String? = null

        @SerializedName("photo")
        var photo: ChallengePhoto? = null

        /**
         * Reads in the order writeToParcel writes: text, option id, then photo. Changing one side
         * without the other corrupts the restored object. ChallengePhoto's class loader lets
         * readParcelable find that class's CREATOR.
         */
        private constructor(parcel: Parcel) {
            responseText = parcel.readString()
            challengeOptionId = parcel.readString()
            photo = parcel.readParcelable(ChallengePhoto::class.java.classLoader)
        }

        constructor()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(responseText)
            dest.writeString(challengeOptionId)
            // A null photo is written as a null marker, which readParcelable turns back into null.
            dest.writeParcelable(photo, flags)
        }

        class ChallengePhoto : Parcelable {

            @SerializedName("content_type")
            var contentType: String? = null

            @SerializedName("file_data")
            var mFileData: String? = null

            /**
             * Mirrors writeToParcel: content type first, then file data.
             */
            private constructor(parcel: Parcel) {
                contentType = parcel.readString()
                mFileData = parcel.readString()
            }

            constructor()

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(contentType)
                dest.writeString(mFileData)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChallengePhoto> = object : Parcelable.Creator<ChallengePhoto> {
                    override fun createFromParcel(parcel: Parcel): ChallengePhoto {
                        return ChallengePhoto(parcel)
                    }

                    override fun newArray(size: Int): Array<ChallengePhoto?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            /**
             * Same pattern as ChallengePhoto.CREATOR: it rebuilds the attributes through the
             * private Parcel constructor.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ChallengeResponseAttributes> =
                object : Parcelable.Creator<ChallengeResponseAttributes> {
                    override fun createFromParcel(parcel: Parcel): ChallengeResponseAttributes {
                        return ChallengeResponseAttributes(parcel)
                    }

                    override fun newArray(size: Int): Array<ChallengeResponseAttributes?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
