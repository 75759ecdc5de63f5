/*
 * Sends the non-null photo string given at construction under the "photo" key.
 */
package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

class OnboardPhotoRequest(accessToken: String?, mPhoto: String) : BaseRequest(accessToken) {

    @SerializedName("photo")
    var photo: String = mPhoto
}
