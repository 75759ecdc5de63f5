/*
 * Holds the access token and result of an onboarding gather call. Gson maps each field to its JSON
 * key through @SerializedName. Both the outer object and its nested result can travel through an
 * Android Parcel: the outer object writes the token and then the nested ResultGatherResponse,
 * which writes status, message and a typed list of FilesResultResponse. Each Parcel constructor
 * reads its fields back in exactly that order. populateWithMockData builds the same shape locally
 * from the stored token and four raw resource files.
 */
package net.cyritro.network.responses

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.R
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class OnboardGatherResponse() : Parcelable
{
    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("result")
    var resultResponse: ResultGatherResponse? = null

    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        // The nested type's class loader is passed so the Parcel can locate ResultGatherResponse
        // when rebuilding it, and this read must come after the token to match writeToParcel.
        resultResponse = parcel.readParcelable(ResultGatherResponse::class.java.classLoader)
    }

    // Fills the response with the stored token and the bundled sample photos
    fun populateWithMockData(ctx: Context?)
    {
        // The token is the last value held by the encrypted preferences singleton.
        accessToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken()
        val response = ResultGatherResponse()
        val mFiles : MutableList<FilesResultResponse>
        mFiles = ArrayList()
        var mResultFileResponse : FilesResultResponse
        val mFileImgsArray = intArrayOf(R.raw.foto1, R.raw.foto2, R.raw.foto3, R.raw.foto4)
        // i runs from 1 to 4 for the display name while i-1 indexes the array, so "Foto 1" gets
        // R.raw.foto1 at index 0 and "Foto 4" gets R.raw.foto4 at index 3; adding a photo means
        // growing both the array and the range together.
        for(i in 1..4)
        {
            mResultFileResponse = FilesResultResponse()
            mResultFileResponse.setName("Foto $i")
            mResultFileResponse.setContent(StringUtils.readFileFromRawDirectory(ctx, mFileImgsArray[i-1]))
            mFiles.add(mResultFileResponse)
        }
        response.files = mFiles
        resultResponse = response
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(resultResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardGatherResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardGatherResponse {
            return OnboardGatherResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnboardGatherResponse?> {
            return arrayOfNulls(size)
        }
    }

    class ResultGatherResponse() : Parcelable
    {
        @SerializedName("status")
        var status: String? = null

        @SerializedName("message")
        var message: String? = null

        @SerializedName("files")
        var files: List<FilesResultResponse>? = null

        constructor(parcel: Parcel) : this() {
            status = parcel.readString()
            message = parcel.readString()
            // Files are rebuilt with FilesResultResponse.CREATOR, which pairs with the
            // writeTypedList call in writeToParcel; status and message must stay ahead of the list
            // on both sides.
            files = parcel.createTypedArrayList(FilesResultResponse.CREATOR)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(message)
            parcel.writeTypedList(files)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultGatherResponse> {
            override fun createFromParcel(parcel: Parcel): ResultGatherResponse {
                return ResultGatherResponse(parcel)
            }

            override fun newArray(size: Int): Array<ResultGatherResponse?> {
                return arrayOfNulls(size)
            }
        }


    }
}
