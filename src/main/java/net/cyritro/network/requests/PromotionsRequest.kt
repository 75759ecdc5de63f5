/*
 * Adds an optional filter and category flag, both null by default. groupBy defaults to four
 * pipe-separated names and can be overwritten.
 */
package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

class PromotionsRequest(mAccessToken: String?) : BaseRequest(mAccessToken) {

    @SerializedName("filterBy")
    var filterBy: String? = null

    @SerializedName("groupBy")
    var groupBy: String = "all|highlighted|superpromotion|widget"

    @SerializedName("showCategories")
    var showCategories: Boolean? = null
}
