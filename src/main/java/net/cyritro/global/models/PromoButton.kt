/*
 * Describes a promotional button filled by Gson, with separate labels for the normal and the
 * subscribed state, and makes it Parcelable. The type string is compared against the ButtonType
 * values to classify the button.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromoButton : Parcelable {
    @SerializedName("text")
    var text: String? = ""

    @SerializedName("textSubscribed")
    var textSubscribed: String? = ""

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("url")
    var url: String? = ""

    @SerializedName("subscribed")
    var subscribed: Boolean? = false

    enum class ButtonType(val value: String) {
        SUBSCRIBE("subscribe"),
        OTHER("other");
    }

    /**
     * Compares against the enum's string value, so a null or unknown type makes both this and
     * isOtherType return false.
     */
    fun isSubscribeType() : Boolean {
        return ButtonType.SUBSCRIBE.value == this.type
    }

    fun isOtherType() : Boolean {
        return ButtonType.OTHER.value == this.type
    }

    private constructor(`in`: Parcel) {
        this.text = `in`.readString()
        this.textSubscribed = `in`.readString()
        this.type = `in`.readString()
        this.url = `in`.readString()
        // A null subscribed is written as 0, so after a round trip it reads back as false and
        // never as null.
        this.subscribed = `in`.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.text)
        dest.writeString(this.textSubscribed)
        dest.writeString(this.type)
        dest.writeString(this.url)
        dest.writeByte((if (this.subscribed == true) 1.toByte() else 0.toByte()))
    }

    companion object CREATOR : Parcelable.Creator<PromoButton> {
        override fun createFromParcel(`in`: Parcel): PromoButton {
            return PromoButton(`in`)
        }

        override fun newArray(size: Int): Array<PromoButton?> {
            return arrayOfNulls(size)
        }
    }
}
