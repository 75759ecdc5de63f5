/*
 * Lists the outcome kinds a Resource reports, including three specific error cases.
 */
package com.altevel.core.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    ERROR_INVALID_DATA,
    ERROR_INVALID_CERTIFICATE,
    INVALID_TOKEN
}
