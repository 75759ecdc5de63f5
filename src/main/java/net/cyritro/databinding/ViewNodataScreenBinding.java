/*
 * View binding, not data binding, for the no-data screen: a RelativeLayout root containing an
 * error text view. Both inflate overloads end in bind, which treats the root itself as the error
 * panel and looks up the text view by id. If that id is missing, bind throws an exception instead
 * of returning a binding.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class ViewNodataScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyErrorMessagePanel;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private ViewNodataScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyErrorMessagePanel, @NonNull AppCompatTextView tvErrorMessage) {
    this.rootView = rootView;
    this.lyErrorMessagePanel = lyErrorMessagePanel;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNodataScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNodataScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards; a true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_nodata_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNodataScreenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the missing-view
    // error with the last id looked up.
    missingId: {
      // The root view doubles as the error panel, so a root that is not a RelativeLayout fails
      // with a ClassCastException here.
      RelativeLayout lyErrorMessagePanel = (RelativeLayout) rootView;

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ViewNodataScreenBinding((RelativeLayout) rootView, lyErrorMessagePanel,
          tvErrorMessage);
    }
    // The failing id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
