/*
 * Wraps the et_button_booking_next layout, exposing its RelativeLayout root and the tvButtonTitle
 * and tvButtonSubtitle text views. inflate builds the tree and passes it to bind. bind looks up
 * both text views by id and throws a NullPointerException naming the first one it cannot find.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

public final class EtButtonBookingNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBtnBookingNext;

  @NonNull
  public final TextView tvButtonTitle;

  @NonNull
  public final TextView tvButtonSubtitle;

  private EtButtonBookingNextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBtnBookingNext, @NonNull TextView tvButtonTitle, @NonNull TextView tvButtonSubtitle) {
    this.rootView = rootView;
    this.rlBtnBookingNext = rlBtnBookingNext;
    this.tvButtonTitle = tvButtonTitle;
    this.tvButtonSubtitle = tvButtonSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtButtonBookingNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtButtonBookingNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.et_button_booking_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtButtonBookingNextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as rlBtnBookingNext, so no lookup is made for it and this field and
      // getRoot() return the same object; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlBtnBookingNext = (RelativeLayout) rootView;

      id = R.id.tvButtonTitle;
      TextView tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonSubtitle;
      TextView tvButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonSubtitle == null) {
        break missingId;
      }

      return new EtButtonBookingNextBinding((RelativeLayout) rootView, rlBtnBookingNext, tvButtonTitle, tvButtonSubtitle);
    }
    // Only tvButtonTitle or tvButtonSubtitle can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
