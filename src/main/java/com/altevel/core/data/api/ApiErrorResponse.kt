/*
 * Error case of ApiResponse, carrying an HTTP status code and message text.
 */
package com.altevel.core.data.api

data class ApiErrorResponse<T>(val code: Int, val errorMessage: String) : ApiResponse<T>()
