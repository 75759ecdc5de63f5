/*
 * Forwards a view click to one of three fragment handlers, chosen by the index fixed at
 * construction, so one class serves the start-date field, the end-date field and the add button.
 */
package es.seldatro.android.asistencia.ui.timetable;

import android.view.View;

/**
 * Clicks del fragmento: 0 fecha de inicio, 1 fecha de fin, cualquier otro añadir suceso.
 */
public final class TimetableClickListener implements View.OnClickListener {
    public final int index;
    public final TimetableFragment fragment;

    public TimetableClickListener(TimetableFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                TimetableFragment.onFechaInicioClick(fragment, view);
                return;
            }
            case 1: {
                TimetableFragment.onFechaFinClick(fragment, view);
                return;
            }
            case 2:
                break;
            default:
                break;
        }
        // Reached by index 2 and by any index without its own case, such as 5; cases 0 and 1
        // return before this line.
        TimetableFragment.onAddSucesoClick(fragment, view);
    }
}
