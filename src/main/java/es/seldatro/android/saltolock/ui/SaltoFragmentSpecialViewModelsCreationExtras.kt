/*
 * Picks CreationExtras for a ViewModel whose owner is resolved lazily: a non-null extrasProducer
 * result wins, else the owner's defaults, else Empty.
 */
package es.seldatro.android.saltolock.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SaltoFragmentSpecialViewModelsCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                // Owners lacking a default factory offer no default extras, hence Empty.
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
