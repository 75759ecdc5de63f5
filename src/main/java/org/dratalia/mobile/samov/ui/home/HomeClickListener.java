package org.dratalia.mobile.samov.ui.home;

import android.view.View;

/**
 * One click listener class serves seven home fragment buttons, and kind selects the handler.
 */
public final class HomeClickListener implements View.OnClickListener {
  public final int kind;
  public final HomeSamovFragment fragment;

  public HomeClickListener(HomeSamovFragment homeSamovFragment, int kind) {
    this.kind = kind;
    this.fragment = homeSamovFragment;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    HomeSamovFragment homeSamovFragment = this.fragment;
    // Kinds 0 and 1 go through the setupObservers helper class. Any kind outside 0 to 5, including
    // negative values, closes the filter.
    switch (kind) {
      case 0:
        HomeSamovFragment$setupObservers$1.onPrimaryActionClick(homeSamovFragment, view);
        return;
      case 1:
        HomeSamovFragment$setupObservers$1.onSecondaryActionClick(homeSamovFragment, view);
        return;
      case 2:
        HomeSamovFragment.onListViewClick(homeSamovFragment, view);
        return;
      case 3:
        HomeSamovFragment.onFilterButtonClick(homeSamovFragment, view);
        return;
      case 4:
        HomeSamovFragment.onApplyFilterClick(homeSamovFragment, view);
        return;
      case 5:
        HomeSamovFragment.onClearFilterClick(homeSamovFragment, view);
        return;
      default:
        HomeSamovFragment.onCloseFilterClick(homeSamovFragment, view);
        return;
    }
  }
}
