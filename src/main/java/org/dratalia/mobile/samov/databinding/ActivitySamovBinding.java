/*
 * Holds typed references to the views of the activity_samov layout so callers avoid repeated
 * lookups. inflate creates the layout and hands it to bind, which looks up each required child by
 * ID in a fixed order and throws NullPointerException naming the first one that is absent. The
 * root must be a ConstraintLayout, exposed through getRoot; the other views are public final
 * fields set once in the private constructor.
 */
package org.dratalia.mobile.samov.databinding;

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

import org.dratalia.mobile.samov.R;

public final class ActivitySamovBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerComponent bannerComponent;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ErrorComponent errorComponent;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterOn;

  @NonNull
  public final LoadingComponent loadingComponent;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySamovBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerComponent bannerComponent, @NonNull ConstraintLayout clCalendar,
      @NonNull ConstraintLayout clFilter, @NonNull FragmentContainerView container,
      @NonNull ErrorComponent errorComponent, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivFilter, @NonNull ImageView ivFilterOn,
      @NonNull LoadingComponent loadingComponent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerComponent = bannerComponent;
    this.clCalendar = clCalendar;
    this.clFilter = clFilter;
    this.container = container;
    this.errorComponent = errorComponent;
    this.ivCalendar = ivCalendar;
    this.ivFilter = ivFilter;
    this.ivFilterOn = ivFilterOn;
    this.loadingComponent = loadingComponent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root that depend on a containing view
   * are not applied.
   */
  @NonNull
  public static ActivitySamovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; adding is done separately below. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_samov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamovBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with break as soon as a lookup fails; id then still holds the ID
    // of that view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.banner_component;
      BannerComponent bannerComponent = ViewBindings.findChildViewById(rootView, id);
      if (bannerComponent == null) {
        break missingId;
      }

      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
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

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_on;
      ImageView ivFilterOn = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterOn == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivitySamovBinding((ConstraintLayout) rootView, bannerComponent, clCalendar,
          clFilter, container, errorComponent, ivCalendar, ivFilter, ivFilterOn, loadingComponent,
          toolbar);
    }
    // getResourceName yields a name of the form package:type/entry, making the message readable
    // instead of showing the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
