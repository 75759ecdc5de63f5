/*
 * When run, sets the fragment's lock and result images for the office-success outcome;
 * requireContext throws if the fragment is no longer attached.
 */
package es.seldatro.android.saltolock.ui

import androidx.appcompat.content.res.AppCompatResources
import es.seldatro.android.saltolock.R

class SaltoFragmentAccesoOfficeOkImages(private val fragment: SaltoFragment) : Runnable {
    override fun run() {
        with(fragment) {
            ivCerradura.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.dioid_dintro
                )
            )

            // Only this result drawable differs from the sibling outcome image runnables.
            ivCirculoResultado.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.png_exito_office
                )
            )
        }
    }
}
