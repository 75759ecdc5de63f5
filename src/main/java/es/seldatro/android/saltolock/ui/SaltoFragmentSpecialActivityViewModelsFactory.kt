/*
 * Supplies the host activity's default ViewModel factory, read afresh at each invoke;
 * requireActivity throws if the fragment has no activity.
 */
package es.seldatro.android.saltolock.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SaltoFragmentSpecialActivityViewModelsFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
