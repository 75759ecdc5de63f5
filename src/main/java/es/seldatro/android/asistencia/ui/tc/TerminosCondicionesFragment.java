/*
 * Privacy policy screen driven by two LiveData streams of the activity-scoped
 * TerminosCondicionesViewModel. onCreateView disables the accept button, registers observers for
 * the policy document and for the acceptance result, and then asks for the policy. A loaded policy
 * fills the text and enables the button, and a click sends the acceptance. An accepted policy
 * works out the user type from the general configuration held by AsistenciaAutoViewModel,
 * navigates to the matching section and sets up the navigation bar. Every status change drives the
 * progress, error or hidden modal on the host, which must be a MainActivity for the casts to work.
 */
package es.seldatro.android.asistencia.ui.tc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.PoliticaPrivacidad;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.TerminosCondicionesViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Política de privacidad del módulo: se pide al backend, se muestra y, al aceptarla, se envía la
 * aceptación y se sigue, como el inicio, a la pantalla del tipo de usuario (el inicio guarda la configuración que
 * pedía la aceptación: volver a él la mostraría otra vez).
 */
public class TerminosCondicionesFragment extends Fragment {

    private TerminosCondicionesViewModel mViewModel;
    private TextView mTextoPrincipal;
    private Button mBotonAceptar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_terminos_condiciones, container, false);
        mTextoPrincipal = root.findViewById(R.id.id_texto_terminos_condiciones);
        mBotonAceptar = root.findViewById(R.id.id_boton_aceptar_terminos);
        // Kept disabled until the policy text arrives, so acceptance cannot be sent for text that
        // was never shown.
        mBotonAceptar.setEnabled(false);
        // Activity scope keeps the requests and their results across view recreation.
        mViewModel = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(TerminosCondicionesViewModel.class);
        mViewModel.getDocPrivacidadObservable().observe(getViewLifecycleOwner(), this::mostrarPolitica);
        mViewModel.getResultadoAceptacionObservable().observe(getViewLifecycleOwner(), this::alAceptar);
        mBotonAceptar.setOnClickListener(v -> mViewModel.enviarAceptacionPoliticaPrivacidad());
        // Requested only after both observers are registered, so every status of the load reaches
        // mostrarPolitica.
        mViewModel.solicitarPoliticaPrivacidad();
        return root;
    }

    private void mostrarPolitica(Resource<PoliticaPrivacidad> recurso) {
        switch (recurso.status) {
            case LOADING:
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            // A failed load goes to the host's error-and-finish message; this screen offers no
            // retry and the button stays disabled.
            case ERROR:
                ((MainActivity) requireActivity()).mostrarMensajeErrorYFinActividad(recurso.message);
                break;
            case SUCCESS:
                ((MainActivity) requireActivity()).ocultarMensajeModal();
                // SUCCESS is taken to carry non-null data with both texts.
                mTextoPrincipal.setText(recurso.data.getTextoPrincipal());
                mBotonAceptar.setText(recurso.data.getTextoAceptacion());
                mBotonAceptar.setEnabled(true);
                break;
        }
    }

    private void alAceptar(Resource<Boolean> recurso) {
        switch (recurso.status) {
            case LOADING:
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            // An acceptance error only shows the message; the button stays enabled, so the user
            // can press it again.
            case ERROR:
                ((MainActivity) requireActivity()).mostrarMensajeError(recurso.message);
                break;
            case SUCCESS:
                ((MainActivity) requireActivity()).ocultarMensajeModal();
                AsistenciaAutoViewModel auto = new ViewModelProvider(requireActivity(),
                        ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
                // Reads the current value of the general configuration LiveData, so that
                // configuration must already be loaded when acceptance succeeds.
                TipoUsuario tipoUsuario = auto.calcularTipoUsuarioDeApp(auto.getConfigGeneralObservable().getValue().data);
                // An organiser goes to the automatic attendance section and any other user type
                // goes to the attendee welcome screen, both through actions that start at
                // inicioFragment.
                Navigation.findNavController(requireView()).navigate(tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR
                        ? R.id.action_inicioFragment_to_navigation_auto : R.id.action_inicioFragment_to_navigation_bienvenida_asistente);
                ((MainActivity) requireActivity()).configurarBarraNavegacion(tipoUsuario, auto.sonActividadesManualesHabilitadas());
                break;
        }
    }
}
