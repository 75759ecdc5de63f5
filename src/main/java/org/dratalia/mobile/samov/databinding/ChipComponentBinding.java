/*
 * Wraps the chip_component layout: the root ConstraintLayout doubles as chipContainer, and two
 * children, a close icon and a text label, are found by ID. inflate creates the layout and
 * delegates to bind, which throws NullPointerException naming the first missing child.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.samov.R;

public final class ChipComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chipContainer;

  @NonNull
  public final ImageView ivCloseChip;

  @NonNull
  public final TextView tvChip;

  private ChipComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chipContainer, @NonNull ImageView ivCloseChip,
      @NonNull TextView tvChip) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.ivCloseChip = ivCloseChip;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves out the root's layout attributes that need a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as chipContainer, so chipContainer and getRoot() return the same
      // object; the cast runs before any lookup, so a root of another type fails with
      // ClassCastException even when children are missing.
      ConstraintLayout chipContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close_chip;
      ImageView ivCloseChip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChip == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both children are absent the error names
      // iv_close_chip.
      id = R.id.tv_chip;
      TextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      return new ChipComponentBinding((ConstraintLayout) rootView, chipContainer, ivCloseChip,
          tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
