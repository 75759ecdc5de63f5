package es.seldatro.android.enrolment.ui;

import android.view.View;

/**
 * Keeps another click listener and, on each click, hands it together with the clicked view to
 * EnrolmentActivity. Mode 0 goes to dispatchAcceptClick and any other mode goes to
 * dispatchCancelClick.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final View.OnClickListener listener;

    public ViewClickDispatcher(View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EnrolmentActivity.dispatchAcceptClick(listener, view);
                break;

            default:
                EnrolmentActivity.dispatchCancelClick(listener, view);
        }
    }
}
