package es.seldatro.android.asistencia.ui.timetable;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Este diálogo es usado desde la pantalla de la asignatura para que el usuario
 * introduzca la fecha de inicio/fin de la asignatura.
 * <p>
 * Se usa la clase DatePickerDialog del SDK de Android pero se ha implementado esta clase auxiliar
 * para añadirle un título custom.
 */
public class DatePickerFragment extends DialogFragment {
    /**
     * Kept as a copy made by setFecha, so later changes to the caller's Date do not move the
     * dialog's starting day.
     */
    private Date mFecha;
    private int mTituloVentana;
    private DatePickerDialog.OnDateSetListener mListener;
    private static final String KEY_FECHA = "fecha";
    private static final String KEY_TITULO = "tituloVentana";

    /**
     * Estructura del DatePicker con un título que se mantiene según se cambia de fecha.
     */
    public static class SeldatroDatePickerDialog extends DatePickerDialog {
        private int mTitle;

        public SeldatroDatePickerDialog(@NonNull FragmentActivity context,
                                     @Nullable DatePickerDialog.OnDateSetListener callBack,
                                     int year, int month, int day) {
            super(context, callBack, year, month, day);
        }

        /**
         * The title is stored before it is shown so that onDateChanged can put it back after every
         * change of date.
         */
        public final void applyTitle(int title) {
            this.mTitle = title;
            this.setTitle(title);
        }

        @Override
        public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {
            // The base dialog may replace the title with the date being picked. Re-applying the
            // stored title keeps the custom title on screen.
            super.onDateChanged(view, year, month, dayOfMonth);
            this.setTitle(this.mTitle);
        }
    }

    /**
     * The listener is kept as a plain OnDateSetListener. The date is copied, and it must not be
     * null because onCreateDialog reads it without a check.
     */
    public static DatePickerFragment newInstance(TimetableDateSetListener listener,
                                                 Date fechaOriginal) {
        DatePickerFragment frag = new DatePickerFragment();
        frag.setListener(listener);
        frag.setFecha(fechaOriginal);

        return frag;
    }

    /**
     * Devuelve una fecha a partir de los elementos (día, mes, año).
     * La hora y los minutos se ponen a cero para descartar su uso.
     */
    public static Date buildDate(int year, int month, int day) {
        // Starting from epoch 0 rather than from now means no seconds or milliseconds are left
        // over from the current time. Only the hour and minute still need zeroing.
        Calendar calendario = Calendar.getInstance();
        calendario.setTimeInMillis(0L);

        calendario.set(Calendar.YEAR, year);
        // The month is 0-based, as DatePickerDialog delivers it. For example, buildDate(y, 0, 15)
        // gives January 15 at 00:00 local time. A lenient Calendar rolls an out-of-range day into
        // the next month.
        calendario.set(Calendar.MONTH, month);
        calendario.set(Calendar.DAY_OF_MONTH, day);

        calendario.set(Calendar.HOUR_OF_DAY, 0);
        calendario.set(Calendar.MINUTE, 0);

        return calendario.getTime();
    }

    private void setFecha(Date fecha) {
        this.mFecha = fecha == null ? null : (Date) fecha.clone();
    }

    public final void setTituloVentana(int idTitulo) {
        mTituloVentana = idTitulo;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_FECHA)) {
                this.mFecha = new Date(savedInstanceState.getLong(KEY_FECHA));
            }
            mTituloVentana = savedInstanceState.getInt(KEY_TITULO, mTituloVentana);
        }
        Calendar calendario = Calendar.getInstance();
        // Throws if mFecha is null. The callers in TimetableFragment put in the current date when
        // the topic has none.
        calendario.setTime(this.mFecha);

        int year = calendario.get(Calendar.YEAR);
        int month = calendario.get(Calendar.MONTH);
        int day = calendario.get(Calendar.DAY_OF_MONTH);

        SeldatroDatePickerDialog dateDialog = new SeldatroDatePickerDialog(requireActivity(),
                this.mListener, year, month, day);

        dateDialog.applyTitle(mTituloVentana);

        return dateDialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mFecha != null) {
            outState.putLong(KEY_FECHA, this.mFecha.getTime());
        }
        outState.putInt(KEY_TITULO, mTituloVentana);
    }
}
