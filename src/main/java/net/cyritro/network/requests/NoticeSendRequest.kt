/*
 * Builds the body for sending a notice: a widget id, a locale and a nested message, all private
 * and set only through setters. The message carries a type, a description, optional coordinates, a
 * location description and an image string produced from a file path. Several of its setters
 * ignore empty input, so an earlier value survives. The message also implements Parcelable,
 * writing its fields in a fixed order and flagging each nullable coordinate with a presence byte.
 */
package net.cyritro.network.requests

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.utils.image.ImageUtils

class NoticeSendRequest(accessToken: String?) : BaseRequest(accessToken) {

    /**
     * A primitive Int is never null, so if setWidgetId is not called it is sent as 0.
     */
    @SerializedName("widgetId")
    private var mWidgetId: Int = 0

    @SerializedName("message")
    private var mMessage: NoticeMessage? = null

    @SerializedName("locale")
    private var mLocale: String? = null

    fun setLocale(locale: String?) {
        mLocale = locale
    }

    fun setMessage(message: NoticeMessage?) {
        mMessage = message
    }

    fun setWidgetId(widgetId: Int) {
        this.mWidgetId = widgetId
    }

    class NoticeMessage : Parcelable {

        @SerializedName("type")
        private var mType: String? = null

        @SerializedName("description")
        private var mDescription: String? = null

        /**
         * Boxed so an unset coordinate stays null and is left out of the JSON. Parcel has no null
         * float, which is why writeToParcel puts a presence byte before each coordinate.
         */
        @SerializedName("locationLat")
        private var mLocationLat: Float? = null

        @SerializedName("locationLong")
        private var mLocationLong: Float? = null

        @SerializedName("locationDescription")
        private var mLocationDescription: String? = null

        @SerializedName("image")
        private var mImage: String? = null

        /**
         * Reads in the order writeToParcel writes. For each coordinate, a 0 byte means null and
         * any other byte means a float follows.
         */
        private constructor(parcel: Parcel) {
            mType = parcel.readString()
            mDescription = parcel.readString()
            mLocationLat = if (parcel.readByte().toInt() == 0) null else parcel.readFloat()
            mLocationLong = if (parcel.readByte().toInt() == 0) null else parcel.readFloat()
            mLocationDescription = parcel.readString()
            mImage = parcel.readString()
        }

        constructor()

        override fun describeContents(): Int {
            return 0
        }

        fun setDescription(description: String?) {
            this.mDescription = description
        }

        /**
         * Convert image from path to Base64 String
         *
         * @param imagePath Image path
         */
        fun setImage(imagePath: String?) {
            // A null or empty path leaves any earlier image untouched. Otherwise the image string
            // becomes whatever ImageUtils returns for that file compressed as PNG.
            if (imagePath != null && imagePath.isNotEmpty()) {
                mImage = ImageUtils.encodeImageToBase64(Bitmap.CompressFormat.PNG, imagePath)
            }
        }

        fun setLocationDescription(locationDescription: String?) {
            // Null or empty text is ignored, so a previously set description is kept.
            if (locationDescription != null && locationDescription.isNotEmpty()) {
                this.mLocationDescription = locationDescription
            }
        }

        fun setLocationLat(locationLat: String) {
            // Empty text is ignored. Otherwise toFloat parses the text: "40.4" becomes 40.4f,
            // while "abc" or "40,4" throws NumberFormatException.
            if (locationLat.isNotEmpty()) {
                this.mLocationLat = locationLat.toFloat()
            }
        }

        fun setLocationLong(locationLong: String) {
            // Same rule as setLocationLat: empty input keeps the old value, and non-numeric text
            // throws.
            if (locationLong.isNotEmpty()) {
                this.mLocationLong = locationLong.toFloat()
            }
        }

        fun setType(type: String?) {
            this.mType = type
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mType)
            dest.writeString(mDescription)
            // For example, a latitude of 40.4f is written as byte 1 then 40.4f; null is written as
            // a single byte 0.
            if (mLocationLat == null) {
                dest.writeByte(0.toByte())
            } else {
                dest.writeByte(1.toByte())
                dest.writeFloat(mLocationLat!!)
            }
            if (mLocationLong == null) {
                dest.writeByte(0.toByte())
            } else {
                dest.writeByte(1.toByte())
                dest.writeFloat(mLocationLong!!)
            }
            dest.writeString(mLocationDescription)
            dest.writeString(mImage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoticeMessage> = object : Parcelable.Creator<NoticeMessage> {
                override fun createFromParcel(parcel: Parcel): NoticeMessage {
                    return NoticeMessage(parcel)
                }

                override fun newArray(size: Int): Array<NoticeMessage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val TAG = "NoticeSendRequest"
    }
}
