package es.seldatro.android.asistencia.ui.alumnomanual;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.BotonAsistirClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.utils.SoftKeyboard;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Screen where the teacher checks in an attendee by hand, with an identity document and optional
 * notes. mViewModel is scoped to the activity, so its LiveData outlive this view. They are
 * therefore observed with the view lifecycle owner, not the fragment.
 */
public class AsistenciaManualAlumnoFragment extends Fragment {
    private static final String TAG = "Asistencia";
    private AsistenciaAutoViewModel mViewModel;
    private TextInputEditText mTextViewDocumento;
    private Button mBotonAsistir;
    private TextInputLayout mTextInputLayoutNotasAsistencia;
    private TextInputEditText mTextViewNotasAsistencia;
    private SwitchCompat mSwitchAsistenciaRemota;

    /**
     * Static entry points that only forward to private methods. handleFichajeManual and
     * handleCierreEvento are called from AsistenciaManualAlumnoObserver.
     */
    public static void handleBotonAsistirClick(AsistenciaManualAlumnoFragment fragment, View view) { fragment.ocultarTecladoYAsistir(view); }
    public static void handleFichajeManual(AsistenciaManualAlumnoFragment fragment, Resource resource) { fragment.procesarFichajeManual(resource); }
    public static void handleCierreEvento(AsistenciaManualAlumnoFragment fragment, Evento evento) { fragment.procesarCierreEvento(evento); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_asistencia_manual_alumno, container, false);

        // Obtener instancia de ViewModel compartido con Activity principal.
        mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(AsistenciaAutoViewModel.class);


        // Asignar el view.
        mTextViewDocumento = root.findViewById(R.id.text_documento_manual);
        mTextInputLayoutNotasAsistencia = root.findViewById(R.id.text_ly_notas_alumno_manual);
        mTextViewNotasAsistencia = root.findViewById(R.id.text_notas_alumno_manual);
        mSwitchAsistenciaRemota = root.findViewById(R.id.switch_asistencia_virtual_en_profesor);
        mBotonAsistir = root.findViewById(R.id.buttonAsistenciaAlumnoManual);

        // These calls must come after the views above are bound and mViewModel is set, since both
        // methods dereference them.
        configurarBotonAsistir();
        configurarSwitchAsistenciaVirtual(mSwitchAsistenciaRemota);

