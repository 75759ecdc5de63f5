package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynmessagediffusion.R;

/**
 * Holds the views of fragment_message_selection_subjects; every field is non-null once bind
 * returns.
 */
public final class FragmentMessageSelectionSubjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmItemsSpinner;

  @NonNull
  public final AppCompatSpinner itemsSpinner;

  @NonNull
  public final ListView lvTargetsList;

  @NonNull
  public final AppCompatTextView tvSelectTargets;

  @NonNull
  public final AppCompatTextView tvTitleNoTargets;

  private FragmentMessageSelectionSubjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fmItemsSpinner, @NonNull AppCompatSpinner itemsSpinner,
      @NonNull ListView lvTargetsList, @NonNull AppCompatTextView tvSelectTargets,
      @NonNull AppCompatTextView tvTitleNoTargets) {
    this.rootView = rootView;
    this.fmItemsSpinner = fmItemsSpinner;
    this.itemsSpinner = itemsSpinner;
    this.lvTargetsList = lvTargetsList;
    this.tvSelectTargets = tvSelectTargets;
    this.tvTitleNoTargets = tvTitleNoTargets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSelectionSubjectsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSelectionSubjectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; with false the
    // inflated root is returned rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_message_selection_subjects, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSelectionSubjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break id names the first missing view
    // in the exception.
    missingId: {
      id = R.id.fm_items_spinner;
      FrameLayout fmItemsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fmItemsSpinner == null) {
        break missingId;
      }

      id = R.id.items_spinner;
      AppCompatSpinner itemsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemsSpinner == null) {
        break missingId;
      }

      id = R.id.lv_targets_list;
      ListView lvTargetsList = ViewBindings.findChildViewById(rootView, id);
      if (lvTargetsList == null) {
        break missingId;
      }

      id = R.id.tv_select_targets;
      AppCompatTextView tvSelectTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTargets == null) {
        break missingId;
      }

      id = R.id.tv_title_no_targets;
      AppCompatTextView tvTitleNoTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoTargets == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentMessageSelectionSubjectsBinding((RelativeLayout) rootView, fmItemsSpinner,
          itemsSpinner, lvTargetsList, tvSelectTargets, tvTitleNoTargets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
