/*
 * Holds one promotion as Gson parses it from the JSON keys named in @SerializedName, and lets it
 * pass between Android components as a Parcelable. Most fields are plain nullable properties. The
 * start and end times are kept raw in private fields and read through getters that pad values
 * given in seconds out to milliseconds. The Parcel constructor and writeToParcel must visit the
 * fields in exactly the same order, and the PromoAttachment and PromoButton lists are parcelled
 * through their own CREATORs.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.bytebuddy.agent.builder.LogHelpers

/**
 * Gson can create instances through this empty primary constructor, so the defaults below stay in
 * place. A key missing from the JSON keeps its "", false or empty list unless the JSON holds an
 * explicit null.
 */
class Promotion() : Parcelable {

    @SerializedName("promotionsCategoriesIds")
    var promotionsCategoriesIds: IntArray? = null
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("title")
    var title: String? = ""
    @SerializedName("destiny")
    var destiny: String? = ""
    @SerializedName("buttons")
    var buttons: MutableList<PromoButton>? = mutableListOf()
    @SerializedName("urldestiny")
    var urlDestiny: String? = ""
    @SerializedName("userId")
    var userId: String? = ""
    @SerializedName("description")
    var description: String? = ""
    @SerializedName("conditions")
    var conditions: String? = ""
    @SerializedName("superpromotionVideo")
    var superpromotionVideo: String? = ""
    @SerializedName("highlightedImage")
    var highlightedImage: String? = ""
    @SerializedName("widgetImage")
    var widgetImage: String? = ""
    @SerializedName("detailImage")
    var detailImage: String? = ""
    @SerializedName("fromUniversityOwner")
    var mFromUnivOwner: Boolean? = false
    @SerializedName("ishighlighted")
    var isHighLighted: Boolean? = false
    @SerializedName("imgAuthor")
    private var mImageAuthor: String? = ""
    @SerializedName("nameAuthor")
    var nameAuthor: String? = ""
    @SerializedName("verified")
    private var mVerified: String? = ""
    @SerializedName("attachments")
    private var mAttachments: MutableList<PromoAttachment>? = mutableListOf()
    @SerializedName("confirmDestroy")
    private var mConfirmDestroy: Boolean? = false
    @SerializedName("createdAt")
    private var mCreatedAt: String? = ""
    @SerializedName("updatedAt")
    private var mUpdatedAt: String? = ""
    @SerializedName("startsAt")
    private var mStartsAt: String? = ""
    @SerializedName("endsAt")
    private var mEndsAt: String? = ""
    @SerializedName("hideTitle")
    var hideTitle: String? = ""

    // Values shorter than 13 digits get "000" appended (seconds to milliseconds)
    val endsAt: String?
        get() = if (mEndsAt!!.length < 13) mEndsAt + "000" else mEndsAt

    /**
     * Pads the same way as endsAt: a ten-digit value such as "1234567890" becomes "1234567890000",
     * while a 13-digit value is returned as is. The stored field is expected to be non-null,
     * because the !! throws otherwise.
     */
    val startsAt: String?
        get() = if (mStartsAt!!.length < 13) mStartsAt + "000" else mStartsAt

