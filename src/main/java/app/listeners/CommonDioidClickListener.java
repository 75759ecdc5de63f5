/*
 * Routes view clicks to one of two static CommonDioidActivity handlers, chosen by the kind fixed
 * at construction, passing the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import es.seldatro.android.commonui.util.CommonDioidActivity;

public final class CommonDioidClickListener implements View.OnClickListener {

    public final CommonDioidActivity activity;
    public final int                 kind;

    public CommonDioidClickListener(CommonDioidActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches handleClick; any other value, negative included, goes to
        // handleOtherClick.
        switch (this.kind) {
            case 0:
                CommonDioidActivity.handleClick(this.activity, view);
                break;
            default:
                CommonDioidActivity.handleOtherClick(this.activity, view);
                break;
        }
    }
}
