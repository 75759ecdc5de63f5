/*
 * Typed view holder for the activity_create_surveys layout, exposing its toolbar, title, content
 * frame and root RelativeLayout as final fields. Its static inflate methods build an instance by
 * inflating the layout. Its bind methods wrap a root view that was already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

/**
 * Only the shape of the binding is fixed here. ActivityCreateSurveysBindingImpl locates the views
 * and tracks rebinds, and the fields never change after the constructor.
 */
public abstract class ActivityCreateSurveysBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framePollContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * The views arrive already located. _localFieldCount is the number of observable fields the
   * subclass watches, which is zero for ActivityCreateSurveysBindingImpl.
   */
  protected ActivityCreateSurveysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framePollContent, RelativeLayout rlContent, TextView tbTitle,
      Toolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framePollContent = framePollContent;
    this.rlContent = rlContent;
    this.tbTitle = tbTitle;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityCreateSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_surveys, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCreateSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater contract: when it is true and root is non-null, the
    // inflated views are added to root.
    return ViewDataBinding.<ActivityCreateSurveysBinding>inflateInternal(inflater, R.layout.activity_create_surveys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_surveys, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCreateSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<ActivityCreateSurveysBinding>inflateInternal(inflater, R.layout.activity_create_surveys, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_create_surveys instead of inflating a new one.
   */
  public static ActivityCreateSurveysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCreateSurveysBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateSurveysBinding)bind(component, view, R.layout.activity_create_surveys);
  }
}
