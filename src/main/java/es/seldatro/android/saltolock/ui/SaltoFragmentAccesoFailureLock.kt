/*
 * Makes the lock image tappable and enabled again after a failure and raises the fragment's
 * reiniciarErrorCerradura flag.
 */
package es.seldatro.android.saltolock.ui

class SaltoFragmentAccesoFailureLock(private val fragment: SaltoFragment) : Runnable {
    override fun run() {
        with(fragment) {
            ivCerradura.isClickable = true
            ivCerradura.isEnabled = true
            reiniciarErrorCerradura = true
        }
    }
}
