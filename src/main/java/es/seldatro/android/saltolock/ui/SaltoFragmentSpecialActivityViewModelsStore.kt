/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it live as long as
 * the activity rather than the fragment.
 */
package es.seldatro.android.saltolock.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SaltoFragmentSpecialActivityViewModelsStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
