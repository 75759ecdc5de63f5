/*
 * Shows the topic, description and organizer of the ongoing event held by AsistenciaAutoViewModel,
 * and registers the user's attendance when they tap the assist button. If attendance notes are
 * enabled, a dialog first collects them. The dialog can also be opened prefilled when
 * CameraXViewModel delivers a nonempty QR string. The location is then queried and observed. Its
 * result goes to asistirAsistenteAuto together with the notes, and so does a null location when
 * permission or location is refused. An AtomicBoolean lets only one registration run at a time. It
 * is released on the registration's ERROR or SUCCESS, or when a run cannot start. Success
 * navigates to the end-of-attendance screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.Member;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.auto.AttendanceNotesDialogFragment;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Presenta al usuario la información del evento que se va a firmar.
 */
public class ConfirmarAsistenciaAsistenteFragment extends UtilidadesBaseFragment {

  private static final String TAG = "Asistencia";

  private AsistenciaAutoViewModel mViewModel;
  private LocationViewModel mLocationModel;
  private TextView mTexViewNombreActividad;
  private TextView mTextViewInfoActividad;
  private TextView mTextViewOrganizadorActividad;
  private String mNotasAsistencia;
  /**
   * Set by compareAndSet in asistirAEvento. Cleared on ERROR and SUCCESS of the registration, when
   * no successful ongoing event exists, and when there is no view to observe from.
   */
  private AtomicBoolean mAsistenciaEnMarcha;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created in onCreate rather than onCreateView, so its state survives the view being destroyed
    // and rebuilt while the fragment lives.
    mAsistenciaEnMarcha = new AtomicBoolean(false);
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {
    View root = inflater.inflate(
            R.layout.fragment_confirmar_asistencia_asistente,
            container,
            false
    );

    mViewModel = new ViewModelProvider(
            requireActivity(),
            ViewModelFactory.getInstance(requireActivity().getApplication())
    ).get(AsistenciaAutoViewModel.class);

    mLocationModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);

    mTexViewNombreActividad =
            root.findViewById(R.id.id_textView_nombre_topic_confirmacion2);

    mTextViewInfoActividad =
            root.findViewById(R.id.id_textView_info_topic_confirmacion2);

    mTextViewOrganizadorActividad =
            root.findViewById(R.id.id_textView_organizador_actividad);

    // Needs the three text views assigned above it.
    mostrarDatosActividad();

    ConstraintLayout leidoLayout =
            root.findViewById(R.id.id_grupo_info_evento_leido);
    configurarFondoInfoEvento(leidoLayout);

    Button botonAsistir = root.findViewById(R.id.id_button_asistir_alumno);
    configurarBotonAsistir(botonAsistir);

