/*
 * Typed view holder for activity_init_surveys, exposing its RecyclerView and Toolbar as final
 * fields. The static inflate overloads build an instance by inflating the layout. The bind
 * overloads wrap a root view that was already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes it.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.dynsurveys.R;

/**
 * ActivityInitSurveysBindingImpl supplies the view lookup and rebind tracking. Both fields are
 * final and set only in the constructor.
 */
public abstract class ActivityInitSurveysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPolls;

  @NonNull
  public final Toolbar tbSurveys;

  /**
   * _localFieldCount is zero here, because ActivityInitSurveysBindingImpl observes no fields.
   */
  protected ActivityInitSurveysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPolls, Toolbar tbSurveys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPolls = rvPolls;
    this.tbSurveys = tbSurveys;
  }

  @NonNull
  public static ActivityInitSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_init_surveys, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInitSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root, as
    // with LayoutInflater.
    return ViewDataBinding.<ActivityInitSurveysBinding>inflateInternal(inflater, R.layout.activity_init_surveys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_init_surveys, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInitSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityInitSurveysBinding>inflateInternal(inflater, R.layout.activity_init_surveys, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_init_surveys.
   */
  public static ActivityInitSurveysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInitSurveysBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInitSurveysBinding)bind(component, view, R.layout.activity_init_surveys);
  }
}
