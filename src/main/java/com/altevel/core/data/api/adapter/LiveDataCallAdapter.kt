/*
 * Lets Retrofit service methods return LiveData of ApiResponse. adapt wraps each Call in a
 * LiveData that starts the request when it first gets an observer and publishes the result wrapped
 * by ApiResponse.create.
 */
package com.altevel.core.data.api.adapter

import androidx.lifecycle.LiveData
import com.altevel.core.data.api.ApiResponse
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) :
    CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType(): Type {
        return responseType
    }

    /**
     * Each returned LiveData owns its own Call and emits at most one value, either the response or
     * the failure.
     */
    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {

            private val started = AtomicBoolean(false)

            override fun onActive() {
                // The call is only enqueued the first time the LiveData becomes active
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // postValue is used because it may be called from any thread, unlike
                            // setValue.
                            postValue(ApiResponse.create(throwable))
                        }

                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(ApiResponse.create(response))
                        }
                    })
                }
            }
        }
    }
}
