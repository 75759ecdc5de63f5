/*
 * Carries a list of exams and an access token, parceled with the exams first and the token second.
 * The token's JSON key here is access_token, not the accessToken key used by the other responses.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Exam

class ExamsResponse : Parcelable {

    @SerializedName("exams")
    var listExams: MutableList<Exam>? = ArrayList()

    @SerializedName("access_token")
    var accessToken: String? = ""

    /**
     * Runs after the field defaults, so the empty list and empty string are overwritten by
     * whatever the parcel holds, null included.
     */
    private constructor(parcel: Parcel) {
        this.listExams = parcel.createTypedArrayList(Exam.CREATOR)
        this.accessToken = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(outc: Parcel, flags: Int) {
        outc.writeTypedList(listExams)
        outc.writeString(accessToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExamsResponse> = object : Parcelable.Creator<ExamsResponse> {
            override fun createFromParcel(parcel: Parcel): ExamsResponse {
                return ExamsResponse(parcel)
            }

            override fun newArray(size: Int): Array<ExamsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
