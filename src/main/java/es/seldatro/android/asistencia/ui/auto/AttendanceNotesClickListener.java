package es.seldatro.android.asistencia.ui.auto;

import android.view.View;

/**
 * One listener class serves several buttons of the dialog. The index given at construction picks
 * which static forward method runs.
 */
public final class AttendanceNotesClickListener implements View.OnClickListener {
    public final int index;
    public final AttendanceNotesDialogFragment fragment;

    public AttendanceNotesClickListener(final AttendanceNotesDialogFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Index 0 handles notes, 1 closes the dialog and 2 ends the camera view. Any other index
        // falls to the default handler.
        switch (this.index) {
            default: {
                AttendanceNotesDialogFragment.forwardClickDefecto(this.fragment, view);
                break;
            }
            case 2: {
                AttendanceNotesDialogFragment.forwardFinMostrarCamara(this.fragment, view);
                break;
            }
            case 1: {
                AttendanceNotesDialogFragment.forwardCerrarDialogo(this.fragment, view);
                break;
            }
            case 0: {
                AttendanceNotesDialogFragment.forwardClickNotas(this.fragment, view);
                break;
            }
        }
    }
}
