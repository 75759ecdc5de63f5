/*
 * Forwards to ownerProducer on every invoke without caching, so each call may yield a different
 * owner.
 */
package es.seldatro.android.saltolock.ui

import androidx.lifecycle.ViewModelStoreOwner

class SaltoFragmentSpecialViewModelsOwner(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
