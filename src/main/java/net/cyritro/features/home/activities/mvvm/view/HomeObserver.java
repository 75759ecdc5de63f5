package net.cyritro.features.home.activities.mvvm.view;

import androidx.lifecycle.Observer;

import net.cyritro.network.responses.TutorialsResponse;

public final class HomeObserver implements Observer {
    public final int switching_field;
    public final HomeActivity val$consumerToForward;

    public HomeObserver(HomeActivity activity, int i) {
        this.switching_field = i;
        this.val$consumerToForward = activity;
    }

    // Dispatches to the target selected by switching_field.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Code 0 expects a TutorialsResponse, code 1 an Integer, and any other code a Boolean for
        // the loader. If the LiveData value type does not match the code, the cast throws
        // ClassCastException.
        switch (switching_field) {
            case 0:
                this.val$consumerToForward.showTutorialDialog((TutorialsResponse) obj);
                return;
            case 1:
                this.val$consumerToForward.observeTutorialSeenAction((Integer) obj);
                return;
            default:
                this.val$consumerToForward.showLoader((Boolean) obj);
                return;
        }
    }
}
