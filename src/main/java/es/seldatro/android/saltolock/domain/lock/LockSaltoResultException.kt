/*
 * Unchecked failure that carries a numeric error code and an optional cause.
 */
package es.seldatro.android.saltolock.domain.lock

class LockSaltoResultException(val errorCode: Int, err: Throwable?) :
    RuntimeException(err) {
    companion object {
        private const val serialVersionUID = 4878144287069990808L
    }
}
