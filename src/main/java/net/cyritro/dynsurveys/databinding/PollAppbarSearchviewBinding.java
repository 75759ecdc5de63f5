/*
 * Gives typed access to the app bar, its collapsing toolbar and the search view of the poll search
 * header layout. inflate creates the views and returns the binding, and bind attaches a binding to
 * a view already inflated from this layout. The overloads without a component fill in
 * DataBindingUtil's default and call their deprecated counterparts, which pass
 * R.layout.poll_appbar_searchview on to ViewDataBinding.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.dynsurveys.R;

public abstract class PollAppbarSearchviewBinding extends ViewDataBinding {
  /**
   * The AppBarLayout is the root view of the layout.
   */
  @NonNull
  public final AppBarLayout abSearch;

  @NonNull
  public final CollapsingToolbarLayout clSearchCollapsing;

  @NonNull
  public final SearchView searchView;

  /**
   * Called by the subclass with the three located views; they are final and set only once.
   */
  protected PollAppbarSearchviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abSearch, CollapsingToolbarLayout clSearchCollapsing, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abSearch = abSearch;
    this.clSearchCollapsing = clSearchCollapsing;
    this.searchView = searchView;
  }

  @NonNull
  public static PollAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the header gets root's layout parameters but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollAppbarSearchviewBinding>inflateInternal(inflater, R.layout.poll_appbar_searchview, root, attachToRoot, component);
  }

  @NonNull
  public static PollAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<PollAppbarSearchviewBinding>inflateInternal(inflater, R.layout.poll_appbar_searchview, null, false, component);
  }

  @NonNull
  public static PollAppbarSearchviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollAppbarSearchviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from poll_appbar_searchview.
    return (PollAppbarSearchviewBinding)bind(component, view, R.layout.poll_appbar_searchview);
  }
}
