/*
 * Runs the screen for an attendance event in progress. It shows the event's name, its attendance
 * code, the attendee count and a live countdown to the end, and it broadcasts the code over BLE
 * through a beacon view model scoped to the activity. onCreateView binds the views and reads the
 * current event, onActivityCreated registers the observers, onResume starts the broadcast and the
 * countdown, and onPause stops only the countdown. Ending the event, from the button or from the
 * back key, goes through a dialog that asks the view model to close the event. The closure
 * observer then stops the BLE broadcast and the timers and navigates according to
 * mEsCancelacionEvento.
 */
package es.seldatro.android.asistencia.ui;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.ble.EstadoTransmisionBLE;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.ui.utils.OTPEditText;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The base fragment calls back into the permission, location and Bluetooth hooks below when the
 * user answers the prompts that this screen starts.
 */
public class EventoAsistenciaFragment extends UtilidadesBaseFragment {

    /**
     * Tag for debug logs and for the crash reports sent when navigation fails after closing an
     * event.
     */
    private static final String TAG = "Asistencia";

    private TextView mNumeroAsistentes;
    private TextView mTiempoRestanteEvento;
    private TextView mEstadoTransmisionBLE;
    private TextView mAyudaTransmisionBLE;
    private TextView mNombreActividad;
    private OTPEditText mCodigoAsistencia;
    private ImageView mImagenEstadoBLE;
    private AsistenciaAutoViewModel mViewModel;
    private BLEEmisorBeaconViewModel mBLEViewModel;
    /**
     * Null until onResume finds time left before the event's end; it is cancelled in onPause and
     * after the event closes.
     */
    private CountDownTimer mTemporizadorTiempoRestante;
    /**
     * Read from the view model in onCreateView; the broadcast, the attendee query and the closure
     * request all take their code or id from this object.
     */
    public EventInfoBase eventoActual;
    /**
     * True only when the closure was confirmed from the back-key dialog; it picks the destination
     * once the closure succeeds and is reset after that navigation and on each view creation.
     */
    private boolean mEsCancelacionEvento;

    /**
     * What a tap on the BLE icon should do; alEstadoTransmisionBLECambiado sets it from the latest
     * transmission state.
     */
    public enum AccionPulsarBLE {NINGUNA, ACTIVAR_BLE, SOLICITAR_PERMISOS_BLE, ACTIVAR_UBICACION}

    private AccionPulsarBLE mAccionPulsarIconoBLE;

    /**
     * Permissions now granted: the BLE state is recomputed first so the view model sees them, then
     * emission is attempted.
     */
    @Override
    public final void onPermissionsGranted() {
        actualizarEstadoBluetooth();
        iniciarTransmisionBLE();
    }

    @Override
    public final void onPermissionsDenied() {
    }

    /**
     * Same sequence as for granted permissions, because enabling location can also unblock
     * emission.
     */
    @Override
    public final void onLocationEnabled() {
        actualizarEstadoBluetooth();
        iniciarTransmisionBLE();
    }

    @Override
    public final void onLocationDisabled() {
    }

    @Override
    public final void onBluetoothEnabled() {

    }

