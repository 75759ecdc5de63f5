/*
 * Wraps the degree_item layout: an expand arrow, a credits label, a title and a credits progress
 * bar are found by ID, while the root ConstraintLayout also serves as degreeContainer. inflate
 * creates the view and passes it to bind, which reports the first missing child through a
 * NullPointerException carrying its resource name.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.samov.R;

public final class DegreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowExpandable;

  /**
   * Same object as the one returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout degreeContainer;

  @NonNull
  public final TextView degreeCredits;

  @NonNull
  public final TextView degreeTitle;

  @NonNull
  public final ProgressBar progressBarCredits;

  private DegreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowExpandable, @NonNull ConstraintLayout degreeContainer,
      @NonNull TextView degreeCredits, @NonNull TextView degreeTitle,
      @NonNull ProgressBar progressBarCredits) {
    this.rootView = rootView;
    this.arrowExpandable = arrowExpandable;
    this.degreeContainer = degreeContainer;
    this.degreeCredits = degreeCredits;
    this.degreeTitle = degreeTitle;
    this.progressBarCredits = progressBarCredits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DegreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DegreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params from that parent; a
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.degree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DegreeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_expandable;
      ImageView arrowExpandable = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpandable == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing arrow_expandable is reported before a
      // non-ConstraintLayout root is detected, while any later missing child is reported only
      // after the cast succeeds.
      ConstraintLayout degreeContainer = (ConstraintLayout) rootView;

      id = R.id.degree_credits;
      TextView degreeCredits = ViewBindings.findChildViewById(rootView, id);
      if (degreeCredits == null) {
        break missingId;
      }

      id = R.id.degree_title;
      TextView degreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (degreeTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_credits;
      ProgressBar progressBarCredits = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCredits == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView is passed twice, as the root and as
      // degreeContainer.
      return new DegreeItemBinding((ConstraintLayout) rootView, arrowExpandable, degreeContainer,
          degreeCredits, degreeTitle, progressBarCredits);
    }
    // id holds the ID of the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
