package net.cyritro.libuniversiaet.utils

/**
 * Callback to retry an action after a connection error.
 */
interface OnConnectionErrorRetryListener {
    fun onRetry()
}
