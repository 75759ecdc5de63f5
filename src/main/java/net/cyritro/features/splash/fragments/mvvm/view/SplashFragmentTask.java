/*
 * Runnable that forwards to a static SplashFragment action picked by index: 0 runs the primary
 * action and every other value runs the default one.
 */
package net.cyritro.features.splash.fragments.mvvm.view;

// Runs one of the fragment's callbacks, chosen by index
public final class SplashFragmentTask implements Runnable {
    public final int index;
    public final SplashFragment fragment;

    public SplashFragmentTask(SplashFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default: {
                SplashFragment.runDefaultAction(this.fragment);
                return;
            }
            // Empty case 0 drops out of the switch to the primary call below.
            case 0: 
        }
        SplashFragment.runPrimaryAction(this.fragment);
    }
}
