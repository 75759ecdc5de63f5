/*
 * View-binding holder for the forms_activity layout. It exposes the RelativeLayout root and one
 * FrameLayout child. The inflate overloads create the tree and pass it to bind, which either
 * returns a complete binding or throws, naming the missing view.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class FormsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout formContainer;

  private FormsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout formContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards if asked; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.forms_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormsActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and goes to the error path with id still set.
    missingId: {
      id = R.id.formContainer;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FormsActivityBinding((RelativeLayout) rootView, formContainer);
    }
    // Only formContainer is looked up, so the message can name only R.id.formContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
