/*
 * Shows the summary of one attendance record and, when the record has a location, where it was
 * taken on a map. onCreateView inflates the layout, binds the views and asks for the map without
 * waiting for it. onActivityCreated takes the activity-scoped view models and observes the record,
 * which fills the text fields and shows or hides each section. Once onMapReady runs, a second
 * observer on the same record draws the location. Tapping the attendee list asks the auto view
 * model to load the event's attendances, and an observer navigates to the attendee screen when the
 * load succeeds.
 */
package es.seldatro.android.asistencia.ui.resumen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaResumenViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AsistenciaResumenFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs. It is only used from the observer registered there, so the map
     * is never touched before it exists.
     */
    private GoogleMap mGoogleMap;

    /**
     * Scoped to the activity, so this is the same instance other screens use to hand over the
     * record and where it came from.
     */
    private AsistenciaResumenViewModel mViewModel;
    private AsistenciaAutoViewModel mAutoViewModel;

    private TextInputLayout mTextInputLyHorario;
    private LinearLayout mTextInputLyObservaciones;
    private TextInputLayout mTextInputLyRol;
    private TextInputLayout mTextInputLyModo;

    private View mViewSeparadorModo;
    private View mViewSeparadorRol;
    private View mViewSeparadorHora;
    private View mViewSeparadorObservaciones;
    private View mViewSeparadorAsistentes;

    private TextView mTextViewRotuloResumen;
    private TextView mTextViewActividad;
    private TextView mTextViewFechaHora;
    private TextView mTextViewHorario;
    private TextView mTextViewRol;
    private TextView mTextViewModo;
    private TextView mTextViewObservaciones;

    private ConstraintLayout mListadoAsistentes;
    private ConstraintLayout mUbicacionLayout;

    private TextInputEditText mRotuloListadoAsistentes;

    /**
     * Runs after onCreateView, so every bound view exists by the time the record observer first
     * fires.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);


        mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaResumenViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed. A value already
        // set is delivered as soon as the view is started.
        mViewModel.getAsistenciaObservable().observe(getViewLifecycleOwner(), o -> mostrarRegistroAsistencia(o));

        mAutoViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_resumen, container, false);

        this.mTextInputLyHorario = root.findViewById(R.id.id_ly_horario_resumen);
        this.mTextInputLyObservaciones = root.findViewById(R.id.id_ly_observaciones_resumen);

        this.mTextViewRotuloResumen = root.findViewById(R.id.id_rotulo_resumen);
        this.mTextViewActividad = root.findViewById(R.id.id_et_asignatura);
        this.mTextViewFechaHora = root.findViewById(R.id.id_et_fecha_hora_resumen);
        this.mTextViewHorario = root.findViewById(R.id.id_et_horario_resumen);

        this.mTextInputLyRol = root.findViewById(R.id.id_ly_rol_resumen);
        this.mTextViewRol = root.findViewById(R.id.id_et_rol_resumen);
        this.mViewSeparadorRol = root.findViewById(R.id.divider_rol_resumen);

        this.mTextInputLyModo = root.findViewById(R.id.id_ly_modo_resumen);
        this.mTextViewModo = root.findViewById(R.id.id_et_modo_resumen);
        this.mViewSeparadorModo = root.findViewById(R.id.divider_modo_resumen);

        this.mViewSeparadorHora = root.findViewById(R.id.divider_fecha_hora_resumen);
        this.mViewSeparadorAsistentes = root.findViewById(R.id.divider_asistentes_resumen);
        this.mListadoAsistentes = root.findViewById(R.id.id_ly_contenedor_lista_asistentes);
        this.mRotuloListadoAsistentes = root.findViewById(R.id.id_et_lista_asistentes);

        this.mTextViewObservaciones = root.findViewById(R.id.id_et_observaciones_resumen);
        this.mViewSeparadorObservaciones = root.findViewById(R.id.divider_observaciones_resumen);

        this.mUbicacionLayout = root.findViewById(R.id.id_ly_localizacion);

        ((MainActivity) requireActivity()).cambiarTituloActionBar(R.string.title_history);
        ((MainActivity) requireActivity()).ocultarBarraNavegacion();

        ((MainActivity) requireActivity()).configFuentesView(root);

        // Called only after the views are bound, because the map callback's observer changes the
        // visibility of mUbicacionLayout.
        configurarMapa();

        return root;
    }

    private void configurarMapa() {

        try {

            // The map is looked up among this fragment's child fragments. If it is not found,
            // getMapAsync is never called and the location section is never shown or hidden.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }

        } catch (Exception e) {

            // Exceptions are caught and not rethrown, so a failure here only leaves the map
            // unrequested and the rest of the summary still shows.
            e.getMessage();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        try {

            this.mGoogleMap = googleMap;

            // With the same activity owner and factory, the provider returns the instance already
            // held in mViewModel. This observer therefore sees the same record as
            // mostrarRegistroAsistencia.
            AsistenciaResumenViewModel viewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaResumenViewModel.class);
            viewModel.getAsistenciaObservable().observe(getViewLifecycleOwner(), o -> {

                RegistroAsistencia asistencia = o;

                Ubicacion ubicacion = asistencia.getUbicacion();
                // A record without a location hides the whole location block instead of showing an
                // empty map.
                if (ubicacion != null) {

                    this.mUbicacionLayout.setVisibility(View.VISIBLE);
                    mostrarPosicionEnMapa(ubicacion);

                } else {

                    this.mUbicacionLayout.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {

            e.getMessage();
        }
    }

    private void mostrarPosicionEnMapa(Ubicacion ubicacion) {

        LatLng position = new LatLng(ubicacion.getLatitud(), ubicacion.getLongitud());

        this.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Clearing first removes the marker and circle from any earlier record, so a new value
        // does not stack overlays.
        this.mGoogleMap.clear();

        // Centres on the position at street-level zoom 18, facing north and seen straight down.
        CameraPosition googlePlex = CameraPosition.builder()
            .target(position)
            .zoom(18)
            .bearing(0)
            .tilt(0)
            .build();

        this.mGoogleMap.addMarker(new MarkerOptions()
            .position(position)
            .title("Asistencia registrada")
        );

        // The circle's radius is the horizontal accuracy in metres, so a larger accuracy value
        // draws a wider disc. Its fill is a mostly transparent blue with no outline.
        this.mGoogleMap.addCircle(new CircleOptions()
                .center(position)
                .strokeColor(Color.TRANSPARENT)
                .fillColor(0x120000ff)
                .radius(ubicacion.getExactitudHorizontal())
        );

        this.mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
    }

    private void mostrarRegistroAsistencia(RegistroAsistencia asistencia) {

        // The listeners are set again on every new record, so a tap always queries the event of
        // the record now shown.
        this.mListadoAsistentes.setOnClickListener(v -> consultarAsistenciasEvento(asistencia.getEventId()));
        this.mRotuloListadoAsistentes.setOnClickListener(v -> consultarAsistenciasEvento(asistencia.getEventId()));

        actualizarRotulo(asistencia);

        Date fecha = asistencia.getFecha();

        this.mTextViewActividad.setText(asistencia.getNombreTopic());
        String fechaTexto = "";

        // Formats with the user's first preferred locale: the full weekday name, the day without
        // padding, the full month name, the four-digit year and the time on a 24-hour clock.
        Locale currentLocale = getCurrentLocale(getContext());
        DateFormat fechaQrFormat = new SimpleDateFormat("EEEE d MMMM yyyy, HH:mm", currentLocale);
        fechaTexto = fechaQrFormat.format(fecha);

        this.mTextViewFechaHora.setText(fechaTexto);

        // The schedule row appears only when both start and end times exist, joined as "start -
        // end". If either is missing, the row and its divider are hidden.
        if (asistencia.getHoraInicio() != null && asistencia.getHoraFin() != null) {

            this.mTextInputLyHorario.setVisibility(View.VISIBLE);
            this.mViewSeparadorHora.setVisibility(View.VISIBLE);

            String horario = asistencia.getHoraInicio() + " - " + asistencia.getHoraFin();

            this.mTextViewHorario.setText(horario);

        } else {

            this.mTextInputLyHorario.setVisibility(View.GONE);
            this.mViewSeparadorHora.setVisibility(View.GONE);
        }

        // Gets the same activity-scoped instance as mAutoViewModel. The user type of the app
        // decides whether the role or the mode is shown.
        TipoUsuario tipoUsuario = (new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication()))
            .get(AsistenciaAutoViewModel.class)).obtenerTipoUsuarioDeApp();

        // An organizer sees the role, and sees the mode only through mostrarRolAsistencia for a
        // normal attendee. Anyone else never sees the role and always goes through the mode
        // switch.
        if (tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {

            this.mTextInputLyModo.setVisibility(View.GONE);
            this.mViewSeparadorModo.setVisibility(View.GONE);

            mostrarRolAsistencia(asistencia);

        } else {

            this.mTextInputLyRol.setVisibility(View.GONE);
            this.mViewSeparadorRol.setVisibility(View.GONE);

            mostrarModoAsistencia(asistencia);
        }

        // The attendee list shows only when both the app user and the role in this record are
        // organizer. For example, an organizer looking at their own record as a normal attendee
        // does not get it.
        if (tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR && asistencia.getTipoAsistente() == TipoAsistente.ASISTENTE_ORGANIZADOR) {

            this.mListadoAsistentes.setVisibility(View.VISIBLE);
            this.mViewSeparadorAsistentes.setVisibility(View.VISIBLE);

        } else {

            this.mListadoAsistentes.setVisibility(View.GONE);
            this.mViewSeparadorAsistentes.setVisibility(View.GONE);
        }

        //Mostramos las observaciones si es que el usuario ha puesto algo

        String observaciones = asistencia.getObservaciones();

        if (observaciones != null && observaciones.length() > 0) {

            this.mTextInputLyObservaciones.setVisibility(View.VISIBLE);
            this.mViewSeparadorObservaciones.setVisibility(View.VISIBLE);
            this.mTextViewObservaciones.setText(observaciones);

        } else {

            this.mTextInputLyObservaciones.setVisibility(View.GONE);
            this.mViewSeparadorObservaciones.setVisibility(View.GONE);
        }
    }

    /**
     * The query is started before observing. The result is read only through the LiveData observer
     * set up in observarAsistenciasEvento.
     */
    private void consultarAsistenciasEvento(String eventId) {

        mAutoViewModel.consultarAsistenciasEvento(eventId);
        observarAsistenciasEvento();
    }

    private void observarAsistenciasEvento() {

        // Avoid registering a second observer on the same LiveData
        if (mAutoViewModel.getAsistenciasEvento().hasActiveObservers()) return;

        // Any active observer on this LiveData makes the guard above return early, including one
        // from another screen that shares the activity-scoped view model.
        mAutoViewModel.getAsistenciasEvento().observe(getViewLifecycleOwner(), o -> {

            // The Resource is used without type parameters. Only its status and message are read.
            Resource resourceEventos = (Resource) o;

            switch (resourceEventos.status) {

                case LOADING:

                    ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);

                    break;

                case ERROR:

                    ((MainActivity) requireActivity()).mostrarMensajeError(resourceEventos.message);

                    break;

                // On success the progress modal is closed before navigating, so it does not stay
                // over the attendee screen.
                case SUCCESS:

                    ((MainActivity) requireActivity()).ocultarMensajeModal();

                    Navigation.findNavController(requireView())
                            .navigate(R.id.action_navigation_resumen_to_navigation_asistentes_evento);

                    break;
            }
        });
    }

    /**
     * Sets the action bar title and the heading from where the record came from. Both kinds of new
     * attendance get the summary title, and any other origin gets the history title.
     */
    private void actualizarRotulo(RegistroAsistencia asistencia) {

        if (mViewModel.getOrigenMarcaje() == AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_NUEVA_ASISTENCIA || mViewModel.getOrigenMarcaje() == AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_NUEVA_ASISTENCIA_MANUAL) {

            ((MainActivity) requireActivity()).cambiarTituloActionBar(R.string.title_resumen);

        } else {

            ((MainActivity) requireActivity()).cambiarTituloActionBar(R.string.title_history);
        }

        if (mViewModel.getOrigenMarcaje() == AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_NUEVA_ASISTENCIA) {

            this.mTextViewRotuloResumen.setText(R.string.text_resumen_encabezado);

        } else if (mViewModel.getOrigenMarcaje() == AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_NUEVA_ASISTENCIA_MANUAL) {

            this.mTextViewRotuloResumen.setText(R.string.text_resumen_encabezado_manual);

        } else {

            // For a historical record, the heading depends on how the attendance was taken. The
            // four types listed count as non-manual. Any other value, including null, gets the
            // manual heading.
            TipoAsistencia tipoAsistencia = asistencia.getTipoAsistencia();

            if (tipoAsistencia == TipoAsistencia.ASISTENCIA_NORMAL
                    || tipoAsistencia == TipoAsistencia.ASISTENCIA_BLE
                    || tipoAsistencia == TipoAsistencia.ASISTENCIA_QR
                    || tipoAsistencia == TipoAsistencia.ASISTENCIA_EXTERNA) {

                this.mTextViewRotuloResumen.setText(R.string.text_resumen_encabezado_historico);

            } else {

                this.mTextViewRotuloResumen.setText(R.string.text_resumen_encabezado_historico_manual);
            }
        }
    }

    /**
     * Switching on a null role throws a NullPointerException, so the record must carry a role. A
     * value not listed leaves the role row as it was.
     */
    private void mostrarRolAsistencia(RegistroAsistencia asistencia) {

        switch (asistencia.getTipoAsistente()) {

            case ASISTENTE_DESCONOCIDO:

                this.mTextInputLyRol.setVisibility(View.GONE);
                this.mViewSeparadorRol.setVisibility(View.GONE);
                break;

            case ASISTENTE_ORGANIZADOR:

                this.mTextInputLyRol.setVisibility(View.VISIBLE);
                this.mViewSeparadorRol.setVisibility(View.VISIBLE);

                this.mTextViewRol.setText(R.string.text_valor_rol_organizador);
                break;

            case ASISTENTE_NORMAL:

                this.mTextInputLyRol.setVisibility(View.VISIBLE);
                this.mViewSeparadorRol.setVisibility(View.VISIBLE);
                this.mTextViewRol.setText(R.string.text_valor_rol_asistente);

                // Only a normal attendee also gets a mode row. For an organizer or an unknown
                // role, the mode stays hidden as set in mostrarRegistroAsistencia.
                mostrarModoAsistencia(asistencia);

                break;
        }
    }

    private void mostrarModoAsistencia(RegistroAsistencia asistencia) {

        // As with the role, a null mode throws, and an unknown mode hides the row and its divider.
        switch (asistencia.getModoAsistencia()) {

            case MODO_ASISTENCIA_DESCONOCIDO:

                this.mTextInputLyModo.setVisibility(View.GONE);
                this.mViewSeparadorModo.setVisibility(View.GONE);
                break;

            case MODO_ASISTENCIA_PRESENCIAL:

                this.mTextInputLyModo.setVisibility(View.VISIBLE);
                this.mViewSeparadorModo.setVisibility(View.VISIBLE);
                this.mTextViewModo.setText(R.string.text_valor_modo_presencial);
                break;

            case MODO_ASISTENCIA_A_DISTANCIA:

                this.mTextInputLyModo.setVisibility(View.VISIBLE);
                this.mViewSeparadorModo.setVisibility(View.VISIBLE);
                this.mTextViewModo.setText(R.string.text_valor_modo_remoto);
                break;
        }
    }

    /**
     * Returns the first locale in the configuration's list, which is the user's top preferred
     * locale.
     */
    @SuppressWarnings("deprecation")
    private Locale getCurrentLocale(Context context) {

        Configuration config = context.getResources().getConfiguration();
        LocaleList locales = config.getLocales();
        return locales.get(0);
    }

    private final static String TAG = "Asistencia";
}
