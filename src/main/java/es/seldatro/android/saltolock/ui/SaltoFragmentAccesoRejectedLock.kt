/*
 * Re-enables the lock image and sets reiniciarErrorCerradura, the same steps as the
 * connection-failure lock runnable.
 */
package es.seldatro.android.saltolock.ui

class SaltoFragmentAccesoRejectedLock(private val fragment: SaltoFragment) : Runnable {
    override fun run() {
        with(fragment) {
            ivCerradura.isClickable = true
            ivCerradura.isEnabled = true
            reiniciarErrorCerradura = true
        }
    }
}
