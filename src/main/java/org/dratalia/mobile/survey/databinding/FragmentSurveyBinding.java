/*
 * Binds the survey list screen. Its SwipeRefreshLayout root is both the refresh control and the
 * parent of the RecyclerView. bind() requires only the rv_lists child. The root is reused as
 * srlLists, so rootView and srlLists point at one view.
 */
package org.dratalia.mobile.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.survey.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final SwipeRefreshLayout srlLists;

  private FragmentSurveyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvLists,
      @NonNull SwipeRefreshLayout srlLists) {
    this.rootView = rootView;
    this.rvLists = rvLists;
    this.srlLists = srlLists;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup comes before the root cast, so a missing list is reported by its ID even when
      // the root has the wrong type.
      id = R.id.rv_lists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here.
      SwipeRefreshLayout srlLists = (SwipeRefreshLayout) rootView;

      return new FragmentSurveyBinding((SwipeRefreshLayout) rootView, rvLists, srlLists);
    }
    // Reached only through the break, that is, when the list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
