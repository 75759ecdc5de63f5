/*
 * Dispatches a view click to one of four static SaltoFragment handlers by the action code fixed at
 * construction. Code 0 goes to the primary button, 1 to the scanner permission button, 2 to its
 * second button and anything else to the secondary button. The fragment and the clicked view are
 * handed on unchanged.
 */
package es.seldatro.android.saltolock.ui;

import android.view.View;

public final class SaltoFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final SaltoFragment fragment;

    public SaltoFragmentClickListener(SaltoFragment saltoFragment, int action) {
        this.action = action;
        this.fragment = saltoFragment;
    }

    @Override
    public final void onClick(View view) {
        SaltoFragment saltoFragment;
        switch (this.action) {
            case 0:
                saltoFragment = this.fragment;
                SaltoFragment.onPrimaryButtonClick(saltoFragment, view);
                return;
            case 1:
                saltoFragment = this.fragment;
                SaltoFragment.onScannerPermissionButtonClick(saltoFragment, view);
                return;
            case 2:
                saltoFragment = this.fragment;
                SaltoFragment.onScannerPermissionSecondButtonClick(saltoFragment, view);
                return;
            // Codes outside 0 to 2 all end here, so an unexpected code runs the secondary button
            // action rather than failing.
            default:
                saltoFragment = this.fragment;
                SaltoFragment.onSecondaryButtonClick(saltoFragment, view);
                return;
        }
    }
}
