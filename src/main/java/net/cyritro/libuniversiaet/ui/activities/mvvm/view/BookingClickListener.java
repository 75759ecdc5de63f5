package net.cyritro.libuniversiaet.ui.activities.mvvm.view;

import android.view.View;

/**
 * One listener class handles three buttons of EtBookingActivity, chosen by kind.
 */
public final class BookingClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Holds a strong reference to the activity for as long as the view keeps this listener.
     */
    public final EtBookingActivity activity;

    public BookingClickListener(EtBookingActivity etBookingActivity, int i) {
        this.kind = i;
        this.activity = etBookingActivity;
    }

    @Override
    public final void onClick(View view) {
        EtBookingActivity etBookingActivity = this.activity;
        switch (this.kind) {
            case 0:
                EtBookingActivity.handleInitBindsClick(etBookingActivity, view);
                return;
            case 1:
                EtBookingActivity.handleSuccessRequestClick(etBookingActivity, view);
                return;
            // Every kind other than 0 and 1 goes to the second success handler.
            default:
                EtBookingActivity.handleSuccessRequestSecondClick(etBookingActivity, view);
                return;
        }
    }
}
