/*
 * Screen where the user types a one-time code to sign the ESC terms and conditions. The validate
 * button starts an ESCSignTermsTask with the typed code; on success the host activity is told to
 * load cards. On error, the host activity's message frame is hidden and the error is shown. The
 * request-another-code link passes an ESCAcceptTermsTask listener to showMessageModal, and that
 * listener hides the request panel once it succeeds. Screen texts come from ESCConfig data
 * observed for the lifetime of the view. Every callback casts the host activity to
 * ESCGeneratorActivity, so the fragment must be hosted there.
 */
package es.seldatro.android.tui.ui.esc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.view.MensajeModal
import es.seldatro.android.tui.R
import es.seldatro.android.tui.network.task.ESCAcceptTermsTask
import es.seldatro.android.tui.network.task.ESCSignTermsTask
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel

class OTPESCFragment : EscFragment() {

    private lateinit var etOTP: EditText
    private lateinit var tvOTP: TextView
    private lateinit var btValidar: Button
    private lateinit var btCerrar: Button
    private lateinit var panelSolicitarOtp : ConstraintLayout
    private lateinit var linkSolicitarOtp: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_otp_esc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inicializarViews(view)
        (requireActivity() as ESCGeneratorActivity).configurarActionBar()
    }


    /**
     * Read again on every access, so each task gets the CommonsBase setting current at the moment
     * it is built.
     */
    private val allowUntrustedServer: Boolean
        get() = CommonsBase.isAllowUntrustedServerEnabled()

    private fun inicializarViews(view: View) {
        btValidar = view.findViewById(R.id.bt_validar_otp_esc)
        btCerrar = view.findViewById(R.id.bt_cerrar_esc)
        etOTP = view.findViewById(R.id.et_otp_esc)
        tvOTP = view.findViewById(R.id.tv_indicacion_otp_esc)
        panelSolicitarOtp = view.findViewById(R.id.cl_solicitar_otp_esc)
        linkSolicitarOtp = view.findViewById(R.id.link_solicitar_otp)

        val settings = ESCSettings(requireContext())
        // The hide flag is read once and then reset to false straight away, so hiding the panel
        // lasts for only one creation of the view; later views show the panel unless the flag is
        // set again.
        panelSolicitarOtp.visibility = if(settings.getEsOcultarSolicitarOtroOTP()) View.INVISIBLE else View.VISIBLE
        settings.setEsOcultarSolicitarOtroOTP(false)

        linkSolicitarOtp.setOnClickListener(View.OnClickListener { view ->
            showMessageModal(otpViewAcceptTermsTaskListener())
        })

        btCerrar.setOnClickListener(View.OnClickListener {
            requireActivity().finish()
        })

        // Only an exactly empty field is rejected with the warning modal; a field of spaces passes
        // and is sent as the code.
        btValidar.setOnClickListener(View.OnClickListener { v: View? ->
            if (etOTP.text.toString() == "") {
                mMensajeModal = MensajeModal.Builder(requireActivity().findViewById(R.id.frameCardViewMessage))
                    .setTitle(getString(R.string.aviso)).setMessage(getString(R.string.aviso_otp_obligatorio_esc))
                    .setAcceptOnClickListener(View.OnClickListener {
                        mMensajeModal?.ocultarMensaje()
                    }).build()
                mMensajeModal?.mostrarMensaje()
            } else {
                signTermsAndConditions()
            }
        })

        val esCconfigViewModel: ESCConfigViewModel =
            ESCConfigViewModel(requireActivity().application)
        // colocarTextos runs again each time the config data emits, and stops once the fragment's
        // view is destroyed.
        esCconfigViewModel.getAll().observe(viewLifecycleOwner, Observer(::colocarTextos))
    }


    /**
     * A null config, or a null field inside it, leaves the current text as it is, so an empty
     * first emission does not blank the layout defaults.
     */
    fun colocarTextos(escConfig: ESCConfig?) {
        escConfig?.reciveOtpText?.let {
            tvOTP.text = it
        }
        escConfig?.warningReciveOtp?.let {
            txtDialog = it
        }
    }

    private fun newESCSignTermsTaskListener(): ESCSignTermsTask.Listener {
        return object : ESCSignTermsTask.Listener {
            override fun onESCSignTermsCompleted() {
                // The pending-terms flag is stored under the login provider user id, so it applies
                // only to the user who is signed in now.
                val loginProviderUserId: String =
                    TuiSettings(requireContext()).readLoginProviderUserId()
                ESCSettings(requireContext()).solicitarTerminosCondicionesPendiente(
                    loginProviderUserId,
                    true
                )
                (requireActivity() as ESCGeneratorActivity).loadCards()
            }

            override fun onError(errorResponse: ErrorResponse) {
                (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
                (requireActivity() as ESCGeneratorActivity).showErrorMessage(errorResponse.mensaje)
            }
        }
    }

    private fun signTermsAndConditions() {
        (requireActivity() as ESCGeneratorActivity).showMessageWithProgress(R.string.cargando_datos, false, true)
        val escSignTermsTaskBuilder = ESCSignTermsTask.Builder()
            .context(requireContext())
            .allowUntrustedServer(allowUntrustedServer)
            .listener(newESCSignTermsTaskListener())
        // The code is taken from the field at the moment the button is pressed.
        val escSignTermsTask = escSignTermsTaskBuilder.code(etOTP.text.toString()).build()
        try {
            escSignTermsTask.execute()

            // The keyboard is hidden only when execute returns without throwing. If it throws, the
            // catch shows the exception message, or its toString when the message is null.
            val view = requireActivity().currentFocus
            if (view != null) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                (imm as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
            (requireActivity() as ESCGeneratorActivity).showErrorMessage(e.message ?: e.toString())
        }

    }

    private fun otpViewAcceptTermsTaskListener(): ESCAcceptTermsTask.Listener {
        return object : ESCAcceptTermsTask.Listener {
            override fun onESCAcceptTermsCompleted() {
                (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
                // Once terms are accepted, the request-another-code panel stays hidden for the
                // rest of this view's life.
                panelSolicitarOtp.visibility = View.INVISIBLE
            }

            override fun onError(errorResponse: ErrorResponse) {
                (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
                (requireActivity() as ESCGeneratorActivity).showErrorMessage(errorResponse.mensaje)
            }
        }
    }
}
