/*
 * Carries promotions, pagination, an access token, a survey URL and promo categories, filled by
 * Gson from the JSON keys in the annotations or rebuilt from an Android Parcel. The reads in the
 * init block mirror writeToParcel field for field, so the two must change together: a new field
 * needs a read and a write at the same position.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Pagination
import net.cyritro.global.models.PromoCategory
import net.cyritro.global.models.Promotions

class PromotionsResponse private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("promotions")
    val promotions: Promotions?

    @SerializedName("pagination")
    val pagination: Pagination?

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("npsSurveyUrl")
    var npsSurveyUrl: String? = ""

    @SerializedName("categories")
    var listCategories: List<PromoCategory>? = ArrayList()


    /**
     * Kotlin runs the property initializers above before this block, so the empty defaults are
     * replaced by whatever the parcel holds, including null strings or a null list.
     */
    init {
        promotions = `in`.readParcelable(Promotions::class.java.classLoader)
        pagination = `in`.readParcelable(Pagination::class.java.classLoader)
        accessToken = `in`.readString()
        npsSurveyUrl = `in`.readString()
        listCategories = `in`.createTypedArrayList(PromoCategory.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PromotionsResponse{" +
                "mPromotions=" + promotions +
                ", mPagination=" + pagination +
                ", mAccessToken='" + accessToken + '\''.toString() +
                ", mShowNpsSurvey='" + npsSurveyUrl + '\''.toString() +
                ", mListCategories=" + listCategories +
                '}'.toString()
    }

    /**
     * Writes in the exact order the init block reads: promotions, pagination, token, survey URL,
     * then the typed category list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(promotions, flags)
        dest.writeParcelable(pagination, flags)
        dest.writeString(accessToken)
        dest.writeString(npsSurveyUrl)
        dest.writeTypedList(listCategories)
    }

    companion object {

        const val TAG = "PromotionsResponseData"

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionsResponse> = object : Parcelable.Creator<PromotionsResponse> {
            override fun createFromParcel(`in`: Parcel): PromotionsResponse {
                return PromotionsResponse(`in`)
            }

            override fun newArray(size: Int): Array<PromotionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
