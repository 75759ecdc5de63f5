package net.cyritro.utils.global;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import net.bytebuddy.agent.builder.LogHelpers;

/**
 * Polls on its own thread until a split-install module appears, then reports onInstalled or
 * onTimeout.
 */
public class DynamicFeatureInstallChecker extends Thread {
    private final SplitInstallManager mManager;
    private final String mFeatureToCheck;

    public interface Callback{
        void onInstalled();
        void onTimeout();
    }

    private final Callback mListener;
    private final int mTimeToCheck;

    /**
     * The time value is used as a count of one-second polls. For example, 5 gives up to five
     * checks plus a final one and about 5 s of sleep, and 0 or less calls onTimeout at once.
     */
    public DynamicFeatureInstallChecker(SplitInstallManager manager, String featureToCheck, int timeToCheckMiliseconds, Callback listener)
    {
        super();

        this.mListener = listener;
        this.mTimeToCheck = timeToCheckMiliseconds;
        this.mManager = manager;
        this.mFeatureToCheck = featureToCheck;
    }

    @Override
    public void run() {
        try {

            // A null manager or feature name throws, and then neither callback fires.
            if(this.mManager==null || this.mFeatureToCheck == null) throw new DynamicFeatureCheckerException("<SOME PARAMETER IS MISSING...>");

            boolean moduleIsReady = false;
            // Polls the installed modules once per second, up to mTimeToCheck times
            for(int checkTime = 0; checkTime < this.mTimeToCheck; checkTime++)
            {
                if(!this.mManager.getInstalledModules().contains(this.mFeatureToCheck))
                {
                    Thread.sleep(1000);
                }
                else{
                    moduleIsReady = true;
                    if(this.mListener != null) this.mListener.onInstalled();
                    break;
                }
            }
            if(!moduleIsReady && this.mTimeToCheck > 0 && this.mManager.getInstalledModules().contains(this.mFeatureToCheck))
            {
                moduleIsReady = true;
                if(this.mListener != null) this.mListener.onInstalled();
            }
            if(this.mListener != null && !moduleIsReady) this.mListener.onTimeout();

        } catch (InterruptedException | DynamicFeatureCheckerException e) {

            // Restores the interrupt flag. On either exception no callback is invoked.
            Thread.currentThread().interrupt();
            String errStr = "run: ";
            LogHelpers.logWarning(e, new StringBuilder(errStr), "DynFeatureInstChecker");
        }
    }
}
