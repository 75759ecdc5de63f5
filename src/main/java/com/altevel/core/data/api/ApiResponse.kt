/*
 * Wraps a Retrofit outcome in one of three sealed cases: ApiSuccessResponse for a non-empty
 * successful body, ApiEmptyResponse for a successful call with no body or status 204, and
 * ApiErrorResponse for any failure. Callers branch on the subclass rather than inspecting the raw
 * Response.
 */
package com.altevel.core.data.api

import retrofit2.Response

sealed class ApiResponse<T> {

    companion object {

        /**
         * Failures with no HTTP response, such as a network exception, are reported as code 500
         * with the exception message.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(500, error.message ?: "unknown error")
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 204 is treated as empty even if Retrofit produced a body object.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    // The code is fixed at 200 here, whatever 2xx status actually arrived.
                    ApiSuccessResponse(200, body, response.message())
                }
            } else {
                val msg = response.errorBody()?.string()
                // The error body text is preferred, and the HTTP status message is used when the
                // body is missing or empty.
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message()
                } else {
                    msg
                }
                ApiErrorResponse(response.code(), errorMsg ?: "unknown error")
            }
        }
    }
}
