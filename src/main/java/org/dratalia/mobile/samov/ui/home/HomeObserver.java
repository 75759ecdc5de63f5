/*
 * Forwards observed values to HomeSamovFragment by kind. Kind 0 treats the value as a List and
 * calls onSamovListChanged, and any other kind casts it to Boolean for onLoadingChanged.
 */
package org.dratalia.mobile.samov.ui.home;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HomeObserver implements Observer {
  public final int kind;
  public final HomeSamovFragment fragment;

  public HomeObserver(HomeSamovFragment homeSamovFragment, int kind) {
    this.kind = kind;
    this.fragment = homeSamovFragment;
  }

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        HomeSamovFragment.onSamovListChanged(fragment, (List) value);
        return;
      default:
        HomeSamovFragment.onLoadingChanged(fragment, (Boolean) value);
        return;
    }
  }
}
