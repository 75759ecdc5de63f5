/*
 * Sends an onboarding id and three device details with the base request. Each value comes from the
 * constructor, is non-null, and can be reassigned later; the deviceOS property serializes under
 * the key "deviceOs".
 */
package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

class OnboardGatherRequest(
        accessToken: String?,
        onboardingId: String,
        deviceOS: String,
        deviceModel: String,
        deviceVersion: String
) : BaseRequest(accessToken) {

    @SerializedName("onboardingId")
    var onboardingId: String = onboardingId

    @SerializedName("deviceOs")
    var deviceOS: String = deviceOS

    @SerializedName("deviceModel")
    var deviceModel: String = deviceModel

    @SerializedName("deviceVersion")
    var deviceVersion: String = deviceVersion
}
