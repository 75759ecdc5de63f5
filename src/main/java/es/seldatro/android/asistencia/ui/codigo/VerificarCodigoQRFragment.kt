/*
 * Waits for a QR code read through the activity-scoped camera view model, extracts an attendance
 * code from it and asks the attendance view model to verify that code. It then observes the event
 * state: a loading state shows a progress message, and success leads to the confirmation screen if
 * the event is still open. Any failure shows an error through MainActivity, and closing that error
 * navigates back. Both view models are obtained from the activity, so their data outlives this
 * fragment's view.
 */
package es.seldatro.android.asistencia.ui.codigo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.modelo.EventInfoBase
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.ui.utils.extraerCodigoAsistencia
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.Resource
import es.seldatro.android.commons.utils.livedata.Status

class VerificarCodigoQRFragment : Fragment() {

    /**
     * Activity-scoped, so the fragments under the same activity get this instance and its
     * verification state.
     */
    val mViewModel: AsistenciaAutoViewModel by activityViewModels {
        ViewModelFactory.getInstance(requireActivity().application)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verificar_codigo_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observarLecturaCodigoQR()
    }

    private fun observarLecturaCodigoQR() {
        val lecturaCodigoQR: CameraXViewModel by activityViewModels()
        // Skips subscribing when the read-code LiveData already has an active observer, so a
        // single read does not start two verifications.
        if (lecturaCodigoQR.codigoQRLeidoObservable.hasActiveObservers()) return

        // Each value is wrapped in Evento, and only content it still returns is processed.
        lecturaCodigoQR.codigoQRLeidoObservable.observe(viewLifecycleOwner) { eventoLecturaQR: Evento<String> ->
            eventoLecturaQR.getContenidoSiEventoNoProcesado()?.let { codigoQR ->
                try {
                    val identificadorEventoPropio = extraerCodigoAsistencia(codigoQR)
                    verificarCodigo(identificadorEventoPropio)
                }
                catch (ex: IllegalArgumentException) {
                    // extraerCodigoAsistencia signals a malformed QR with
                    // IllegalArgumentException; the user sees a format error and goes back.
                    mostrarMensajeErrorYVolver(resources.getString(R.string.error_formato_codigo_incorrecto))
                }
            }
        }
    }

    private fun verificarCodigo(codigoAsistencia: String) {
        mViewModel.verificarCodigoAsistencia(codigoAsistencia)
        // The request is sent before observing, and the guard below keeps repeated verifications
        // on one observer.
        observarEstadoEvento()
    }

    private fun observarEstadoEvento() {
        mViewModel.apply {
            if (eventoEnCursoObservable.hasActiveObservers()) return

            eventoEnCursoObservable.observe(viewLifecycleOwner) { eventoEnCurso: Resource<EventInfoBase> ->
                when (eventoEnCurso.status) {
                    // The progress message stays until SUCCESS hides it; on ERROR the error
                    // message is shown instead.
                    Status.LOADING -> (requireActivity() as MainActivity).mostrarMensajeProgreso(R.string.text_rotulo_espera)
                    Status.SUCCESS -> {
                        (requireActivity() as MainActivity).ocultarMensajeModal()
                        confirmarAsistenciaEvento(eventoEnCurso.data)
                    }
                    Status.ERROR -> mostrarMensajeErrorYVolver(eventoEnCurso.message)
                    else -> {}
                }
            }
        }
    }

    private fun confirmarAsistenciaEvento(evento: EventInfoBase?) {
        if (esEventoAsistenciaAbierto(evento)) {
            // The registration type is set before navigating so the confirmation screen records a
            // QR-based registration.
            mViewModel.establecerTipoRegistroEnEvento(AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_QR)
            Navigation.findNavController(requireView())
                .navigate(R.id.action_verificarCodigoQRFragment_to_navigation_confirmar_asistencia_asistente)
        } else {
            mostrarMensajeErrorYVolver("La actividad ${evento!!.topic.nombre} ya ha sido cerrada por su organizador.\n"+
                    "Por favor, consulte con el organizador del evento si necesita ayuda")
        }
    }

    /**
     * An event counts as open while it has no end date.
     */
    private fun esEventoAsistenciaAbierto(evento: EventInfoBase?) = evento!!.fechaFinEvento == null

    private fun mostrarMensajeErrorYVolver(mensajeError: String) {
        // The controller is obtained now because the dismissal callback may run after this view is
        // destroyed, when requireView would throw.
        val controller = Navigation.findNavController(requireView())
        (requireActivity() as MainActivity).mostrarMensajeError(mensajeError) {
            // Only go back if this fragment is still on screen
            if (this.isVisible) controller.navigateUp()
        }
    }
}