    /**
     * Observers are registered here because they are bound to getViewLifecycleOwner, which exists
     * only after onCreateView has returned.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        observarEstadoTransmisionCodigoBLE();
        observarCierreEvento();

        // If the BLE state already reports Bluetooth off, the user is prompted at once instead of
        // waiting for a tap on the icon; a state that has not yet been set simply fails the
        // comparison.
        if (mBLEViewModel.getEstadoTransmisionObservable().getValue() == EstadoTransmisionBLE.BLUETOOTH_NO_ACTIVO) {
            solicitarActivacionBluetooth();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate against the fragment, so the back key opens the confirmation
        // dialog for as long as this fragment exists.
        configurarBotonAtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evento_asistencia, container, false);

        mNombreActividad = view.findViewById(R.id.id_textView_titulo_nuevo_evento);
        mCodigoAsistencia = view.findViewById(R.id.id_textView_codigo_asistencia);
        // Removing the key listener leaves the code field displayable but not editable.
        mCodigoAsistencia.setKeyListener(null);
        mNumeroAsistentes = view.findViewById(R.id.id_textView_numero_asistentes_evento);
        mTiempoRestanteEvento = view.findViewById(R.id.id_textView_tiempo_restante_evento);
        mEstadoTransmisionBLE = view.findViewById(R.id.id_textView_estado_transmision_ble);
        mAyudaTransmisionBLE = view.findViewById(R.id.id_textView_ayuda_transmision_ble);

        // The provider is scoped to the activity, so these view models are shared with any other
        // fragment that asks the same provider.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication()));
        mViewModel = provider.get(AsistenciaAutoViewModel.class);
        mBLEViewModel = provider.get(BLEEmisorBeaconViewModel.class);

        // The event is read once per view creation, and mostrarEvento needs it together with its
        // topic to be non-null.
        eventoActual = mViewModel.getEventoEnCurso();
        mostrarEvento(eventoActual);

        Button botonFinalizarEvento = view.findViewById(R.id.id_button_finalizar_evento);
        configurarBotonFinalizarEvento(botonFinalizarEvento);
        mNumeroAsistentes.setOnClickListener(this::alPulsarNumeroAsistentes);

        int colorPrincipal = CommonsBase.getResourcesManager().getColorPrimary();
        ImageView imagenTiempoRestante = view.findViewById(R.id.id_imageView_tiempo_restante_evento);
        ImageViewCompat.setImageTintList(imagenTiempoRestante, ColorStateList.valueOf(colorPrincipal));

        ImageView imagenAsistentes = view.findViewById(R.id.id_imageView_mostrar_asistentes);
        ImageViewCompat.setImageTintList(imagenAsistentes, ColorStateList.valueOf(colorPrincipal));
        imagenAsistentes.setOnClickListener(this::alPulsarIconoAsistentes);

        Button botonRegistroManual = view.findViewById(R.id.id_button_marcaje_manual);
        configurarBotonRegistroManual(botonRegistroManual);

        mImagenEstadoBLE = view.findViewById(R.id.id_imageView_estado_ble);
        mImagenEstadoBLE.setOnClickListener(this::alPulsarIconoBLE);
        // No action is tied to the icon until the first transmission state arrives.
        mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;

        configurarIndiceAsistente(view);

        MainActivity activity = (MainActivity) requireActivity();
        activity.configFuentesView(view);
        mEsCancelacionEvento = false;
        return view;
    }

    private void configurarBotonAtras() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmarFinActividadNoEsperado();
            }
        };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the countdown stops while the screen is hidden; the BLE broadcast keeps running,
        // and onResume builds a fresh timer.
        finalizarTiempoRestanteEvento();
    }

    @Override
    public void onResume() {
        super.onResume();

        // iniciarTransmisionBLE does nothing if a broadcast is already running, so repeated
        // resumes do not restart it.
        iniciarTransmisionBLE();
        iniciarTemporizadorTiempoRestanteEvento(eventoActual);
    }

    /**
     * Feeds the current permission and location flags to the BLE view model so that it can
     * recompute its state; the result reaches the UI through the transmission-state observer.
     */
    private void actualizarEstadoBluetooth() {
        LocationViewModel locationViewModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);

        BLEEmisorBeaconViewModel bleViewModel = new ViewModelProvider(
                requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(BLEEmisorBeaconViewModel.class);

        bleViewModel.establecerEstadoBluetooth(
                hayPermisosUsoBluetooth(),
                locationViewModel.esUbicacionHabilitada());
    }

    private void configurarIndiceAsistente(View v) {
        LinearLayout linearLayoutAlumno4 = v.findViewById(R.id.id_asistente_profesor_4);
        // Passes the fixed pattern {0, 0, 0, 1} to the shared helper for the fourth assistant
        // layout.
        IndiceAsistente.configurarIndiceAsistente(linearLayoutAlumno4, new int[]{0, 0, 0, 1});
    }

