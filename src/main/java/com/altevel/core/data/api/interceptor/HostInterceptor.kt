/*
 * Points every request at the base URL currently stored in session preferences. It replaces the
 * scheme, the host and, when given, the port, while keeping the request's own path and query.
 */
package com.altevel.core.data.api.interceptor

import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URL

internal class HostInterceptor(
    private val sessionPreferences: SigmaModulePreferences<ModuleConfiguration>,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrl = sessionPreferences.getBaseUrl()
        // A malformed stored base URL makes the URL constructor throw MalformedURLException, which
        // is an IOException.
        val newUrl = URL(baseUrl)

        val scheme: String = newUrl.protocol
        val host: String = newUrl.host
        val port: Int = newUrl.port

        val original: Request = chain.request()
        val builder: HttpUrl.Builder = original.url.newBuilder()
            .scheme(scheme)
            .host(host)
        // java.net.URL reports -1 when the base URL names no port. In that case the builder's
        // existing port is left as it is.
        val newHttpUrl: HttpUrl = if (port != -1) {
            builder.port(port).build()
        } else {
            builder.build()
        }
        val newRequest: Request = original.newBuilder()
            .url(newHttpUrl)
            .build()
        return chain.proceed(newRequest)
    }
}
