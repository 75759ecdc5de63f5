/*
 * Shows the attendance records of the current event in a RecyclerView with one row per attendee,
 * giving the member's full name and server time. Data comes from two sources: the
 * getAsistenciasEvento LiveData of the activity-scoped AsistenciaAutoViewModel, and Evento objects
 * passed to the static handleEvento. Both go through mostrarAsistentes, which replaces the local
 * list only on a SUCCESS resource and then refreshes the adapter.
 */
package es.seldatro.android.asistencia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.AsistenciaInfo;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Asistentes del evento en curso, tal como los devolvió la última consulta de asistencias.
 */
public class AsistentesEventoFragment extends Fragment {

    /**
     * Backing list for the adapter, which reads it directly; any change needs a notify on the
     * adapter afterwards.
     */
    private final List<AsistenciaInfo> mAsistentes = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * Only a Resource content is shown; any other content, including null, is ignored. The cast to
     * a list of AsistenciaInfo is unchecked.
     */
    public static void handleEvento(AsistentesEventoFragment fragment, Evento evento) {
        Object contenido = evento.getContenidoSiEventoNoProcesado();
        if (contenido instanceof Resource) fragment.mostrarAsistentes((Resource<List<AsistenciaInfo>>) contenido);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_asistentes_evento, container, false);
        RecyclerView lista = root.findViewById(R.id.id_lista_asistentes);
        lista.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                // row's text views are looked up by id on each bind instead of being cached.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.evento_info_item, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A record with no member shows an empty name; the time is formatted as
                // day/month/year and 24-hour time in the device locale.
                AsistenciaInfo asistencia = mAsistentes.get(position);
                ((TextView) holder.itemView.findViewById(R.id.textViewNombreEvento)).setText(
                        asistencia.getMember() != null ? asistencia.getMember().getNombreCompleto() : "");
                ((TextView) holder.itemView.findViewById(R.id.textViewDetalleEvento)).setText(
                        new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(asistencia.getServerTime()));
            }

            @Override
            public int getItemCount() {
                return mAsistentes.size();
            }
        };
        lista.setAdapter(mAdapter);
        // Scoped to the activity, so other screens that ask for AsistenciaAutoViewModel share this
        // instance and its LiveData.
        AsistenciaAutoViewModel viewModel = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        // Bound to the view lifecycle, so the observer is removed with the view and added again
        // when the view is rebuilt; LiveData then delivers its latest value at once.
        viewModel.getAsistenciasEvento().observe(getViewLifecycleOwner(), this::mostrarAsistentes);
        return root;
    }

    private void mostrarAsistentes(Resource<List<AsistenciaInfo>> recurso) {
        // Loading and error states keep the current rows; a success with null data leaves the list
        // empty.
        if (recurso == null || recurso.status != Status.SUCCESS) return;
        mAsistentes.clear();
        if (recurso.data != null) mAsistentes.addAll(recurso.data);
        // The adapter is null if handleEvento runs before onCreateView; the list is still filled
        // and shows up once the adapter is created, since getItemCount reads it.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
