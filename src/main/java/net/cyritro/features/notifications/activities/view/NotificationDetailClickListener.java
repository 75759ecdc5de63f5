/*
 * Sends a click to one of two static handlers on NotificationDetailActivity, picked by the index
 * fixed when the listener is built. One class can then serve several buttons with a single switch.
 */
package net.cyritro.features.notifications.activities.view;

import android.view.View;

// Routes clicks to the NotificationDetailActivity handler selected by index.
public final class NotificationDetailClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final NotificationDetailActivity activity;

    public NotificationDetailClickListener(NotificationDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                NotificationDetailActivity.onPrimaryClick(this.activity, view);
                return;
            // Any index other than 0, negative values included, falls through to the secondary
            // handler. So an unexpected index still gives a defined action.
            default:
                NotificationDetailActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
