/*
 * Binds the views of the et_spinner_item_open layout, which uses the same three child ids as the
 * hint item: flSpinnerArrow, ivSpinnerArrow and tvSpinnerDefault. inflate builds the tree and
 * hands its root to bind. bind finds each child by id in field order and then either returns a
 * binding with every field set, or throws naming the first absent view.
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

public final class EtSpinnerItemOpenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to RelativeLayout, which throws
   * ClassCastException for any other root type.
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
  public static EtSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. Only when
    // attachToParent is true is the root added, so that call needs a non-null parent.
    View root = inflater.inflate(R.layout.et_spinner_item_open, parent, false);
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

  private EtSpinnerItemOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSpinnerArrow, @NonNull ImageView ivSpinnerArrow,
      @NonNull TextView tvSpinnerDefault) {
    this.rootView = rootView;
    this.flSpinnerArrow = flSpinnerArrow;
    this.ivSpinnerArrow = ivSpinnerArrow;
    this.tvSpinnerDefault = tvSpinnerDefault;
  }

  @NonNull
  public static EtSpinnerItemOpenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in field order. For example, if flSpinnerArrow is present but ivSpinnerArrow
    // is not, the block breaks with id equal to R.id.ivSpinnerArrow, and tvSpinnerDefault is never
    // searched.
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

      return new EtSpinnerItemOpenBinding((RelativeLayout) rootView, flSpinnerArrow, ivSpinnerArrow,
          tvSpinnerDefault);
    }
    // This point is reached only through a break. getResourceName turns the int id into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
