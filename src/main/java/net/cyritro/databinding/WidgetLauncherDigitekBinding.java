/*
 * Wraps the inflated widget_launcher_digitek view tree in one object whose fields point straight
 * at its image, description text and watermark views, so callers skip repeated lookups. Both
 * inflate overloads build the tree and hand its root to bind. bind resolves each child by ID and
 * either returns a complete binding or throws, naming the first ID it could not find. The root
 * must be a RelativeLayout, because bind casts it and also exposes it a second time as
 * rlDigitekWidget.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class WidgetLauncherDigitekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDigitekWidget;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rlDigitekWidget;

  @NonNull
  public final TextView txtDigitekDesc;

  @NonNull
  public final ImageView watermark;

  private WidgetLauncherDigitekBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDigitekWidget, @NonNull RelativeLayout rlDigitekWidget,
      @NonNull TextView txtDigitekDesc, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.imgDigitekWidget = imgDigitekWidget;
    this.rlDigitekWidget = rlDigitekWidget;
    this.txtDigitekDesc = txtDigitekDesc;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherDigitekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherDigitekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it; attaching happens by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_launcher_digitek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherDigitekBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the latest lookup, so a break leaves the failing ID for the error below.
    missingId: {
      id = R.id.imgDigitekWidget;
      ImageView imgDigitekWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgDigitekWidget == null) {
        break missingId;
      }

      // A root of any other type stops bind here with a ClassCastException rather than the
      // missing-view exception.
      RelativeLayout rlDigitekWidget = (RelativeLayout) rootView;

      id = R.id.txtDigitekDesc;
      TextView txtDigitekDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDigitekDesc == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new WidgetLauncherDigitekBinding((RelativeLayout) rootView, imgDigitekWidget,
          rlDigitekWidget, txtDigitekDesc, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
