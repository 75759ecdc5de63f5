/*
 * Runs a Bluetooth beacon search for nearby events, shows its progress, lists the events found and
 * hands the chosen one to the attendance confirmation screen, with a manual-code screen as the
 * fallback. onCreateView takes the view models from the activity scope, binds the views and
 * records the initial permission and location state. onViewCreated then starts the search and
 * subscribes to two observables: the search state drives mostrarEstadoBusqueda and the event
 * results drive the list. Rendering a state also sets mAccionPulsarIconoBLE, which a later tap on
 * the status icon reads. The base class callbacks restart the search once Bluetooth, location or
 * permissions become available, and onPause stops any search still running.
 */
package es.seldatro.android.asistencia.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.evento.EventoInfoAdapter;
import es.seldatro.android.asistencia.modelo.EventInfoDistancia;
import es.seldatro.android.asistencia.modelo.ble.EstadoBusquedaBLE;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEReceptorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BusquedaBLEEventoFragment extends UtilidadesBaseFragment {

    /**
     * What a tap on the status icon should do; mostrarEstadoBusqueda sets it for each search state
     * and pulsarIconoBLE reads it.
     */
    public enum AccionPulsarBLE {
        NINGUNA,
        ACTIVAR_BLE,
        SOLICITAR_PERMISOS_BLE,
        ACTIVAR_UBICACION
    }

    private static final String TAG = "Asistencia";

    private BLEReceptorBeaconViewModel mBLEViewModel;
    private AsistenciaAutoViewModel mAutoViewModel;
    private ImageButton mButtonBuscarEventos;
    private Button mButtonCodigoManual;
    private TextView mTextViewEstadoBLE;
    private TextView mTextViewAyudaEstadoBLE;
    private ImageView mImagenEstadoBLE;
    private RecyclerView mListaEventosDisponibles;
    private EventoInfoAdapter mEventoInfoAdapter;
    /**
     * Stays null until the first state is rendered, so a tap before then matches no branch in
     * pulsarIconoBLE and does nothing.
     */
    private AccionPulsarBLE mAccionPulsarIconoBLE;

    /**
     * Replaces the adapter's events and reattaches both the click listener and the adapter, so the
     * RecyclerView redraws the whole list from the new data.
     */
    private void actualizarListaEventos( List<EventInfoDistancia> aEventos ) {
        mEventoInfoAdapter.establecerEventos( aEventos );
        mEventoInfoAdapter.setOnClickListener( this::seleccionarEvento );
        mListaEventosDisponibles.setAdapter( mEventoInfoAdapter );
    }

    /**
     * Reads the adapter, so it depends on the events observable having filled the list before the
     * state reaches BEACONS_PRESENTES. With exactly one event it skips the choice and opens the
     * confirmation screen for event 0. With zero or two or more events the user picks from the
     * list.
     */
    private void comprobarResultadosBusqueda() {
        if (mEventoInfoAdapter.getItemCount() == 1) {
            mAutoViewModel.establecerTipoRegistroEnEvento( AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_BLE );
            mAutoViewModel.establecerEventoEnCurso( mEventoInfoAdapter.obtenerEvento( 0 ) );
            Navigation.findNavController(requireView()).navigate(R.id.action_navigation_lectura_BLE_to_navigation_confirmar_asistencia_alumno);
        }

    }

    /**
     * Styling is best effort: any failure is only logged, and the listener is still set. The
     * button starts hidden until a state that offers manual entry makes it visible.
     */
    private void configurarBotonCodigoManual() {
        try {
            mButtonCodigoManual.setTextColor(Color.WHITE);
            mButtonCodigoManual.setBackground( DrawableUtils.getDrawableRoundedButton( requireContext() ) );
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
        }
        mButtonCodigoManual.setVisibility(View.GONE);
        mButtonCodigoManual.setOnClickListener(this::pulsarCodigoManual);
    }

    private void configurarIndiceAsistente( View aView ) {
        LinearLayout aLayoutAsistente = aView.findViewById( R.id.id_asistente_alumno_2 );
        IndiceAsistente.configurarIndiceAsistente( aLayoutAsistente,
                new int[] { 0, 1, 0 } );
    }

    /**
     * Starts with an empty adapter so the list has one before any result arrives;
     * actualizarListaEventos later fills and reattaches it.
     */
    private void configurarListaEventos( View aView ) {
        mListaEventosDisponibles = aView.findViewById( R.id.id_lista_eventos_disponibles );
        LinearLayoutManager adminListaEventos = new LinearLayoutManager(getContext());
        mListaEventosDisponibles.setLayoutManager( adminListaEventos );
        mEventoInfoAdapter = new EventoInfoAdapter();
        mListaEventosDisponibles.setAdapter( mEventoInfoAdapter );
    }

    /**
     * Resolves a color resource against the activity theme, so it needs the fragment to be
     * attached to an activity.
     */
    private int getColorTexto( int aIdColor ) {
        return requireActivity().getResources().getColor(aIdColor, requireActivity().getTheme());
    }

    private int getColorTextoError() {
        return getColorTexto( R.color.red_darker );
    }

    private int getColorTextoNormal() {
        return getColorTexto( R.color.black );
    }

    /**
     * Hides both buttons before starting, so neither can be tapped during the search; the state
     * observer shows them again when the search ends.
     */
    private void iniciarBusquedaEventos() {
        mButtonBuscarEventos.setVisibility(View.GONE);
        mButtonCodigoManual.setVisibility(View.GONE);
        mBLEViewModel.iniciarBusqueda(requireActivity().getApplication());
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater aInflater, ViewGroup aContainer, Bundle savedInstanceState) {
        View root = aInflater.inflate( R.layout.fragment_lectura_ble, aContainer,false);
        // Both view models come from the activity scope, so their search state and chosen event
        // outlive this fragment and are shared with the screens it navigates to.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication()));
        this.mBLEViewModel = viewModelProvider.get(BLEReceptorBeaconViewModel.class);
        this.mAutoViewModel = viewModelProvider.get( AsistenciaAutoViewModel.class );
        mImagenEstadoBLE = root.findViewById(R.id.id_imageView_estado_ble_alumno);
        mImagenEstadoBLE.setOnClickListener( this::pulsarIconoBLE );
        mTextViewEstadoBLE = root.findViewById(R.id.id_textView_estado_ble_alumno);
        mTextViewAyudaEstadoBLE = root.findViewById(R.id.id_textView_ayuda_transmision_ble_alumno);
        mButtonCodigoManual = root.findViewById( R.id.id_button_codigo_asistencia );
        configurarBotonCodigoManual();
        mButtonBuscarEventos = root.findViewById( R.id.id_imageButton_buscar_eventos );
        mButtonBuscarEventos.setOnClickListener(this::pulsarBuscarEventos);
        configurarListaEventos( root );
        // Runs before the observers are attached in onViewCreated, so the view model already holds
        // the permission and location flags when the first state arrives.
        actualizarEstadoBluetooth();
        configurarIndiceAsistente( root );
        ((MainActivity)requireActivity()).ocultarBarraNavegacion();
        ((MainActivity) requireActivity()).configFuentesView( root );
        return root;
    }

    /**
     * Each case sets every state-dependent widget and the icon action, so no state inherits
     * leftovers from an earlier one. A state with no case leaves the view unchanged. The three
     * states that need user action also start the matching system request right away, and the icon
     * tap lets the user ask again.
     */
    private void mostrarEstadoBusqueda( Fragment aFragment,  EstadoBusquedaBLE aEstado ) {
        switch (aEstado) {
            case NO_INICIADA_BUSQUEDA:
                mTextViewEstadoBLE.setText("");
                mTextViewEstadoBLE.setTextColor(getColorTextoNormal());
                mTextViewAyudaEstadoBLE.setText("");
                mImagenEstadoBLE.setImageResource(R.drawable.ble_gris);
                mButtonCodigoManual.setVisibility(View.GONE);
                mButtonBuscarEventos.setVisibility(View.VISIBLE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case BUSCANDO:
                mTextViewEstadoBLE.setText( R.string.buscando_eventos_ble );
                mTextViewEstadoBLE.setTextColor(getColorTextoNormal());
                mTextViewAyudaEstadoBLE.setText("");
                // The animated icon is loaded through Glide bound to this fragment, so the load
                // follows the fragment's lifecycle; the other states replace it with a static
                // drawable.
                Glide.with( aFragment ).load( R.drawable.ble_animado ).into( mImagenEstadoBLE );
                mButtonCodigoManual.setVisibility( View.GONE );
                mButtonBuscarEventos.setVisibility( View.GONE );
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case BEACONS_PRESENTES:
                mTextViewEstadoBLE.setText( R.string.busqueda_eventos_finalizada );
                mTextViewEstadoBLE.setTextColor(getColorTextoNormal());
                mTextViewAyudaEstadoBLE.setText("");
                mImagenEstadoBLE.setImageResource(R.drawable.ble_gris);
                mButtonCodigoManual.setVisibility( View.GONE  );
                mButtonBuscarEventos.setVisibility( View.VISIBLE );
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                // Called last so the view is fully updated before a possible auto-navigation when
                // exactly one event was found.
                comprobarResultadosBusqueda();
                break;
            case BEACONS_NO_PRESENTES:
                mTextViewEstadoBLE.setText( R.string.busqueda_eventos_finalizada );
                mTextViewEstadoBLE.setTextColor( getColorTextoNormal() );
                mTextViewAyudaEstadoBLE.setText("");
                mImagenEstadoBLE.setImageResource(R.drawable.ble_gris);
                // No beacons were found, so manual code entry is offered next to a new search.
                mButtonCodigoManual.setVisibility( View.VISIBLE );
                mButtonBuscarEventos.setVisibility( View.VISIBLE );
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case ERROR_BUSQUEDA:
                mTextViewEstadoBLE.setText(R.string.error_busqueda_ble);
                mTextViewEstadoBLE.setTextColor(getColorTextoError());
                mTextViewAyudaEstadoBLE.setText("");
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mButtonCodigoManual.setVisibility(View.VISIBLE);
                // After an error or a missing precondition, searching is hidden and only manual
                // entry stays; the search is started again through the system callbacks below.
                mButtonBuscarEventos.setVisibility(View.GONE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case DISPOSITIVO_SIN_BLUETOOTH:
                mTextViewEstadoBLE.setText(R.string.error_recepcion_ble);
                mTextViewEstadoBLE.setTextColor(getColorTextoError());
                mTextViewAyudaEstadoBLE.setText(R.string.error_dispositivo_sin_ble);
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mButtonCodigoManual.setVisibility(View.VISIBLE);
                mButtonBuscarEventos.setVisibility(View.GONE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case DISPOSITIVO_SIN_PERMISOS:
                mTextViewEstadoBLE.setText(R.string.error_sin_permisos_ble);
                mTextViewEstadoBLE.setTextColor(getColorTextoError());
                mTextViewAyudaEstadoBLE.setText(R.string.texto_ayuda_permisos_ble);
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mButtonCodigoManual.setVisibility(View.VISIBLE);
                mButtonBuscarEventos.setVisibility(View.GONE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.SOLICITAR_PERMISOS_BLE;
                pedirPermisosBluetooth();
                break;
            case BLUETOOTH_NO_ACTIVO:
                mTextViewEstadoBLE.setText(R.string.error_ble_no_activo_recepcion);
                mTextViewEstadoBLE.setTextColor(getColorTextoError());
                mTextViewAyudaEstadoBLE.setText(R.string.text_ayuda_activar_ble);
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mButtonCodigoManual.setVisibility(View.VISIBLE);
                mButtonBuscarEventos.setVisibility(View.GONE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.ACTIVAR_BLE;
                solicitarActivacionBluetooth();
                break;
            case DISPOSITIVO_SIN_UBICACION:
                mTextViewEstadoBLE.setText( R.string.error_ubicacion_no_habilitada );
                mTextViewEstadoBLE.setTextColor( getColorTextoError() );
                mTextViewAyudaEstadoBLE.setText( R.string.text_ayuda_activar_ble );
                mImagenEstadoBLE.setImageResource( R.drawable.ble_rojo );
                mButtonCodigoManual.setVisibility( View.VISIBLE );
                mButtonBuscarEventos.setVisibility( View.GONE );
                mAccionPulsarIconoBLE = AccionPulsarBLE.ACTIVAR_UBICACION;
                solicitarActivacionUbicacionDispositivo();
                break;
        }
    }

    private void actualizarEstadoBluetooth() {
        // Taken from the activity scope without the custom factory, unlike the two view models in
        // onCreateView.
        LocationViewModel aUbicacionViewModel = new ViewModelProvider(requireActivity()).get( LocationViewModel.class );
        boolean aPermisosOK = hayPermisosUsoBluetoothScanner();
        boolean aUbicacionHabilitada = aUbicacionViewModel.esUbicacionHabilitada();
        mBLEViewModel.establecerEstadoInicialBluetooth(aPermisosOK, aUbicacionHabilitada);
    }

    /** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
    @SuppressWarnings("unchecked")
    public static void handleResource(BusquedaBLEEventoFragment target, Resource value) {
        target.mostrarEventosDisponibles(value);
    }

    /**
     * An error ends the search and shows the message; a success closes the modal and refreshes the
     * list. Any other status falls through the switch and changes nothing.
     */
    private void mostrarEventosDisponibles( Resource<List<EventInfoDistancia>> aResultado ) {
        switch (aResultado.status) {
            case ERROR:
                // Stops the search before the error message appears, so the state observer can
                // leave the searching display.
                mBLEViewModel.finalizarBusqueda();
                ((MainActivity)requireActivity()).mostrarMensajeError( aResultado.message );
                break;
            case SUCCESS:
                ((MainActivity)requireActivity()).ocultarMensajeModal();
                actualizarListaEventos( aResultado.data );
        }
    }

    private void pulsarCodigoManual( View aView ) {
        Navigation.findNavController(requireView()).navigate(R.id.action_navigation_lectura_BLE_to_navigation_codigo_asistencia);
    }

    /**
     * The clicked row's layout position is its index in the adapter, so obtenerEvento returns the
     * event shown in that row. The registration type is set before the event, the same order as in
     * comprobarResultadosBusqueda.
     */
    private void seleccionarEvento( View aView ) {
        int indice = mListaEventosDisponibles.getChildLayoutPosition( aView );
        mAutoViewModel.establecerTipoRegistroEnEvento( AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_BLE );
        mAutoViewModel.establecerEventoEnCurso( mEventoInfoAdapter.obtenerEvento( indice ) );
        Navigation.findNavController(requireView()).navigate(R.id.action_navigation_lectura_BLE_to_navigation_confirmar_asistencia_alumno);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // The search starts before the observers are attached; LiveData still delivers the latest
        // state and results once the view lifecycle is started.
        iniciarBusquedaEventos();
        observarEstadoBusqueda();
        observarListaEventosDisponibles();
    }

    @Override
    public void onBluetoothEnabled() {
        // Turning on Bluetooth needs no new permission or location check, so the search starts at
        // once.
        iniciarBusquedaEventos();
    }

    /**
     * Wrapper so the icon tap and the DISPOSITIVO_SIN_UBICACION case both end in the same location
     * request.
     */
    private void activarUbicacionTelefono() { solicitarActivacionUbicacionDispositivo(); }

    @Override
    public void onLocationDisabled() { /* espacio para metodo intencionadamente vacío */ }

    @Override
    public void onLocationEnabled() {
        // The view model's flags are refreshed before searching, so the new search sees that
        // location is now enabled and does not report it missing again.
        actualizarEstadoBluetooth();
        iniciarBusquedaEventos();
    }

    @Override
    public void onPermissionsDenied() { /* espacio para método intencionadamente vacío */ }

    @Override
    public void onPermissionsGranted() {
        // Same order as onLocationEnabled: refresh the permission flag first, then search, so the
        // state does not fall back to DISPOSITIVO_SIN_PERMISOS.
        actualizarEstadoBluetooth();
        iniciarBusquedaEventos();
    }

    /**
     * Actions not listed, such as NINGUNA, do nothing, so the icon responds only while a state
     * needs user action.
     */
    private void pulsarIconoBLE( View aView ) {
        if ( mAccionPulsarIconoBLE == AccionPulsarBLE.ACTIVAR_BLE ) {
            solicitarActivacionBluetooth();
        } else if ( mAccionPulsarIconoBLE == AccionPulsarBLE.SOLICITAR_PERMISOS_BLE ) {
            pedirPermisosBluetooth();
        } else if ( mAccionPulsarIconoBLE == AccionPulsarBLE.ACTIVAR_UBICACION ) {
            activarUbicacionTelefono();
        }
    }

    private void pulsarBuscarEventos( View aView ) {
        iniciarBusquedaEventos();
    }

    private void observarEstadoBusqueda() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and the fields
        // are never touched after that. The lambda passes this fragment so Glide can tie the
        // animation to it.
        mBLEViewModel.getEstadoBusquedaObservable().observe( getViewLifecycleOwner(),
                aEstado -> mostrarEstadoBusqueda( this, aEstado ));
    }

    private void observarListaEventosDisponibles() {
        mBLEViewModel.getEventosObservables().observe( getViewLifecycleOwner(),
                this::mostrarEventosDisponibles );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a search still in progress is stopped, so scanning does not go on while the screen
        // is not in front; onViewCreated, the search button or a system callback starts it again.
        if (mBLEViewModel.estaBuscando())
            mBLEViewModel.finalizarBusqueda();
    }

}
