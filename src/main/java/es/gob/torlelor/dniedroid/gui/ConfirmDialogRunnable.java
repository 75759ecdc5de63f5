/*
 * Builds and shows a two-button confirmation dialog on the UI thread for a PasswordUI whose caller
 * is blocked waiting. OK stores result 0 and Cancel stores 1 on owner, then each calls notifyAll
 * on handler. The waiting thread must be blocked on that same handler object to wake, and
 * PasswordUI arranges this by passing itself as both owner and handler.
 */
package es.gob.torlelor.dniedroid.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import es.dniedroidfnmt.R;
import es.gob.ralmetro.ui.passwordcallback.CancelledOperationException;

final class ConfirmDialogRunnable implements Runnable {
    public final PasswordUI owner;
    public final AlertDialog.Builder builder;
    public final StringBuilder message;
    public final PasswordUI handler;

    public ConfirmDialogRunnable(final PasswordUI owner, final AlertDialog.Builder builder, final StringBuilder message, final PasswordUI handler) {
        this.owner = owner;
        this.builder = builder;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            this.builder.setTitle(BaseUI.appContext.getString(R.string.lib_psswd_dialog_signature_title));
            // Not cancelable, so only the two buttons can end the dialog, and each of them
            // notifies the waiting thread.
            this.builder.setMessage(this.message).setCancelable(false).setPositiveButton(
                    R.string.lib_dialog_ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            synchronized (ConfirmDialogRunnable.this.handler) {
                                // The result is written under the handler lock, so the woken
                                // thread reads the value written here.
                                PasswordUI.setResult(owner, 0);
                                ConfirmDialogRunnable.this.handler.notifyAll();
                            }
                        }
                    }
            ).setNegativeButton(
                    R.string.lib_dialog_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            synchronized (ConfirmDialogRunnable.this.handler) {
                                PasswordUI.setResult(owner, 1);
                                ConfirmDialogRunnable.this.handler.notifyAll();
                            }
                        }
                    }
            );
            // The dialog is stored on owner so the waiting thread can dismiss it after it wakes.
            PasswordUI.setDialog(owner, this.builder.create());

            // -1 means no background resource has been configured, so the window keeps its default
            // background.
            if (BaseUI.backgroundResId != -1){
                PasswordUI.getDialog(owner).getWindow().setBackgroundDrawableResource(BaseUI.backgroundResId);
            }
            PasswordUI.getDialog(owner).getWindow().setGravity(Gravity.CENTER);
            PasswordUI.getDialog(owner).show();
        } catch (final CancelledOperationException x) {
            this.owner.logger.logDebug(BaseUI.appContext.getString(R.string.lib_psswd_dialog_error_signature_canceled) + x.getMessage());
        } catch (final Error e) {
            this.owner.logger.logDebug(BaseUI.appContext.getString(R.string.lib_psswd_dialog_error_signature_confirm) + e.getMessage());
        }
    }
}
