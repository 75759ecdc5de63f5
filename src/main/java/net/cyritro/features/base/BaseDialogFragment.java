/*
 * Lets a dialog fragment be shown through a transaction that tolerates state loss, and forwards
 * analytics events to the shared BaseAnalytics instance, logging only the first action name.
 */
package net.cyritro.features.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.cyritro.utils.global.BaseAnalytics;

public abstract class BaseDialogFragment extends DialogFragment {

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
        // state, where a normal commit would throw; the added fragment may then be missing after a
        // state restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void showAllowingStateLoss(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void logAnalytics(Bundle bundle, String... action) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (action.length > 0) {
            BaseAnalytics.Companion.getInstance(getContext()).logEvent(action[0], bundle);
        }
    }

    public void logAnalyticsNew(Bundle bundle, String... action) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (action.length > 0) {
            BaseAnalytics.Companion.getInstance(getContext()).logEvent(action[0], bundle);
        }
    }

}
