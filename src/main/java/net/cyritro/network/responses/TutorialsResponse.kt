/*
 * Holds an access token and a list of Tutorial objects, filled by Gson or rebuilt from a Parcel
 * with the token read before the typed list.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Tutorial

class TutorialsResponse private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("tutorials")
    var tutorials: MutableList<Tutorial> = ArrayList()

    init {
        accessToken = `in`.readString()
        // tutorials is non-nullable, so the possibly null list from the parcel is forced with !!,
        // which throws NullPointerException if a null list was written.
        tutorials = `in`.createTypedArrayList(Tutorial.CREATOR)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when at least one tutorial is present.
     */
    fun hasValidTutorials(): Boolean {
        return !tutorials.isNullOrEmpty()
    }

    override fun toString(): String {
        return "TutorialsResponse{" +
                ", mAccessToken='" + accessToken + '\''.toString() +
                ", mTutorial=" + tutorials +
                '}'.toString()
    }

    /**
     * The order must stay token then list to match the init block.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeTypedList(tutorials)
    }

    companion object {

        const val TAG = "TutorialsResponse"

        @JvmField
        val CREATOR: Parcelable.Creator<TutorialsResponse> = object : Parcelable.Creator<TutorialsResponse> {
            override fun createFromParcel(source: Parcel): TutorialsResponse {
                return TutorialsResponse(source)
            }

            override fun newArray(size: Int): Array<TutorialsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
