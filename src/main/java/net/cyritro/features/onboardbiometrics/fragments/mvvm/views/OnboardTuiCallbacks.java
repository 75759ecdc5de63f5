/*
 * Lets one BaseFragment answer two callback interfaces by forwarding each callback to a static
 * handler on a concrete onboarding fragment. Each method casts the held fragment to a different
 * type. An instance therefore works only for the callback that matches its fragment, and the other
 * callback throws ClassCastException.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views;

import androidx.activity.result.ActivityResultCallback;

import net.cyritro.features.base.BaseFragment;
import net.cyritro.utils.IRefreshListener;

public final class OnboardTuiCallbacks implements IRefreshListener, ActivityResultCallback {
    public final BaseFragment fragment;

    public OnboardTuiCallbacks(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onRefreshView(Boolean[] values) {
        OnboardTuiFinalFragment$observeData$3.refreshView((OnboardTuiFinalFragment) this.fragment, values);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is cast to Boolean, so it must be a Boolean result or null.
        OnboardTuiBiometricsFragment.onBiometricResult((OnboardTuiBiometricsFragment) this.fragment, (Boolean) obj);
    }
}
