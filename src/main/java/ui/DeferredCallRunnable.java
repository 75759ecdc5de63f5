package ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import es.seldatro.android.asistencia.ui.main.MainActivity;

import net.cyritro.features.actions.view.ActionsFragment;

/**
 * Kind picks the target, and the constructor arguments are cast only in run, so they must match
 * it. Kind 0 takes a MainActivity callback and a Context extra; any other kind takes a View
 * callback and an ActionsFragment extra.
 */
public final class DeferredCallRunnable implements Runnable
{

	public final int kind;
	public final KeyEvent.Callback callback;
	public final int firstValue;
	public final int secondValue;
	public final Object extra;

	public DeferredCallRunnable(
			final KeyEvent.Callback callback,
			final int firstValue,
			final int secondValue,
			final Object extra,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.callback = callback;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.extra = extra;
	}

	@Override
	public final void run()
	{
		int i;
		i = this.kind;
		Object obj3;
		int viewVisible;
		int intValue;
		Object obj1;
		obj3 = this.extra;
		intValue = this.secondValue;
		viewVisible = this.firstValue;
		obj1 = this.callback;
		switch(i) {
			case 0:
			{
				MainActivity.aplicarColorTextoToolbar(
						((MainActivity) obj1),
						viewVisible,
						intValue,
						((Context) obj3)
				);
				return;
			}
			default:
			{
				ActionsFragment.hideLastButtonAndPop(
						((View) obj1),
						viewVisible,
						intValue,
						((ActionsFragment) obj3)
				);
				return;
			}
		}
	}
}
