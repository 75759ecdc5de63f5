/*
 * Adds an "Authorization: Bearer <token>" header using the user token from session preferences.
 */
package com.altevel.core.data.api.interceptor

import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class HeaderInterceptor(
    private val sessionPreferences: SigmaModulePreferences<ModuleConfiguration>,
) : Interceptor {

    companion object {
        const val HEADER_TOKEN = "Authorization"
    }

    /**
     * The header is added only when the request does not already carry it and the content is
     * non-empty, so a header set by the caller is never overridden.
     */
    private fun addHeader(
        builder: Request.Builder,
        chain: Interceptor.Chain,
        header: String,
        content: String?
    ) {
        if (chain.request().header(header) == null && !content.isNullOrEmpty()) {
            builder.addHeader(header, content)
        }
    }

    private fun getTokenHeader(): String? {
        val token = sessionPreferences.getUserToken()
        // When the stored token is empty, this returns null and no auth header is sent.
        return if (token.isNotEmpty()) "Bearer $token" else null
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        //Add auth header
        addHeader(builder, chain, HEADER_TOKEN, getTokenHeader())
        return chain.proceed(builder.build())
    }
}
