package es.seldatro.android.asistencia.ui.calendario;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaResumenViewModel;
import es.seldatro.android.asistencia.viewmodel.TimetableViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * {@code Fragment} que permite seleccionar la fecha del calendario y mostrar los
 * topics disponibles
 */
public class CalendarioFragment extends Fragment {
    private AsistenciaAutoViewModel mViewModel;
    private RecyclerView recyclerViewTopics;
    private FlatTopicAdapter mTopicAdapter;
    private CalendarView calendarView;
    /**
     * Set when leaving to edit a topic, so that onResume reloads the selected day once on return.
     */
    private boolean mEditandoTopic = false;
    /**
     * {@code OnClickListener} para los Topic de la lista
     */
    private final View.OnClickListener mTopicOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The position is resolved at click time, so it matches the list currently bound to
            // the RecyclerView.
            int position = recyclerViewTopics.getChildLayoutPosition(view);
            SucesoDiarioItem item = mTopicAdapter.obtenerSucesoDiario(position);
            if(item.esActividad()) {
                Topic topic = item.getActividad();
                // Topics created from this app are always editable. Others are editable only when
                // the view model allows it.
                boolean esTopicEditable = mViewModel.sonActividadesEditables() || topic.getTipoOrigen() == TipoOrigenTopic.TOPIC_ORIGEN_APP_ASISTENCIA;
                if(esTopicEditable) {
                    // The view model is activity-scoped, so the timetable destination reads the
                    // same instance that holds the topic.
                    ViewModelProvider addTopicViewModelProvider = new ViewModelProvider(requireActivity(),
                            ViewModelFactory.getInstance(requireActivity().getApplication()));
                    TimetableViewModel addTopicViewModel = addTopicViewModelProvider.get(TimetableViewModel.class);
                    addTopicViewModel.establecerTopic(topic);
                    mEditandoTopic = true;
                    NavController navController = Navigation.findNavController(requireView());
                    navController.navigate(R.id.action_navigation_calendario_to_navigation_timetable);
                }
            } else if(item.esAsistenciaRegistrada()) {
                RegistroAsistencia asistencia = item.getRegistroAsistencia();
                // This view model is also activity-scoped, so the summary screen sees the record
                // and origin set here.
                AsistenciaResumenViewModel asistenciaResumenViewModel = new ViewModelProvider(requireActivity())
                        .get(AsistenciaResumenViewModel.class);
                asistenciaResumenViewModel.setAsistencia(asistencia);
                asistenciaResumenViewModel.setOrigenMarcaje(AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_CALENDARIO);
                NavController navController = Navigation.findNavController(requireView());
                navController.navigate(R.id.action_navigation_calendario_to_navigation_resumen);
            }
        }
    };

    /**
     * Actualiza la fecha del Calendar
     * @param fragment fragment cuyo Calendar se actualiza
     * @param date fecha a mostrar en el Calendar
     */
    public static void updateCalendarDate(CalendarioFragment fragment, Date date) {
        // Bridge used by CalendarioObserver for index 0.
        fragment.setCalendarDate(date);
    }

    /**
     * Configura el {@code RecyclerView} para mostrar los {@link Topic}
     */
    private void configRecyclerView(View view) {
        recyclerViewTopics = (RecyclerView) view.findViewById(R.id.recyclerViewActividades);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        recyclerViewTopics.setLayoutManager(layoutManager);
        mTopicAdapter = new FlatTopicAdapter();
        recyclerViewTopics.setAdapter(mTopicAdapter);
    }

    /**
     * Procesa el {@link es.seldatro.android.commons.utils.livedata.Resource} con los datos de los Topics
     * @param fragment fragment que muestra los Topics
     * @param resource Recurso con la lista de Topic devuelta por el {@link AsistenciaAutoViewModel}
     */
    public static void handleTopicsResource(CalendarioFragment fragment, Resource resource) {
        // Bridge used by CalendarioObserver. The raw Resource is passed on unchecked and must hold
        // a list of SucesoDiarioItem.
        fragment.processTopicsResource(resource);
    }

    /**
     * Establece la fecha del {@code Calendar}
     * @param date fecha a establecer
     */
    private void setCalendarDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.calendarView.setDate(calendar.getTimeInMillis());
    }

    /**
     * Only SUCCESS replaces the list. Every other status leaves the current list on screen.
     */
    private void processTopicsResource(Resource<List<SucesoDiarioItem>> resource) {
        switch (resource.status) {
            case SUCCESS:
                List<SucesoDiarioItem> listaTopics = resource.data;
                mostrarActividadesDia(listaTopics);
                break;
            default:
                break;
        }
    }

    /**
     * Muestra los topics atendiendo a la fecha seleccionada en el {@code Calendar}
     * @param year el año seleccionado
     * @param month el mes seleccionado
     * @param dayOfMonth el día seleccionado
     */
    private void leerActividadesFecha(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, like the month the CalendarView listener reports, so the
        // value is passed through unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Time fields are zeroed so the requested date is local midnight of the chosen day.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        TipoUsuario tipoUsuario = mViewModel.obtenerTipoUsuarioDeApp();
        // Organizers get the day's topics. Every other user type gets the student's registered
        // attendances.
        if(tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
            mViewModel.solicitarTopicsFecha(calendar.getTime());
        } else {
            mViewModel.solicitarAsistenciasEstudianteRegistradasFecha(calendar.getTime());
        }
    }

    /**
     * Configura el Adapter con la lista de Topics y lo asigna al {@code RecyclerView}
     * @param topicList sucesos del día a mostrar
     */
    private void mostrarActividadesDia(List<SucesoDiarioItem> topicList) {
        // A new adapter per load replaces the one from configRecyclerView. Only adapters built
        // here get the click listener.
        mTopicAdapter = new FlatTopicAdapter();
        mTopicAdapter.establecerTopics(topicList);
        mTopicAdapter.setOnClickListener(mTopicOnClickListener);
        recyclerViewTopics.setAdapter(mTopicAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Index 0 receives the date and index 1 the day's items. This relies on mViewModel being
        // set in onCreateView, which runs earlier.
        mViewModel.obtenerFechaAsistencia().observe(getViewLifecycleOwner(), new CalendarioObserver(this, 0));
        mViewModel.obtenerActividadesDia().observe(getViewLifecycleOwner(), new CalendarioObserver(this, 1));
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.calendario_fragment, container, false);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication()));
        mViewModel = viewModelProvider.get(AsistenciaAutoViewModel.class);
        calendarView = rootView.findViewById(R.id.calendarViewTopics);
        //Establecemos el listener del cambio de fecha seleccionada
        calendarView.setOnDateChangeListener((CalendarView.OnDateChangeListener) (view, year, month, dayOfMonth) -> leerActividadesFecha(year, month, dayOfMonth));
        configRecyclerView(rootView);
        ((MainActivity)requireActivity()).ocultarBarraNavegacion();
        ((MainActivity)requireActivity()).configFuentesView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Al volver de la edición del Topic se vuelve a solicitar la lista
        // de la fecha seleccionada en el calendario
        if(mEditandoTopic) {
            mEditandoTopic = false;
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(this.calendarView.getDate());
            mViewModel.solicitarTopicsFecha(calendar.getTime());
        }
    }
}