    configurarIndiceAsistente(root);
    ((MainActivity) requireActivity()).configFuentesView(root);
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Ties the QR observer to this view's lifecycle; each rebuilt view registers again unless an
    // active observer already exists.
    observarLecturaNotasEventoQR();
  }

  private void configurarIndiceAsistente(View root) {
    LinearLayout indicadorIndice = root.findViewById(R.id.id_asistente_alumno_3);
    // Three entries with only the second set, passed unchanged to IndiceAsistente.
    final int[] posicionIndicadores = {0, 1, 0};
    IndiceAsistente.configurarIndiceAsistente(indicadorIndice, posicionIndicadores);
  }

  private void configurarFondoInfoEvento(ConstraintLayout eventoInfoLayout) {
    GradientDrawable fondo = (GradientDrawable) eventoInfoLayout.getBackground();
    int colorEdicionApp = CommonsBase.getResourcesManager().getColorPrimary();
    // Keeps the primary colour's RGB at 30% of its alpha, e.g. alpha 255 gives Math.round(76.5) =
    // 77. The background must be a GradientDrawable for the cast to succeed.
    int sustitutoStroke = Color.argb(
            Math.round(Color.alpha(colorEdicionApp) * 0.30f),
            Color.red(colorEdicionApp),
            Color.green(colorEdicionApp),
            Color.blue(colorEdicionApp)
    );
    fondo.setStroke(8, sustitutoStroke);
  }

  private void configurarBotonAsistir(Button botonAsistir) {
    try {
      botonAsistir.setTextColor(Color.WHITE);
      Drawable fondoBoton = DrawableUtils.getDrawableRoundedButton(requireContext());
      botonAsistir.setBackground(fondoBoton);
    } catch (Exception exException) {
      Log.d(TAG, "Error", exException);
    }
    botonAsistir.setOnClickListener(this::procesarClickAsistir);
  }

  private void procesarClickAsistir(View view) {
    // Clears notes from an earlier attempt, so a tap without the dialog registers null notes.
    mNotasAsistencia = null;
    if (mViewModel.sonNotasAsistenciaAlumnoActivadas()) {
      mostrarDialogoObservaciones(null);
    } else {
      consultarUbicacion();
    }
  }

  private void mostrarDatosActividad() {
    // Takes the current value once without observing. If it is missing or not SUCCESS, the text
    // views keep their layout contents.
    Resource<EventInfoBase> evento = mViewModel.getEventoEnCursoObservable().getValue();

    if (evento == null || evento.status != Status.SUCCESS) {
      return;
    }

    if (evento.data != null) {
      mTexViewNombreActividad.setText(evento.data.getTopic().getNombre());
      mTextViewInfoActividad.setText(evento.data.getTopic().getInfo());
      // The topic and its member are dereferenced without null checks.
      Member member = evento.data.getTopic().getMember();
      // For example, the organizer label, then ": ", then the member's full name.
      String textOrganizador = getString(R.string.text_valor_rol_organizador) + ": " +
              member.getNombreCompleto();
      mTextViewOrganizadorActividad.setText(textOrganizador);
    }
  }

  @Override
  public final void onPermissionsGranted() {
    // Permissions granted: the location query is restarted.
    consultarUbicacion();
  }

  @Override
  public final void onPermissionsDenied() {
    // Attendance is still registered, with a null location, when permission is refused.
    asistirAEvento(null);
  }

  @Override
  public final void onLocationEnabled() {
    // Location turned on: the location query is restarted.
    consultarUbicacion();
  }


  @Override
  public final void onLocationDisabled() {
    // Location left off: attendance is registered without a location.
    asistirAEvento(null);
  }

  private void consultarUbicacion() {
    mLocationModel.consultarUbicacionActualAsync();
    observarUbicacionActual();
  }

  private void observarUbicacionActual() {
    LiveData<Resource<Ubicacion>> ubicacionObservable = mLocationModel.getUbicacionObservable();
    // Also returns when an inactive observer is registered. The SUCCESS branch below does not
    // remove the observer, so after a first success later location updates go straight to
    // asistirAEvento, and the in-progress flag filters duplicates there.
    if (ubicacionObservable.hasObservers() || ubicacionObservable.hasActiveObservers()) {
      return;
    }

    // getViewLifecycleOwner throws IllegalStateException without a view, so the query result is
    // simply not observed.
    if (getView() == null) {
      return;
    }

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
        // Removed so the retry after a permission or location callback can register again.
        ubicacionObservable.removeObservers(getViewLifecycleOwner());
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
        asistirAEvento(nuevaUbicacion.data);
        break;
    }
  }

  private void asistirAEvento(@Nullable Ubicacion nuevaUbicacion) {
    // Only the caller that flips the flag from false to true proceeds; callers arriving while a
    // registration runs are dropped, not queued.
    if (mAsistenciaEnMarcha.compareAndSet(false, true)) {
      Objects.toString(nuevaUbicacion);
      Resource<EventInfoBase> infoEvento = mViewModel.getEventoEnCursoObservable().getValue();
      // The flag is released so a later tap can try again once the ongoing event is available.
      if (infoEvento == null || infoEvento.status != Status.SUCCESS) {
        mAsistenciaEnMarcha.set(false);
        return;
      }
      // The notes are whatever the dialog submitted, or null.
      mViewModel.asistirAsistenteAuto(
              infoEvento.data,
              nuevaUbicacion,
              mNotasAsistencia
      );
      observarAsistenciaAlumno();
    }
  }

  private void observarAsistenciaAlumno() {
    // An existing active observer already receives the result of this new request.
    if (mViewModel.getRegistroAlumno().hasActiveObservers()) {
      return;
    }
    // The flag is released here because no observer will ever report a result that would clear it.
    if (getView() == null) {
      CrashLogger.getInstance().exception(TAG, "No hay una vista correcta");
      mAsistenciaEnMarcha.set(false);
      return;
    }
    mViewModel.getRegistroAlumno().observe(getViewLifecycleOwner(),
            this::procesarAsistenciaAlumno);
  }

  /**
   * Only status and message are read, so the payload type is left open.
   */
  private void procesarAsistenciaAlumno(Resource<?> asistenciaAlumno) {
    switch (asistenciaAlumno.status) {
      case LOADING:
        ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
        break;
      case ERROR:
        // Releasing the flag lets the user tap again after the error message.
        mAsistenciaEnMarcha.set(false);
        ((MainActivity) requireActivity()).mostrarMensajeError(asistenciaAlumno.message);
        break;
      case SUCCESS:
        mAsistenciaEnMarcha.set(false);
        ((MainActivity) requireActivity()).ocultarMensajeModal();
        // requireView throws IllegalStateException if the view has gone by the time the result
        // arrives.
        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(
                R.id.action_navigation_confirmar_asistencia_alumno_to_navigation_fin_asistencia_alumno);
        break;
    }
  }

  private void observarLecturaNotasEventoQR() {
    final CameraXViewModel model = new ViewModelProvider(requireActivity()).get(
            CameraXViewModel.class);
    if (model.getCodigoQRLeidoObservable().hasActiveObservers()) {
      return;
    }
    model.getCodigoQRLeidoObservable().observe(
            getViewLifecycleOwner(),
            this::procesarNotasEventoQR);
  }

  private void procesarNotasEventoQR(Evento eventoLecturaQR) {
    // The content is cast to String, and any other type throws ClassCastException. Null or empty
    // content does not open the dialog.
    String cadena = (String) eventoLecturaQR.getContenidoSiEventoNoProcesado();
    if ((cadena != null) && (cadena.length() > 0)) {
      mostrarDialogoObservaciones(cadena);
    }
  }

  /**
   * A null argument opens the dialog without external notes.
   */
  private void mostrarDialogoObservaciones(String notasEventoQR) {
    final AttendanceNotesDialogFragment attendanceNotesDialogFragment =
            AttendanceNotesDialogFragment.newInstance();
    if (notasEventoQR != null) {
      attendanceNotesDialogFragment.setNotasAsistenciaOrigenExterno(notasEventoQR);
    }
    attendanceNotesDialogFragment.setOnAttendanceNotesListener(
            new AttendanceNotesDialogFragment.OnAttendanceNotesListener() {
              @Override
              public void onNotesSubmit(String notas) {
                // The submitted notes are stored before the location query, so asistirAEvento
                // sends them.
                mNotasAsistencia = notas;
                consultarUbicacion();
              }

              @Override
              public void onQRCodeRequest() {
                // Opens the camera preview; a nonempty QR string later delivered through
                // CameraXViewModel reopens this dialog prefilled, via procesarNotasEventoQR.
                NavController navController = Navigation.findNavController(requireView());
                navController
                        .navigate(R.id.action_navigation_confirmar_asistencia_asistente_to_cameraXLivePreviewFragment);
              }
            }
    );
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    // Shown on the activity's fragment manager, under the tag "dialog".
    attendanceNotesDialogFragment.show(fragmentManager, "dialog");
  }

}
