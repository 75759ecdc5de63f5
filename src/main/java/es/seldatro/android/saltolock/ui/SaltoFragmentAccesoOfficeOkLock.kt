/*
 * Makes the lock image tappable and enabled again; reiniciarErrorCerradura is not touched, unlike
 * the failure variants.
 */
package es.seldatro.android.saltolock.ui

class SaltoFragmentAccesoOfficeOkLock(private val fragment: SaltoFragment) : Runnable {
    override fun run() {
        with(fragment) {
            ivCerradura.isClickable = true
            ivCerradura.isEnabled = true
        }
    }
}
