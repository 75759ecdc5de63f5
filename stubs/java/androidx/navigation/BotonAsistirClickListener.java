package androidx.navigation;

import android.view.View;

import es.seldatro.android.asistencia.ui.alumnomanual.AsistenciaManualAlumnoFragment;

/**
 * Outlined click listener (a lambda group keyed by kind) placed under this package by the app's build;
 * not part of the navigation library. Kind 9: the manual attendance button of
 * AsistenciaManualAlumnoFragment.
 */
public final class BotonAsistirClickListener implements View.OnClickListener {

    private final Object target;
    private final int kind;

    public BotonAsistirClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            AsistenciaManualAlumnoFragment.handleBotonAsistirClick((AsistenciaManualAlumnoFragment) target, view);
        }
    }
}
