/*
 * Holds a user-update request whose consent and commercial-message flags are nested in a Flags
 * object sent under the JSON key "user", and can be passed through a Parcel. The two
 * commercial-message accessors reach into that nested object, and the Parcel round trip stores
 * only the nested Flags.
 */
package net.cyritro.network.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class UserUpdateRequest : BaseRequest, Parcelable {

    /**
     * Only the two commercial-message accessor pairs below touch this field; the three disclaimer
     * flags have no accessor here.
     */
    @SerializedName("user") private var flags: Flags? = null

    fun getAcceptCommercialMessage() = flags?.acceptCommercialMessage

    /**
     * When flags is null, for example after reading a parcel that held none, the call has no
     * effect.
     */
    fun setAcceptCommercialMessage(value: Boolean?) {
        flags?.acceptCommercialMessage = value
    }

    fun getRejectCommercialMessageReason() = flags?.rejectCommercialMessageReason

    fun setRejectCommercialMessageReason(value: String?) {
        flags?.rejectCommercialMessageReason = value
    }

    /**
     * Creates an empty Flags so the setters have an object to write into.
     */
    constructor() {
        flags = Flags()
    }

    /**
     * Reads back the single parcelable that writeToParcel writes.
     */
    constructor(parcel: Parcel) {
        flags = parcel.readParcelable(Flags::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags parameter is the Parcelable write-flags value and is passed on to the nested
     * object; this.flags is the field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.flags, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcel finds by name when rebuilding
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserUpdateRequest> = object : Parcelable.Creator<UserUpdateRequest> {
            override fun createFromParcel(source: Parcel): UserUpdateRequest {
                return UserUpdateRequest(source)
            }

            override fun newArray(size: Int): Array<UserUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class Flags() : Parcelable {
        @SerializedName("acceptDisclLogin") var acceptDisclLogin: Boolean? = null
        @SerializedName("acceptDisclMarket") var acceptDisclMarket: Boolean? = null
        @SerializedName("acceptDisclTucuentas") var acceptDisclTucuentas: Boolean? = null
        @SerializedName("acceptCommercialMessage") var acceptCommercialMessage: Boolean? = null
        @SerializedName("rejectCommercialMessageReason") var rejectCommercialMessageReason: String? = null

        /**
         * Reads four booleans, then the reason, in the order writeToParcel writes them. A flag
         * that was null when written comes back as false.
         */
        constructor(parcel: Parcel) : this() {
            acceptDisclLogin = parcel.readBoolean()
            acceptDisclMarket = parcel.readBoolean()
            acceptDisclTucuentas = parcel.readBoolean()
            acceptCommercialMessage = parcel.readBoolean()
            rejectCommercialMessageReason = parcel.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Always write every flag so the layout matches the parcel constructor
            dest.writeBoolean(acceptDisclLogin ?: false)
            dest.writeBoolean(acceptDisclMarket ?: false)
            dest.writeBoolean(acceptDisclTucuentas ?: false)
            dest.writeBoolean(acceptCommercialMessage ?: false)
            // A null reason is read back as null.
            dest.writeString(rejectCommercialMessageReason)
        }

        val creator: Parcelable.Creator<Flags> = object : Parcelable.Creator<Flags> {
            override fun createFromParcel(source: Parcel): Flags {
                return Flags(source)
            }

            override fun newArray(size: Int): Array<Flags?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Flags> = object : Parcelable.Creator<Flags> {
                override fun createFromParcel(source: Parcel): Flags {
                    return Flags(source)
                }

                override fun newArray(size: Int): Array<Flags?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
