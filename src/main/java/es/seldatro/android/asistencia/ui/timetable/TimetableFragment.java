/*
 * Shows one subject's name, optional info text, date range and event list, all backed by a view
 * model scoped to the activity. Two LiveData streams drive the screen: each Topic value repaints
 * every field and rebuilds the list, and one-shot warning events either toggle the empty-list help
 * panel or show a toast. Changing dates chains two pickers, start then end, and only the second
 * result sends both dates to the view model together. The switch, row taps and the row popup menu
 * call the view model directly, and adding or editing an event navigates to the event screen.
 */
package es.seldatro.android.asistencia.ui.timetable;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.TimetableViewModel;
import es.seldatro.android.commons.utils.livedata.Evento;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragmento que muestra una asignatura (topic): sus fechas, su información y la lista de sucesos.
 * <p>
 * Patrón MVVM:
 * <p>
 * Este fragmento se conecta con el view model mediante LiveData. Tiene un observer que monitoriza
 * el Topic devuelto y después actualiza todos sus campos. Los avisos para el usuario llegan como
 * eventos y sólo se muestran si no han sido procesados ya.
 */
public class TimetableFragment extends Fragment {
    /**
     * Scoped to the activity, so it outlives this fragment's view and is the same instance any
     * other fragment of that activity gets. Adding and editing store their state in it before
     * navigating away.
     */
    private TimetableViewModel mViewModel;

    // Controles de la interfaz de usuario usados en el fragmento.
    private TextView mTextNombreAsignatura;
    /**
     * Their text is set from the Topic in mostrarFechasTopic, and clicks on them open the date
     * pickers.
     */
    private EditText mEditTextFechaInicio;
    private EditText mEditTextFechaFin;
    private Switch mSwitchFechas;
    private LinearLayout mLayoutInfoAsignatura;
    private TextView mTextInfoAsignatura;
    private View mDivisorInfoAsignatura;
    private ConstraintLayout mPanelAyuda;
    private TextView mTextViewCabeceraSucesos;

    // Para manejar la lista de sucesos
    private RecyclerView mRecyclerViewSucesos;
    private SucesosAdapter mSucesosAdapter;
    /**
     * Start date picked in the first dialog, held until the end-date dialog reports, when both are
     * sent to the view model together. Cancelling the second dialog leaves it unsent.
     */
    private Date mNuevaFechaInicio;
    /**
     * Kept so mostrarFechasTopic can detach the switch listener while it sets the switch from the
     * Topic, and then reattach the same instance.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchFechasListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.mViewModel = new ViewModelProvider(requireActivity()).get(TimetableViewModel.class);

        // Registered after onCreateView has bound every view, and tied to the view lifecycle so
        // callbacks stop once the view is destroyed.
        this.mViewModel.obtenerTopicObservable().observe(getViewLifecycleOwner(),
                new TimetableObserver(this, 0));

        // Index 1 makes the observer treat each value as an Evento warning instead of a Topic
        // update.
        this.mViewModel.getAvisosUI().observe(getViewLifecycleOwner(),
                new TimetableObserver(this, 1));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.timetable_fragment, container, false);

        // Nombre de la asignatura.
        this.mTextNombreAsignatura = root.findViewById(R.id.id_texto_nombre_asignatura_agenda);

        // Las dos fechas del topic abren la ventana del DatePicker al pulsarlas.
        this.mEditTextFechaInicio = root.findViewById(R.id.id_et_fecha_inicio_agenda);
        // Indexes 0, 1 and 2 select start date, end date and add event in TimetableClickListener.
        this.mEditTextFechaInicio.setOnClickListener(new TimetableClickListener(this, 0));

        this.mEditTextFechaFin = root.findViewById(R.id.id_et_fecha_fin_agenda);
        this.mEditTextFechaFin.setOnClickListener(new TimetableClickListener(this, 1));

        // Botón para crear un nuevo suceso
        ImageView imageViewAddSuceso = root.findViewById(R.id.id_image_add_timetable);
        imageViewAddSuceso.setOnClickListener(new TimetableClickListener(this, 2));

        // Switch para activar/desactivar las fechas de la asignatura.
        this.mSwitchFechas = root.findViewById(R.id.id_switch_fecha_inicio_fin_agenda);
        this.mSwitchFechas.setOnCheckedChangeListener(
                this.mSwitchFechasListener = new com.google.android.material.chip.SwitchFechasCheckedListener(this, 3));

        // Información de texto (opcional) del topic.
        this.mLayoutInfoAsignatura = root.findViewById(R.id.id_info_actividad);
        this.mTextInfoAsignatura = root.findViewById(R.id.id_texto_info_actividad);
        this.mDivisorInfoAsignatura = root.findViewById(R.id.divider_info_actividad);

        // Panel de ayuda cuando la lista de sucesos es vacía.
        this.mPanelAyuda = root.findViewById(R.id.panel_aviso_actividad_sin_sucesos);

        this.mTextViewCabeceraSucesos = root.findViewById(R.id.id_text_cabecera_sucesos);

        // Sets the layout manager and an empty adapter now; the adapter that holds the events is
        // built each time a Topic arrives.
        configRecyclerView(root);

        ((MainActivity) requireActivity()).cambiarTituloActionBar(R.string.title_topic);

        // Cuando se muestra la asignatura, se oculta la barra de navegación.
        ((MainActivity) requireActivity()).ocultarBarraNavegacion();

        // Y aplicamos la fuente deseada
        ((MainActivity) requireActivity()).configFuentesView(root);

        return root;
    }

    /**
     * These static methods let the separate listener and observer classes reach this fragment's
     * private handlers. Each one only forwards its arguments to the matching instance method.
     */
    public static void showTopicDetails(TimetableFragment fragment, Topic topic) {
        fragment.mostrarDetallesTopic(topic);
    }

