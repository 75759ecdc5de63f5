/*
 * Makes the lock image tappable and enabled again; unlike the failure variants, it leaves
 * reiniciarErrorCerradura unchanged.
 */
package es.seldatro.android.saltolock.ui

class SaltoFragmentAccesoOfficeCloseLock(private val fragment: SaltoFragment) : Runnable {
    override fun run() {
        with(fragment) {
            ivCerradura.isClickable = true
            ivCerradura.isEnabled = true
        }
    }
}
