/*
 * Gives typed access to the views of the spec_activity layout, either by inflating that layout or
 * by wrapping a view that is already inflated. Every static factory ends in one of two base-class
 * entry points: the bind overloads reach ViewDataBinding.bind and the inflate overloads reach
 * inflateInternal, both with R.layout.spec_activity. The object that comes back is the concrete
 * subclass the data binding library picks for that layout, cast to this type. The non-deprecated
 * overloads supply DataBindingUtil's default component, and the deprecated ones take the component
 * as an argument.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class SpecActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarSpec;

  @NonNull
  public final CustomButtonPrimary btnStartScan;

  @NonNull
  public final AppCompatImageView ivSpecLogo;

  @NonNull
  public final RelativeLayout rlSpec;

  @NonNull
  public final Toolbar tbSpec;

  @NonNull
  public final AppCompatTextView tvAuthUserField;

  @NonNull
  public final AppCompatTextView tvSpecMessage;

  @NonNull
  public final AppCompatTextView tvSpecReading;

  /**
   * Only stores the eight views the subclass has already found. The 0 passed to the base
   * constructor is the number of observed local fields, so this binding registers no change
   * listeners of its own.
   */
  public SpecActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarSpec, CustomButtonPrimary btnStartScan, AppCompatImageView ivSpecLogo,
      RelativeLayout rlSpec, Toolbar tbSpec, AppCompatTextView tvAuthUserField,
      AppCompatTextView tvSpecMessage, AppCompatTextView tvSpecReading) {
    super(_bindingComponent, _root, 0);
    this.appBarSpec = appBarSpec;
    this.btnStartScan = btnStartScan;
    this.ivSpecLogo = ivSpecLogo;
    this.rlSpec = rlSpec;
    this.tbSpec = tbSpec;
    this.tvAuthUserField = tvAuthUserField;
    this.tvSpecMessage = tvSpecMessage;
    this.tvSpecReading = tvSpecReading;
  }

  public static SpecActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a spec_activity tree, because the layout id given here tells
    // the library which binding class to build.
    return (SpecActivityBinding)ViewDataBinding.bind(component, view, R.layout.spec_activity);
  }

  @Deprecated
  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater's rule: with attachToRoot true the new tree is added to root;
    // with it false, root only supplies layout params and may be null.
    return (SpecActivityBinding)inflateInternal(inflater, R.layout.spec_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no parent layout params,
    // which suits a tree that the caller attaches itself, for example as an activity's content
    // view.
    return (SpecActivityBinding)inflateInternal(inflater, R.layout.spec_activity, null, false, component);
  }
}
