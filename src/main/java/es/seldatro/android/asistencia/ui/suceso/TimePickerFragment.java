/*
 * Shows a 24-hour time picker dialog with a given title, opening at a given time, and hands the
 * picked time to a listener. newInstance sets the listener and a copy of the time before the
 * caller sets the title and shows it. The time and title are written to the saved state and read
 * back when the dialog is rebuilt. The nested dialog sets its title again whenever the picked time
 * changes.
 */
package es.seldatro.android.asistencia.ui.suceso;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment {

    private TimePickerDialog.OnTimeSetListener mListener;

    private Date mHora;

    private int mTituloVentana;

    private static final String STATE_HORA = "hora";

    private static final String STATE_TITULO_VENTANA = "tituloVentana";

    public static TimePickerFragment newInstance(SucesoTimeSetListener listener, Date hora) {
        final TimePickerFragment fragment = new TimePickerFragment();
        fragment.setListener(listener);
        fragment.setHora(hora);
        return fragment;
    }

    private void setHora(Date hora) {
        // Cloning keeps the dialog's opening time independent of later changes to the caller's
        // Date.
        mHora = hora == null ? null : (Date) hora.clone();
    }

    public final void setTituloVentana(int tituloVentana) {
        mTituloVentana = tituloVentana;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Usa la hora recibida como valor inicial del selector
        final Calendar c = Calendar.getInstance();

        // The title is restored only when a time was saved, because both are read under the
        // STATE_HORA check, and onSaveInstanceState writes the time only when mHora is non-null.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_HORA)) {
            mHora = new Date(savedInstanceState.getLong(STATE_HORA));
            mTituloVentana = savedInstanceState.getInt(STATE_TITULO_VENTANA);
        }

        // Hour and minute are read in the default time zone, the same zone the fragment used when
        // it built the time.
        c.setTime(mHora);
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        SeldatroTimePickerDialog dialog = new SeldatroTimePickerDialog(requireActivity(), mListener, hour, minute);
        dialog.applyTitle(mTituloVentana);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mHora != null) {
            outState.putLong(STATE_HORA, mHora.getTime());
        }
        outState.putInt(STATE_TITULO_VENTANA, mTituloVentana);
    }

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        mListener = listener;
    }

    public static class SeldatroTimePickerDialog extends TimePickerDialog {

        private int mTitle;

        public SeldatroTimePickerDialog(FragmentActivity activity, OnTimeSetListener listener, int hour, int minute) {
            // The final argument true selects 24-hour mode.
            super(activity, listener, hour, minute, true);
        }

        public final void applyTitle(int title) {
            mTitle = title;
            // Stored in mTitle so onTimeChanged can apply it again after each change.
            setTitle(mTitle);
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            super.onTimeChanged(view, hourOfDay, minute);
            // Esta llamada es necesaria para mantener el título del diálogo cuando se cambia la hora.
            setTitle(mTitle);
        }
    }
}
