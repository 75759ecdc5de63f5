/*
 * Passes the date a picker dialog reports to the fragment's start-date or end-date handler, chosen
 * by the index fixed at construction. The fragment uses index 0 for the first dialog and index 1
 * for the second.
 */
package es.seldatro.android.asistencia.ui.timetable;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Fecha elegida en el selector: 0 fecha de inicio, cualquier otro fecha de fin.
 */
public final class TimetableDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final TimetableFragment fragment;

    public TimetableDateSetListener(TimetableFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Case order does not matter here: index 0 still matches its own case even though default
        // is written first.
        switch (this.index) {
            default: {
                TimetableFragment.onFechaFinSet(fragment, datePicker, year, month, dayOfMonth);
                return;
            }
            case 0:
                break;
        }
        TimetableFragment.onFechaInicioSet(fragment, datePicker, year, month, dayOfMonth);
    }
}