    public static void onAddSucesoClick(TimetableFragment fragment, View view) {
        fragment.onAddSucesoClicked(view);
    }

    public static void onFechaFinClick(TimetableFragment fragment, View view) {
        fragment.onFechaFinClicked(view);
    }

    public static void onFechaInicioClick(TimetableFragment fragment, View view) {
        fragment.onFechaInicioClicked(view);
    }

    public static void onFechaFinSet(TimetableFragment fragment, DatePicker datePicker, int year,
                                     int month, int day) {
        fragment.establecerFechaFinSeleccionada(datePicker, year, month, day);
    }

    public static void onOpcionesSucesoClick(TimetableFragment fragment, View anchorView,
                                             int nSucesoPos) {
        fragment.configPopUpMenu(anchorView, nSucesoPos);
    }

    public static boolean onPopupMenuItemClick(TimetableFragment fragment, int nSucesoPos,
                                               MenuItem menuItem) {
        return fragment.borrarSucesoSeleccionado(nSucesoPos, menuItem);
    }

    public static void onFechaInicioSet(TimetableFragment fragment, DatePicker datePicker, int year,
                                        int month, int day) {
        fragment.establecerFechaInicioSeleccionada(datePicker, year, month, day);
    }

    public static void onAvisoEvent(TimetableFragment fragment, Evento evento) {
        fragment.procesarEventoAviso(evento);
    }

    public static void onSwitchFechasChanged(TimetableFragment fragment,
                                             CompoundButton compoundButton, boolean isSelected) {
        fragment.onSwitchChanged(compoundButton, isSelected);
    }

    /**
     * Prepares a new event in the shared view model before navigating. editarSuceso uses the same
     * navigation action after storing an existing event instead.
     */
    private void annadirNuevoSuceso() {
        mViewModel.crearNuevoSuceso();
        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(R.id.action_navigation_timetable_to_navigation_suceso);
    }

    private void onAddSucesoClicked(View view) {
        annadirNuevoSuceso();
    }

