/*
 * Binds the search app bar layout, whose root is an AppBarLayout holding a CollapsingToolbarLayout
 * and a SearchView. It can be bound on its own through inflate or bind.
 * DirActivityDirectoryBinding.bind also calls bind on the view it finds under R.id.dirSearchView,
 * so the checks here run inside that outer binding. A missing child throws a NullPointerException
 * naming its resource.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.dyndirectory.R;

public final class DirAppbarSearchviewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root.
   */
  @NonNull
  public final AppBarLayout abSearch;

  @NonNull
  public final CollapsingToolbarLayout clSearchCollapsing;

  @NonNull
  public final SearchView searchView;

  private DirAppbarSearchviewBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout abSearch,
      @NonNull CollapsingToolbarLayout clSearchCollapsing, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.abSearch = abSearch;
    this.clSearchCollapsing = clSearchCollapsing;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dir_appbar_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirAppbarSearchviewBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // The cast comes first and assigns no ID, so a root that is not an AppBarLayout throws
      // ClassCastException before any lookup.
      AppBarLayout abSearch = (AppBarLayout) rootView;

      id = R.id.clSearchCollapsing;
      CollapsingToolbarLayout clSearchCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (clSearchCollapsing == null) {
        break missingId;
      }

      // If both children are missing, the break at clSearchCollapsing ends the block first, so
      // only R.id.clSearchCollapsing is named.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new DirAppbarSearchviewBinding((AppBarLayout) rootView, abSearch, clSearchCollapsing,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
