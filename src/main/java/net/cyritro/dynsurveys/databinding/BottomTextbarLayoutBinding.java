/*
 * Typed view holder for bottom_textbar_layout, exposing its RelativeLayout, three TextViews and a
 * plain View as final fields. The static inflate overloads create an instance by inflating the
 * layout. The bind overloads wrap a root view inflated earlier. Each overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

/**
 * The fields are final, so the views a subclass passes to the constructor stay fixed for the life
 * of the binding.
 */
public abstract class BottomTextbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSurveysBtns;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final View vTopLine;

  /**
   * A subclass passes in the views it has already located, along with the number of observable
   * fields it watches.
   */
  protected BottomTextbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSurveysBtns, TextView tvCenter, TextView tvNext, TextView tvPrevious,
      View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSurveysBtns = rlSurveysBtns;
    this.tvCenter = tvCenter;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static BottomTextbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_textbar_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BottomTextbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root, as
    // with LayoutInflater.
    return ViewDataBinding.<BottomTextbarLayoutBinding>inflateInternal(inflater, R.layout.bottom_textbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomTextbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_textbar_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomTextbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<BottomTextbarLayoutBinding>inflateInternal(inflater, R.layout.bottom_textbar_layout, null, false, component);
  }

  /**
   * Use this for an existing view inflated from bottom_textbar_layout.
   */
  public static BottomTextbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BottomTextbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this view and layout id is a
    // BottomTextbarLayoutBinding.
    return (BottomTextbarLayoutBinding)bind(component, view, R.layout.bottom_textbar_layout);
  }
}
