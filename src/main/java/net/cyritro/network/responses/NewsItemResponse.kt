/*
 * Holds a page of News items with its Pagination, an access token and a header image, as filled by
 * Gson and passed in a Parcel. writeToParcel and the private parcel constructor handle the four
 * fields in the same order: news, pagination, accessToken, headerImage.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.News
import net.cyritro.global.models.Pagination

class NewsItemResponse : Parcelable {

    @SerializedName("news") var news: List<News> = ArrayList()
    /**
     * Has no initializer; it is assigned only in the parcel constructor.
     */
    @SerializedName("pagination") val pagination: Pagination?
    @SerializedName("accessToken") var accessToken: String? = ""
    @SerializedName("headerImage") var headerImage: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(news)
        dest.writeParcelable(pagination, flags)
        dest.writeString(accessToken)
        dest.writeString(headerImage)
    }

    private constructor(`in`: Parcel) {
        // The !! throws if the parcel holds a null list where a typed list is expected.
        news = `in`.createTypedArrayList(News.CREATOR)!!
        pagination = `in`.readParcelable<Pagination>(Pagination::class.java.classLoader)
        accessToken = `in`.readString()
        headerImage = `in`.readString()
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItemResponse> = object : Parcelable.Creator<NewsItemResponse> {
            override fun createFromParcel(source: Parcel): NewsItemResponse {
                return NewsItemResponse(source)
            }

            override fun newArray(size: Int): Array<NewsItemResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
