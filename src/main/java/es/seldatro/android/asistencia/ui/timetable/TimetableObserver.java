/*
 * Delivers LiveData values to the fragment, treating each as a Topic when the index is 0 and as an
 * Evento for any other index.
 */
package es.seldatro.android.asistencia.ui.timetable;

import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.commons.utils.livedata.Evento;

/**
 * Observer del fragmento: 0 recibe el Topic, cualquier otro recibe los eventos de aviso.
 */
public final class TimetableObserver implements Observer {
    public final int index;
    public final TimetableFragment fragment;

    public TimetableObserver(TimetableFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The raw Observer receives an Object, so the index must match the LiveData it is attached
        // to, or the cast throws.
        switch (index) {
            default: {
                TimetableFragment.onAvisoEvent(fragment, (Evento) object);
                return;
            }
            case 0:
                break;
        }
        TimetableFragment.showTopicDetails(fragment, (Topic) object);
    }
}
