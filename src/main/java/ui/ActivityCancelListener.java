/*
 * Passes a dialog cancel to a Play services error handler on either MainActivity or
 * QRActivationActivity, chosen by kind.
 */
package ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.qractivation.QRActivationActivity;

public final class ActivityCancelListener implements
        DialogInterface.OnCancelListener
{

	public final int kind;
	/**
	 * Declared as AppCompatActivity but cast in onCancel. Kind 0 needs a MainActivity and any
	 * other kind a QRActivationActivity, otherwise cancelling the dialog throws
	 * ClassCastException.
	 */
	public final AppCompatActivity activity;

	public ActivityCancelListener(
			final AppCompatActivity activity,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog)
	{
		switch(kind) {
			case 0:
			{
				MainActivity.onErrorPlayServicesDismissed(((MainActivity) activity),
				                                          dialog);
				return;
			}
			default:
			{
				QRActivationActivity.onPlayServicesErrorDismissed(((QRActivationActivity) activity),
				                                                  dialog);
				return;
			}
		}
	}

}
