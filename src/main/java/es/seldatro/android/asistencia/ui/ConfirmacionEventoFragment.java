/*
 * Shows the name and description of the attendance event being prepared, and creates that event on
 * the server side of the view model when the button is tapped. A tap asks LocationViewModel for
 * the current location and observes its LiveData. LOADING shows progress. ERROR either asks for
 * permissions, asks to turn location on, or shows a message. SUCCESS hands the location to the
 * event creation. The base-fragment callbacks either retry the location query or create the event
 * with a null location. The creation result is observed in turn; on success the event becomes the
 * ongoing one, its timer starts, its attendance code is broadcast over BLE, and the app navigates
 * to the attendance screen.
 */
package es.seldatro.android.asistencia.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.AperturaEvento;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.view.DrawableUtils;

/**
 * Presenta al usuario la información del evento de asistencia que se va a crear.
 */
public class ConfirmacionEventoFragment extends UtilidadesBaseFragment {

  private static final String TAG = "Asistencia";

  /**
   * Obtained with the activity as owner, so the same instance and its pending event are shared
   * with other fragments that request it the same way.
   */
  private AsistenciaAutoViewModel mViewModel;
  private LocationViewModel mLocationModel;
  /**
   * Kept as a field so creation can disable it and the ERROR branch of mostrarNuevoEvento can
   * enable it again.
   */
  private Button mBotonCrearNuevoEvento;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {
    View root = inflater.inflate(
            R.layout.fragment_confirmacion_evento,
            container,
            false
    );

    mViewModel = new ViewModelProvider(
            requireActivity(),
            ViewModelFactory.getInstance(requireActivity().getApplication())
    ).get(AsistenciaAutoViewModel.class);

    mLocationModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);

    // Read once when the view is built; later changes to the registro do not refresh these texts.
    RegistroAsistencia registroAsistencia = mViewModel.obtenerNuevoEventoAsistencia().getRegistroAsistencia();

    TextView textViewNombre = root.findViewById(R.id.id_textView_nombre_topic_confirmacion);
    textViewNombre.setText(registroAsistencia.getNombreTopic());

    TextView textViewInfo = root.findViewById(R.id.id_textView_info_topic_confirmacion);
    textViewInfo.setText(registroAsistencia.getInfo());

    mBotonCrearNuevoEvento = root.findViewById(R.id.id_button_crear_evento);
    configurarBotonCrearEvento(mBotonCrearNuevoEvento);

    ConstraintLayout nuevoEventoLayout = root.findViewById(R.id.id_grupo_info_nuevo_evento);
    configurarFondoInfoEvento(nuevoEventoLayout);
    configurarIndiceAsistente(root);
    ((MainActivity) requireActivity()).ocultarBarraNavegacion();
    ((MainActivity) requireActivity()).configFuentesView(root);

