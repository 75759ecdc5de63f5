/*
 * Sends a click to one of two MainActivity handlers, passing the view: kind 0 to
 * onMensajeErrorYFinAceptado, any other kind to onMensajeErrorDescartado.
 */
package ui;

import android.view.View;

import es.seldatro.android.asistencia.ui.main.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener
{

	public final int kind;
	public final MainActivity activity;

	public MainActivityClickListener(
			final MainActivity activity,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		switch(kind) {
			case 0:
			{
				MainActivity.onMensajeErrorYFinAceptado(activity, view);
				return;
			}
			default:
			{
				MainActivity.onMensajeErrorDescartado(activity, view);
				return;
			}
		}
	}

}
