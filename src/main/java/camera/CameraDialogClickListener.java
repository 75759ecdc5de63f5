/*
 * Sends a dialog button click to one of three static handlers on the fragment, chosen by the kind
 * fixed at construction. The dialog and the clicked button index are passed through unchanged.
 */
package camera;

import android.content.DialogInterface;

import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;

public final class CameraDialogClickListener implements
        DialogInterface.OnClickListener
{

	/**
	 * Kind 0 selects the help OK handler and 1 the rationale retry handler. Any other value, such
	 * as 2 or -1, selects rationale cancel.
	 */
	public final int kind;
	public final CameraXLivePreviewFragment fragment;


	public CameraDialogClickListener(
			final CameraXLivePreviewFragment fragment,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface,
	                          final int which)
	{

		// The switch reads kind, not which, so one instance sends every button of a dialog to the
		// same handler.
		switch (kind) {

			case 0:
			{
				CameraXLivePreviewFragment.forwardHelpDialogOk(
						fragment, dialogInterface, which);
				return;
			}
			case 1:
			{
				CameraXLivePreviewFragment.forwardRationaleDialogRetry(
						fragment, dialogInterface, which);
				return;
			}
			default:
			{
				CameraXLivePreviewFragment.forwardRationaleDialogCancel(
						fragment, dialogInterface, which);
				return;
			}
		}
	}

}
