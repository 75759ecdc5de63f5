/*
 * Passes a switch's checked-state change to the activity's static handler for automatic or manual
 * dark mode. The handler is chosen by the kind stored at construction, and the button and new
 * state are passed through.
 */
package darkmode;

import android.widget.CompoundButton;

import net.cyritro.features.settings.activities.darkmode.EditDarkModeActivity;

public final class DarkModeCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	/**
	 * 0 selects onAutoDarkModeChanged and every other value selects onManualDarkModeChanged, so
	 * each switch needs its own instance with the right kind.
	 */
	public final int kind;
	public final EditDarkModeActivity activity;

	public DarkModeCheckedListener(
			final EditDarkModeActivity activity,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
	                                   final boolean isChecked)
	{
		switch(kind) {
			case 0:
			{
				EditDarkModeActivity.onAutoDarkModeChanged(activity,
				                                                 buttonView,
				                                                 isChecked);
				return;
			}
			default:
			{
				EditDarkModeActivity.onManualDarkModeChanged(activity,
				                                                   buttonView,
				                                                   isChecked);
				return;
			}
		}
	}
}
