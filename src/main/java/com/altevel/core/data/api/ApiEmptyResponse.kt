package com.altevel.core.data.api

/**
 * A successful response without a body (HTTP 204).
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
