/*
 * Binds the et_form_snackbar layout: a RelativeLayout root with an ImageView, an
 * AppCompatImageView and an AppCompatTextView. bind looks up both image views, then takes the root
 * itself as rlEtContainer, then looks up the text view. The first missing ID ends the lookups and
 * is reported through a NullPointerException.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtFormSnackbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseSnackbar;

  @NonNull
  public final AppCompatImageView ivIconSnackbar;

  /**
   * Alias of rootView, taken from the root by a cast rather than by ID.
   */
  @NonNull
  public final RelativeLayout rlEtContainer;

  @NonNull
  public final AppCompatTextView tvDescSnackbar;

  private EtFormSnackbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseSnackbar,
      @NonNull AppCompatImageView ivIconSnackbar, @NonNull RelativeLayout rlEtContainer,
      @NonNull AppCompatTextView tvDescSnackbar) {
    this.rootView = rootView;
    this.ivCloseSnackbar = ivCloseSnackbar;
    this.ivIconSnackbar = ivIconSnackbar;
    this.rlEtContainer = rlEtContainer;
    this.tvDescSnackbar = tvDescSnackbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. Attaching, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.et_form_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormSnackbarBinding bind(@NonNull View rootView) {
    // Tracks the latest ID searched, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.ivCloseSnackbar;
      ImageView ivCloseSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSnackbar == null) {
        break missingId;
      }

      id = R.id.ivIconSnackbar;
      AppCompatImageView ivIconSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSnackbar == null) {
        break missingId;
      }

      // This cast sits between lookups, so a ViewGroup root of another type fails here with a
      // ClassCastException only after both image views were found.
      RelativeLayout rlEtContainer = (RelativeLayout) rootView;

      id = R.id.tvDescSnackbar;
      AppCompatTextView tvDescSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSnackbar == null) {
        break missingId;
      }

      return new EtFormSnackbarBinding((RelativeLayout) rootView, ivCloseSnackbar, ivIconSnackbar,
          rlEtContainer, tvDescSnackbar);
    }
    // Example: if only tvDescSnackbar is absent, id still holds R.id.tvDescSnackbar, because the
    // cast above did not change it, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
