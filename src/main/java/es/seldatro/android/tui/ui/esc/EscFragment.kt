/*
 * Base for ESC fragments that shows a confirmation modal and, when the user accepts it, runs
 * ESCAcceptTermsTask with the listener the subclass supplies. Subclasses must set txtDialog before
 * calling showMessageModal, because the modal reads it when built. The host activity must be
 * ESCGeneratorActivity and its layout must contain frameCardViewMessage.
 */
package es.seldatro.android.tui.ui.esc

import android.view.View
import androidx.fragment.app.Fragment
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.utils.view.MensajeModal
import es.seldatro.android.tui.R
import es.seldatro.android.tui.network.task.ESCAcceptTermsTask

abstract class EscFragment : Fragment() {

    var mMensajeModal: MensajeModal? = null
    var txtDialog = ""
    val TAG = "AvisoLegalESCFragment"

    /**
     * Read on every access, so each task gets the current setting.
     */
    private val allowUntrustedServer: Boolean
        get() = CommonsBase.isAllowUntrustedServerEnabled()

    fun showMessageModal(listener: ESCAcceptTermsTask.Listener) {
        val frameCardViewMessage: View = requireActivity().findViewById(R.id.frameCardViewMessage)
        val mJ11MensajeConAceptarClicked = View.OnClickListener {
            // Not null here, because mMensajeModal is assigned below before the modal is shown and
            // can be clicked.
            mMensajeModal!!.ocultarMensaje()
            (requireActivity() as ESCGeneratorActivity).showMessageWithProgress(R.string.cargando_datos, false, true)
            val escAcceptTermsTask = ESCAcceptTermsTask.Builder()
                    .context(requireContext())
                    .allowUntrustedServer(allowUntrustedServer)
                    .listener(listener)
                    .build()
            // Exceptions thrown synchronously by execute are reported the same way as the
            // listener's onError.
            try {
                escAcceptTermsTask.execute()
            } catch (e: Exception) {
                (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
                (requireActivity() as ESCGeneratorActivity).showErrorMessage(e.message ?: e.toString())
            }
        }
        mMensajeModal = MensajeModal.Builder(frameCardViewMessage)
                .setTitle(getString(R.string.aviso))
                .setMessage(txtDialog)
                .setAcceptOnClickListener(mJ11MensajeConAceptarClicked)
                .build()
        mMensajeModal!!.mostrarMensaje()
    }
}
