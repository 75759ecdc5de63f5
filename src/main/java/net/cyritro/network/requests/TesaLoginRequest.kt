/*
 * Always sends deviceOs as the fixed, read-only string "1".
 */
package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

class TesaLoginRequest(accessToken: String?) : BaseRequest(accessToken) {

    @SerializedName("deviceOs")
    val deviceOs: String = "1"

}
