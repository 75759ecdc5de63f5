package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.dynfeatures.DynFeatureLauncher;

/**
 * Routes a completed task to one of two handlers chosen by kind. 0 goes to the login token
 * handler, and any other value goes to the dynamic feature install handler.
 */
public final class LoginTaskListener implements OnCompleteListener
{

	public final int kind;
	public final Object owner;
	public final Object secondary;
	public final String label;
	public final String message;
	public final Object extra;

	public LoginTaskListener(
			final Object arg1,
			final Object arg2,
			final String name,
			final String value,
			final Object arg5,
			final int mode
	)
	{
		super();
		this.kind = mode;
		this.owner = arg1;
		this.secondary = arg2;
		this.label = name;
		this.message = value;
		this.extra = arg5;
	}

	@Override
	public final void onComplete(final Task result)
	{
		int i;
		i = this.kind;
		Object arg4;
		Object arg3;
		Object arg2;
		arg4 = this.extra;
		arg3 = this.secondary;
		arg2 = this.owner;
		// Fields are cast only here. A mismatch between kind and the constructor arguments shows
		// up as ClassCastException on completion, not on construction.
		switch(i) {
			case 0:
			{
				LoginConfigurator.onFirebaseTokenResult(((LoginConfigurator) arg2), ((String[]) arg3), this.label, this.message, ((String) arg4), result);
				return;
			}
			default:
			{
				DynFeatureLauncher.onInstallComplete(((DynFeatureLauncher) arg2), ((SplitInstallManager) arg3), this.label, this.message, ((BaseItem) arg4), result);
				return;
			}
		}
	}
}
