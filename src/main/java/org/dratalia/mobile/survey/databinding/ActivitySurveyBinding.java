/*
 * Gives typed access to the views of the survey activity layout. Its ConstraintLayout root holds a
 * banner, an info area with an image, a fragment container, error and loading components, and a
 * toolbar. The inflate overloads create the view tree and hand it to bind(), which looks up each
 * child by ID. If a child is absent, bind() throws a NullPointerException naming the first one, so
 * any instance that exists holds seven non-null children. The fields are final and public, so
 * callers read them directly after binding.
 */
package org.dratalia.mobile.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevel.core.ui.components.BannerComponent;
import com.altevel.core.ui.components.ErrorComponent;
import com.altevel.core.ui.components.LoadingComponent;

import org.dratalia.mobile.survey.R;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerComponent bannerComponent;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ErrorComponent errorComponent;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LoadingComponent loadingComponent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind() is the only way to create an instance, and bind() calls it only after
   * every lookup has succeeded.
   */
  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerComponent bannerComponent, @NonNull ConstraintLayout clInfo,
      @NonNull FragmentContainerView container, @NonNull ErrorComponent errorComponent,
      @NonNull ImageView ivInfo, @NonNull LoadingComponent loadingComponent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerComponent = bannerComponent;
    this.clInfo = clInfo;
    this.container = container;
    this.errorComponent = errorComponent;
    this.ivInfo = ivInfo;
    this.loadingComponent = loadingComponent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // until the root is attached somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the call returns the layout root instead of the
    // parent. The parent still supplies LayoutParams, and attaching is done by hand below. Passing
    // true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so the code after the labeled block can report which one was
    // missing.
    int id;
    missingId: {
      id = R.id.banner_component;
      // The lookup searches below the root. A missing ID yields null and jumps to the throw, while
      // a view of the wrong class fails with a ClassCastException at this assignment instead.
      BannerComponent bannerComponent = ViewBindings.findChildViewById(rootView, id);
      if (bannerComponent == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_component;
      ErrorComponent errorComponent = ViewBindings.findChildViewById(rootView, id);
      if (errorComponent == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.loading_component;
      LoadingComponent loadingComponent = ViewBindings.findChildViewById(rootView, id);
      if (loadingComponent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySurveyBinding((ConstraintLayout) rootView, bannerComponent, clInfo,
          container, errorComponent, ivInfo, loadingComponent, toolbar);
    }
    // Converts the numeric ID into its resource name. For example, a missing toolbar produces a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
