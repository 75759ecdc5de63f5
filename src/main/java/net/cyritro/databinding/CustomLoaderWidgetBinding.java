/*
 * Gives typed access to the custom_loader_widget layout: a RelativeLayout root and the Lottie
 * animation view with id imgLoader inside it. Callers either inflate the layout here, optionally
 * adding it to a parent, or pass an existing root to bind.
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

public final class CustomLoaderWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView imgLoader;

  private CustomLoaderWidgetBinding(@NonNull RelativeLayout rootView,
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
  public static CustomLoaderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoaderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterward through addView, not by the inflater.
    View root = inflater.inflate(R.layout.custom_loader_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoaderWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLoader;
      // findChildViewById searches below the root. A null result breaks out of the labelled block
      // to the exception path instead of building a binding.
      LottieAnimationView imgLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgLoader == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new CustomLoaderWidgetBinding((RelativeLayout) rootView, imgLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
