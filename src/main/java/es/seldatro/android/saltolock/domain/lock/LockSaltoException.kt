package es.seldatro.android.saltolock.domain.lock

/**
 * Exception representing an error caused while starting the lock
 * opening service via BLE.
 */
class LockSaltoException(errorMsg: String?, err: Throwable?) :
    RuntimeException(errorMsg, err) {
    /**
     * Fixed serialization id, kept so serialized instances stay compatible.
     */
    companion object {
        private const val serialVersionUID = -8276036571013224859L
    }
}
