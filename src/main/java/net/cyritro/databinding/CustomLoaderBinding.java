/*
 * Wraps the custom_loader layout, whose root is a RelativeLayout holding one Lottie animation view
 * found by id. Both inflate overloads end in bind, which returns a binding only when that child is
 * present.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public final class CustomLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView imgLoader;

  private CustomLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imgLoader) {
    this.rootView = rootView;
    this.imgLoader = imgLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root rather than the
    // parent. The view is added to the parent separately when requested, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLoader;
      LottieAnimationView imgLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgLoader == null) {
        break missingId;
      }

      return new CustomLoaderBinding((RelativeLayout) rootView, imgLoader);
    }
    // Reached only when the lookup fails; the exception message names the missing id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
