/*
 * Base fragment for EtBookingActivity screens, giving a day/month/year formatter in the device
 * locale and typed access to the host.
 */
package net.cyritro.libuniversiaet.base

import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtBookingActivity

open class EtBaseFragment: Fragment() {
    var mCalDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Get the hosting activity as EtBookingActivity
     */
    fun getEtBookingActivity(): EtBookingActivity? {
        // Null while detached; a host of another activity type throws ClassCastException.
        return activity as EtBookingActivity?
    }
}
