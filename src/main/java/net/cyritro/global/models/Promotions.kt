/*
 * Groups the promotion lists that arrive under the JSON keys all, widget, highlighted and
 * superpromotion, and parcels them so the whole set can pass between Android components. Each list
 * is rebuilt one element at a time through Promotion.CREATOR, and a private cache timestamp
 * travels with the lists in the parcel.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Promotions() : Parcelable {

    @SerializedName("all")
    var promotionList: MutableList<Promotion>? = mutableListOf()
    @SerializedName("widget")
    var widgetList: MutableList<Promotion>? = mutableListOf()
    @SerializedName("highlighted")
    var highlighted: MutableList<Promotion>? = mutableListOf()
    @SerializedName("superpromotion")
    var superPromoList: MutableList<Promotion>? = mutableListOf()
    private var cacheTimeStamp: Long? = null

    /**
     * Reads the timestamp first, then the lists in the order all, highlighted, superpromotion,
     * widget. This matches writeToParcel, not the order the fields are declared in.
     */
    constructor(parcel: Parcel) : this() {
        cacheTimeStamp = parcel.readValue(Long::class.java.classLoader) as Long?
        promotionList = parcel.createTypedArrayList(Promotion.CREATOR)
        highlighted = parcel.createTypedArrayList(Promotion.CREATOR)
        superPromoList = parcel.createTypedArrayList(Promotion.CREATOR)
        widgetList = parcel.createTypedArrayList(Promotion.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true only when the highlighted list exists and holds at least one item; a null or
     * empty list gives false.
     */
    fun hasValidHighlightedPromotions(): Boolean {
        return highlighted != null && highlighted?.isNotEmpty() ?: false
    }

    /**
     * Applies the same check to the all list: null or empty gives false.
     */
    fun hasValidPromotions(): Boolean {
        return promotionList != null && promotionList?.isNotEmpty() ?: false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(cacheTimeStamp)
        dest.writeTypedList(promotionList)
        dest.writeTypedList(highlighted)
        dest.writeTypedList(superPromoList)
        dest.writeTypedList(widgetList)
    }

    companion object CREATOR : Parcelable.Creator<Promotions> {
        override fun createFromParcel(parcel: Parcel): Promotions {
            return Promotions(parcel)
        }

        override fun newArray(size: Int): Array<Promotions?> {
            return arrayOfNulls(size)
        }
    }
}
