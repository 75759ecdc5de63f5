/*
 * Adds a locale to the base request; reading locale before setLocale gives it a value throws a
 * NullPointerException.
 */
package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

class NewsRequest(accessToken: String?) : BaseRequest(accessToken) {

    @SerializedName("locale")
    var mLocale: String? = null

    val locale: String
        get() = mLocale!!

    fun setLocale(locale: String?) {
        mLocale = locale
    }

}
