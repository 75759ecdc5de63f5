/*
 * Handles a completed Play services task by passing it to one of two handlers chosen by kind:
 * LoginConfigurator.onFirebaseTokenResult or DynFeatureLauncher.onInstallComplete. The fields are
 * stored untyped and cast per kind, so their real types depend on the kind the caller passes.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.dynfeatures.DynFeatureLauncher;

public final class LoginTaskListener implements OnCompleteListener
{

	public final int kind;
	public final Object owner;
	/**
	 * For kind 0 this must be a String array and extra a String. For other kinds they must be a
	 * SplitInstallManager and a BaseItem, or the casts in onComplete throw ClassCastException.
	 */
	public final Object secondary;
	public final String label;
	public final String message;
	public final Object extra;

	public LoginTaskListener(
			final Object owner,
			final Object secondary,
			final String label,
			final String message,
			final Object extra,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.owner = owner;
		this.secondary = secondary;
		this.label = label;
		this.message = message;
		this.extra = extra;
	}

	@Override
	public final void onComplete(final Task result)
	{
		switch(kind) {
			case 0:
			{
				LoginConfigurator.onFirebaseTokenResult(((LoginConfigurator) owner), ((String[]) secondary), label, message, ((String) extra), result);
				return;
			}
			default:
			{
				DynFeatureLauncher.onInstallComplete(((DynFeatureLauncher) owner), ((SplitInstallManager) secondary), label, message, ((BaseItem) extra), result);
				return;
			}
		}
	}
}