    /**
     * Taps are ignored while the switch is off, which is when the fields show a dash.
     */
    private void onFechaInicioClicked(View view) {
        if (this.mSwitchFechas.isChecked()) {
            mostrarDialogoCambioFechaInicial();
        }
    }

    /**
     * Like the start field, this opens the start-date picker, so changing either date walks
     * through both pickers in order.
     */
    private void onFechaFinClicked(View view) {
        if (this.mSwitchFechas.isChecked()) {
            mostrarDialogoCambioFechaInicial();
        }
    }

    private void onSwitchChanged(CompoundButton compoundButton, boolean isSelected) {
        cambioSwitchFechasTopic(isSelected);
    }

    /**
     * The cast assumes the warning stream carries only EstadoAvisos values.
     */
    private void procesarEventoAviso(Evento evento) {
        TimetableViewModel.EstadoAvisos estado =
                (TimetableViewModel.EstadoAvisos) evento.getContenidoSiEventoNoProcesado();
        // Sólo se muestra el aviso si el evento no se había procesado ya.
        if (estado != null) {
            mostrarMensajeAviso(estado);
        }
    }

    /**
     * With no stored start date, the picker opens on the current day. Listener index 0 routes the
     * chosen date to establecerFechaInicioSeleccionada.
     */
    private void mostrarDialogoCambioFechaInicial() {
        Date fechaInicio = this.mViewModel.obtenerFechaInicio();
        if (fechaInicio == null) {
            Calendar cal = Calendar.getInstance();
            fechaInicio = cal.getTime();
        }

        DatePickerFragment selectorFechaInicio =
                DatePickerFragment.newInstance(new TimetableDateSetListener(this, 0),
                        fechaInicio);
        selectorFechaInicio.setTituloVentana(R.string.text_titulo_fecha_inicio_agenda);
        selectorFechaInicio.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    private void establecerFechaInicioSeleccionada(DatePicker datePicker, int year, int month,
                                                   int day) {
        // buildDate takes the picker's zero-based month as it is (month 2 is March) and returns
        // that day with hour and minute set to zero.
        this.mNuevaFechaInicio = DatePickerFragment.buildDate(year, month, day);

        // Opening the end-date picker here is what chains the two dialogs; nothing reaches the
        // view model yet.
        mostrarDialogoCambioFechaFinal();
    }

    private void mostrarDialogoCambioFechaFinal() {
        // Same defaulting as the start picker: a null end date becomes the current day. Index 1
        // sends the result to establecerFechaFinSeleccionada.
        Date fechaFin = this.mViewModel.obtenerFechaFin();
        if (fechaFin == null) {
            Calendar cal = Calendar.getInstance();
            fechaFin = cal.getTime();
        }

        DatePickerFragment selectorFechaFin =
                DatePickerFragment.newInstance(new TimetableDateSetListener(this, 1),
                        fechaFin);
        selectorFechaFin.setTituloVentana(R.string.text_titulo_fecha_fin_agenda);
        selectorFechaFin.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    private void establecerFechaFinSeleccionada(DatePicker datePicker, int year, int month,
                                                int day) {
        Date nuevaFechaFin = DatePickerFragment.buildDate(year, month, day);

        // Both dates are sent in a single call, so mNuevaFechaInicio must already hold the start
        // date from the first picker.
        this.mViewModel.establecerFechasActividad(this.mNuevaFechaInicio, nuevaFechaFin);
    }

    private String formateoFecha(Date fecha) {
        String dateFormat = "dd/MM/yyyy";

        // A new formatter is built on each call with the device locale. The pattern gives a
        // two-digit day and month and a four-digit year, so day 5 of month index 2 prints as
        // 05/03/ followed by the year.
        SimpleDateFormat formatoFecha = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return formatoFecha.format(fecha);
    }

    private void mostrarDetallesTopic(Topic topic) {
        this.mTextNombreAsignatura.setText(topic.getNombre());

        // Mostramos las fechas del topic.
        mostrarFechasTopic(topic);

        // Mostramos información del topic.
        String sInfo = topic.getInfo();
        // Null and empty info are treated alike: the info block and its divider are hidden.
        if (sInfo != null && sInfo.length() > 0) {
            // Información del topic.
            this.mLayoutInfoAsignatura.setVisibility(View.VISIBLE);
            this.mTextInfoAsignatura.setText(sInfo);
            this.mDivisorInfoAsignatura.setVisibility(View.VISIBLE);
        } else {
            // Sin información del topic.
            this.mLayoutInfoAsignatura.setVisibility(View.GONE);
            this.mDivisorInfoAsignatura.setVisibility(View.GONE);
        }

        // Mostramos información de los sucesos.
        actualizarListaSucesos(topic.getSucesos());
    }

    private void actualizarListaSucesos(List<Suceso> listaActualizada) {
        // A fresh adapter is built on each Topic update rather than reusing the one from
        // configRecyclerView, and both click listeners are attached to it every time.
        this.mSucesosAdapter = new SucesosAdapter();
        this.mSucesosAdapter.establecerSucesos(listaActualizada);
        this.mSucesosAdapter.setOnClickListener(this.mSucesosOnClickListener);
        this.mSucesosAdapter.setOpcionesOnClickListener(this.mOpcionesSucesoOnClickListener);

        this.mRecyclerViewSucesos.setAdapter(this.mSucesosAdapter);

        // Toggles the help panel from the list itself, apart from any LISTA_SUCESOS_VACIA warning
        // event.
        boolean bListaVacia = (listaActualizada.size() == 0);
        mostrarAyudaListaVacia(bListaVacia);
    }

    /**
     * Field initializers run at construction, so this listener and the options listener below
     * exist before the first Topic update hands them to an adapter.
     */
    private final View.OnClickListener mSucesosOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped row's layout position is used as the index into the view model's events,
            // so row order must match the list given to the adapter.
            int nPos = TimetableFragment.this.mRecyclerViewSucesos.getChildLayoutPosition(v);

            Suceso sucesoAEditar = mViewModel.obtenerSucesoAEditar(nPos);

            // Abrimos la ventana de edición del suceso.
            editarSuceso(sucesoAEditar);
        }
    };

