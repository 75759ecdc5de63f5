/*
 * Value implementation of ILockSaltoResult; the data class gives structural equality and copy.
 */
package es.seldatro.android.saltolock.domain.lock

data class LockSaltoResult(override val code: Int, override val extraParams: String?) :
    ILockSaltoResult
