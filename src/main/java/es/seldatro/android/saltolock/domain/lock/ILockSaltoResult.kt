/*
 * Unlock outcome view: a numeric code and optional extra text.
 */
package es.seldatro.android.saltolock.domain.lock

interface ILockSaltoResult {
    val code: Int

    val extraParams: String?
}
