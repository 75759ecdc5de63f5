/*
 * Plain view binding for the promos_pending layout: it looks up the layout's two image views by id
 * and fails fast if either one is absent. inflate never lets the inflater attach the view; it adds
 * the root itself when asked. Every path ends in bind, which builds the object only after both
 * lookups succeed.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class PromosPendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgPromos;

  @NonNull
  public final AppCompatImageView ivPromos;

  private PromosPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgPromos, @NonNull AppCompatImageView ivPromos) {
    this.rootView = rootView;
    this.imgPromos = imgPromos;
    this.ivPromos = ivPromos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromosPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromosPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the value passed to
    // bind, rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.promos_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromosPendingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.imgPromos;
      AppCompatImageView imgPromos = ViewBindings.findChildViewById(rootView, id);
      if (imgPromos == null) {
        break missingId;
      }

      id = R.id.ivPromos;
      AppCompatImageView ivPromos = ViewBindings.findChildViewById(rootView, id);
      if (ivPromos == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new PromosPendingBinding((RelativeLayout) rootView, imgPromos, ivPromos);
    }
    // For example, if imgPromos is found but ivPromos is not, id still equals R.id.ivPromos here,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
