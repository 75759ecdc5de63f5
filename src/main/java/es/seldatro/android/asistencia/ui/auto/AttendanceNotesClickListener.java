package es.seldatro.android.asistencia.ui.auto;

import android.view.View;

/**
 * One listener class serves several buttons of the dialog. The index given at construction picks
 * which of the dialog's click handlers runs.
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
        // Index 0 checks the notes, 1 closes the dialog and 2 ends the camera view. Any other index
        // shows the notes text.
        switch (this.index) {
            default: {
                this.fragment.onMostrarGrupoTextoClick(view);
                break;
            }
            case 2: {
                this.fragment.onFinMostrarCamaraClick(view);
                break;
            }
            case 1: {
                this.fragment.onCancelarClick(view);
                break;
            }
            case 0: {
                this.fragment.onComprobarNotasClick(view);
                break;
            }
        }
    }
}
