package es.seldatro.android.enrolment.ui;

import android.view.View;

/**
 * Forwards each view click, with the clicked view, to a static EnrolmentActivity handler chosen by
 * mode: 0 calls showErrorHelp, 1 calls showCancelledCardOnClick, and any other value calls
 * showWellcomeOnClick.
 */
public final class EnrolmentViewClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final EnrolmentActivity activity;

    public EnrolmentViewClickDispatcher(EnrolmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0:
                EnrolmentActivity.showErrorHelp(this.activity, v);
                break;
            case 1:
                EnrolmentActivity.showCancelledCardOnClick(this.activity, v);
                break;
            default:
                EnrolmentActivity.showWellcomeOnClick(this.activity, v);
        }
    }
}
