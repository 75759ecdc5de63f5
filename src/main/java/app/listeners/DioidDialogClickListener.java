/*
 * Forwards every click on a view it is attached to DioidDialogBuilder.onDialogViewClick, holding
 * no state.
 */
package app.listeners;

import android.view.View;

import es.seldatro.android.commonui.util.DioidDialogBuilder;

public final class DioidDialogClickListener implements View.OnClickListener {

    public DioidDialogClickListener() {
    }

    @Override
    public final void onClick(View view) {
        DioidDialogBuilder.onDialogViewClick(view);
    }
}
