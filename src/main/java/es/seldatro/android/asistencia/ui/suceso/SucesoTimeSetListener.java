/*
 * Forwards the time picked in a dialog to the fragment: index 0 calls onHoraFinSet and any other
 * index calls onHoraInicialSet, passing the view, hour and minute unchanged.
 */
package es.seldatro.android.asistencia.ui.suceso;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class SucesoTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int index;
    public final SucesoFragment fragment;

    public SucesoTimeSetListener(SucesoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (this.index) {
            case 0:
                fragment.onHoraFinSet(view, hourOfDay, minute);
                return;
            default:
                fragment.onHoraInicialSet(view, hourOfDay, minute);
        }
    }
}
