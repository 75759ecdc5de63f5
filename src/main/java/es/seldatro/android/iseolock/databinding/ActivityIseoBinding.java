/*
 * Holds typed references to the views of the activity_iseo layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by ID and throws with the resource name of the first one it cannot find, so a binding
 * exists only when every reference is present.
 */
package es.seldatro.android.iseolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import es.seldatro.android.iseolock.R;

public final class ActivityIseoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final ConstraintLayout layoutPrincipalIseo;

  @NonNull
  public final View toolbarIseo;

  @NonNull
  public static ActivityIseoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIseoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated without attaching, so the view itself comes back; when attachToParent
    // is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.activity_iseo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityIseoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CircularProgressIndicator cpiLoading,
      @NonNull final ConstraintLayout layoutPrincipalIseo, @NonNull final View toolbarIseo) {
    this.rootView = rootView;
    this.cpiLoading = cpiLoading;
    this.layoutPrincipalIseo = layoutPrincipalIseo;
    this.toolbarIseo = toolbarIseo;
  }

  @NonNull
  public static ActivityIseoBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.cpi_loading;
      final CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so layoutPrincipalIseo and rootView are
      // the same object; a root that is not a ConstraintLayout throws ClassCastException here.
      final ConstraintLayout layoutPrincipalIseo = (ConstraintLayout) rootView;

      id = R.id.toolbar_iseo;
      final View toolbarIseo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIseo == null) {
        break missingId;
      }

      return new ActivityIseoBinding((ConstraintLayout) rootView, cpiLoading, layoutPrincipalIseo,
          toolbarIseo);
    }
    // getResourceName gives the full package:type/entry form, which becomes the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
