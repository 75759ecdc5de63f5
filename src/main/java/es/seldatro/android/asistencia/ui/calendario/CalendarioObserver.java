/*
 * Passes LiveData changes to a CalendarioFragment through one observer class, with the index set
 * at construction choosing the handler. CalendarioFragment registers index 0 on the attendance
 * date and index 1 on the day's activities.
 */
package es.seldatro.android.asistencia.ui.calendario;

import androidx.lifecycle.Observer;

import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.Date;

public final class CalendarioObserver implements Observer {
    public final int index;
    public final CalendarioFragment fragment;

    public CalendarioObserver(final CalendarioFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Index 0 casts the value to Date and moves the calendar to it. Every other index casts it
        // to Resource, so the observed value must match its index.
        switch (this.index) {
            default: {
                CalendarioFragment.handleTopicsResource(this.fragment, (Resource) o);
                break;
            }
            case 0: {
                CalendarioFragment.updateCalendarDate(this.fragment, (Date) o);
                break;
            }
        }
    }
}
