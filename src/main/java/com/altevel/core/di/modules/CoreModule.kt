/*
 * Builds a Retrofit instance from a module's SigmaModulePreferences. It sets up an OkHttp client
 * with timeouts and four interceptors, the base URL, Gson conversion, and a call adapter factory.
 * The private factory checks each service method's return type and gives LiveDataCallAdapter the
 * body type nested in ApiResponse.
 */
package com.altevel.core.di.modules

import android.content.Context
import androidx.lifecycle.LiveData
import com.altevel.core.data.api.ApiResponse
import com.altevel.core.data.api.adapter.LiveDataCallAdapter
import com.altevel.core.data.api.interceptor.HashInterceptor
import com.altevel.core.data.api.interceptor.HeaderInterceptor
import com.altevel.core.data.api.interceptor.HostInterceptor
import com.altevel.core.data.api.interceptor.SigmaParametersInterceptor
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client every Sigma module uses: its base URL, timeouts and the Sigma
 * interceptors (common parameters, request hash, host, headers) come from the module's
 * preferences.
 */
object CoreModule {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideRetrofit(context: Context, preferences: SigmaModulePreferences<*>): Retrofit {
        // Unchecked cast: the star-projected preferences are treated as holding a
        // ModuleConfiguration so the typed getters can be called.
        val prefs = preferences as SigmaModulePreferences<ModuleConfiguration>
        // Both timeouts are read as milliseconds. OkHttp runs application interceptors in the
        // order they are added, so the hash interceptor sees each request after the host, header
        // and parameter interceptors have run.
        val client = OkHttpClient.Builder()
            .callTimeout(prefs.getApiCallTimeout(), TimeUnit.MILLISECONDS)
            .readTimeout(prefs.getApiReadTimeout(), TimeUnit.MILLISECONDS)
            .addInterceptor(HostInterceptor(prefs))
            .addInterceptor(HeaderInterceptor(prefs))
            .addInterceptor(SigmaParametersInterceptor(context, prefs))
            .addInterceptor(HashInterceptor(prefs))
            .build()
        return Retrofit.Builder()
            .baseUrl(prefs.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    /**
     * Adapts calls declared as LiveData<ApiResponse<T>>.
     */
    private class LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null tells Retrofit this factory does not handle the type, so other
            // adapters or the default Call are tried.
            if (getRawType(returnType) != LiveData::class.java) return null
            val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
            // For LiveData<ApiResponse<User>> the observable type is ApiResponse<User> and the
            // adapter receives User. A LiveData of any other type fails this require with
            // IllegalArgumentException.
            require(getRawType(observableType) == ApiResponse::class.java && observableType is ParameterizedType) { "type must be ApiResponse<T>" }
            return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
        }
    }
}
