/*
 * Forwards each global layout pass of a view tree to a static handler on the fourth or sixth
 * booking step fragment, together with the watched view and the shared holder. The handler runs on
 * every layout pass for as long as the listener stays registered. The fragment must be of the
 * class that step selects, or the cast throws a ClassCastException.
 */
package booking.listeners

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingFourthStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingSixthStepFragment

class BookingLayoutListener(
    val view: View,
    val holder: Ref.ObjectRef<*>,
    val fragment: EtBaseFragment,
    val step: Int
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 0 selects the fourth booking step, any other value the sixth
        when (step) {
            0 -> {
                EtBookingFourthStepFragment.onGlobalLayoutChanged(
                    view,
                    holder,
                    fragment as EtBookingFourthStepFragment
                )
            }
            else -> {
                EtBookingSixthStepFragment.onKeyboardVisibilityChanged(
                    view,
                    holder,
                    fragment as EtBookingSixthStepFragment
                )
            }
        }
    }

}