    /**
     * The code string must parse as an int, and "0042", for example, is sent as 42. A non-numeric
     * code is logged and nothing is broadcast.
     */
    private void iniciarTransmisionBLE() {
        if (!mBLEViewModel.estaTransmitiendo()) {
            try {
                int codigoAsistencia = Integer.parseInt(eventoActual.getCodigoAsistencia());
                mBLEViewModel.iniciarEmision(requireActivity().getApplication(), codigoAsistencia);
            } catch (NumberFormatException e) {
                Log.d(TAG, "Error", e);
            }
        }
    }

    private void finalizarTransmisionCodigoPorBLE() {

        if (mBLEViewModel.estaTransmitiendo()) {
            mBLEViewModel.finalizarEmision();
        }
    }

    private void mostrarNumeroAsistentes(int numeroAsistentes) {

        // Formatted with the device locale, so the digits follow the user's locale settings.
        mNumeroAsistentes.setText(String.format(Locale.getDefault(), "%d", numeroAsistentes));
    }

    private void finalizarTiempoRestanteEvento() {

        // No timer exists when the event's end had already passed at resume time, hence the null
        // check.
        if (mTemporizadorTiempoRestante != null) {
            mTemporizadorTiempoRestante.cancel();
        }
    }

    /**
     * The remaining time is the end computed by the view model minus now. For an end at 10:30:00
     * and a current time of 10:00:00 that gives 1,800,000 ms, ticked once per second. When it is
     * zero or negative, neither the timer nor the event-state observer is started.
     */
    private void iniciarTemporizadorTiempoRestanteEvento(EventInfoBase evento) {

        Date fechaFinEvento = mViewModel.calcularFechaFinEvento(evento);
        Date finEvento = Calendar.getInstance().getTime();
        long intervaloTiempoRestante = fechaFinEvento.getTime() - finEvento.getTime();

        if (intervaloTiempoRestante > 0) {
            observarEstadoEvento();
            mTemporizadorTiempoRestante = new CountDownTimer(intervaloTiempoRestante, 1000) {
                @Override
                public void onTick(long tiempoRestante) {
                    // Each tick recomputes the time from the clock instead of using the tick's
                    // argument, so the display follows wall time even if ticks are delayed.
                    mostrarTiempoRestanteEvento(fechaFinEvento);
                }

                @Override
                public void onFinish() {
                    // At expiry the label shows the hora_inicial string rather than a computed
                    // value.
                    mTiempoRestanteEvento.setText(getString(R.string.hora_inicial));
                }
            };
            mTemporizadorTiempoRestante.start();
        }
    }

    /**
     * Splits the milliseconds left into hours, minutes and seconds. For example, 5,025,000 ms
     * gives 1 h, 23 min and 45 s, shown as "1:23:45". Hours are not wrapped, so 26 hours left
     * shows as "26:00:00".
     */
    private void mostrarTiempoRestanteEvento(Date finEvento) {
        Date finEventoCalendario = Calendar.getInstance().getTime();
        long intervaloTiempoRestante = finEvento.getTime() - finEventoCalendario.getTime();
        long horas = (intervaloTiempoRestante / (1000 * 60 * 60));
        long minutos = ((intervaloTiempoRestante / (1000 * 60)) % 60);
        long segundos = ((intervaloTiempoRestante / (1000)) % 60);

        String cadenaTiempoRestante = String.format(Locale.getDefault(), "%d:%02d:%02d", horas, minutos, segundos);
        mTiempoRestanteEvento.setText(cadenaTiempoRestante);
    }

    private int getColorTextoNormal() {
        return getColorTexto(R.color.black);
    }

    private int getColorTextoSecundario() {

        return getColorTexto(R.color.colorTextoSecundarioActividad);
    }

    private int getColorTextoError() {

        return getColorTexto(R.color.red_darker);
    }

    private int getColorTexto(int colorId) {

        // Resolves the color against the activity theme, so the fragment must be attached when
        // this runs.
        return requireActivity().getResources().getColor(colorId, requireActivity().getTheme());
    }

