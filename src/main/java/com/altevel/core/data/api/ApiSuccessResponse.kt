/*
 * Success case of ApiResponse, holding the non-null body and status message.
 */
package com.altevel.core.data.api

data class ApiSuccessResponse<T>(val code: Int, val body: T, val message: String) : ApiResponse<T>()
