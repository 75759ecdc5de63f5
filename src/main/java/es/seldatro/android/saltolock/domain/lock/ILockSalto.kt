/*
 * Lock client contract: init starts unlocking, using keyProvider and reporting through
 * resultListener.
 */
package es.seldatro.android.saltolock.domain.lock

import android.content.Context

interface ILockSalto {
    fun init(context: Context)

    val keyProvider: ILockSaltoKeyProvider

    val resultListener: ILockSaltoResultCallback
}
