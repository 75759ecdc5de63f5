/*
 * Re-enables the lock image for taps; reiniciarErrorCerradura is left as it is.
 */
package es.seldatro.android.saltolock.ui

class SaltoFragmentAccesoOkLock(private val fragment: SaltoFragment) : Runnable {
    override fun run() {
        fragment.ivCerradura.isClickable = true
        fragment.ivCerradura.isEnabled = true
    }
}
