/*
 * View binding for the exams activity layout: inflate or bind yields an instance holding the root
 * RelativeLayout and the examsContainer FrameLayout found by id. Binding fails at once with a
 * NullPointerException naming the missing id rather than returning an object with a null field.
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

public final class ExamsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout examsContainer;

  private ExamsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout examsContainer) {
    this.rootView = rootView;
    this.examsContainer = examsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root rather than the parent, which is
    // what bind must receive; attachment is then done by hand with addView.
    View root = inflater.inflate(R.layout.exams_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup jump to one shared error path; another required view
    // would need its own lookup and break inside it.
    missingId: {
      id = R.id.examsContainer;
      FrameLayout examsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (examsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a view of another type throws
      // ClassCastException.
      return new ExamsActivityBinding((RelativeLayout) rootView, examsContainer);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