        // Cambia el tipo de letra de los textos con las fuentes personalizadas.
        ((MainActivity)requireActivity()).configFuentesView(root);
        return root;
    }

    /**
     * Configura el botón de asistencia manual por parte del alumno.
     */
    private void configurarBotonAsistir() {
        // Cambiar el color del texto del botón.
        try {
            // A failure while styling the button is only logged, so the click listener below is
            // still attached.
            mBotonAsistir.setTextColor(Color.WHITE);
            mBotonAsistir.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception ex) {
            Log.d(TAG, "Error", ex);
        }

        // Configurar onClickListener del botón para asistencia manual del alumno.
        mBotonAsistir.setOnClickListener(new BotonAsistirClickListener(AsistenciaManualAlumnoFragment.this, 9));
    }

    /**
     * Desactiva el switch de asistencia remota si es requerido.
     *
     * @param switchAsistenciaRemota Switch de asistencia remota dentro de la vista.
     */
    private void configurarSwitchAsistenciaVirtual(SwitchCompat switchAsistenciaRemota) {
        // Comprobar si desactivar el switch de Asistencia Virtual.
        if (mViewModel.esModoAsistenciaNoVisible()) {
            // Ocultar y desactivar el switch de Asistencia Virtual.
            switchAsistenciaRemota.setChecked(false);
            // The switch is unchecked just above, so onBotonAsistirClicked always sends virtual
            // mode false while the switch is hidden.
            switchAsistenciaRemota.setVisibility(View.GONE);
        } else {
            // Cambiar el color y forma del switch de Asistencia Virtual.
            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}, // checked
            };

            // Each color array must line up with states, with index 0 for unchecked and index 1
            // for checked.
            final int[] trackColors = new int[]{
                    Color.LTGRAY,
                    CommonsBase.getResourcesManager().getColorPrimary()
            };

            final int[] thumbColors = new int[]{
                    Color.WHITE,
                    CommonsBase.getResourcesManager().getColorPrimary()
            };

            DrawableCompat.setTintList(
                    DrawableCompat.wrap(switchAsistenciaRemota.getTrackDrawable()),
                    new ColorStateList(states, trackColors)
            );

            DrawableCompat.setTintList(
                    DrawableCompat.wrap(switchAsistenciaRemota.getThumbDrawable()),
                    new ColorStateList(states, thumbColors)
            );
        }
    }

    /**
     * Cierra el teclado y ficha al asistente.
     * @param view Vista actual en donde se encuentra instanciado el teclado.
     */
    private void ocultarTecladoYAsistir(View view) {
        // Cerrar el teclado.
        SoftKeyboard.hideKeyboardFrom(requireContext(), view);

        // Fichar al asistente desde app profesor.
        onBotonAsistirClicked();
    }

    /**
     * This runs after onCreateView, so mViewModel and the views are already set here. The closing
     * observer is registered once per view.
     */
    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // Visibility uses the same flag that sonNotasAsistenciaOK checks first, so a hidden notes
        // field is never required.
        if (mViewModel.sonNotasAsistenciaAlumnoActivadas()) {
            mTextInputLayoutNotasAsistencia.setVisibility(View.VISIBLE);
        } else {
            mTextInputLayoutNotasAsistencia.setVisibility(View.GONE);
        }

        // Escuchar cambios para cerrar el evento
        observarCierreEvento();
    }

    /**
     *  Fichaje del alumno por parte del profesor.
     */
    private void onBotonAsistirClicked() {
        // The document is validated before the notes. Each failure shows a Snackbar and sends
        // nothing to the view model.
        if (!esDocumentoAlumnoOK()) {
            Snackbar snackbar = Snackbar.make(requireView(), getString(R.string.dato_introducido_incorrecto), Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.WHITE);
            snackbar.show();
            return;
        }

        if (!sonNotasAsistenciaOK()) {
            Snackbar snackbar = Snackbar.make(requireView(), getString(R.string.error_codigo_asistencia), Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.WHITE);
            snackbar.show();
            return;
        }

        // esDocumentoAlumnoOK already passed, so this is never null and holds 1 to 30 characters.
        // The notes below may still be null or empty when they are not required.
        final String documentoAlumno =
                mTextViewDocumento.getText() != null
                ? mTextViewDocumento.getText().toString()
                : null;

        final String notasAsistencia =
                mTextViewNotasAsistencia.getText() != null
                ? mTextViewNotasAsistencia.getText().toString()
                : null;

        // Obtención de ubicación.
        final Ubicacion ubicacionActual = obtenerUbicacionActual();

        // Modo de asistencia virtual elegido en el switch.
        final boolean modoAsistenciaVirtual = mSwitchAsistenciaRemota.isChecked();

        // A LiveData delivers its latest value to an observer added later, so attaching the
        // observer after this call still shows the current state.
        mViewModel.asistirAsistenteManualDesdeAppProfesor(documentoAlumno, ubicacionActual, notasAsistencia, modoAsistenciaVirtual);

        // Observar resultados del fichaje.
        observarFichajeManual();
    }

    /**
     * Comprueba si son correctas las notas de asistencia manuales.
     *
     * @return Verdadero si las notas no son obligatorias. En otro caso, verdadero si las notas de asistencia no están vacías.
     */
    private boolean sonNotasAsistenciaOK() {
        // Comprobar si son obligatorias las notas de asistencia manuales y el usuario ha puesto algo en el textview.
        return !mViewModel.sonNotasAsistenciaAlumnoActivadas() ||
                !mViewModel.sonNotasAsistenciaAsistenteObligatorias() ||
                (mTextViewNotasAsistencia.getText() != null && !mTextViewNotasAsistencia.getText().toString().isEmpty());
    }

    /**
     * The observer is added only while none is active, so repeated taps do not stack observers
     * that would each show the dialog and clear the form.
     */
    private void observarFichajeManual() {
        // Observar resultados (success, failure, loading) del fichaje.
        if (!mViewModel.getRegistroAlumno().hasActiveObservers())
            mViewModel.getRegistroAlumno().observe(getViewLifecycleOwner(), new AsistenciaManualAlumnoObserver(this, 0));
    }

    private void procesarFichajeManual(Resource resource) {
        // Only these three statuses are handled, and any other status does nothing.
        switch (resource.status) {
            case SUCCESS:
                // Ocultar alerta modal de progreso de fichaje.
                ((MainActivity) requireActivity()).ocultarMensajeModal();

                mostrarMensajeResultadoCorrecto();

                // Reiniciar datos formulario al completar el fichaje.
                mTextViewDocumento.setText("");
                mTextViewNotasAsistencia.setText("");
                break;
            // On error the form keeps its contents, so the same data can be sent again.
            case ERROR:
                // Mostrar mensaje de error.
                ((MainActivity) requireActivity()).mostrarMensajeError(resource.message);
                break;
            case LOADING:
                // Mostrar mensaje modal de progreso durante el fichaje.
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
        }
    }

    /**
     * Observador del cierre del evento.
     */
    private void observarCierreEvento() {
        // Escuchar cambios para cerrar el evento.
        mViewModel.getEventoCerrado().observe(getViewLifecycleOwner(), new AsistenciaManualAlumnoObserver(this, 1));
    }

    /**
     * Comprobar si son válidos los datos de documento del alumno.
     *
     * @return Verdadero si el documento de identidad del alumno es válido.
     */
    private boolean esDocumentoAlumnoOK() {
        // Accepts 1 to 30 characters, and spaces count toward the length. For example, 30
        // characters pass, while 31 characters or an empty field are rejected.
        return (mTextViewDocumento.getText() != null && mTextViewDocumento.getText().toString().length() > 0
                && mTextViewDocumento.getText().toString().length() <= 30);
    }

    /**
     * Procesa el cierre del evento.
     * @param resultadoCierre Evento con el resultado del cierre.
     */
    private void procesarCierreEvento(Evento resultadoCierre) {
        // Verificar si el evento no ha sido procesado (primera vez).
        final Resource resource = (Resource) resultadoCierre.getContenidoSiEventoNoProcesado();
        // A null content or a non-success status leaves the screen unchanged. Only a successful
        // close stops emission and navigates away.
        if (resource != null && resource.status == Status.SUCCESS) {
            mostrarFinEventoTrasCierre();
        }
    }

    /**
     * Finaliza el evento de asistencia.
     */
    private void mostrarFinEventoTrasCierre() {
        // Finalizar el envío de código por Bluetooth.
        finalizarTransmisionCodigoPorBLE();

        // Finalizar cuenta atrás.
        mViewModel.finalizarTemporizacionEvento();

        // Navegar a vista de fin de evento.
        NavController navController = Navigation.findNavController(requireView());
        // Emission and the countdown are stopped before leaving this screen. The action must exist
        // from this destination in the navigation graph, otherwise navigate throws.
        navController.navigate(R.id.action_navigation_asistencia_manual_alumno_to_navigation_fin_evento);
    }

    /**
     * Finalizar la emisión de código por BLE (en caso de estar emitiendo).
     */
    private void finalizarTransmisionCodigoPorBLE() {
        // The provider is scoped to the activity, so this returns the instance shared across its
        // fragments rather than a new one.
        BLEEmisorBeaconViewModel bleEmisorBeaconViewModel = new ViewModelProvider(
                requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())
        ).get(BLEEmisorBeaconViewModel.class);

        // The stop request is skipped when nothing is being transmitted.
        if (bleEmisorBeaconViewModel.estaTransmitiendo()) {
            bleEmisorBeaconViewModel.finalizarEmision();
        }
    }

    /**
     * Obtiene la ubicación actual.
     */
    private Ubicacion obtenerUbicacionActual() {
        // No ViewModelFactory is passed here, so if the activity has no LocationViewModel yet, the
        // default factory builds one.
        LocationViewModel locationViewModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);
        return locationViewModel.getUbicacionActual();
    }

    /**
     * Muestra mensaje de resultado correcto del proceso de fichaje manual de asistente por parte del profesor.
     */
    private void mostrarMensajeResultadoCorrecto() {
        // Mostrar alerta modal.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        // The positive button has a null listener, so pressing it only dismisses the dialog.
        dialogBuilder.setTitle(getString(R.string.finalizar_actividad))
                .setTitle("Asistente registrado")
                .setMessage("El asistente se ha registrado correctamente")
                .setPositiveButton("Aceptar", null);
        dialogBuilder.show();
    }
}
