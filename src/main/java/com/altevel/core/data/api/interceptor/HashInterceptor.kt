/*
 * Signs each outgoing request by adding a "hash" parameter. getParameters collects the request's
 * own parameters, from the form body for POST and from the query string for every other method,
 * drops the "encuesta" parameter, then adds the endpoint name and the stored API secret. intercept
 * sorts these by key, joins the values with "~", and MD5-hashes the result into hex. addParameter
 * then appends that hash to the body or query. The secret takes part in the hash but is never
 * added to the request itself.
 */
package com.altevel.core.data.api.interceptor

import android.net.Uri
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.util.bodyToString
import com.altevel.core.util.toHexString
import com.altevel.core.util.toMd5
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

internal class HashInterceptor(
    private val sessionPreferences: SigmaModulePreferences<ModuleConfiguration>
) : Interceptor {

    companion object {
        const val PARAMETER_HASH = "hash"
        //MD5 hash parameter

        const val KEY_HASH_METHOD = "metodo"
        //Name of endpoint method parameter for MD5 hash

        const val KEY_HASH_SECRET = "secreto"
        //Name of endpoint secret parameter for MD5 hash

        private val AVOIDED_PARAMETERS = listOf("encuesta")
        //Avoided parameters to add on this interceptor
    }

    /**
     * The endpoint name is the last URL path segment, or an empty string when the path has none.
     * Note that these entries overwrite any request parameter with the same key.
     */
    private fun addExtraParameters(hash: HashMap<String, String>, originalUrl: String) {
        val extraParams = hashMapOf<String, String>()
        val parsedUri = Uri.parse(originalUrl)
        extraParams[KEY_HASH_METHOD] = parsedUri.lastPathSegment ?: ""
        extraParams[KEY_HASH_SECRET] = sessionPreferences.getApiSecret()
        hash.putAll(extraParams)
    }

    private fun addParameter(chain: Interceptor.Chain, key: String, value: String): Request {
        val original = chain.request()

        // A POST body is rebuilt as the old body text plus "&" plus the encoded new pair. The
        // content type is always reset to form-urlencoded, whatever the original body type was.
        if (original.method == "POST") {
            val requestBuilder = original.newBuilder()
            val form = FormBody.Builder()
                .add(key, value)
                .build()
            val oldBody = original.body?.bodyToString() ?: ""
            val prefix = oldBody + if (oldBody.isNotEmpty()) "&" else ""
            val newParams = form.bodyToString()
            val postBodyString = "$prefix$newParams"

            val mediaType = "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()
            val body = postBodyString.toRequestBody(mediaType)
            return requestBuilder.post(body).build()
        } else {
            val url = original.url.newBuilder()
                .addQueryParameter(key, value)
                .build()

            return original.newBuilder()
                .url(url)
                .build()
        }
    }

    private fun getParameters(chain: Interceptor.Chain): HashMap<String, String> {
        val original = chain.request()
        val originalHttpUrl = original.url
        val hashParameters: HashMap<String, String>

        if (original.method == "POST") {
            val parsedParams = original.body?.bodyToString() ?: ""
            // Each pair maps its text before the first "=" to its text after the last "=". A pair
            // with no "=" maps to itself, and a repeated key keeps its last value. An empty body
            // yields one entry with an empty key and an empty value.
            hashParameters =
                HashMap(parsedParams.split("&").map { it.split("=") }.associate { it.first() to it.last() })
            for (param in AVOIDED_PARAMETERS) {
                hashParameters.remove(param)
            }

        } else {
            hashParameters = hashMapOf()
            val queries = originalHttpUrl.queryParameterNames

            for ((index, query) in queries.withIndex()) {
                // When a query key repeats, only its last value is hashed.
                val value = originalHttpUrl.queryParameterValues(query).lastOrNull()
                if (value != null && !AVOIDED_PARAMETERS.contains(query))
                    hashParameters[query] = value
            }
        }

        addExtraParameters(hashParameters, originalHttpUrl.toString())

        return hashParameters
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Keys are sorted in natural String order. For example, with a=1, b=2, the endpoint
        // "login" and secret S, the order is a, b, metodo, secreto, giving "1~2~login~S".
        val sortedParameters = getParameters(chain).toSortedMap()
        val data = sortedParameters.values.joinToString("~")

        Timber.d("Keys   to calculate MD5: ${sortedParameters.keys}")
        // The secret's value is left out of the debug log.
        Timber.d("Values to calculate MD5: ${sortedParameters.filterKeys { it != KEY_HASH_SECRET }.values}")

        return chain.proceed(addParameter(chain, PARAMETER_HASH, data.toMd5().toHexString()))
    }
}
