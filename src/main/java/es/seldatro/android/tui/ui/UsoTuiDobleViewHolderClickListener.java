/*
 * Sends a click to one of the two card handlers of a UsoTuiDobleViewHolder, chosen by the mode
 * given at construction; mode 0 selects the first card and any other value the second.
 */
package es.seldatro.android.tui.ui;

import android.view.View;

public final class UsoTuiDobleViewHolderClickListener implements View.OnClickListener {
    public final int mode;
    public final UsoTuiDobleViewHolder holder;

    public UsoTuiDobleViewHolderClickListener(UsoTuiDobleViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                UsoTuiDobleViewHolder.onCardOneClick(holder, view);
                return;
            default:
                UsoTuiDobleViewHolder.onCardTwoClick(holder, view);
                return;
        }
    }
}
