/*
 * Wraps a fragment as a function that returns that same fragment on each call.
 */
package es.seldatro.android.saltolock.ui

import androidx.fragment.app.Fragment

class SaltoFragmentSpecialViewModelsFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
