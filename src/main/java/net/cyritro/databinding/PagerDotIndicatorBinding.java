/*
 * Wraps the single-dot layout pager_dot_indicator, holding its FrameLayout root and the dot image
 * view. inflate always inflates without attaching and then attaches by hand when asked, and both
 * paths finish in bind, which looks up the dot by ID and fails with a named error if it is absent.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class PagerDotIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView dotIndicator;

  private PagerDotIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView dotIndicator) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root and not the
    // parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.pager_dot_indicator, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerDotIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id still holding the ID that was not found, which
    // the code after the block then reports.
    missingId: {
      id = R.id.dot_indicator;
      AppCompatImageView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new PagerDotIndicatorBinding((FrameLayout) rootView, dotIndicator);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