    return root;
  }

  /**
   * The layout background must be a GradientDrawable or the cast throws ClassCastException. The
   * border keeps the primary colour's RGB at 30% of its alpha: an opaque colour (alpha 255) gives
   * 255 × 0.30 = 76.5, rounded to 77.
   */
  private void configurarFondoInfoEvento(ConstraintLayout eventoInfoLayout) {
    GradientDrawable fondo = (GradientDrawable) eventoInfoLayout.getBackground();
    int colorEdicionApp = CommonsBase.getResourcesManager().getColorPrimary();
    int sustitutoStroke = Color.argb(
            Math.round(Color.alpha(colorEdicionApp) * 0.30f),
            Color.red(colorEdicionApp),
            Color.green(colorEdicionApp),
            Color.blue(colorEdicionApp)
    );
    fondo.setStroke(8, sustitutoStroke);
  }

  private void configurarIndiceAsistente(View root) {
    LinearLayout indicadorIndice = root.findViewById(R.id.id_asistente_profesor_3);
    // Four entries with only the third set; the array is handed unchanged to IndiceAsistente.
    final int[] posicionIndicadores = {0, 0, 1, 0};
    IndiceAsistente.configurarIndiceAsistente(indicadorIndice, posicionIndicadores);
  }

  private void configurarBotonCrearEvento(Button botonCrearEvento) {
    // Styling failures are only logged at debug level, and the click listener is attached after
    // the try, so the button still works with default styling.
    try {
      botonCrearEvento.setTextColor(Color.WHITE);
      Drawable fondoBoton = DrawableUtils.getDrawableRoundedButton(requireContext());
      botonCrearEvento.setBackground(fondoBoton);
    } catch (Exception exException) {
      Log.d(TAG, "Error", exException);
    }
    botonCrearEvento.setOnClickListener(this::procesarClickCrearEvento);
  }

  @Override
  public final void onPermissionsGranted() {
    // After permissions are granted, the location query is repeated exactly as a button tap would
    // do it.
    mLocationModel.consultarUbicacionActualAsync();
    observarUbicacionActual();
  }

  @Override
  public final void onPermissionsDenied() {
    // Without location permission the event is still created, with a null location.
    iniciarCreacionNuevoEvento(null);
  }

  @Override
  public final void onLocationEnabled() {
    ((MainActivity) requireActivity()).ocultarMensajeModal();
    mLocationModel.consultarUbicacionActualAsync();
    observarUbicacionActual();
  }

  @Override
  public final void onLocationDisabled() {
    ((MainActivity) requireActivity()).ocultarMensajeModal();
    // If location stays off, the event is created without a location.
    iniciarCreacionNuevoEvento(null);
  }

  private void procesarClickCrearEvento(View view) {
    mLocationModel.consultarUbicacionActualAsync();
    observarUbicacionActual();
  }

  private void observarUbicacionActual() {
    LiveData<Resource<Ubicacion>> ubicacionObservable = mLocationModel.getUbicacionObservable();
    // Skips registering when an active observer already exists, so repeated taps or callbacks do
    // not add a second observer that would run procesarUbicacionActual twice per update.
    if (ubicacionObservable.hasActiveObservers()) {
      return;
    }
    // The lambda passes the LiveData along so the handler can remove its own observer.
    ubicacionObservable.observe(getViewLifecycleOwner(),
            nuevaUbicacion -> procesarUbicacionActual(ubicacionObservable, nuevaUbicacion));
  }

  private void procesarUbicacionActual(
          LiveData<Resource<Ubicacion>> ubicacionObservable,
          Resource<Ubicacion> nuevaUbicacion
  ) {
    switch (nuevaUbicacion.status) {
      case LOADING:
        ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
        break;
      case ERROR:
        // The observer is removed before branching, so the retry that follows a permission or
        // location callback registers a fresh one through observarUbicacionActual.
        ubicacionObservable.removeObservers(getViewLifecycleOwner());
        // These literal messages must match the ones the location view model emits; any other
        // message, or null, falls through to the generic error.
        if ((nuevaUbicacion.message != null) &&
                nuevaUbicacion.message.equals("UbicacionSinPermisos")) {
          pedirPermisosUbicacion();
        } else if ((nuevaUbicacion.message != null) &&
                nuevaUbicacion.message.equals("UbicacionNoHabilitada")) {
          solicitarActivacionUbicacionDispositivo();
        } else {
          ((MainActivity) requireActivity()).mostrarMensajeError(
                  "No se ha podido obtener una ubicaci\u00f3n v\u00e1lida.");
        }
        break;
      case SUCCESS:
        ((MainActivity) requireActivity()).ocultarMensajeModal();
        // Removing the observer on success stops a later emission of the same LiveData from
        // creating the event a second time.
        ubicacionObservable.removeObservers(getViewLifecycleOwner());
        iniciarCreacionNuevoEvento(nuevaUbicacion.data);
        break;
    }
  }

  private void iniciarCreacionNuevoEvento(Ubicacion nuevaUbicacion) {
    // Disabled before the request so further taps cannot start a second creation; only an ERROR
    // result in mostrarNuevoEvento enables it again.
    mBotonCrearNuevoEvento.setEnabled(false);
    AperturaEvento aperturaEvento = mViewModel.obtenerNuevoEventoAsistencia();
    // The location, null when permission or location was refused, is written into the pending
    // registro before crearNuevoEvento is called.
    mViewModel.obtenerNuevoEventoAsistencia().getRegistroAsistencia().setUbicacion(nuevaUbicacion);
    mViewModel.crearNuevoEvento(aperturaEvento);
    observarNuevoEvento();
  }

  private void observarNuevoEvento() {
    // Same guard as for the location: one active observer handles every creation result.
    if (mViewModel.getNuevoEvento().hasActiveObservers()) {
      return;
    }
    mViewModel.getNuevoEvento().observe(getViewLifecycleOwner(), this::mostrarNuevoEvento);
  }

  /** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
  @SuppressWarnings("unchecked")
  public static void handleResource(ConfirmacionEventoFragment target, Resource value) {
    target.mostrarNuevoEvento(value);
  }

  private void mostrarNuevoEvento(Resource<EventInfo> nuevoEvento) {
    switch (nuevoEvento.status) {
      case LOADING:
        ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
        break;
      case ERROR:
        mBotonCrearNuevoEvento.setEnabled(true);
        ((MainActivity) requireActivity()).mostrarMensajeError(nuevoEvento.message);
        break;
      case SUCCESS:
        ((MainActivity) requireActivity()).ocultarMensajeModal();
        if (nuevoEvento.data != null) {
          // The order matters here. The event is stored and its timer started before the
          // broadcast, and navigation comes last, after every use of requireActivity and
          // requireView.
          mViewModel.establecerEventoEnCurso(nuevoEvento.data);
          mViewModel.iniciarTemporizacionEvento(nuevoEvento.data);
          transmitirCodigoAsistenciaPorBLE(nuevoEvento.data.getCodigoAsistencia());
          NavController navController = Navigation.findNavController(requireView());
          navController
                  .navigate(R.id.action_navigation_confirmacion_evento_to_navigation_evento_asistencia);
        }
        break;
    }
  }

  private void transmitirCodigoAsistenciaPorBLE(String codigoAsistencia) {
    BLEEmisorBeaconViewModel bleViewModel = new ViewModelProvider(
            requireActivity(),
            ViewModelFactory.getInstance(requireActivity().getApplication())
    ).get(BLEEmisorBeaconViewModel.class);
    // The Bluetooth permission state and the location-enabled state are passed in before emission
    // starts.
    bleViewModel.establecerEstadoBluetooth(
            hayPermisosUsoBluetooth(),
            mLocationModel.esUbicacionHabilitada()
    );
    try {
      // The code must be a decimal integer: "0042" becomes 42. A null code, a non-numeric code or
      // one outside int range throws NumberFormatException, so no emission starts. Only a debug
      // log is written, and the caller still navigates.
      int codigo = Integer.parseInt(codigoAsistencia);
      bleViewModel.iniciarEmision(requireActivity().getApplication(), codigo);
    } catch (NumberFormatException ex) {
      Log.d(TAG, "Error", ex);
    }
  }

}
