/*
 * Typed handle on the fifteen views of the digitek_activity layout: an app bar, a toolbar,
 * buttons, frames, relative and linear layouts, image views, a progress bar and text views.
 * Instances come from the static inflate and bind methods. These pass the layout id to
 * ViewDataBinding and return the subclass that resolves each view. No observable data is tracked,
 * so the binding only carries view references.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public abstract class DigitekActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarDigitek;

  @NonNull
  public final Button btnDigitekRefresh;

  @NonNull
  public final Button btnDigitekRetry;

  @NonNull
  public final FrameLayout flDigitekBottom;

  @NonNull
  public final FrameLayout flDigitekCont;

  /**
   * Typed as a RelativeLayout, matching the cast the subclass applies to slot 9.
   */
  @NonNull
  public final RelativeLayout flDigitekRefresh;

  @NonNull
  public final AppCompatImageView ivDigitekQr;

  @NonNull
  public final AppCompatImageView ivDigitekRefresh;

  @NonNull
  public final LinearLayout llDigitekError;

  @NonNull
  public final ProgressBar progressBarDigitek;

  /**
   * Root of the layout; the subclass fills it from slot 0 of its lookup.
   */
  @NonNull
  public final RelativeLayout rlDigitek;

  @NonNull
  public final RelativeLayout rlDigitekProgressBar;

  @NonNull
  public final Toolbar tbDigitek;

  @NonNull
  public final AppCompatTextView tvDigitekError;

  @NonNull
  public final AppCompatTextView tvDigitekProgress;

  public DigitekActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarDigitek, Button btnDigitekRefresh, Button btnDigitekRetry,
      FrameLayout flDigitekBottom, FrameLayout flDigitekCont, RelativeLayout flDigitekRefresh,
      AppCompatImageView ivDigitekQr, AppCompatImageView ivDigitekRefresh,
      LinearLayout llDigitekError, ProgressBar progressBarDigitek, RelativeLayout rlDigitek,
      RelativeLayout rlDigitekProgressBar, Toolbar tbDigitek, AppCompatTextView tvDigitekError,
      AppCompatTextView tvDigitekProgress) {
    // Zero observable fields, so nothing here triggers a rebind when data changes.
    super(_bindingComponent, _root, 0);
    // Fields are taken in parameter order, so the subclass must pass its looked-up views in
    // exactly this order.
    this.appBarDigitek = appBarDigitek;
    this.btnDigitekRefresh = btnDigitekRefresh;
    this.btnDigitekRetry = btnDigitekRetry;
    this.flDigitekBottom = flDigitekBottom;
    this.flDigitekCont = flDigitekCont;
    this.flDigitekRefresh = flDigitekRefresh;
    this.ivDigitekQr = ivDigitekQr;
    this.ivDigitekRefresh = ivDigitekRefresh;
    this.llDigitekError = llDigitekError;
    this.progressBarDigitek = progressBarDigitek;
    this.rlDigitek = rlDigitek;
    this.rlDigitekProgressBar = rlDigitekProgressBar;
    this.tbDigitek = tbDigitek;
    this.tvDigitekError = tvDigitekError;
    this.tvDigitekProgress = tvDigitekProgress;
  }

  @NonNull
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form with the default component, so the result has no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates digitek_activity against the given parent and returns the binding
    // created for its root.
    return ViewDataBinding.<DigitekActivityBinding>inflateInternal(inflater, R.layout.digitek_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitekActivityBinding>inflateInternal(inflater, R.layout.digitek_activity, null, false, component);
  }

  public static DigitekActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitekActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from digitek_activity by casting the binding that
    // ViewDataBinding.bind returns for that layout id.
    return (DigitekActivityBinding)bind(component, view, R.layout.digitek_activity);
  }
}
