/*
 * Sends a click to one of three dialog handlers, handleWebViewClick, handleExternalBrowserClick or
 * handleCustomTabClick, passing the dialog, the helper and the clicked view.
 */
package loginhelp;

import android.view.View;

import net.cyritro.features.login.help.LoginAccessHelpDialog;
import net.cyritro.global.models.LoginHelper;

public final class HelpDialogHelperClickListener implements View.OnClickListener {

	public final int kind;
	public final LoginAccessHelpDialog dialog;
	public final LoginHelper helper;

	/**
	 * Shorthand for kind 0, so clicks go to handleWebViewClick. Its parameter order, helper then
	 * dialog, is the reverse of the three-argument constructor.
	 */
	public HelpDialogHelperClickListener(final LoginHelper helper, final LoginAccessHelpDialog dialog) {
		this.kind = 0;
		this.helper = helper;
		this.dialog = dialog;
	}

	public HelpDialogHelperClickListener(final LoginAccessHelpDialog dialog, final LoginHelper helper, final int kind) {
		this.kind = kind;
		this.helper = helper;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		switch(kind) {
			case 0: {
				LoginAccessHelpDialog.handleWebViewClick(dialog, helper, view);
				return;
			}
			case 1: {
				LoginAccessHelpDialog.handleExternalBrowserClick(dialog, helper, view);
				return;
			}
			// Any kind other than 0 and 1 goes to handleCustomTabClick.
			default: {
				LoginAccessHelpDialog.handleCustomTabClick(dialog, helper, view);
				return;
			}
		}
	}

}
