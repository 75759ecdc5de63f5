package androidx.camera.camera2.internal.compat.workaround;

import android.view.View;

import es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter;
import es.seldatro.android.asistencia.ui.timetable.TimetableFragment;

/**
 * Outlined listener (a lambda group keyed by kind). Kind 1: the options button of a suceso in
 * TimetableFragment.
 */
public final class SucesoOptionsClickListener implements SucesosAdapter.OnOpcionesClickListener {

    private final Object target;
    private final int kind;

    public SucesoOptionsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v, int position) {
        if (kind == 1) {
            TimetableFragment.onOpcionesSucesoClick((TimetableFragment) target, v, position);
        }
    }
}
