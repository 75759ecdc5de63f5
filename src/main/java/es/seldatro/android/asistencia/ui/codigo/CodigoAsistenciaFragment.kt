/*
 * Lets the user enter a six-character attendance code by hand or have it filled from a QR scan,
 * then asks the activity-scoped view model to verify it. onCreateView wires the text field, the
 * camera button and the verify button, and starts observing QR results from the camera view model.
 * Tapping verify extracts the code, calls verificarCodigoAsistencia and then observes
 * eventoEnCursoObservable. On success, an event with no end date records whether the code came
 * from QR or typing and navigates to confirmation; an event with an end date shows an error and
 * clears the field.
 */
package es.seldatro.android.asistencia.ui.codigo

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.modelo.EventInfoBase
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente
import es.seldatro.android.asistencia.ui.utils.OTPEditText
import es.seldatro.android.asistencia.ui.utils.SoftKeyboard
import es.seldatro.android.asistencia.ui.utils.extraerCodigoAsistencia
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.Resource
import es.seldatro.android.commons.utils.livedata.Status
import es.seldatro.android.commons.utils.view.DrawableUtils

class CodigoAsistenciaFragment : Fragment() {
    /**
     * Scoped to the activity, so its state outlives this fragment's view and is the same instance
     * for other fragments of that activity that request it with activityViewModels.
     */
    private val mViewModel: AsistenciaAutoViewModel by activityViewModels {
        ViewModelFactory.getInstance(requireActivity().application)
    }

