/*
 * Turns the widget_launcher_spec layout into a binding with direct references to its image,
 * description text and watermark views. Inflating goes through bind, which looks each required
 * view up under the root and throws on the first one absent. No half-filled binding is ever
 * returned. The root view is cast to RelativeLayout and stored twice, as the private root and as
 * rlSpecWidget.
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

public final class WidgetLauncherSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSpecWidget;

  /**
   * Same instance as rootView; there is no separate container view with this ID lookup.
   */
  @NonNull
  public final RelativeLayout rlSpecWidget;

  @NonNull
  public final TextView txtSpecDesc;

  @NonNull
  public final ImageView watermark;

  private WidgetLauncherSpecBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSpecWidget, @NonNull RelativeLayout rlSpecWidget,
      @NonNull TextView txtSpecDesc, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.imgSpecWidget = imgSpecWidget;
    this.rlSpecWidget = rlSpecWidget;
    this.txtSpecDesc = txtSpecDesc;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout params here, so inflation never adds the view twice
    // when the flag is true.
    View root = inflater.inflate(R.layout.widget_launcher_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherSpecBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the shared error path.
    missingId: {
      id = R.id.imgSpecWidget;
      ImageView imgSpecWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecWidget == null) {
        break missingId;
      }

      // No lookup is needed, because the binding treats the root itself as this field.
      RelativeLayout rlSpecWidget = (RelativeLayout) rootView;

      id = R.id.txtSpecDesc;
      TextView txtSpecDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecDesc == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new WidgetLauncherSpecBinding((RelativeLayout) rootView, imgSpecWidget, rlSpecWidget,
          txtSpecDesc, watermark);
    }
    // Reached only through a break, when id holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
