/*
 * Sends a click to a static handler on one of two onboarding fragments, picked by the index fixed
 * at construction. Indexes 0 and 1 cast the fragment to OnboardTuiFinalFragment. Any other index
 * casts it to OnboardTuiBiometricsFragment. The index must therefore match the fragment's real
 * type, or the click throws ClassCastException.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views;

import android.view.View;

import net.cyritro.features.base.BaseFragment;

// Routes clicks to the onboarding fragment handler selected by index.
public final class OnboardTuiClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final BaseFragment fragment;

    public OnboardTuiClickListener(BaseFragment baseFragment, int index) {
        this.index = index;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OnboardTuiFinalFragment.onPrimaryClick((OnboardTuiFinalFragment) this.fragment, view);
                return;
            case 1:
                OnboardTuiFinalFragment.onSecondaryClick((OnboardTuiFinalFragment) this.fragment, view);
                return;
            // The default branch covers every index above 1 and any negative index. All of these
            // go to the biometrics fragment.
            default:
                OnboardTuiBiometricsFragment.onPrimaryClick((OnboardTuiBiometricsFragment) this.fragment, view);
                return;
        }
    }
}