    private lateinit var mEditTextCodigo: OTPEditText
    private lateinit var mBotonVerificarCodigo: Button
    /**
     * Tells confirmarAsistenciaEvento whether the field's current code came from a QR read; the QR
     * observer sets it, and the text watcher clears it whenever the text reaches six characters.
     */
    var mEsCodigoLeidoDeQR = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.fragment_codigo_asistencia, container, false)
        mEditTextCodigo = root.findViewById(R.id.id_editText_codigo_asistencia)

        mEditTextCodigo.run {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Runs after every change, including programmatic setText calls, so a QR fill also
                // passes through here.
                override fun afterTextChanged(s: Editable) {
                    // A complete code has 6 characters: hide the keyboard once it is typed
                    if (s.toString().length == 6) {
                        SoftKeyboard.hideKeyboardFrom(requireContext(), this@run)
                        // Typing or editing the code back up to six characters marks it as
                        // hand-entered, even if a QR read filled it earlier.
                        mEsCodigoLeidoDeQR = false
                    }
                }
            })
        }

        root.findViewById<Button>(R.id.button_camara_codigo_asistencia).run {
            // The camera button appears only when the view model allows camera capture; otherwise
            // it takes no layout space.
            visibility =
                if (mViewModel.esCapturaCodigoConCamaraHabilitada()) View.VISIBLE else View.GONE
            setOnClickListener {
                // Any typed code is discarded before opening the camera; the QR observer fills the
                // field when a read arrives.
                mEditTextCodigo.setText("")
                SoftKeyboard.hideKeyboardFrom(requireContext(), it)
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_navigation_codigo_asistencia_to_cameraXLivePreviewFragment)
            }
        }
        mBotonVerificarCodigo = root.findViewById(R.id.id_button_verificar_codigo)
        configurarBotonVerificarCodigo(mBotonVerificarCodigo)
        configurarIndiceAsistente(root)

        (requireActivity() as MainActivity).ocultarBarraNavegacion()
        (requireActivity() as MainActivity).configFuentesView(root)

        // Registered on every view creation; the method itself avoids adding a second observer
        // while one is active.
        observarLecturaCodigoQR()

        // Starts each new view as hand-entered until a QR read says otherwise.
        mEsCodigoLeidoDeQR = false
        return root
    }

    private fun configurarBotonVerificarCodigo(botonVerificarCodigo: Button) {
        try {
            // Failures while styling are only printed, so the click listener below is still
            // attached.
            botonVerificarCodigo.isEnabled = true
            botonVerificarCodigo.setTextColor(Color.WHITE)
            botonVerificarCodigo.background =
                DrawableUtils.getDrawableRoundedButton(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        botonVerificarCodigo.setOnClickListener {
            SoftKeyboard.hideKeyboardFrom(requireContext(), it)
            try {
                // Disabled to block repeated taps while verifying; it is re-enabled on an
                // extraction failure, on ERROR or SUCCESS, or at once if a result observer already
                // exists.
                mBotonVerificarCodigo.setEnabled(false)
                val textContent =
                    if (mEditTextCodigo.getText() != null) mEditTextCodigo.getText()
                        .toString() else null
                // Only IllegalArgumentException is caught here; it shows the snackbar and
                // re-enables the button so the user can correct the code.
                verificarCodigo(extraerCodigoAsistencia(textContent))
            } catch (e: IllegalArgumentException) {
                val snackbar = Snackbar.make(
                    requireView(),
                    getString(R.string.error_codigo_asistencia),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setTextColor(Color.WHITE)
                snackbar.show()
                mBotonVerificarCodigo.setEnabled(true)
            }
        }
    }

    private fun configurarIndiceAsistente(rootView: View) {
        IndiceAsistente.configurarIndiceAsistente(
            rootView.findViewById<LinearLayout>(R.id.id_asistente_alumno_2_manual),
            intArrayOf(0, 1, 0)
        )
    }

    private fun observarLecturaCodigoQR() {
        val mCameraXViewModel: CameraXViewModel by activityViewModels()
        // Skips registration when the LiveData already has an active observer, so a read is
        // handled once rather than by several observers.
        if (mCameraXViewModel.codigoQRLeidoObservable.hasActiveObservers()) {
            return
        }
        // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed;
        // only non-null content taken from the event is applied.
        mCameraXViewModel.codigoQRLeidoObservable.observe(viewLifecycleOwner) { eventoLecturaQR: Evento<String> ->
            eventoLecturaQR.contenidoSiEventoNoProcesado?.let { textoQRLeido ->
                try {
                    mEditTextCodigo.setText(
                        extraerCodigoAsistencia(textoQRLeido)
                    )
                    // Must come after setText: setText triggers afterTextChanged, which clears the
                    // flag for a six-character code, so reversing the order would leave it false.
                    mEsCodigoLeidoDeQR = true
                } catch (e: IllegalArgumentException) {
                    (requireActivity() as MainActivity).mostrarMensajeError(
                        resources.getString(R.string.error_formato_codigo_incorrecto)
                    )
                }
            }
        }

    }

    private fun verificarCodigo(codigoAsistencia: String) {
        mViewModel.verificarCodigoAsistencia(codigoAsistencia)
        // Observation starts after the request is issued; if an observer is already active it will
        // handle the result, and the button is re-enabled straight away.
        observarEstadoEvento()
    }


    private fun observarEstadoEvento() {

        if (mViewModel.eventoEnCursoObservable.hasActiveObservers()) {
            mBotonVerificarCodigo.setEnabled(true)
            return
        }

        mViewModel.eventoEnCursoObservable.observe(viewLifecycleOwner) { resultado: Resource<EventInfoBase> ->
            when (resultado.status) {
                // LOADING only shows a progress message, so the button stays disabled until ERROR
                // or SUCCESS arrives.
                Status.LOADING -> {
                    (requireActivity() as MainActivity).mostrarMensajeProgreso(
                        R.string.text_rotulo_espera
                    )
                }
                Status.ERROR -> {
                    mBotonVerificarCodigo.setEnabled(true)
                    (requireActivity() as MainActivity).mostrarMensajeError(
                        resultado.message
                    )
                }
                Status.SUCCESS -> {
                    mBotonVerificarCodigo.setEnabled(true)
                    (requireActivity() as MainActivity).ocultarMensajeModal()
                    // The modal is hidden before deciding, so the closed-event error below can be
                    // shown on a clear screen.
                    confirmarAsistenciaEvento(resultado.data)
                }
                else -> {
                }
            }
        }
    }

    private fun confirmarAsistenciaEvento(evento: EventInfoBase?) {
        if (esEventoAsistenciaAbierto(evento)) {
            // Example: a scan fills the field and the user taps verify, which gives
            // EVENTO_REGISTRO_CON_QR; deleting one character and retyping it brings the length
            // from 5 back to 6, clears the flag and gives EVENTO_REGISTRO_CON_CODIGO.
            val tipoRegistroEnEvento = when (mEsCodigoLeidoDeQR) {
                true -> AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_QR
                else -> AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_CODIGO
            }
            mViewModel.establecerTipoRegistroEnEvento(tipoRegistroEnEvento)
            Navigation.findNavController(requireView())
                .navigate(R.id.action_navigation_codigo_asistencia_to_navigation_confirmar_Asistencia_alumno)

        } else {
            val error =
                "La actividad " + evento!!.topic.nombre + " ya ha sido cerrada por su organizador." + "\n" +
                        "Por favor, consulte con el organizador del evento si necesita ayuda"
            (requireActivity() as MainActivity).mostrarMensajeError(error)
            // Clearing the field means the closed event's code is not left ready to be submitted
            // again.
            mEditTextCodigo.setText(null)
        }
    }

    private fun esEventoAsistenciaAbierto(evento: EventInfoBase?): Boolean {
        // An event counts as open exactly when it has no end date set.
        return evento!!.fechaFinEvento == null
    }

}
