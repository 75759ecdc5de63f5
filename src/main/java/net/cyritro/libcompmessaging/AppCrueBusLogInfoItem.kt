/*
 * Immutable record of one request and its response, all as strings: date, method, request body,
 * response code, endpoint and response body. postLogEvent stores it as a Serializable in a Bundle.
 */
package net.cyritro.libcompmessaging

import java.io.Serializable

class AppCrueBusLogInfoItem(
    mDate: String,
    mRequestMethod: String,
    mRequestBody: String,
    mResponseCode: String,
    mEndpoint: String,
    mResponseBody: String
) : Serializable {
    val date: String = mDate
    val requestMethod: String = mRequestMethod
    val requestBody: String = mRequestBody
    val responseCode: String = mResponseCode
    val endpoint: String = mEndpoint
    val responseBody: String = mResponseBody

}