    /**
     * Reads fields in the same order writeToParcel writes them, so adding or moving a read without
     * the matching write shifts every later value into the wrong field. Boolean fields come back
     * false when they were null, because null is written as the 0 byte.
     */
    constructor(parcel: Parcel) : this() {
        mFromUnivOwner = parcel.readByte() != 0.toByte()
        mImageAuthor = parcel.readString()
        mStartsAt = parcel.readString()
        // createIntArray returns null when a null array was written, so a missing category list
        // survives the round trip.
        promotionsCategoriesIds = parcel.createIntArray()
        // readValue pairs with writeValue, which records a null marker, so a null id comes back as
        // null.
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readString()
        mConfirmDestroy = parcel.readByte() != 0.toByte()
        widgetImage = parcel.readString()
        superpromotionVideo = parcel.readString()
        detailImage = parcel.readString()
        highlightedImage = parcel.readString()
        isHighLighted = parcel.readByte() != 0.toByte()
        description = parcel.readString()
        mVerified = parcel.readString()
        mCreatedAt = parcel.readString()
        userId = parcel.readString()
        // createTypedArrayList returns null when a null list was written, so mAttachments and
        // buttons can come back null rather than empty.
        mAttachments = parcel.createTypedArrayList<PromoAttachment>(PromoAttachment.CREATOR)
        nameAuthor = parcel.readString()
        mEndsAt = parcel.readString()
        conditions = parcel.readString()
        mUpdatedAt = parcel.readString()
        destiny = parcel.readString()
        urlDestiny = parcel.readString()
        buttons = parcel.createTypedArrayList<PromoButton>(PromoButton.CREATOR)
        hideTitle = parcel.readString()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true only when buttons is non-null and has at least one entry. Any exception is
     * logged under TAG and reported as false.
     */
    fun hasButtons(): Boolean {
        try {
            return buttons != null && buttons?.isNotEmpty() ?: false
        } catch (e: Exception) {
            LogHelpers.logError("hasButtons: ", e.message, TAG)
            return false
        }

    }

    /**
     * Each nullable Boolean is flattened to one byte that is 1 only for true, so null and false
     * are written alike.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (mFromUnivOwner == true) 1 else 0).toByte())
        dest.writeString(mImageAuthor)
        dest.writeString(mStartsAt)
        dest.writeIntArray(promotionsCategoriesIds)
        dest.writeValue(id)
        dest.writeString(title)
        dest.writeByte((if (mConfirmDestroy == true) 1 else 0).toByte())
        dest.writeString(widgetImage)
        dest.writeString(superpromotionVideo)
        dest.writeString(detailImage)
        dest.writeString(highlightedImage)
        dest.writeByte((if (isHighLighted == true) 1 else 0).toByte())
        dest.writeString(description)
        dest.writeString(mVerified)
        dest.writeString(mCreatedAt)
        dest.writeString(userId)
        dest.writeTypedList(mAttachments)
        dest.writeString(nameAuthor)
        dest.writeString(mEndsAt)
        dest.writeString(conditions)
        dest.writeString(mUpdatedAt)
        dest.writeString(destiny)
        dest.writeString(urlDestiny)
        dest.writeTypedList(buttons)
        dest.writeString(hideTitle)
    }

    /**
     * Its only constructor reads from a Parcel, so the property initializers run first and the
     * three reads in init then overwrite them.
     */
    class PromoAttachment private constructor(parcel: Parcel) : Parcelable {

        @SerializedName("url")
        var url: String? = ""
        @SerializedName("type")
        var type: String? = ""
        @SerializedName("thumb_cover_image_url")
        private var mThumbImageUrl: String? = ""

        init {
            mThumbImageUrl = parcel.readString()
            type = parcel.readString()
            url = parcel.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the thumbnail URL, then type, then url, the same order init reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mThumbImageUrl)
            dest.writeString(type)
            dest.writeString(url)
        }

        /**
         * The companion named CREATOR becomes the static CREATOR field that Android looks up when
         * unparcelling. Promotion's Parcel constructor passes it to createTypedArrayList to
         * rebuild mAttachments.
         */
        companion object CREATOR : Parcelable.Creator<PromoAttachment> {
            override fun createFromParcel(parcel: Parcel): PromoAttachment {
                return PromoAttachment(parcel)
            }

            override fun newArray(size: Int): Array<PromoAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    object HideTitleKeys {
        const val HIDE_TITLE = "hide"
        const val INSIDE_TITLE = "inside"
        const val UNDER_TITLE = "under"
    }

    /**
     * Serves as the static CREATOR for Promotion, and Promotions also uses it to rebuild its
     * lists. TAG labels the log lines that hasButtons writes.
     */
    companion object CREATOR : Parcelable.Creator<Promotion> {
        const val TAG = "Promotion"

        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each destination kind carries its string form in value.
     */
    enum class PromoDestiny private constructor(val value: String) {
        DETAIL("detail"),
        WEB_EXTERNA("externalWeb")
    }
}
