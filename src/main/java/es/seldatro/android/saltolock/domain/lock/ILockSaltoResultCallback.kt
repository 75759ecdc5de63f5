/*
 * Receives an unlock outcome: a result on success, an exception otherwise.
 */
package es.seldatro.android.saltolock.domain.lock

interface ILockSaltoResultCallback {
    fun onSuccess(lockSaltoResult: ILockSaltoResult)

    fun onFailure(error: LockSaltoResultException)
}
