package es.seldatro.android.asistencia.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.asistencias.RegistrosAsistenciaAdapter;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaResumenViewModel;
import es.seldatro.android.asistencia.viewmodel.HistoryViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import java.util.List;

/**
 * Fragmento que muestra el histórico de asistencias del usuario.
 */
public class HistoryFragment extends Fragment {

    /**
     * Set only in onActivityCreated, so a list click before then would have no ViewModel to read
     * the record from.
     */
    private HistoryViewModel mViewModel;

    /**
     * Vista que contendrá la lista de asistencias
     */
    private RecyclerView mVistaRegistros;

    /**
     * Adaptador para la lista de asistencias
     */
    private RegistrosAsistenciaAdapter mRegistrosAdapter;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_fragment, container, false);
        configurarVistaRegistros(view);

        ((MainActivity)requireActivity()).mostrarBarraNavegacion();
        ((MainActivity)requireActivity()).configFuentesView(view);

        return view;
    }

    /**
     * Actualiza la lista de asistencias.
     * @param registros Nueva lista de registros.
     */
    private void actualizarListaRegistros(List<RegistroAsistencia> registros) {
        // The adapter is set again and the click listener reattached on every successful update,
        // so every row is rebound with the new list.
        mRegistrosAdapter.establecerRegistros(registros);
        mVistaRegistros.setAdapter(mRegistrosAdapter);
        mRegistrosAdapter.setOnClickListener(v -> mostrarDetallesRegistro(v));
    }

    /**
     * Configura la vista de la lista de asistencias
     * @param view Vista raíz del fragmento.
     */
    private void configurarVistaRegistros(View view) {
        mVistaRegistros = view.findViewById(R.id.id_lista_historicos);

        // Establece el gestor de diseño
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mVistaRegistros.setLayoutManager(layoutManager);

        // An empty adapter is attached straight away so the list has an adapter before the first
        // data arrives.
        mRegistrosAdapter = new RegistrosAsistenciaAdapter();
        mVistaRegistros.setAdapter(mRegistrosAdapter);
    }

    /** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
    @SuppressWarnings("unchecked")
    public static void handleResource(HistoryFragment target, Resource value) {
        target.actualizarGrupoAsistencias(value);
    }

    /**
     * Actualiza la lista de asistencias con los datos del ViewModel
     * @param resource Datos actualizados del ViewModel.
     */
    private void actualizarGrupoAsistencias(Resource<List<RegistroAsistencia>> resource) {
        // LOADING and ERROR are ignored, so the list keeps whatever it showed before.
        if (resource.status == Status.SUCCESS) {
           actualizarListaRegistros(resource.data);
        }
    }

    /**
     * Muestra los detalles de la asistencia
     * @param view Vista de la asistencia que el usuario quiere consultar.
     */
    private void mostrarDetallesRegistro(View view){
        // The row's layout position indexes the ViewModel's list, so the adapter must hold records
        // in the same order as the ViewModel.
        int positionOfItem = mVistaRegistros.getChildLayoutPosition(view);
        RegistroAsistencia registro = mViewModel.getAsistencia(positionOfItem);

        // This model is scoped to the activity so the summary screen reads the same instance; the
        // record and origin are set before navigating so they are there when it opens.
        AsistenciaResumenViewModel asistenciaResumenViewModel = new ViewModelProvider(requireActivity()).get(AsistenciaResumenViewModel.class);
        asistenciaResumenViewModel.setAsistencia(registro);
        asistenciaResumenViewModel.setOrigenMarcaje(AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_HISTORICO_ASISTENCIA);
        Navigation.findNavController(requireView()).navigate(R.id.action_navigation_history_to_navigation_resumen);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped, so the history survives recreating this fragment; the observer is tied
        // to the view lifecycle and is dropped with the view.
        mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(HistoryViewModel.class);
        mViewModel.getGrupoAsistenciasObservable().observe(getViewLifecycleOwner(), this::actualizarGrupoAsistencias);
        AsistenciaAutoViewModel autoViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        // The user type comes from the activity-scoped model also used by the start screen.
        final TipoUsuario tipoUsuario = autoViewModel.obtenerTipoUsuarioDeApp();
        mViewModel.solicitarUltimosRegistros(tipoUsuario);
    }
}
