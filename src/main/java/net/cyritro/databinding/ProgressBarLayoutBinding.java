/*
 * Wraps the progress_bar_layout view tree: a circular progress bar, an items container and two
 * text views, with the root RelativeLayout exposed both as the root and as pannelProgressBar.
 * inflate always inflates detached and attaches by hand if asked, then bind looks up each required
 * child in a fixed order and throws naming the first one that is missing.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  /**
   * The same object as rootView, since bind passes the root cast to RelativeLayout for this field.
   */
  @NonNull
  public final RelativeLayout pannelProgressBar;

  @NonNull
  public final RelativeLayout progressItems;

  @NonNull
  public final AppCompatTextView tvProgressMessage;

  @NonNull
  public final AppCompatTextView tvProgressValue;

  private ProgressBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull RelativeLayout pannelProgressBar,
      @NonNull RelativeLayout progressItems, @NonNull AppCompatTextView tvProgressMessage,
      @NonNull AppCompatTextView tvProgressValue) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.pannelProgressBar = pannelProgressBar;
    this.progressItems = progressItems;
    this.tvProgressMessage = tvProgressMessage;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the returned view is the layout root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, so when several views are missing the error names the first one
    // checked: circularProgress, then progressItems, tvProgressMessage and tvProgressValue.
    missingId: {
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      // The root layout itself is the progress bar panel
      RelativeLayout pannelProgressBar = (RelativeLayout) rootView;

      id = R.id.progressItems;
      RelativeLayout progressItems = ViewBindings.findChildViewById(rootView, id);
      if (progressItems == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      AppCompatTextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      AppCompatTextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // Both the rootView and pannelProgressBar arguments are the same root object.
      return new ProgressBarLayoutBinding((RelativeLayout) rootView, circularProgress,
          pannelProgressBar, progressItems, tvProgressMessage, tvProgressValue);
    }
    // id holds the last ID tried, which is the one that failed, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