    /**
     * Dialog for the finish button: accepting ends the event normally, and Cancel only closes the
     * dialog.
     */
    private void confirmarFinActividad() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder
                .setTitle(getString(R.string.finalizar_actividad))
                .setMessage(R.string.confirmacion_fin_evento_no_esperado)
                .setPositiveButton(R.string.button_aceptar_text, this::alConfirmarFinActividad)
                .setNegativeButton(R.string.interfacesButtonTextCancelar, null);

        builder.show();
    }

    /**
     * Dialog for the back key: accepting ends the event as a cancellation, which leads back to the
     * automatic screen instead of the summary.
     */
    private void confirmarFinActividadNoEsperado() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder
                .setTitle(getString(R.string.finalizar_actividad))
                .setMessage(R.string.confirmacion_fin_evento_no_esperado)
                .setPositiveButton(R.string.button_aceptar_text, this::alConfirmarFinActividadNoEsperado)
                .setNegativeButton(R.string.interfacesButtonTextCancelar, null);

        builder.show();
    }

    private void configurarBotonFinalizarEvento(Button botonFinalizarEvento) {

        configurarBotonRedondeado(botonFinalizarEvento);
        botonFinalizarEvento.setOnClickListener(this::alPulsarFinalizarEvento);
    }

    private void configurarBotonRegistroManual(Button botonRegistroManual) {

        configurarBotonRedondeado(botonRegistroManual);
        botonRegistroManual.setOnClickListener(this::alPulsarRegistroManual);
    }

    /**
     * Sets white text and a rounded background; if building the drawable throws, the error is
     * logged and the button keeps its previous background.
     */
    private void configurarBotonRedondeado(Button botonFinalizarEvento) {
        try {
            botonFinalizarEvento.setTextColor(Color.WHITE);
            Drawable drawableRoundedButton = DrawableUtils.getDrawableRoundedButton(requireContext());
            botonFinalizarEvento.setBackground(drawableRoundedButton);
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
        }
    }

    private void alPulsarFinalizarEvento(View v) {

        confirmarFinActividad();
    }

    /**
     * Opens the manual attendance screen; this fragment is not ended, so the broadcast keeps
     * running under the view model.
     */
    private void alPulsarRegistroManual(View v) {
        NavController controller = Navigation.findNavController(requireView());
        controller.navigate(R.id.action_navigation_evento_asistencia_to_navigation_asistencia_manual_alumno);
    }

    /**
     * The count label and the icon start the same query; the attendee screen opens only once the
     * query succeeds.
     */
    private void alPulsarNumeroAsistentes(View v) {

        consultarAsistenciasEvento(eventoActual);
    }

    private void alPulsarIconoAsistentes(View v) {

        consultarAsistenciasEvento(eventoActual);
    }

    /**
     * Chooses the prompt from the action set by the last BLE state; with NINGUNA the tap does
     * nothing.
     */
    private void alPulsarIconoBLE(View v) {

        if (mAccionPulsarIconoBLE == AccionPulsarBLE.ACTIVAR_BLE) {
            solicitarActivacionBluetooth();
        } else if (mAccionPulsarIconoBLE == AccionPulsarBLE.SOLICITAR_PERMISOS_BLE) {
            pedirPermisosBluetooth();
        } else if (mAccionPulsarIconoBLE == AccionPulsarBLE.ACTIVAR_UBICACION) {
            solicitarActivacionUbicacionDispositivo();
        }
    }

    private void mostrarEvento(EventInfoBase evento) {
        mNombreActividad.setText(evento.getTopic().getNombre());
        mCodigoAsistencia.setText(evento.getCodigoAsistencia());

        mostrarNumeroAsistentes(evento.getNumeroAsistentes());
    }

    private void alConfirmarFinActividad(DialogInterface dialog, int which) {
        eventoActual.getEventId();
        // Marks a normal end, so the successful closure navigates to the end-of-event screen.
        mEsCancelacionEvento = false;
        finalizarEvento(eventoActual);
    }

    private void alConfirmarFinActividadNoEsperado(DialogInterface dialog, int which) {
        eventoActual.getEventId();
        // Marks a cancellation, so the successful closure navigates to the automatic screen.
        mEsCancelacionEvento = true;
        finalizarEvento(eventoActual);
    }

    /**
     * Starts the request and then makes sure the result is observed; alAsistenciasEventoCambiado
     * handles the loading, error and success steps.
     */
    private void consultarAsistenciasEvento(EventInfoBase eventInfo) {
        mViewModel.consultarAsistenciasEvento(eventInfo.getEventId());

        observarAsistenciasEvento();
    }

    /**
     * Only sends the request; its outcome arrives through the closure observer registered in
     * onActivityCreated.
     */
    private void finalizarEvento(EventInfoBase eventInfo) {

        mViewModel.finalizarEvento(eventInfo.getEventId());
    }

    private void observarAsistenciasEvento() {
        // The guard stops repeated taps from adding the observer again while one is already
        // active.
        if (mViewModel.getAsistenciasEvento().hasActiveObservers()) return;

        mViewModel.getAsistenciasEvento().observe(
                getViewLifecycleOwner(), this::alAsistenciasEventoCambiado);
    }

    private void observarEstadoEvento() {
        // Started only when a countdown is running, and guarded like the other observers so that
        // each resume does not add another one.
        if (mViewModel.getEventoEnCursoObservable().hasActiveObservers()) return;

        mViewModel.getEventoEnCursoObservable().observe(
                getViewLifecycleOwner(), this::alEstadoEventoCambiado);
    }

    /**
     * No guard here because this runs once per view, from onActivityCreated.
     */
    private void observarCierreEvento() {

        mViewModel.getEventoCerrado().observe(
                getViewLifecycleOwner(), this::alCierreEventoObservado);
    }

    private void observarEstadoTransmisionCodigoBLE() {
        if (mBLEViewModel.getEstadoTransmisionObservable().hasActiveObservers()) return;

        mBLEViewModel.getEstadoTransmisionObservable().observe(
                getViewLifecycleOwner(), this::alEstadoTransmisionBLECambiado);
    }

    /**
     * LOADING shows the modal progress message, ERROR shows the server message, and SUCCESS hides
     * the modal and moves to the attendee list.
     */
    private void alAsistenciasEventoCambiado(Resource asistencias) {

        switch (asistencias.status) {

            case LOADING:
                ((MainActivity) requireActivity())
                        .mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;

            case ERROR:
                ((MainActivity) requireActivity()).mostrarMensajeError(asistencias.message);
                break;

            case SUCCESS:
                ((MainActivity) requireActivity()).ocultarMensajeModal();

                NavController controller = Navigation.findNavController(requireView());
                controller.navigate(R.id.action_navigation_evento_asistencia_to_navigation_asistentes_evento);
                break;
        }
    }

    /**
     * The wrapper returns null for content it has already handed out, and such updates are
     * ignored, so one closure result triggers the steps below once.
     */
    private void alCierreEventoObservado(Evento evento) {

        Resource resource = (Resource) evento.getContenidoSiEventoNoProcesado();
        if(resource != null) {
            switch (resource.status) {

                case LOADING:
                    ((MainActivity) requireActivity())
                            .mostrarMensajeProgreso(R.string.text_rotulo_espera);
                    break;

                case ERROR:
                    ((MainActivity) requireActivity()).mostrarMensajeError(resource.message);
                    break;

                case SUCCESS:
                    ((MainActivity) requireActivity()).ocultarMensajeModal();
                    mostrarFinEventoTrasCierre();
                    break;
            }
        }
    }

    /**
     * The broadcast, the view model's timing and the local countdown are stopped before
     * navigating, so nothing keeps emitting or updating the views of this screen afterwards.
     */
    private void mostrarFinEventoTrasCierre() {

        finalizarTransmisionCodigoPorBLE();
        mViewModel.finalizarTemporizacionEvento();
        finalizarTiempoRestanteEvento();

        NavController controller = Navigation.findNavController(requireView());

        // A failed navigation is caught and logged together with the flag and with whether the
        // controller still sits on this screen; the flag is reset in either case.
        try {
            if(mEsCancelacionEvento) {
                controller.navigate(R.id.action_navigation_evento_asistencia_to_navigation_auto);
            }
            else {
                controller.navigate(R.id.action_navigation_evento_asistencia_to_navigation_fin_evento);
            }
        }
        catch(Exception e) {
            if(controller.getCurrentDestination() != null) {
                boolean enEvento = controller.getCurrentDestination().getId() == R.id.navigation_evento_asistencia;
                CrashLogger.getInstance().exception(TAG, "Error en la transición al finalizar un evento (" + mEsCancelacionEvento + ")", e);
                CrashLogger.getInstance().exception(TAG, "Posición actual(" + enEvento + ":)" + controller.getCurrentDestination().getId());
            }
        }
        mEsCancelacionEvento = false;
    }

    /**
     * Refreshes the attendee count on each successful update, and redraws the remaining time at
     * once, between ticks, when the event has no end date set.
     */
    private void alEstadoEventoCambiado(Resource<EventInfoBase> resource) {

        if (resource.status == Status.SUCCESS) {
            EventInfoBase eventInfo = resource.data;
            if (eventInfo != null) {

                mostrarNumeroAsistentes(eventInfo.getNumeroAsistentes());

                if (eventInfo.getFechaFinEvento() == null) {
                    Date momentoFin = mViewModel.calcularFechaFinEvento(eventInfo);
                    mostrarTiempoRestanteEvento(momentoFin);
                }
            }
        }
    }

    /**
     * Maps each transmission state to the status text, the help text, the colors, the icon and the
     * icon's tap action. Only Bluetooth off, missing permissions and disabled location give the
     * icon an action.
     */
    private void alEstadoTransmisionBLECambiado(EstadoTransmisionBLE nuevoEstado) {

        switch (nuevoEstado) {

            case SIN_INICIAR:
                // The not-started state clears both texts but keeps whatever text colors were last
                // set.
                mEstadoTransmisionBLE.setText("");
                mAyudaTransmisionBLE.setText("");

                mImagenEstadoBLE.setImageResource(R.drawable.ble_gris);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case BLUETOOTH_NO_ACTIVO:
                mEstadoTransmisionBLE.setText(R.string.error_ble_no_activo);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.text_ayuda_activar_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());

                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mAccionPulsarIconoBLE = AccionPulsarBLE.ACTIVAR_BLE;
                break;
            case DISPOSITIVO_SIN_BLUETOOTH:
                mEstadoTransmisionBLE.setText(R.string.text_error_transmision_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.error_dispositivo_sin_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());

                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                break;
            case DISPOSITIVO_SIN_UBICACION:
                mEstadoTransmisionBLE.setText(R.string.error_ubicacion_no_habilitada);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.text_ayuda_activar_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());

                mAccionPulsarIconoBLE = AccionPulsarBLE.ACTIVAR_UBICACION;
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                break;
            case DISPOSITIVO_SIN_PERMISOS:
                mEstadoTransmisionBLE.setText(R.string.error_sin_permisos_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.texto_ayuda_permisos_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());

                mAccionPulsarIconoBLE = AccionPulsarBLE.SOLICITAR_PERMISOS_BLE;
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                break;
            case TRANSMITIENDO:
                mEstadoTransmisionBLE.setText(R.string.text_ayuda_transmision_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoNormal());
                mAyudaTransmisionBLE.setText(R.string.text_transmitiendo_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoSecundario());

                // Glide loads the animated icon tied to this fragment's lifecycle, and any later
                // state replaces it with a static red icon through setImageResource.
                Glide.with(this).load(R.drawable.ble_animado).into(mImagenEstadoBLE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case ERROR_TRANSMISION:
                mEstadoTransmisionBLE.setText(R.string.error_transmision_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                // A transmission error offers no tap action and no help text, only the error
                // message and the red icon.
                mAyudaTransmisionBLE.setText("");

                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
        }
    }
}
