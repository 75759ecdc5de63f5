/*
 * Abstract data-binding class for the activity_evalos layout. It holds one final reference per
 * identified view and offers static factories that either inflate the layout or bind an already
 * inflated view. The non-deprecated overloads pass the default binding component to the deprecated
 * ones, which delegate to ViewDataBinding using this layout's resource id.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;

public abstract class ActivityEvalosBinding extends ViewDataBinding {
  public final AppBarLayout appBarEvalos;

  public final Button btnEvalosRefresh;

  public final Button btnEvalosRetry;

  public final FrameLayout flEvalosBottom;

  public final FrameLayout flEvalosCont;

  public final RelativeLayout flEvalosRefresh;

  public final ImageView ivEvalosQr;

  public final ImageView ivEvalosRefresh;

  public final LinearLayout llEvalosError;

  public final ProgressBar progressBarEvalos;

  public final RelativeLayout rlEvalos;

  public final RelativeLayout rlEvalosProgressBar;

  public final Toolbar tbEvalos;

  public final TextView tvEvalosError;

  public final TextView tvEvalosProgress;

  /**
   * Receives the views already located by the concrete subclass and stores them; the fields are
   * final, so the references cannot be swapped later.
   */
  protected ActivityEvalosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarEvalos, Button btnEvalosRefresh, Button btnEvalosRetry,
      FrameLayout flEvalosBottom, FrameLayout flEvalosCont, RelativeLayout flEvalosRefresh,
      ImageView ivEvalosQr, ImageView ivEvalosRefresh, LinearLayout llEvalosError,
      ProgressBar progressBarEvalos, RelativeLayout rlEvalos, RelativeLayout rlEvalosProgressBar,
      Toolbar tbEvalos, TextView tvEvalosError, TextView tvEvalosProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarEvalos = appBarEvalos;
    this.btnEvalosRefresh = btnEvalosRefresh;
    this.btnEvalosRetry = btnEvalosRetry;
    this.flEvalosBottom = flEvalosBottom;
    this.flEvalosCont = flEvalosCont;
    this.flEvalosRefresh = flEvalosRefresh;
    this.ivEvalosQr = ivEvalosQr;
    this.ivEvalosRefresh = ivEvalosRefresh;
    this.llEvalosError = llEvalosError;
    this.progressBarEvalos = progressBarEvalos;
    this.rlEvalos = rlEvalos;
    this.rlEvalosProgressBar = rlEvalosProgressBar;
    this.tbEvalos = tbEvalos;
    this.tvEvalosError = tvEvalosError;
    this.tvEvalosProgress = tvEvalosProgress;
  }

  public static ActivityEvalosBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root immediately or only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvalosBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflation goes through ViewDataBinding so that the returned binding matches the view tree
    // created from activity_evalos.
    return ViewDataBinding.<ActivityEvalosBinding>inflateInternal(inflater, R.layout.activity_evalos, root, attachToRoot, component);
  }

  public static ActivityEvalosBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvalosBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false gives a detached view whose root layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ActivityEvalosBinding>inflateInternal(inflater, R.layout.activity_evalos, null, false, component);
  }

  public static ActivityEvalosBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvalosBinding bind(View view, Object component) {
    // Binds to a view that was inflated elsewhere; the cast assumes the view comes from
    // activity_evalos.
    return (ActivityEvalosBinding)bind(component, view, R.layout.activity_evalos);
  }
}
