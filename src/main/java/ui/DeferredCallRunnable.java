/*
 * When run, makes one of two deferred calls, each taking the stored callback, both ints and the
 * extra object. Kind 0 calls MainActivity.aplicarColorTextoToolbar and any other kind calls
 * ActionsFragment.hideLastButtonAndPop.
 */
package ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import es.seldatro.android.asistencia.ui.main.MainActivity;

import net.cyritro.features.actions.view.ActionsFragment;

public final class DeferredCallRunnable implements Runnable
{

	public final int kind;
	/**
	 * Kind 0 needs a MainActivity here and a Context in extra. Other kinds need a View here and an
	 * ActionsFragment in extra, or run throws ClassCastException.
	 */
	public final KeyEvent.Callback callback;
	/**
	 * Both ints reach the handler unchanged and in constructor order.
	 */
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
		switch(kind) {
			case 0:
			{
				MainActivity.aplicarColorTextoToolbar(
						((MainActivity) callback),
						firstValue,
						secondValue,
						((Context) extra)
				);
				return;
			}
			default:
			{
				ActionsFragment.hideLastButtonAndPop(
						((View) callback),
						firstValue,
						secondValue,
						((ActionsFragment) extra)
				);
				return;
			}
		}
	}
}
