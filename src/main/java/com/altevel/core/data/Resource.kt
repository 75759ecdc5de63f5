/*
 * Wraps a result as a Status plus optional data and message; each factory fixes the status and
 * which fields are filled, so loading can keep earlier data while invalidToken carries neither
 * data nor message.
 */
package com.altevel.core.data

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> errorInvalidData(data: T?): Resource<T> = Resource(Status.ERROR_INVALID_DATA, data, null)

        fun <T> errorInvalidCertificate(msg: String): Resource<T> = Resource(Status.ERROR_INVALID_CERTIFICATE, null, msg)

        fun <T> invalidToken(): Resource<T> = Resource(Status.INVALID_TOKEN, null, null)
    }
}
