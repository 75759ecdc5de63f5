/*
 * Binds the subjects_list_item_dotlined_top layout with plain view binding, without any data
 * binding machinery. inflate builds the view tree and passes it to bind. bind finds the child with
 * id dot and wraps it together with the root. The root RelativeLayout is exposed twice, through
 * getRoot and as leftLinePannel. If the dot view is absent, bind throws instead of returning a
 * partial binding.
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

import net.cyritro.R;

public final class SubjectsListItemDotlinedTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final RelativeLayout leftLinePannel;

  private SubjectsListItemDotlinedTopBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
      @NonNull RelativeLayout leftLinePannel) {
    this.rootView = rootView;
    this.dot = dot;
    this.leftLinePannel = leftLinePannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsListItemDotlinedTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsListItemDotlinedTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved; attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subjects_list_item_dotlined_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsListItemDotlinedTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The root is itself the left line panel, so both fields point to one view; the cast
      // requires the root to be a RelativeLayout.
      RelativeLayout leftLinePannel = (RelativeLayout) rootView;

      return new SubjectsListItemDotlinedTopBinding((RelativeLayout) rootView, dot, leftLinePannel);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/dot, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
