/*
 * Binds the widget_launcher_tesa layout, exposing its image, description text and watermark views
 * alongside the RelativeLayout root. Each inflate path creates the view tree and defers to bind,
 * which looks up every child by ID. bind yields either a complete binding or a
 * NullPointerException naming the missing ID. Since the root is cast to RelativeLayout, a layout
 * whose top view has another type cannot be bound here.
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

public final class WidgetLauncherTesaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTesaWidget;

  /**
   * Aliases the root rather than pointing at a child found by ID.
   */
  @NonNull
  public final RelativeLayout rlTesaWidget;

  @NonNull
  public final TextView txtTesaDesc;

  @NonNull
  public final ImageView watermark;

  private WidgetLauncherTesaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTesaWidget, @NonNull RelativeLayout rlTesaWidget,
      @NonNull TextView txtTesaDesc, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.imgTesaWidget = imgTesaWidget;
    this.rlTesaWidget = rlTesaWidget;
    this.txtTesaDesc = txtTesaDesc;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherTesaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherTesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the root is not added during inflation; addView below
    // attaches it only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_launcher_tesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherTesaBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which ID is reported when several are missing: the image first,
    // then the text, then the watermark.
    missingId: {
      id = R.id.imgTesaWidget;
      ImageView imgTesaWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgTesaWidget == null) {
        break missingId;
      }

      // Cast happens only after the image lookup succeeds, so a wrong root type surfaces here as
      // ClassCastException.
      RelativeLayout rlTesaWidget = (RelativeLayout) rootView;

      id = R.id.txtTesaDesc;
      TextView txtTesaDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTesaDesc == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new WidgetLauncherTesaBinding((RelativeLayout) rootView, imgTesaWidget, rlTesaWidget,
          txtTesaDesc, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
