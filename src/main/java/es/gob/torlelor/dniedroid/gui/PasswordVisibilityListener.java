package es.gob.torlelor.dniedroid.gui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import es.dniedroidfnmt.R;

/**
 * <p>
 * Listener that shows or hides the password characters.
 * <p>
 **/
final class PasswordVisibilityListener implements CheckBox.OnCheckedChangeListener {
	/** Text field of the password. */
	public final EditText passwordEdit;
	/** Check of display of password characters on screen. */
	public final CheckBox checkBox;

	/**
	 * <p>Constructor for instance the class.</p>
	 * @param passwdEdit Text field of the password.
	 * @param chkBox Check of display of password characters on screen.
	 */
	public PasswordVisibilityListener(final EditText passwdEdit, final CheckBox chkBox) {
		this.passwordEdit = passwdEdit;
		this.checkBox = chkBox;
	}

	/**
	 * Switches the field between plain and masked text and sets the box label to the action that
	 * is now available.
	 */
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Mostrar la contrase&ntilde;a
		if (isChecked) {
			// Shows the characters in clear; only line breaks are still transformed.
			this.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			this.checkBox.setText(BaseUI.appContext.getString(R.string.lib_psswd_dialog_hide));
		}
		// Ocultar la contrase&ntilde;a
		else {
			// Masks the characters again.
			this.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			this.checkBox.setText(BaseUI.appContext.getString(R.string.lib_psswd_dialog_show));
		}
	}
}
