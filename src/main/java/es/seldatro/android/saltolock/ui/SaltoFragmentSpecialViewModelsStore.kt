/*
 * Returns the ViewModelStore of the lazily resolved owner, producing that owner on first access
 * through ownerDelegate.
 */
package es.seldatro.android.saltolock.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SaltoFragmentSpecialViewModelsStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