    private final SucesosAdapter.OnOpcionesClickListener mOpcionesSucesoOnClickListener =
            new androidx.camera.camera2.internal.compat.workaround.SucesoOptionsClickListener(this, 1);

    /**
     * Anchored at the row's options view and aligned to its end. The row position is captured in
     * the menu listener, so the chosen item acts on that event.
     */
    private void configPopUpMenu(View anchorView, int nSucesoPos) {
        PopupMenu popup = new PopupMenu(requireActivity(), anchorView,
                Gravity.END);

        popup.getMenuInflater().inflate(R.menu.popup_menu_suceso, popup.getMenu());

        popup.setOnMenuItemClickListener(
                new androidx.media3.common.SucesoMenuItemClickListener(this, nSucesoPos, 3));

        popup.show();
    }

    /**
     * The menu item is not inspected, so any item in the popup deletes the event at that position.
     * Returning true marks the click as handled.
     */
    private boolean borrarSucesoSeleccionado(int nSucesoPos, MenuItem menuItem) {
        this.mViewModel.borrarSuceso(nSucesoPos);
        return true;
    }

    private void editarSuceso(Suceso suceso) {
        mViewModel.establecerSuceso(suceso);

        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(R.id.action_navigation_timetable_to_navigation_suceso);
    }

    /**
     * Actualizamos los campos de las fechas del topic. Si tenemos que mostrar las fechas las
     * mostramos. Si las fechas no están activas mostramos un guión.
     *
     * @param topic Topic cuyos datos se muestran en la UI.
     */
    private void mostrarFechasTopic(Topic topic) {
        // setChecked notifies any attached listener, so the listener is removed first; otherwise
        // loading a Topic would be reported as if the user had toggled the switch.
        this.mSwitchFechas.setOnCheckedChangeListener(null);

        // The switch mirrors tieneFechasDefinidas: it is on with both dates formatted, or off with
        // a dash in each field.
        if (topic.tieneFechasDefinidas()) {
            this.mEditTextFechaInicio.setText(formateoFecha(topic.getFechaInicio()));
            this.mEditTextFechaFin.setText(formateoFecha(topic.getFechaFin()));
            this.mSwitchFechas.setChecked(true);
        } else {
            this.mEditTextFechaInicio.setText("-");
            this.mEditTextFechaFin.setText("-");
            this.mSwitchFechas.setChecked(false);
        }

        this.mSwitchFechas.setOnCheckedChangeListener(this.mSwitchFechasListener);
    }

