/*
 * Supplies CreationExtras for an activity-scoped ViewModel: a non-null result from the caller's
 * producer wins, else the host activity's defaults; requireActivity throws when detached.
 */
package es.seldatro.android.saltolock.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SaltoFragmentSpecialActivityViewModelsCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
