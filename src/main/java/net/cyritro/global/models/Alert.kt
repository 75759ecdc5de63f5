/*
 * Describes an alert with a type, a text and an optional web link, read from JSON or from a
 * Parcel, and offers checks on its type, its completeness and its link.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns

import com.google.gson.annotations.SerializedName

import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiacore.StringUtils

open class Alert : Parcelable {

    @SerializedName("alertTypeDesc")
    var alertTypeDesc: String? = ""

    @SerializedName("text")
    var text: String? = ""

    @SerializedName("webLink")
    var webLink: String?= null

    /**
     * This is a case-sensitive prefix test: "LOGIN_X" gives true, while "login" or a null type
     * gives false.
     */
    fun isLoginAlert(): Boolean {
        return  alertTypeDesc?.startsWith("LOGIN") == true
    }

    /**
     * Only null counts as missing here, so an empty type or an empty text still passes.
     */
    fun isValidAlert(): Boolean {
        return alertTypeDesc != null && text != null
    }

    /**
     * The emptiness check runs first, so PatternUtils.match against Patterns.WEB_URL is reached
     * only when StringUtils.isEmptyOrNull reports false.
     */
    fun isValidWebLink(): Boolean {
        return !StringUtils.isEmptyOrNull(webLink) && PatternUtils.match(Patterns.WEB_URL, webLink)
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one side without the other
     * shifts every later value.
     */
    constructor(`in`: Parcel) {
        this.alertTypeDesc = `in`.readString()
        this.text = `in`.readString()
        this.webLink = `in`.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertTypeDesc)
        parcel.writeString(text)
        parcel.writeString(webLink)
    }

    /**
     * A null field prints as the word null inside the quotes, as in webLink='null'.
     */
    override fun toString(): String {
        return "Alert{" +
                "alertTypeDesc='" + alertTypeDesc + '\''.toString() +
                ", text='" + text + '\''.toString() +
                ", webLink='" + webLink + '\''.toString() +
                '}'.toString()
    }

    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(parcel)
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }

}
