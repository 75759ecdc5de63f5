/*
 * Forwards a dialog button click, with the dialog and the button index, to one of three static
 * EnrolmentActivity handlers. The handler is chosen by the mode fixed at construction: 0 calls
 * acceptTermsDialog, 1 calls handleTermsDeclined, and any other value calls
 * enableButtonsOnDialogOk.
 */
package es.seldatro.android.enrolment.ui;

import android.content.DialogInterface;

/**
 * Despacha los clics de diálogo a EnrolmentActivity según el modo indicado.
 */
public final class EnrolmentDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int mode;
    public final EnrolmentActivity activity;

    public EnrolmentDialogClickDispatcher(EnrolmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                EnrolmentActivity.acceptTermsDialog(this.activity, dialog, which);
                break;
            case 1:
                EnrolmentActivity.handleTermsDeclined(this.activity, dialog, which);
                // Returning here has the same effect as the breaks in the other cases, because the
                // switch is the last statement.
                return;

            default:
                EnrolmentActivity.enableButtonsOnDialogOk(this.activity, dialog, which);
        }
    }
}
