/*
 * Gives typed access to the image, description text and watermark views of the
 * widget_launcher_seldatro_salto layout, plus its RelativeLayout root. Callers either inflate,
 * which builds the tree and then binds it, or pass an existing root to bind directly. bind checks
 * the three child IDs in a fixed order (image, text, watermark) and reports only the first one
 * missing.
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

/**
 * Binds the widget_launcher_seldatro_salto layout. Every field is non-null once bind returns, because
 * bind throws rather than build a partial binding.
 */
public final class WidgetLauncherSeldatroSaltoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSeldatroSaltoWidget;

  /**
   * Holds the root itself, cast in bind, so it is the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlSeldatroSaltoWidget;

  @NonNull
  public final TextView txtSeldatroSaltoDesc;

  @NonNull
  public final ImageView watermark;

  private WidgetLauncherSeldatroSaltoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSeldatroSaltoWidget, @NonNull RelativeLayout rlSeldatroSaltoWidget,
      @NonNull TextView txtSeldatroSaltoDesc, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.imgSeldatroSaltoWidget = imgSeldatroSaltoWidget;
    this.rlSeldatroSaltoWidget = rlSeldatroSaltoWidget;
    this.txtSeldatroSaltoDesc = txtSeldatroSaltoDesc;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherSeldatroSaltoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherSeldatroSaltoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag decides only whether addView runs afterwards, and
    // that call fails if parent is null.
    View root = inflater.inflate(R.layout.widget_launcher_seldatro_salto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherSeldatroSaltoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out leaves exactly the ID
    // that was not found.
    missingId: {
      id = R.id.imgSeldatroSaltoWidget;
      ImageView imgSeldatroSaltoWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgSeldatroSaltoWidget == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      RelativeLayout rlSeldatroSaltoWidget = (RelativeLayout) rootView;

      id = R.id.txtSeldatroSaltoDesc;
      TextView txtSeldatroSaltoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSeldatroSaltoDesc == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new WidgetLauncherSeldatroSaltoBinding((RelativeLayout) rootView, imgSeldatroSaltoWidget,
          rlSeldatroSaltoWidget, txtSeldatroSaltoDesc, watermark);
    }
    // Turns the numeric ID into its resource name so the exception names the view, such as the
    // watermark ID when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
