/*
 * Forwards values from an androidx.lifecycle Observer to a HomeActivity, where an integer code
 * fixed at construction picks which activity method receives each change.
 */
package net.cyritro.features.home.activities.mvvm.view;

import androidx.lifecycle.Observer;

import net.cyritro.network.responses.TutorialsResponse;

public final class HomeObserver implements Observer {
    public final int code;
    public final HomeActivity activity;

    public HomeObserver(HomeActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    // Dispatches to the handler selected by code.
    @Override
    public final void onChanged(Object obj) {
        // Code 0 casts the value to TutorialsResponse, 1 to Integer, and any other code to
        // Boolean; casts run on every change, so wiring a code to a source of another type throws
        // ClassCastException.
        switch (code) {
            case 0:
                this.activity.showTutorialDialog((TutorialsResponse) obj);
                return;
            case 1:
                this.activity.observeTutorialSeenAction((Integer) obj);
                return;
            default:
                this.activity.showLoader((Boolean) obj);
                return;
        }
    }
}
