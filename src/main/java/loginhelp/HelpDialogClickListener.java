/*
 * Sends a click in the login help dialog to its phone, close or email handler, chosen by kind: 0
 * phone, 1 close, any other value email.
 */
package loginhelp;

import android.view.View;

import net.cyritro.features.login.help.LoginAccessHelpDialog;

public final class HelpDialogClickListener implements View.OnClickListener {

	/**
	 * Fixed per instance, so each button gets its own listener.
	 */
	public final int kind;
	public final LoginAccessHelpDialog dialog;

	public HelpDialogClickListener(final LoginAccessHelpDialog dialog, final int kind) {
		super();
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {

		switch(kind) {
			case 0:
				LoginAccessHelpDialog.handlePhoneClick(dialog, view);
				return;
			case 1:
				LoginAccessHelpDialog.handleCloseClick(dialog, view);
				return;
			default:
				LoginAccessHelpDialog.handleEmailClick(dialog, view);
				return;
		}
	}

}
