/*
 * Binds the views of the filter layout to typed fields, so callers can reach its checkboxes, radio
 * groups, section containers, labels and list without repeated lookups. There are two ways in:
 * inflate builds the tree and hands it to bind, or an already inflated tree goes straight to bind.
 * bind resolves each child by resource ID in a fixed order. It then either builds an immutable
 * holder or throws on the first ID it cannot find. The scroll view root is both the value of
 * getRoot and the scrollViewFilter field.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.dratalia.mobile.samov.R;

/**
 * Holds final references to one inflated copy of the filter layout. Every field is set once in the
 * private constructor and never changes, so each inflation needs its own instance.
 */
public final class LayoutFilterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it puts in scrollViewFilter.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCheckBox cbFinal;

  @NonNull
  public final MaterialCheckBox cbNoPassed;

  @NonNull
  public final MaterialCheckBox cbPassed;

  @NonNull
  public final MaterialCheckBox cbProvisional;

  @NonNull
  public final RecyclerView checkboxList;

  @NonNull
  public final ConstraintLayout clConditionType;

  @NonNull
  public final ConstraintLayout clOrderDirection;

  @NonNull
  public final ConstraintLayout clOrderType;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clYears;

  @NonNull
  public final RadioButton rbAlphabetically;

  @NonNull
  public final RadioButton rbCronologically;

  @NonNull
  public final RadioButton rbDownward;

  @NonNull
  public final RadioButton rbUpward;

  @NonNull
  public final RadioGroup rgOrderDirection;

  @NonNull
  public final RadioGroup rgOrderType;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is identical to
   * the value of getRoot.
   */
  @NonNull
  public final NestedScrollView scrollViewFilter;

  @NonNull
  public final TextView tvConditionType;

  @NonNull
  public final TextView tvOrderDirection;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStatusType;

  @NonNull
  public final TextView tvYears;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the arguments are stored without further checks.
   */
  private LayoutFilterViewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCheckBox cbFinal, @NonNull MaterialCheckBox cbNoPassed,
      @NonNull MaterialCheckBox cbPassed, @NonNull MaterialCheckBox cbProvisional,
      @NonNull RecyclerView checkboxList, @NonNull ConstraintLayout clConditionType,
      @NonNull ConstraintLayout clOrderDirection, @NonNull ConstraintLayout clOrderType,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clYears,
      @NonNull RadioButton rbAlphabetically, @NonNull RadioButton rbCronologically,
      @NonNull RadioButton rbDownward, @NonNull RadioButton rbUpward,
      @NonNull RadioGroup rgOrderDirection, @NonNull RadioGroup rgOrderType,
      @NonNull NestedScrollView scrollViewFilter, @NonNull TextView tvConditionType,
      @NonNull TextView tvOrderDirection, @NonNull TextView tvOrderType,
      @NonNull TextView tvStatusType, @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.cbFinal = cbFinal;
    this.cbNoPassed = cbNoPassed;
    this.cbPassed = cbPassed;
    this.cbProvisional = cbProvisional;
    this.checkboxList = checkboxList;
    this.clConditionType = clConditionType;
    this.clOrderDirection = clOrderDirection;
    this.clOrderType = clOrderType;
    this.clStatus = clStatus;
    this.clYears = clYears;
    this.rbAlphabetically = rbAlphabetically;
    this.rbCronologically = rbCronologically;
    this.rbDownward = rbDownward;
    this.rbUpward = rbUpward;
    this.rgOrderDirection = rgOrderDirection;
    this.rgOrderType = rgOrderType;
    this.scrollViewFilter = scrollViewFilter;
    this.tvConditionType = tvConditionType;
    this.tvOrderDirection = tvOrderDirection;
    this.tvOrderType = tvOrderType;
    this.tvStatusType = tvStatusType;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root rather than parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.layout_filter_view, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attaching, so if a required view is absent, the tree has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each ID and returns a binding only when all
   * twenty-one lookups succeed.
   */
  @NonNull
  public static LayoutFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID that was being looked up.
    missingId: {
      // The order of checks decides which ID is reported. If both cb_final and tv_years are
      // absent, the message names cb_final, because the block exits at the first null.
      id = R.id.cb_final;
      MaterialCheckBox cbFinal = ViewBindings.findChildViewById(rootView, id);
      if (cbFinal == null) {
        break missingId;
      }

      id = R.id.cb_no_passed;
      MaterialCheckBox cbNoPassed = ViewBindings.findChildViewById(rootView, id);
      if (cbNoPassed == null) {
        break missingId;
      }

      id = R.id.cb_passed;
      MaterialCheckBox cbPassed = ViewBindings.findChildViewById(rootView, id);
      if (cbPassed == null) {
        break missingId;
      }

      id = R.id.cb_provisional;
      MaterialCheckBox cbProvisional = ViewBindings.findChildViewById(rootView, id);
      if (cbProvisional == null) {
        break missingId;
      }

      id = R.id.checkbox_list;
      RecyclerView checkboxList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxList == null) {
        break missingId;
      }

      id = R.id.cl_condition_type;
      ConstraintLayout clConditionType = ViewBindings.findChildViewById(rootView, id);
      if (clConditionType == null) {
        break missingId;
      }

      id = R.id.cl_order_direction;
      ConstraintLayout clOrderDirection = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDirection == null) {
        break missingId;
      }

      id = R.id.cl_order_type;
      ConstraintLayout clOrderType = ViewBindings.findChildViewById(rootView, id);
      if (clOrderType == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_years;
      ConstraintLayout clYears = ViewBindings.findChildViewById(rootView, id);
      if (clYears == null) {
        break missingId;
      }

      id = R.id.rb_alphabetically;
      RadioButton rbAlphabetically = ViewBindings.findChildViewById(rootView, id);
      if (rbAlphabetically == null) {
        break missingId;
      }

      id = R.id.rb_cronologically;
      RadioButton rbCronologically = ViewBindings.findChildViewById(rootView, id);
      if (rbCronologically == null) {
        break missingId;
      }

      id = R.id.rb_downward;
      RadioButton rbDownward = ViewBindings.findChildViewById(rootView, id);
      if (rbDownward == null) {
        break missingId;
      }

      id = R.id.rb_upward;
      RadioButton rbUpward = ViewBindings.findChildViewById(rootView, id);
      if (rbUpward == null) {
        break missingId;
      }

      id = R.id.rg_order_direction;
      RadioGroup rgOrderDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderDirection == null) {
        break missingId;
      }

      id = R.id.rg_order_type;
      RadioGroup rgOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderType == null) {
        break missingId;
      }

      // The root itself fills scrollViewFilter, so no null check is needed. A root that is not a
      // NestedScrollView throws ClassCastException here, but only after the sixteen lookups above
      // have all succeeded.
      NestedScrollView scrollViewFilter = (NestedScrollView) rootView;

      id = R.id.tv_condition_type;
      TextView tvConditionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.tv_order_direction;
      TextView tvOrderDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDirection == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_status_type;
      TextView tvStatusType = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusType == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, so rootView and scrollViewFilter receive the same object.
      return new LayoutFilterViewBinding((NestedScrollView) rootView, cbFinal, cbNoPassed, cbPassed,
          cbProvisional, checkboxList, clConditionType, clOrderDirection, clOrderType, clStatus,
          clYears, rbAlphabetically, rbCronologically, rbDownward, rbUpward, rgOrderDirection,
          rgOrderType, scrollViewFilter, tvConditionType, tvOrderDirection, tvOrderType,
          tvStatusType, tvYears);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by throwing rather than returning null, so a caller never receives a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
