/*
 * Wraps a single FormMessage under the forms_message key and makes it Parcelable. The only
 * constructor is private and takes a Parcel, so code here builds instances through CREATOR.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.global.models.FormMessage

class PostFormResponse private constructor(source: Parcel) : Parcelable
{
    @SerializedName("forms_message")
    var formsMessage: FormMessage? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(formsMessage, flags)
    }

    companion object CREATOR : Parcelable.Creator<PostFormResponse> {
        override fun createFromParcel(parcel: Parcel): PostFormResponse {
            return PostFormResponse(parcel)
        }

        override fun newArray(size: Int): Array<PostFormResponse?> {
            return arrayOfNulls(size)
        }
    }

    // This block runs after the null initializer above, so the FormMessage read from the Parcel is
    // the value the field keeps.
    init {
        formsMessage = source.readParcelable(FormMessage::class.java.classLoader)
    }
}
