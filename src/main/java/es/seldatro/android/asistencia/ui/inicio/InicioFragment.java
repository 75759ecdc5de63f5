/*
 * Start-up screen that hides the bottom bar, asks the activity-scoped AsistenciaAutoViewModel for
 * backend configuration and reacts to the Resource<String> it publishes. LOADING shows a progress
 * modal, and ERROR shows an error whose acceptance finishes the activity. SUCCESS passes the
 * returned user id to establecerAspectoApp, which navigates to the next screen, hides the modal
 * and builds the bottom bar for the user type. The request is sent before the observer is
 * registered, and the observer is bound to the view lifecycle, so results are only handled while
 * the view exists.
 */
package es.seldatro.android.asistencia.ui.inicio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.Objects;

/**
 * Fragmento de inicio de la aplicación.
 */
public class InicioFragment extends Fragment {

    /**
     * Set in onActivityCreated, so it is null until then; the observer callbacks and
     * establecerAspectoApp depend on it.
     */
    private AsistenciaAutoViewModel mViewModel;

    public InicioFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inicio, container, false);
        ((MainActivity)requireActivity()).ocultarBarraNavegacion();
        ((MainActivity)requireActivity()).configFuentesView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Establece la vista a aplicar a la aplicación en base al tipo de usuario
     * @param userId Dato recibido de la configuración general
     */
    private void establecerAspectoApp(String userId) {

        TipoUsuario tipoUsuario = mViewModel.calcularTipoUsuarioDeApp(userId);

        Objects.toString(tipoUsuario);

        int idAccionNavegacion;

        // The terms check wins over the user type: an organizer with pending terms still goes to
        // the terms screen first.
        if (mViewModel.esNecesarioAceptarTerminosCondiciones()) {
            idAccionNavegacion = R.id.action_navigation_inicio_to_terminosCondicionesFragment;
        } else if (tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
            idAccionNavegacion = R.id.action_inicioFragment_to_navigation_auto;
        } else {
            // Any type other than USUARIO_ORGANIZADOR, including a null result, leads to the
            // attendee welcome screen.
            idAccionNavegacion = R.id.action_inicioFragment_to_navigation_bienvenida_asistente;
        }
        // requireView() throws IllegalStateException if the fragment has no view, which the
        // view-lifecycle observer avoids.
        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(idAccionNavegacion);
        ((MainActivity)requireActivity()).ocultarMensajeModal();
        ((MainActivity)requireActivity()).configurarBarraNavegacion(tipoUsuario, mViewModel.sonActividadesManualesHabilitadas());
    }

    /** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
    @SuppressWarnings("unchecked")
    public static void handleResource(InicioFragment target, Resource value) {
        target.procesarEstadoEvento(value);
    }

    /**
     * Procesa el resultado de obtener la información sobre un evento.
     * @param resourceEstadoEvento Información sobre el estado del evento.
     */
    private void procesarEstadoEvento(Resource<String> resourceEstadoEvento) {
        // There is no default branch, so any other status value is ignored.
        switch (resourceEstadoEvento.status) {
            case LOADING: {
                ((MainActivity)requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            }
            case SUCCESS: {
                // On success the payload is the user id string that decides the app's appearance.
                establecerAspectoApp(resourceEstadoEvento.data);
                break;
            }
            case ERROR: {
                ((MainActivity)requireActivity()).mostrarMensajeErrorYFinActividad(resourceEstadoEvento.message);
                break;
            }
        }
    }

    /**
     * Empieza a observar cualquier cambio en el estado del evento.
     */
    private void observarEstadoEvento(){

        // hasActiveObservers only counts observers whose owner is at least STARTED. A registration
        // from an earlier view that is no longer active therefore does not block this one.
        if(mViewModel.getConfigGeneralObservable().hasActiveObservers()){
            return;
        }

        mViewModel.getConfigGeneralObservable().observe(
                getViewLifecycleOwner(),
                this::procesarEstadoEvento
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity shares this view model and its configuration LiveData with the
        // other fragments that request it the same way.
        mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        // Obtenemos información sobre el estado del evento,
        mViewModel.solicitarDatosConfiguracionBackend();
        // observando cualquier cambio en el estado.
        observarEstadoEvento();
    }
}
