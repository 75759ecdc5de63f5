/*
 * Groups a tutorial's id with its list of TutorialEntry items, filled from JSON by Gson or rebuilt
 * from a Parcel. The id is written as a tagged value followed by the typed list, and the init
 * block reads them back in that order, building each element with TutorialEntry's CREATOR.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Tutorial private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("tutorialEntries")
    var tutorialEntries: MutableList<TutorialEntry>? = java.util.ArrayList()

    @SerializedName("id")
    var id: Int?

    init {
        // readValue uses the type tag that writeValue stored, so a null id reads back as null.
        this.id = `in`.readValue(Int::class.java.classLoader) as Int?
        tutorialEntries = `in`.createTypedArrayList(TutorialEntry.Companion.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id may be null, so it is written as a value that also records a null.
        dest.writeValue(this@Tutorial.id)
        dest.writeTypedList(tutorialEntries)
    }

    /**
     * True only when the list exists and holds at least one entry; a list written to a Parcel as
     * null comes back null here.
     */
    fun hasValidEntries(): Boolean {
        return tutorialEntries != null && !tutorialEntries!!.isEmpty()
    }

    companion object {
        const val TAG: String = "Tutorial"

        @JvmField
        val CREATOR: Parcelable.Creator<Tutorial> = object : Parcelable.Creator<Tutorial> {
            override fun createFromParcel(source: Parcel): Tutorial {
                return Tutorial(source)
            }

            override fun newArray(size: Int): Array<Tutorial?> {
                return arrayOfNulls(size)
            }
        }
    }
}
