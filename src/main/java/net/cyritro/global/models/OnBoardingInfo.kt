/*
 * Holds onboarding settings filled by Gson: an active flag, role and tag lists, and a view filter
 * that defaults to the value of OnboardTuiOptions.BOTH. It is Parcelable, and the Parcel
 * constructor reads the fields in the exact order writeToParcel writes them.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.features.onboardbiometrics.OnboardTuiOptions

class OnBoardingInfo : Parcelable {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("roles")
    var roles: List<String>? = ArrayList()

    @SerializedName("tags")
    var tags: List<String>? = ArrayList()

    @SerializedName("viewFilters")
    var mViewFilters: String? = OnboardTuiOptions.BOTH.value

    val viewFilters: String?
        get() = mViewFilters

    /**
     * Returns false for both a null and an empty list, so a JSON roles value of [] gives false,
     * the same as null.
     */
    fun hasRoles(): Boolean {
        return this.roles != null && this.roles!!.isNotEmpty()
    }

    fun hasTags(): Boolean {
        return this.tags != null && this.tags!!.isNotEmpty()
    }

    constructor() {}

    constructor(`in`: Parcel) {
        this.active = `in`.readByte() != 0.toByte()
        // createStringArrayList pairs with writeStringList, and a null list written there reads
        // back as null, not as an empty list.
        this.roles = `in`.createStringArrayList()
        this.tags = `in`.createStringArrayList()
        this.mViewFilters = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (this.active) 1 else 0).toByte())
        dest.writeStringList(this.roles)
        dest.writeStringList(this.tags)
        dest.writeString(this.mViewFilters)
    }

    /**
     * The labels keep the m prefix, so the logged names differ from both the property names and
     * the JSON keys.
     */
    override fun toString(): String {
        return "OnBoardingInfo{" +
                "mActive='" + active + '\'' +
                ", mRoles=" + roles +
                ", mTags=" + tags +
                ", mViewFilters=" + mViewFilters +
                '}'
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingInfo> {
        override fun createFromParcel(`in`: Parcel): OnBoardingInfo {
            return OnBoardingInfo(`in`)
        }

        override fun newArray(size: Int): Array<OnBoardingInfo?> {
            return arrayOfNulls(size)
        }
    }


}
