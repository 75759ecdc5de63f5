/*
 * Edits one timetable event held in a TimetableViewModel shared with the activity: its start and
 * end times, an info text and the weekdays it repeats on. Times are picked in two steps: the start
 * picker stores its choice in mHoraInicio and then opens the end picker, whose result goes to the
 * view model together with that start. Views are bound in onCreateView; onActivityCreated then
 * gets the view model, registers observers for the event, warnings and change events, loads the
 * text and weekdays, and only after that attaches the edit listeners. Saving from the toolbar is
 * handed to the view model, and its change event navigates back to the timetable.
 */
package es.seldatro.android.asistencia.ui.suceso;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.TimetableViewModel;
import es.seldatro.android.commons.utils.livedata.Evento;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SucesoFragment extends Fragment {

    private TimetableViewModel mViewModel;
    private CheckBox lunes;
    private CheckBox martes;
    private CheckBox miercoles;
    private CheckBox jueves;
    private CheckBox viernes;
    private CheckBox sabado;
    private CheckBox domingo;
    private EditText mEditTextHoraInicio;
    private EditText mEditTextHoraFin;
    private EditText mEditTextInfo;

    /**
     * Start time from the first picker, kept until the end picker reports so both times reach the
     * view model in one call; it is null until a start has been picked.
     */
    private Date mHoraInicio;

    /**
     * One listener instance serves all seven weekday boxes; the box that changed arrives as
     * compoundButton and its new state as b.
     */
    private final CompoundButton.OnCheckedChangeListener mDiaSemanaListener = (compoundButton, b) -> setCheckBoxesDiaSemana(compoundButton, b);

    /**
     * @param view checkbox que generó el evento seleccionar/deseleccionar
     * @param checked true se seleccionó el checkbox, false se deseleccionó el checkbox
     *
     * Si se deseleccionó y no quedan días marcados el checkbox se vuelve a seleccionar y no se hace nada
     */
    private void setCheckBoxesDiaSemana(CompoundButton view, boolean checked) {
        // Rebuilds the whole list from all seven boxes rather than editing a previous one, using
        // the codes L, M, X, J, V, S, D in week order, so the view model always receives the
        // complete current selection.
        ArrayList<String> diasSemana = new ArrayList<>();
        if (lunes.isChecked()) {
            diasSemana.add("L");
        }
        if (martes.isChecked()) {
            diasSemana.add("M");
        }
        if (miercoles.isChecked()) {
            diasSemana.add("X");
        }
        if (jueves.isChecked()) {
            diasSemana.add("J");
        }
        if (viernes.isChecked()) {
            diasSemana.add("V");
        }
        if (sabado.isChecked()) {
            diasSemana.add("S");
        }
        if (domingo.isChecked()) {
            diasSemana.add("D");
        }

        boolean quitarFiltro = false;
        // Example: only L is checked and the user clears it; the list is empty, so the box is
        // checked again. Because setChecked fires this same listener with checked true, that
        // nested call sends ["L"] to the view model, and this outer call skips its own update
        // because quitarFiltro is true.
        if (!checked) {
            // Se deseleccionó un día
            if (diasSemana.size() == 0) {
                // Si se deseleccionaron todos los días
                quitarFiltro = true;
                view.setChecked(true);
            }
        }
        if (!quitarFiltro) {
            mViewModel.setDiasSemana(diasSemana);
        }
    }

    /**
     * Marca o desmarca los checkbox de los días de la semana.
     */
    private void mostrarDiasSemana(List<String> diasSemana) {
        // Each setChecked that changes a box would fire the weekday listener; onActivityCreated
        // calls this method before attaching it, so the initial load does not write back to the
        // view model.
        lunes.setChecked(diasSemana.contains("L"));
        martes.setChecked(diasSemana.contains("M"));
        miercoles.setChecked(diasSemana.contains("X"));
        jueves.setChecked(diasSemana.contains("J"));
        viernes.setChecked(diasSemana.contains("V"));
        sabado.setChecked(diasSemana.contains("S"));
        domingo.setChecked(diasSemana.contains("D"));
    }

    void onHoraInicialSet(TimePicker view, int hourOfDay, int minute) {
        // El parámetro view se deja con la misma signatura que TimePickerDialog.OnTimeSetListener, pero se ignora.
        Calendar calendarHoraInicio = Calendar.getInstance();
        // Starting from epoch 0 and setting only hour and minute keeps the date part fixed, so
        // only the picked clock time varies; for example 9 and 30 give 09:30 on the epoch's local
        // day.
        calendarHoraInicio.setTimeInMillis(0L);
        calendarHoraInicio.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendarHoraInicio.set(Calendar.MINUTE, minute);
        mHoraInicio = calendarHoraInicio.getTime();
        // Chaining into the end picker makes one start-then-end entry; the view model is not
        // updated until onHoraFinSet runs.
        mostrarDialogoCambioHoraFinal();
    }

    void onHoraFinSet(TimePicker view, int hourOfDay, int minute) {
        // El parámetro view se deja con la misma signatura que TimePickerDialog.OnTimeSetListener, pero se ignora.
        Calendar calendarHoraFin = Calendar.getInstance();
        // Built the same way as the start time, so both dates share the same day and can be
        // compared by clock time alone.
        calendarHoraFin.setTimeInMillis(0L);
        calendarHoraFin.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendarHoraFin.set(Calendar.MINUTE, minute);
        Date horaFin = calendarHoraFin.getTime();
        // mHoraInicio is the value stored by the preceding start picker; both times are handed
        // over in a single call.
        mViewModel.setHoraInicioFin(mHoraInicio, horaFin);
    }

    private void mostrarDialogoCambioHoraFinal() {
        final Suceso suceso = mViewModel.getSuceso();
        // Listener index 0 routes the result to onHoraFinSet; the picker opens on the event's
        // current end time.
        TimePickerFragment timePicker = TimePickerFragment.newInstance(new SucesoTimeSetListener(this, 0), suceso.getHoraFin());
        timePicker.setTituloVentana(R.string.text_titulo_hora_fin_suceso);
        timePicker.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    private void mostrarDialogoCambioHoraInicial() {
        final Suceso suceso = mViewModel.getSuceso();
        // Listener index 1 routes the result to onHoraInicialSet, which then opens the end picker;
        // the picker opens on the event's current start time.
        TimePickerFragment timePicker = TimePickerFragment.newInstance(new SucesoTimeSetListener(this, 1), suceso.getHoraInicio());
        timePicker.setTituloVentana(R.string.text_titulo_hora_inicio_suceso);
        timePicker.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    void onHoraInicioClick(View view) {
        mostrarDialogoCambioHoraInicial();
    }

    void onHoraFinClick(View view) {
        mostrarDialogoCambioHoraInicial();
    }

    /**
     * Actualiza la UI con las horas de inicio y fin del suceso.
     */
    void mostrarSuceso(Suceso suceso) {
        // Times are shown as 24-hour HH:mm, the same format the 24-hour pickers use.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        mEditTextHoraInicio.setText(sdf.format(suceso.getHoraInicio()));
        mEditTextHoraFin.setText(sdf.format(suceso.getHoraFin()));
    }

    void onAvisosEvent(@NonNull Evento evento) {
        // Acts only on a non-null result from the Evento wrapper; a null result shows no message.
        TimetableViewModel.EstadoAvisos estado = (TimetableViewModel.EstadoAvisos) evento.getContenidoSiEventoNoProcesado();
        if (estado != null) {
            // HORA_INCORRECTA shows a fixed message, COLISION_HORARIOS names the clashing
            // activity, and any other state shows nothing.
            if (estado == TimetableViewModel.EstadoAvisos.HORA_INCORRECTA) {
                Toast.makeText(getContext(), R.string.selected_time_not_allowed_error, Toast.LENGTH_LONG).show();
            } else if (estado == TimetableViewModel.EstadoAvisos.COLISION_HORARIOS) {
                // The clashing activity's name is read from the view model when the event is
                // handled and appended in single quotes.
                String actividadColision = mViewModel.getNombreActividadColision();
                String textAvisoColisionHorario = getString(R.string.text_overlapping_time_error) + " '" +
                        actividadColision + '\'';
                Toast.makeText(getContext(), textAvisoColisionHorario, Toast.LENGTH_LONG).show();
            }
        }
    }

    void onCambioSucesoEvent(Evento evento) {
        // Any non-null content means the event was changed, so this screen closes by navigating
        // back to the timetable.
        if (evento.getContenidoSiEventoNoProcesado() != null) {
            NavController navController = Navigation.findNavController(requireView());
            navController.navigate(R.id.action_navigation_suceso_to_navigation_timetable);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.suceso_fragment, container, false);
        mEditTextHoraInicio = view.findViewById(R.id.id_et_hora_inicio_suceso);
        // Index 0 makes the click listener call onHoraInicioClick; the end field below uses index
        // 1, which calls onHoraFinClick.
        mEditTextHoraInicio.setOnClickListener(new SucesoClickListener(this, 0));
        mEditTextHoraFin = view.findViewById(R.id.id_et_hora_fin_suceso);
        mEditTextHoraFin.setOnClickListener(new SucesoClickListener(this, 1));
        mEditTextInfo = view.findViewById(R.id.id_et_info_suceso);
        lunes = view.findViewById(R.id.checkBoxSucesoLunes);
        martes = view.findViewById(R.id.checkBoxSucesoMartes);
        miercoles = view.findViewById(R.id.checkBoxSucesoMiercoles);
        jueves = view.findViewById(R.id.checkBoxSucesoJueves);
        viernes = view.findViewById(R.id.checkBoxSucesoViernes);
        sabado = view.findViewById(R.id.checkBoxSucesoSabado);
        domingo = view.findViewById(R.id.checkBoxSucesoDomingo);
        // Without this, onCreateOptionsMenu would not run and the save action would not appear in
        // the toolbar.
        setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).configFuentesView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same view model instance as other
        // fragments of that activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(TimetableViewModel.class);
        // Observer indices map 0 to mostrarSuceso, 1 to onAvisosEvent and 2 to
        // onCambioSucesoEvent; binding to the view lifecycle stops delivery once the view is
        // destroyed.
        mViewModel.getSucesoObservable().observe(getViewLifecycleOwner(), new SucesoObserver(this, 0));
        mViewModel.getAvisosUI().observe(getViewLifecycleOwner(), new SucesoObserver(this, 1));
        mViewModel.getEventoCambioSucesoObservable().observe(getViewLifecycleOwner(), new SucesoObserver(this, 2));

        // Text and weekdays are filled in before their listeners are attached, so this initial
        // load does not trigger writes back to the view model.
        mEditTextInfo.setText(mViewModel.getInfoSuceso());
        mostrarDiasSemana(mViewModel.getDiasSemana());

        mEditTextInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change pushes the whole current text to the view model, so it always
                // holds the latest info.
                mViewModel.setInfoSuceso(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Attached only after mostrarDiasSemana has set the initial states.
        lunes.setOnCheckedChangeListener(mDiaSemanaListener);
        martes.setOnCheckedChangeListener(mDiaSemanaListener);
        miercoles.setOnCheckedChangeListener(mDiaSemanaListener);
        jueves.setOnCheckedChangeListener(mDiaSemanaListener);
        viernes.setOnCheckedChangeListener(mDiaSemanaListener);
        sabado.setOnCheckedChangeListener(mDiaSemanaListener);
        domingo.setOnCheckedChangeListener(mDiaSemanaListener);
        // Pone en negro el texto del botón de guardar de la barra
        ((MainActivity) requireActivity()).setMenuToolbarTextColor(requireContext(), R.id.action_guardar_suceso, Color.BLACK);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the menu that holds action_guardar_suceso, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.aceptar_app_bar_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_guardar_suceso) {
            // Saving is left to the view model; this screen navigates only when the change event
            // reaches onCambioSucesoEvent.
            mViewModel.guardarSuceso();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
