/*
 * Binds the dir_item_list_progress_layout, a LinearLayout root wrapping a single Lottie animation
 * view. inflate passes the inflated root to bind, which fetches that one child and returns the
 * binding, or throws NullPointerException naming imgLoader's id when the child is absent.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.dyndirectory.R;

public final class DirItemListProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child view reachable through this binding.
   */
  @NonNull
  public final LottieAnimationView imgLoader;

  private DirItemListProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imgLoader) {
    this.rootView = rootView;
    this.imgLoader = imgLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirItemListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirItemListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dir_item_list_progress_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here. inflate(inflater) passes null together with false, so that
      // path never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirItemListProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgLoader;
      LottieAnimationView imgLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgLoader == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new DirItemListProgressLayoutBinding((LinearLayout) rootView, imgLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
