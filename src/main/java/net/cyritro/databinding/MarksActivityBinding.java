/*
 * Binds the marks activity layout through view binding: it inflates marks_activity, looks up its
 * single required child, the FrameLayout marksContainer, and wraps that child with the root
 * RelativeLayout. Both inflate overloads end in bind, which either returns the wrapper or throws
 * NullPointerException naming the missing id.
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

public final class MarksActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout marksContainer;

  private MarksActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout marksContainer) {
    this.rootView = rootView;
    this.marksContainer = marksContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so parent only supplies layout
    // params here; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.marks_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarksActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error path,
    // with id still holding the id that was searched for.
    missingId: {
      id = R.id.marksContainer;
      FrameLayout marksContainer = ViewBindings.findChildViewById(rootView, id);
      if (marksContainer == null) {
        break missingId;
      }

      // The cast requires the passed root view to be a RelativeLayout.
      return new MarksActivityBinding((RelativeLayout) rootView, marksContainer);
    }
    // Turns the numeric id into its resource name, so the message names marksContainer rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
