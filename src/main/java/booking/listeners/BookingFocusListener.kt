/*
 * Forwards focus changes of a view to a static handler on one of two booking step fragments,
 * passing along the shared Ref.ObjectRef holder and the target given at construction. The step
 * value picks the handler, so the target must have the type that handler expects, or the cast
 * fails with a ClassCastException.
 */
package booking.listeners

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import net.cyritro.libuniversiaet.ui.fragments.EtBookingFourthStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingSixthStepFragment

class BookingFocusListener(val holder: Ref.ObjectRef<*>, val target: Any, val step: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 0 selects the fourth booking step, any other value the sixth
        when (step) {
            0 -> {
                EtBookingFourthStepFragment.onEditTextFocusChanged(
                    holder,
                    target as TextInputLayout,
                    v,
                    hasFocus
                )
            }
            else -> {
                EtBookingSixthStepFragment.onObservationsFocusChanged(
                    holder,
                    target as EtBookingSixthStepFragment,
                    v,
                    hasFocus
                )
            }
        }
    }

}
