/*
 * Holds three String settings, signinSecret, signinKey and refUniversidad, mapped by Gson from the
 * annotated keys and parceled as three Strings. The init block reads them in the same order
 * writeToParcel writes them, so reordering one side alone would hand each property another's
 * value.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UniversitasService private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("signinSecret")
    var signinSecret: String? = ""
    @SerializedName("signinKey")
    var signinKey: String? = ""
    @SerializedName("refUni")
    var refUniversidad: String? = ""

    init {
        this.signinSecret = `in`.readString()
        this.signinKey = `in`.readString()
        this.refUniversidad = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.signinSecret)
        parcel.writeString(this.signinKey)
        parcel.writeString(this.refUniversidad)
    }

    /**
     * Naming the companion CREATOR gives the class the static field Android uses to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UniversitasService> {
        override fun createFromParcel(parcel: Parcel): UniversitasService {
            return UniversitasService(parcel)
        }

        override fun newArray(size: Int): Array<UniversitasService?> {
            return arrayOfNulls(size)
        }
    }
}
