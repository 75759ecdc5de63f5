/*
 * Turns view clicks into calls on HomeSamovFragment selected by kind, so one listener class serves
 * seven click handlers. Kinds 0 and 1 go to the primary and secondary action handlers, and kinds 2
 * to 5 go to the list, filter, apply and clear handlers. Any other value closes the filter.
 */
package org.dratalia.mobile.samov.ui.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
  public final int kind;
  public final HomeSamovFragment fragment;

  public HomeClickListener(HomeSamovFragment homeSamovFragment, int kind) {
    this.kind = kind;
    this.fragment = homeSamovFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        HomeSamovFragment$setupObservers$1.onPrimaryActionClick(fragment, view);
        return;
      case 1:
        HomeSamovFragment$setupObservers$1.onSecondaryActionClick(fragment, view);
        return;
      case 2:
        HomeSamovFragment.onListViewClick(fragment, view);
        return;
      case 3:
        HomeSamovFragment.onFilterButtonClick(fragment, view);
        return;
      case 4:
        HomeSamovFragment.onApplyFilterClick(fragment, view);
        return;
      case 5:
        HomeSamovFragment.onClearFilterClick(fragment, view);
        return;
      // Example: kind 6, or any value outside 0 to 5, ends in onCloseFilterClick.
      default:
        HomeSamovFragment.onCloseFilterClick(fragment, view);
        return;
    }
  }
}
