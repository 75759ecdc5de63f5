/*
 * Models a challenge with its texts, images, start and end values, options, attachments, prizes
 * and conditions, mapped from JSON by the SerializedName keys and passed between Android
 * components as a Parcel. The empty primary constructor leaves every field at its default. The
 * Parcel constructor rebuilds the fields from the stream that writeToParcel produces, so the two
 * must keep the same field order and types. The has methods give null-safe emptiness checks for
 * three of the lists.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Challenge() : Parcelable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("nameAuthor")
    var author: String? = ""

    @SerializedName("description")
    var challengeDescription: String? = ""

    @SerializedName("url")
    var url: String? = ""

    @SerializedName("question")
    var question: String? = ""

    @SerializedName("answerType")
    var answerType: String? = ""

    @SerializedName("imgHeader")
    var challengeTitImage: String? = ""

    @SerializedName("subscriptionCategory")
    var category: String? = ""

    @SerializedName("imgDetail")
    var challengeImgDetail: String? = ""

    /**
     * The list fields start empty rather than null, but a setter or a Parcel can still set them to
     * null, which is why the has methods check for null first.
     */
    @SerializedName("challengeOptions")
    var challengeOptions: List<ChallengeOptions>? = ArrayList()

    @SerializedName("attachments")
    var attachments: List<ChallengeAttachment>? = ArrayList()

    @SerializedName("recipientRoleName")
    var recipientRoleName: String? = ""

    @SerializedName("importCode")
    var importCode: String? = ""

    @SerializedName("prizes")
    var prizes: List<ChallengePrize>? = ArrayList()

    @SerializedName("conditions")
    var conditions: List<String>? = ArrayList()

    /**
     * Unlike the other fields, these two are non-null, so each is parcelled as a single byte with
     * no null case.
     */
    @SerializedName("isActive")
    var isActive: Boolean = false

    @SerializedName("isPocket")
    var isPocket: Boolean = false

    @SerializedName("startsAt")
    var startsAt: Long? = null

    @SerializedName("endsAt")
    var endsAt: Long? = null

    /**
     * Reads in exactly the order writeToParcel writes, and a mismatch in count or type misaligns
     * every later field. Because id, startsAt and endsAt are read as primitives, a null written as
     * 0 comes back as 0, never as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        isActive = parcel.readByte() != 0.toByte()
        isPocket = parcel.readByte() != 0.toByte()
        title = parcel.readString()
        author = parcel.readString()
        challengeDescription = parcel.readString()
        url = parcel.readString()
        startsAt = parcel.readLong()
        endsAt = parcel.readLong()
        question = parcel.readString()
        answerType = parcel.readString()
        challengeTitImage = parcel.readString()
        category = parcel.readString()
        challengeImgDetail = parcel.readString()
        // A list written as null comes back null, and an empty one comes back empty, because
        // writeTypedList records a size of -1 for null.
        challengeOptions = parcel.createTypedArrayList(ChallengeOptions.CREATOR)
        attachments = parcel.createTypedArrayList(ChallengeAttachment.CREATOR)
        recipientRoleName = parcel.readString()
        importCode = parcel.readString()
        prizes = parcel.createTypedArrayList(ChallengePrize.CREATOR)
        conditions = parcel.createStringArrayList()

    }

    /**
     * The !! is needed because attachments is a mutable property that Kotlin cannot smart-cast
     * after the null check. A null or an empty list gives false.
     */
    fun hasAttachments(): Boolean {
        return attachments != null && attachments!!.isNotEmpty()
    }

    fun hasConditions(): Boolean {
        return conditions != null && conditions!!.isNotEmpty()
    }

    fun hasPrizes(): Boolean {
        return prizes != null && prizes!!.isNotEmpty()
    }

    /**
     * String fields are quoted, while lists print through their own toString. The label for
     * challengeImgDetail reads challengeImageDetail.
     */
    override fun toString(): String {
        return "Challenge{" +
                "id=" + id +
                ", isActive=" + isActive +
                ", isPocket=" + isPocket +
                ", title='" + title + '\''.toString() +
                ", author='" + author + '\''.toString() +
                ", challengeDescription='" + challengeDescription + '\''.toString() +
                ", url='" + url + '\''.toString() +
                ", startsAt=" + startsAt +
                ", endsAt=" + endsAt +
                ", question='" + question + '\''.toString() +
                ", answerType='" + answerType +
                '\''.toString() +
                ", challengeTitImage='" + challengeTitImage +
                '\''.toString() +
                ", category='" + category + '\''.toString() +
                ", challengeImageDetail='" + challengeImgDetail +
                '\''.toString() +
                ", challengeOptions=" + challengeOptions +
                ", attachments=" + attachments +
                ", recipientRoleName='" + recipientRoleName +
                '\''.toString() +
                ", importCode='" + importCode +
                '\''.toString() +
                ", prizes=" + prizes +
                ", conditions=" + conditions +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract for the Parcel constructor. For example, with a null id and
     * isActive true, the stream starts with the int 0 and then the byte 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The reading constructor always reads these values, so a default keeps the parcel aligned
            writeInt(id ?: 0)
            writeByte(if (isActive) 1 else 0)
            writeByte(if (isPocket) 1 else 0)
            writeString(title)
            writeString(author)
            writeString(challengeDescription)
            writeString(url)
            writeLong(startsAt ?: 0L)
            writeLong(endsAt ?: 0L)
            writeString(question)
            writeString(answerType)
            writeString(challengeTitImage)
            writeString(category)
            writeString(challengeImgDetail)
            // Each typed list writes its size and then passes each element through that element's
            // own writeToParcel.
            writeTypedList(challengeOptions)
            writeTypedList(attachments)
            writeString(recipientRoleName)
            writeString(importCode)
            writeTypedList(prizes)
            writeStringList(conditions)
        }

    }
    /**
     * Naming the companion CREATOR gives Challenge the static CREATOR field that Parcel looks up
     * when it rebuilds the class.
     */
    companion object CREATOR : Parcelable.Creator<Challenge> {
        const val TAG = "Challenge"

        override fun createFromParcel(parcel: Parcel): Challenge {
            return Challenge(parcel)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
