/*
 * Passes radio group selections on to HomeSamovFragment, picking the handler by kind. Kind 0 calls
 * onConditionGroupCheckedChanged, and any other value calls onFilterGroupCheckedChanged. The group
 * and the checked id reach the handler unchanged, so the handler decides what the id means.
 */
package org.dratalia.mobile.samov.ui.home;

import android.widget.RadioGroup;

public final class HomeRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
  public final int kind;
  public final HomeSamovFragment fragment;

  public HomeRadioGroupListener(HomeSamovFragment homeSamovFragment, int kind) {
    this.kind = kind;
    this.fragment = homeSamovFragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    switch (kind) {
      case 0:
        HomeSamovFragment.onConditionGroupCheckedChanged(fragment, radioGroup, checkedId);
        return;
      default:
        HomeSamovFragment.onFilterGroupCheckedChanged(fragment, radioGroup, checkedId);
        return;
    }
  }
}
