/*
 * Binds the views of the et_spinner_hint_item layout. inflate turns the layout into a view tree
 * and passes its root to bind, which looks up the arrow container, the arrow image and the default
 * text by id and stores them in final fields. A caller can also call bind directly on a tree it
 * already holds. In both cases bind throws rather than return a partly filled binding, so once an
 * instance exists all four fields are non-null.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtSpinnerHintItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to RelativeLayout, so a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSpinnerArrow;

  @NonNull
  public final ImageView ivSpinnerArrow;

  @NonNull
  public final TextView tvSpinnerDefault;

  @NonNull
  public static EtSpinnerHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtSpinnerHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build layout
    // parameters. Attaching, when the caller asks for it, happens next through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.et_spinner_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private EtSpinnerHintItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSpinnerArrow, @NonNull ImageView ivSpinnerArrow,
      @NonNull TextView tvSpinnerDefault) {
    this.rootView = rootView;
    this.flSpinnerArrow = flSpinnerArrow;
    this.ivSpinnerArrow = ivSpinnerArrow;
    this.tvSpinnerDefault = tvSpinnerDefault;
  }

  @NonNull
  public static EtSpinnerHintItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing jumps past the return to the throw below, with id still set
    // to the view that is missing. The later lookups are skipped.
    missingId: {
      id = R.id.flSpinnerArrow;
      FrameLayout flSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (flSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.ivSpinnerArrow;
      ImageView ivSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.tvSpinnerDefault;
      TextView tvSpinnerDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerDefault == null) {
        break missingId;
      }

      return new EtSpinnerHintItemBinding((RelativeLayout) rootView, flSpinnerArrow, ivSpinnerArrow,
          tvSpinnerDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
