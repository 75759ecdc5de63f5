package net.cyritro.features.splash.fragments.mvvm.view;

// Runs one of the fragment's callbacks, chosen by index
public final /* synthetic */ class SplashFragmentTask implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ SplashFragment fragment;

    public /* synthetic */ SplashFragmentTask(SplashFragment splashFragment, int n) {
        this.index = n;
        this.fragment = splashFragment;
    }

    @Override
    public final void run() {
        int n = this.index;
        SplashFragment splashFragment = this.fragment;
        // Index 0 falls through to runPrimaryAction; every other index, not just 1, runs
        // runDefaultAction.
        switch (n) {
            default: {
                SplashFragment.runDefaultAction(splashFragment);
                return;
            }
            case 0: 
        }
        SplashFragment.runPrimaryAction(splashFragment);
    }
}