    /**
     * Habilita o elimina las fechas de la asignatura según el estado del switch.
     */
    private void cambioSwitchFechasTopic(boolean isChecked) {
        // Turning the switch on asks the view model to enable new dates; turning it off deletes
        // the dates.
        if (isChecked) {
            // Activando las fechas.
            this.mViewModel.habilitarNuevasFechasActividad();
        } else {
            // Desactivando las fechas: se borran.
            this.mViewModel.eliminarFechasActividad();
        }
    }

    private void configRecyclerView(View root) {
        // Obtenemos el recycler view, el LayoutManager y asociamos el adapter.
        this.mRecyclerViewSucesos = root.findViewById(R.id.recyclerViewSuceso);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.mRecyclerViewSucesos.setLayoutManager(layoutManager);

        this.mSucesosAdapter = new SucesosAdapter();
        this.mRecyclerViewSucesos.setAdapter(this.mSucesosAdapter);
    }

    private void mostrarAyudaListaVacia(boolean bMostrarAviso) {
        // INVISIBLE keeps the space of the list and its header in the layout, unlike the GONE used
        // for the info block.
        if (bMostrarAviso) {
            // Ocultamos la lista
            this.mTextViewCabeceraSucesos.setVisibility(View.INVISIBLE);
            this.mRecyclerViewSucesos.setVisibility(View.INVISIBLE);
            // Mostramos el panel de ayuda.
            this.mPanelAyuda.setVisibility(View.VISIBLE);
        } else {
            // Mostramos la lista.
            this.mTextViewCabeceraSucesos.setVisibility(View.VISIBLE);
            this.mRecyclerViewSucesos.setVisibility(View.VISIBLE);
            // Ocultamos el panel de ayuda.
            this.mPanelAyuda.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Muestra un mensaje en función del aviso recibido.
     */
    private void mostrarMensajeAviso(TimetableViewModel.EstadoAvisos estado) {
        // SIN_AVISO and LISTA_SUCESOS_VACIA only switch between the list and the help panel; any
        // value not tested here shows nothing.
        if (estado == TimetableViewModel.EstadoAvisos.SIN_AVISO) {
            // Sin aviso: se muestra la lista de sucesos.
            mostrarAyudaListaVacia(false);
        } else if (estado == TimetableViewModel.EstadoAvisos.LISTA_SUCESOS_VACIA) {
            // Lista vacía: se muestra el panel de ayuda.
            mostrarAyudaListaVacia(true);
        } else if (estado == TimetableViewModel.EstadoAvisos.FECHA_INCORRECTA) {
            // Fecha no permitida: se avisa con una notificación tipo 'toast'.
            Toast.makeText(getContext(), R.string.selected_date_not_allowed_error,
                    Toast.LENGTH_LONG).show();
        } else if (estado == TimetableViewModel.EstadoAvisos.COLISION_HORARIOS) {
            // The colliding activity's name is read from the view model and quoted, giving text
            // like: error text 'Math'.
            String mensaje = getString(R.string.text_overlapping_time_error) + " '"
                    + this.mViewModel.getNombreActividadColision() + "'";

            Toast.makeText(getContext(), mensaje, Toast.LENGTH_LONG).show();
        }
    }
}
