/*
 * Shows the legal notice text from an ESCConfig live data source and keeps the accept and cancel
 * buttons disabled until the user scrolls to its end, or until a layout pass shows the whole text
 * fits without scrolling. inicializarViews wires the buttons, registers a scroll listener on the
 * window's view tree observer and starts observing the config. Each emitted config refills the
 * notice and the inherited txtDialog. Accept opens the inherited modal, whose task listener
 * navigates to the OTP step and updates ESCSettings on success, or shows the error on failure.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.network.task.ESCAcceptTermsTask
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel

/**
 * The host activity must be ESCGeneratorActivity, because several calls cast requireActivity() to
 * it.
 */
class AvisoLegalESCFragment : EscFragment() {

    private lateinit var svAvisoLegal: ScrollView
    private lateinit var tvAvisoLegal: TextView
    private lateinit var btAceptar: Button
    private lateinit var btCancelar: Button

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_aviso_legal_esc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // inicializarViews calls requireView(), which works here because onCreateView has already
        // returned the view.
        inicializarViews(view)
        (requireActivity() as ESCGeneratorActivity).configurarActionBar()
    }

    /**
     * The background swap is skipped when context is null, but the enabled state still changes.
     */
    private fun bloquearBotones() {
        btAceptar.isEnabled = false
        btCancelar.isEnabled = false
        context?.let {
            btAceptar.background = AppCompatResources.getDrawable(it, R.drawable.radius_esc_buttons_disabled)
            btCancelar.background = AppCompatResources.getDrawable(it, R.drawable.radius_esc_buttons_disabled)
        }
    }

    private fun desbloquearBotones() {
        btAceptar.isEnabled = true
        btCancelar.isEnabled = true
        context?.let {
            btAceptar.background = AppCompatResources.getDrawable(it, R.drawable.radius_esc_buttons_enabled)
            btCancelar.background = AppCompatResources.getDrawable(it, R.drawable.radius_esc_buttons_enabled)
        }
    }

    private fun inicializarViews(view: View) {
        btAceptar = view.findViewById(R.id.bt_aceptar_aviso_legal_esc)
        btCancelar = view.findViewById(R.id.bt_cancelar_aviso_legal_esc)
        svAvisoLegal = view.findViewById(R.id.sv_aviso_legal_esc)
        tvAvisoLegal = view.findViewById(R.id.tv_aviso_legal_esc)

        // Captured once and passed to the task listener, so the success callback navigates with
        // this view's NavController.
        val controller = Navigation.findNavController(requireView())

        // The buttons start disabled, and only desbloquearBotones enables them again, from either
        // the scroll listener or the layout check.
        bloquearBotones()

        // Accept does not start the task itself; it opens the modal, and the task starts only when
        // the modal's own accept is pressed.
        btAceptar.setOnClickListener({ v -> showMessageModal(newESCAcceptTermsTaskListener(controller)) })
        btCancelar.setOnClickListener({ v ->
            requireActivity().finish()
        })

        // Los botones se habilitan cuando el usuario llega al final del aviso legal
        val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // Bottom of the single child in scroll coordinates. For example, with a child
                // bottom of 2000, a viewport of 800 and scrollY 1200, the test gives 2000 <= 2000,
                // so the buttons are enabled.
                val scrollViewHeight = (svAvisoLegal.getChildAt(0).bottom)
                if (scrollViewHeight <= svAvisoLegal.height + svAvisoLegal.scrollY) {
                    desbloquearBotones()
                    // The listener removes itself, so the buttons are enabled once and the check
                    // stops running on later scrolls.
                    svAvisoLegal.viewTreeObserver.removeOnScrollChangedListener(this)
                }
            }
        }
        // This observer belongs to the whole window, so scrolls elsewhere also trigger the check,
        // which always re-reads svAvisoLegal's own position.
        svAvisoLegal.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // The window observer outlives this view, so the listener is removed when the view leaves
        // the window.
        svAvisoLegal.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        })

        // Built directly, so a new ViewModel instance is created each time the view is set up.
        val viewModel = ESCConfigViewModel(requireActivity().application)
        val textosLiveData = viewModel.all
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // reruns colocarTextos.
        textosLiveData.observe(viewLifecycleOwner, Observer { escConfig: ESCConfig ->
            colocarTextos(escConfig)
        })
    }

    private fun colocarTextos(escConfig: ESCConfig) {
        tvAvisoLegal.text = escConfig.legalText
        // Turns URLs, emails and phone numbers into link spans, which respond to taps only once
        // LinkMovementMethod is set below.
        Linkify.addLinks(tvAvisoLegal, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        tvAvisoLegal.movementMethod = LinkMovementMethod.getInstance()

        // showMessageModal reads this when Accept is pressed, so the modal shows the latest
        // config's warning.
        txtDialog = escConfig.warningReciveOtp

        // New text changes the layout, so the check must run again after the next layout pass.
        habilitarBotonesSiNoHayScroll()
    }

    private fun habilitarBotonesSiNoHayScroll() {
        val vto = svAvisoLegal.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback, so each colocarTextos call checks exactly once.
                svAvisoLegal.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val scrollViewHeight = (svAvisoLegal.height)
                // For example, a viewport of 900 with text of 700 plus 16 + 16 padding gives 732;
                // since 900 >= 732, the buttons are enabled. This is the only way to enable them
                // when nothing can scroll, because the scroll listener never fires.
                val scrollContentHeight = (tvAvisoLegal.height + svAvisoLegal.paddingTop
                        + svAvisoLegal.paddingBottom)
                if (scrollViewHeight >= scrollContentHeight) desbloquearBotones()
            }
        })
    }

    private fun newESCAcceptTermsTaskListener(b: NavController) = object : ESCAcceptTermsTask.Listener {
        override fun onESCAcceptTermsCompleted() {
            (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
            b.navigate(R.id.action_avisoLegalESCFragment_to_OTPESCFragment)

            val userId = TuiSettings(requireContext()).readLoginProviderUserId()
            val escSettings : ESCSettings = ESCSettings(requireContext())
            // After acceptance, sets setEsOcultarSolicitarOtroOTP to true and clears the pending
            // terms flag for the user id read from TuiSettings.
            escSettings.setEsOcultarSolicitarOtroOTP(true)
            escSettings.solicitarTerminosCondicionesPendiente(userId, false)

        }

        // Hides the progress frame shown by showMessageModal before showing the server message.
        // The buttons stay enabled, so the user can try again.
        override fun onError(error: ErrorResponse) {
            (requireActivity() as ESCGeneratorActivity).hideMessageFrame()
            (requireActivity() as ESCGeneratorActivity).showErrorMessage(error.mensaje)
        }
    }
}
