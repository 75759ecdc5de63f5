/*
 * Show listener for the notes bottom sheet that fully expands it every time it is shown.
 */
package es.seldatro.android.asistencia.ui.auto;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        AttendanceNotesDialogFragment.expandirBottomSheet(dialog);
    }
}
