/*
 * Sends a click to one of three static handlers on PublicInfoFragment, picked by the index given
 * at construction. Index 0 goes to the primary handler and 1 to the secondary handler. Every other
 * value, negatives included, goes to the tertiary handler, so no index is left unhandled.
 */
package net.cyritro.features.publicinfo.fragments.mvvm.view;

import android.view.View;

// Routes clicks to the PublicInfoFragment handler selected by index.
public final class PublicInfoClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final PublicInfoFragment fragment;

    public PublicInfoClickListener(PublicInfoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PublicInfoFragment.onPrimaryClick(this.fragment, view);
                return;
            case 1:
                PublicInfoFragment.onSecondaryClick(this.fragment, view);
                return;
            default:
                PublicInfoFragment.onTertiaryClick(this.fragment, view);
                return;
        }
    }
}
