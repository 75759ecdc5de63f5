/*
 * Provides field access to the image, description text and watermark views of the
 * widget_launcher_tui layout. inflate creates the tree, optionally adds it to a parent, then calls
 * bind. bind finds each child under the given root and fails fast, naming the first required ID
 * with no matching view. The root is required to be a RelativeLayout and is kept as both the root
 * and rlTuiWidget.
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

public final class WidgetLauncherTuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTuiWidget;

  /**
   * Not looked up by ID; bind assigns the cast root to it.
   */
  @NonNull
  public final RelativeLayout rlTuiWidget;

  @NonNull
  public final TextView txtTuiDesc;

  @NonNull
  public final ImageView watermark;

  private WidgetLauncherTuiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTuiWidget,
      @NonNull RelativeLayout rlTuiWidget, @NonNull TextView txtTuiDesc,
      @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.imgTuiWidget = imgTuiWidget;
    this.rlTuiWidget = rlTuiWidget;
    this.txtTuiDesc = txtTuiDesc;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherTuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching keeps its layout params on the root; the explicit
    // addView below is the only attach step, and a null parent makes it throw.
    View root = inflater.inflate(R.layout.widget_launcher_tui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherTuiBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so the error path below always reports the view that
    // failed.
    missingId: {
      id = R.id.imgTuiWidget;
      ImageView imgTuiWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgTuiWidget == null) {
        break missingId;
      }

      RelativeLayout rlTuiWidget = (RelativeLayout) rootView;

      id = R.id.txtTuiDesc;
      TextView txtTuiDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTuiDesc == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new WidgetLauncherTuiBinding((RelativeLayout) rootView, imgTuiWidget, rlTuiWidget,
          txtTuiDesc, watermark);
    }
    // The resource name turns a raw ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
