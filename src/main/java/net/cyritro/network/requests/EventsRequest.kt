/*
 * Adds optional filter fields to the base request. Each stays null until set, and Gson's default
 * serialization leaves null fields out.
 */
package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

class EventsRequest(mAccessToken: String?) : BaseRequest(mAccessToken) {

    @SerializedName("destinyType")
    var destinyType: String? = null

    @SerializedName("filterBy")
    var filterBy: String? = null

    @SerializedName("fromDate")
    var fromDate: String? = null

    @SerializedName("toDate")
    var toDate: String? = null

    @SerializedName("showCategories")
    var showCategories: Boolean? = null
}
