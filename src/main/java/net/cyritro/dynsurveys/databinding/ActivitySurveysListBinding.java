/*
 * Typed view holder for activity_surveys_list. It holds the toolbar, RecyclerView, not-found view
 * and root RelativeLayout, plus the binding of an included search-view layout as pollsSearchView.
 * The static inflate and bind overloads create an instance either from a new inflation or from an
 * existing root view. Those without a component argument pass DataBindingUtil's default component
 * on.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.views.NotFoundRelativeLayout;

import net.cyritro.dynsurveys.R;

/**
 * ActivitySurveysListBindingImpl observes pollsSearchView and forwards rebinds and lifecycle owner
 * changes to it.
 */
public abstract class ActivitySurveysListBinding extends ViewDataBinding {
  @NonNull
  public final PollAppbarSearchviewBinding pollsSearchView;

  @NonNull
  public final RelativeLayout rlDirContainer;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvMyPolls;

  @NonNull
  public final Toolbar tbSearchPolls;

  /**
   * _localFieldCount is one for ActivitySurveysListBindingImpl: that single slot is used to
   * observe the included binding.
   */
  protected ActivitySurveysListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PollAppbarSearchviewBinding pollsSearchView, RelativeLayout rlDirContainer,
      NotFoundRelativeLayout rlNotFoundLayout, RecyclerView rvMyPolls, Toolbar tbSearchPolls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pollsSearchView = pollsSearchView;
    // Links the included binding to this one as its container, so a rebind requested by the
    // included binding is passed up to this one.
    setContainedBinding(this.pollsSearchView);
    this.rlDirContainer = rlDirContainer;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvMyPolls = rvMyPolls;
    this.tbSearchPolls = tbSearchPolls;
  }

  @NonNull
  public static ActivitySurveysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_surveys_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySurveysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root, as
    // with LayoutInflater.
    return ViewDataBinding.<ActivitySurveysListBinding>inflateInternal(inflater, R.layout.activity_surveys_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_surveys_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySurveysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivitySurveysListBinding>inflateInternal(inflater, R.layout.activity_surveys_list, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_surveys_list.
   */
  public static ActivitySurveysListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySurveysListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySurveysListBinding)bind(component, view, R.layout.activity_surveys_list);
  }
}
