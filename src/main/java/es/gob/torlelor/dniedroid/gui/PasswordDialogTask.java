package es.gob.torlelor.dniedroid.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import es.dniedroidfnmt.R;

/**
 * <p>
 * Task that shows the password entry dialog and stores the entered password.
 * </p>
 **/
final class PasswordDialogTask implements Runnable {
	/** Instance of <code>PasswordUI</code> that owns the dialog. */
    public final PasswordUI passwordUi;
    /** Inflater of the User Interface. */
	public final LayoutInflater inflater;
	/** Dialog builder. */
	public final AlertDialog.Builder dialogBuilder;
	/** Identifier used to build the dialog message. */
	public final int messageId;
	/** Object to allow to lock the resource. */
	public final PasswordUI lockUi;
	/** Structure in which the password is stored. */
	public final StringBuilder result;

	/**
	 * <p>Constructor for instantiating the class.</p>
	 * @param passwordUi Self-reference to the instance of <code>PasswordUI</code>.
	 * @param inflater Inflater of the User Interface.
	 * @param builder Dialog builder.
	 * @param mId Identifier used to build the dialog message.
	 * @param lockUi object to allow to lock the resource.
	 * @param result Structure in which the password is stored.
	 */
    public PasswordDialogTask(final PasswordUI passwordUi, final LayoutInflater inflater, final AlertDialog.Builder builder,
					   final int mId, final PasswordUI lockUi, final StringBuilder result) {
        // The same instance is normally passed as both passwordUi and lockUi, so the dialog and
        // the wait share one monitor.
        this.passwordUi = passwordUi;
        this.inflater = inflater;
        this.dialogBuilder = builder;
        this.messageId = mId;
        this.lockUi = lockUi;
		this.result = result;
    }

    @Override
    public void run() {
		final View layout;
		final AlertDialog.Builder dlgBuilder = this.dialogBuilder;
		final PasswordUI pUI = this.passwordUi;

		try {
			layout = this.inflater.inflate(R.layout.lib_password_entry, null);
			// Fijamos color de fondo
			layout.setBackgroundColor(pUI.backgroundColor);

			final EditText passwordEdit = layout.findViewById(R.id.password_edit);


			// Not cancelable, so back and outside touches do not close the dialog; it closes
			// through one of the two buttons, each of which notifies the waiting thread.
			dlgBuilder.setMessage(PasswordUI.getPasswordMessage(pUI, this.messageId))
				.setCancelable(false)
				.setPositiveButton(R.string.lib_dialog_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								// The waiting thread reads result once notified under lockUi, so
								// the write and notifyAll must stay inside this block.
								synchronized (lockUi) {
									// Cleared first so a password from an earlier prompt never
									// survives into this answer.
									result.delete(0, result.length());
									result.append(passwordEdit.getText().toString());
									lockUi.notifyAll();
								}
							}
						}).setNegativeButton(R.string.lib_dialog_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								synchronized (lockUi) {
									// Cancel leaves result empty, so an accepted empty field and a
									// cancel look the same to the reader.
									result.delete(0, result.length());
									lockUi.notifyAll();
								}
							}
						});

			final TextView passwordView = layout.findViewById(R.id.password_view);

			final CheckBox checkBox = layout.findViewById(R.id.checkBoxShow);

			// Fijamos el tipo de letra y color de texto
			Typeface tf = pUI.typeface;
			// Falls back to normal sans serif when no typeface was configured.
			if (tf == null) {
				tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
			}

			passwordView.setTypeface(tf);
			passwordView.setTextColor(pUI.textColor);

			passwordEdit.setTypeface(tf);
			passwordEdit.setTextColor(pUI.textColor);

			checkBox.setTypeface(tf);
			checkBox.setTextColor(pUI.textColor);

			passwordEdit.requestFocus();

			checkBox.setOnCheckedChangeListener(new PasswordVisibilityListener(passwordEdit, checkBox));

			dlgBuilder.setView(layout);
			// Stored on pUI so the dialog can be reached and dismissed from outside this task.
			PasswordUI.setDialog(pUI, dlgBuilder.create());

			// A value of -1 means no custom background, and the window keeps its default.
			if (BaseUI.backgroundResId != -1) {
				PasswordUI.getDialog(pUI).getWindow().setBackgroundDrawableResource(BaseUI.backgroundResId);
			}

			PasswordUI.getDialog(pUI).getWindow().setGravity(Gravity.CENTER);
			PasswordUI.getDialog(pUI).show();

		}
		// Se captura cualquier excepci&oacute;n para registrarla.
		catch (final Exception e) {
			this.passwordUi.logger.logDebug(
					BaseUI.appContext.getString(R.string.lib_psswd_dialog_error_auth_exception)
							+ e.getMessage());
			releaseWaiter();
		} catch (final Error e) {
			this.passwordUi.logger.logDebug(BaseUI.appContext.getString(R.string.lib_psswd_dialog_error_auth_error)
					+ e.getMessage());
			releaseWaiter();
		}
    }

	/** Wakes the waiting thread with an empty result, as a cancel does. */
	private void releaseWaiter() {
		synchronized (this.lockUi) {
			this.result.delete(0, this.result.length());
			this.lockUi.notifyAll();
		}
    }
}
