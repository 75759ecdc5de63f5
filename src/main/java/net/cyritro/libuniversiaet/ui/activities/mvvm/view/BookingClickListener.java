/*
 * One click handler class serving several EtBookingActivity buttons: the kind code chosen at
 * construction decides which static activity handler onClick forwards the activity and clicked
 * view to.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view;

import android.view.View;

public final class BookingClickListener implements View.OnClickListener {
    public final int kind;

    public final EtBookingActivity activity;

    public BookingClickListener(EtBookingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to the init-binds handler, 1 to the success-request handler, and any other value,
        // negatives included, to the second success-request handler.
        switch (this.kind) {
            case 0:
                EtBookingActivity.handleInitBindsClick(this.activity, view);
                return;
            case 1:
                EtBookingActivity.handleSuccessRequestClick(this.activity, view);
                return;
            default:
                EtBookingActivity.handleSuccessRequestSecondClick(this.activity, view);
                return;
        }
    }
}
