/*
 * Routes checkbox changes to the handler chosen by kind. Kind 0 sends them to CheckboxListAdapter
 * with a CheckboxItem. Kind 1 and every other value send them to HomeSamovFragment with a filter
 * condition or status. Owner and value are stored as Object and cast only when an event arrives,
 * so a mismatched pair surfaces as a ClassCastException when the box is toggled.
 */
package org.dratalia.mobile.samov.ui.adapters;

import android.widget.CompoundButton;

import org.dratalia.mobile.samov.data.models.CheckboxItem;
import org.dratalia.mobile.samov.ui.home.FilterConditionEnum;
import org.dratalia.mobile.samov.ui.home.FilterStatusEnum;
import org.dratalia.mobile.samov.ui.home.HomeSamovFragment;

public final class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object owner;
  public final Object value;

  public CheckboxCheckedListener(int kind, Object owner, Object value) {
    this.kind = kind;
    this.owner = owner;
    this.value = value;
  }

  @Override
  public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
    switch (kind) {
      case 0:
        CheckboxListAdapter.onItemCheckedChanged((CheckboxListAdapter) owner, (CheckboxItem) value, it, isChecked);
        return;
      case 1:
        HomeSamovFragment.onConditionCheckedChanged((HomeSamovFragment) owner, (FilterConditionEnum) value, it, isChecked);
        return;
      default:
        HomeSamovFragment.onStatusCheckedChanged((HomeSamovFragment) owner, (FilterStatusEnum) value, it, isChecked);
        return;
    }
  }
}
