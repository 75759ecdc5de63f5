/*
 * Adds a common set of parameters to each request passing through this OkHttp interceptor: app
 * version name and code, operating system, timestamp, device language with a derived country, and
 * the user token and pocket credentials when stored. intercept chooses where they go by method: a
 * POST gets them appended to a form-encoded body, any other method gets them as URL query
 * parameters. Both addParameters overloads read the same preferences and constants and add the
 * same keys in the same order, so a change to one should be mirrored in the other.
 */
package com.altevel.core.data.api.interceptor

import android.content.Context

import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.util.TimeUtils
import com.altevel.core.util.bodyToString
import com.altevel.core.util.versionCode
import com.altevel.core.util.versionName

import java.util.Locale

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response

import timber.log.Timber

/**
 * Interceptor for all the common params
 *
 */
internal class SigmaParametersInterceptor(
    private val context: Context,
    private val sessionPreferences: SigmaModulePreferences<ModuleConfiguration>
) : Interceptor {

    /**
     * Inject with the builder all the common params of the app.
     *
     * @param urlBuilder builder object to generate the url.
     * @return the built url.
     */
    private fun addParameters(urlBuilder: HttpUrl.Builder): HttpUrl {
        // addQueryParameter appends rather than replaces, so a key already present in the original
        // URL ends up sent twice.
        Timber.d("Adding extra parameters to request")

        urlBuilder.addQueryParameter(
            PARAMETER_KEY_VERSION,
            context.versionName
        )

        urlBuilder.addQueryParameter(
            PARAMETER_KEY_OPERATING_SYSTEM,
            PARAMETER_KEY_OPERATING_SYSTEM_VALUE
        )

        urlBuilder.addQueryParameter(
            PARAMETER_KEY_ID_COMPILATION,
            context.versionCode.toString()
        )

        // The timestamp is read on every call, so each request carries its own current value.
        urlBuilder.addQueryParameter(PARAMETER_KEY_ID_TIME, TimeUtils.getTimestamp().toString())

        urlBuilder.addQueryParameter(PARAMETER_KEY_LANGUAGE, Locale.getDefault().language)
        // The country is looked up from the language, falling back to ES; for example, language en
        // gives GB, while de is not in the map and gives ES.
        urlBuilder.addQueryParameter(
            PARAMETER_KEY_COUNTRY,
            ACCEPTED_DUO_LANGUAGE_COUNTRY[Locale.getDefault().language] ?: "ES"
        )

        // The token is sent only when it is stored and non-empty.
        if (!sessionPreferences.getUserToken().isNullOrEmpty())
            urlBuilder.addQueryParameter(PARAMETER_KEY_TOKEN, sessionPreferences.getUserToken())

        // The multi flag is always sent. The pocket flag, id and token are added together only
        // when both id and token are non-null, so an empty string still counts as present.
        return urlBuilder
            .addQueryParameter(PARAMETER_KEY_MULTI, "true")
            .also {
                // Pocket id and pocket token
                val pocketId = sessionPreferences.getPocketId()
                val pocketToken = sessionPreferences.getPocketToken()
                if (pocketId != null && pocketToken != null) {
                    it.addQueryParameter(PARAMETER_KEY_POCKET, "true")
                    it.addQueryParameter(PARAMETER_KEY_POCKET_ID, pocketId )
                    it.addQueryParameter(PARAMETER_KEY_POCKET_TOKEN, pocketToken )
                }
            }.build()
    }

    /**
     * Inject with the builder all the common params of the app.
     *
     * @param formBodyBuilder builder object to generate the body.
     * @return the built body.
     */
    private fun addParameters(formBodyBuilder: FormBody.Builder): FormBody {
        // Builds a separate form body with the same keys and fallbacks as the URL overload;
        // intercept serialises it and joins it to the original body text.
        Timber.d("Adding extra parameters to request")

        formBodyBuilder.add(
            PARAMETER_KEY_VERSION,
            context.versionName
        )

        formBodyBuilder.add(
            PARAMETER_KEY_OPERATING_SYSTEM,
            PARAMETER_KEY_OPERATING_SYSTEM_VALUE
        )

        formBodyBuilder.add(
            PARAMETER_KEY_ID_COMPILATION,
            context.versionCode.toString()
        )

        formBodyBuilder.add(PARAMETER_KEY_ID_TIME, TimeUtils.getTimestamp().toString())

        formBodyBuilder.add(PARAMETER_KEY_LANGUAGE, Locale.getDefault().language)
        formBodyBuilder.add(
            PARAMETER_KEY_COUNTRY,
            ACCEPTED_DUO_LANGUAGE_COUNTRY[Locale.getDefault().language] ?: "ES"
        )

        if (!sessionPreferences.getUserToken().isNullOrEmpty())
            formBodyBuilder.add(PARAMETER_KEY_TOKEN, sessionPreferences.getUserToken())

        return formBodyBuilder
            .add(PARAMETER_KEY_MULTI, "true")
            .also {
                // Pocket id and pocket token
                val pocketId = sessionPreferences.getPocketId()
                val pocketToken = sessionPreferences.getPocketToken()
                if (pocketId != null && pocketToken != null) {
                    it.add(PARAMETER_KEY_POCKET, "true")
                    it.add(PARAMETER_KEY_POCKET_ID, pocketId )
                    it.add(PARAMETER_KEY_POCKET_TOKEN, pocketToken )
                }
            }.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only the exact method string POST takes the body path; PUT, PATCH and the rest fall
        // through to the query-parameter branch and keep their body unchanged.
        if (request.method == "POST") {
            val newRequest = request.newBuilder()
            val formBodyBuilder = FormBody.Builder()

            val newBody = addParameters(formBodyBuilder)

            // A POST with no body gives an empty string, so the join below adds no leading
            // ampersand.
            val alreadyHasBody = request.body?.bodyToString() ?: ""

            // For example, an existing body a=1 and added text av=3 join as a=1&av=3; with no
            // existing body the result is just av=3.
            var stringData = buildString {
                append(alreadyHasBody).append(if (alreadyHasBody.isEmpty()) "" else "&").append(newBody.bodyToString())
            }

            // The new body is always labelled form-urlencoded UTF-8, whatever media type the
            // original body had.
            val mediaType = "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()
            val requestBody: RequestBody = RequestBody.create(mediaType, stringData)

            // Only the body is replaced; newBuilder keeps the original URL and headers.
            val result = newRequest.post(requestBody).build()

            return chain.proceed(result)
        } else {
            val urlBuilder = request.url.newBuilder()

            val result = request.newBuilder().url(addParameters(urlBuilder)).build()

            return chain.proceed(result)
        }
    }

    companion object {
        const val PARAMETER_KEY_ID_REGISTRY = "nid"
        const val PARAMETER_KEY_VERSION = "av"
        const val PARAMETER_KEY_OPERATING_SYSTEM = "os"
        const val PARAMETER_KEY_OPERATING_SYSTEM_VALUE = "ANDROID"
        const val PARAMETER_KEY_ID_COMPILATION = "avc"
        const val PARAMETER_KEY_ID_TIME = "time"
        const val PARAMETER_KEY_LANGUAGE = "idioma"
        const val PARAMETER_KEY_COUNTRY = "pais"
        const val PARAMETER_KEY_TOKEN = "token"
        const val PARAMETER_KEY_MULTI = "multi"
        const val PARAMETER_KEY_POCKET = "pocket"
        const val PARAMETER_KEY_POCKET_ID = "pocket_id"
        const val PARAMETER_KEY_POCKET_TOKEN = "pocket_token"
        /**
         * Maps a device language code to the country sent with it.
         */
        val ACCEPTED_DUO_LANGUAGE_COUNTRY = mapOf(
            "ca" to "ES",
            "es" to "ES",
            "eu" to "ES",
            "gl" to "ES",
            "en" to "GB",
            "fr" to "FR",
            "it" to "IT",
            "pt" to "PT"
        )
    }
}
