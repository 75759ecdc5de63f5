/*
 * Declares the typed view holder for the activity_cancel_push layout: an app bar and toolbar, a
 * scroll view with a column of texts, a radio group of five reason buttons, a text field with a
 * clear icon, a primary button and a divider. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id and casts the returned object to
 * this type. The final fields are filled once, through the constructor, so callers read the views
 * directly instead of searching the tree with findViewById.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

/**
 * Abstract, so the only way to build one is the layout's concrete subclass, which knows which slot
 * of the mapped view array holds each of these views.
 */
public abstract class ActivityCancelPushBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarCancelPush;

  @NonNull
  public final CustomButtonPrimary btnCancelPush;

  @NonNull
  public final FixedTextInputEditText edtInputRdCancel4;

  @NonNull
  public final FrameLayout flTilCancel4;

  @NonNull
  public final AppCompatImageView imgClearInputEdtReason;

  @NonNull
  public final LinearLayout llCancelContainer;

  @NonNull
  public final LinearLayout llCancelPush;

  @NonNull
  public final AppCompatRadioButton rdCancel0;

  @NonNull
  public final AppCompatRadioButton rdCancel1;

  @NonNull
  public final AppCompatRadioButton rdCancel2;

  @NonNull
  public final AppCompatRadioButton rdCancel3;

  @NonNull
  public final AppCompatRadioButton rdCancel4;

  @NonNull
  public final RadioGroup rdgReasons;

  @NonNull
  public final ScrollView svCancelPush;

  @NonNull
  public final Toolbar tbCancelPush;

  @NonNull
  public final TextInputLayout tilRdCancel4;

  @NonNull
  public final AppCompatTextView tvCancelPush1;

  @NonNull
  public final AppCompatTextView tvCancelPush2;

  @NonNull
  public final AppCompatTextView tvCancelPush3;

  @NonNull
  public final AppCompatTextView tvCancelPush4;

  @NonNull
  public final View vCancelPushDivider;

  public ActivityCancelPushBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarCancelPush, CustomButtonPrimary btnCancelPush,
      FixedTextInputEditText edtInputRdCancel4, FrameLayout flTilCancel4,
      AppCompatImageView imgClearInputEdtReason, LinearLayout llCancelContainer,
      LinearLayout llCancelPush, AppCompatRadioButton rdCancel0, AppCompatRadioButton rdCancel1,
      AppCompatRadioButton rdCancel2, AppCompatRadioButton rdCancel3,
      AppCompatRadioButton rdCancel4, RadioGroup rdgReasons, ScrollView svCancelPush,
      Toolbar tbCancelPush, TextInputLayout tilRdCancel4, AppCompatTextView tvCancelPush1,
      AppCompatTextView tvCancelPush2, AppCompatTextView tvCancelPush3,
      AppCompatTextView tvCancelPush4, View vCancelPushDivider) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so no change listeners
    // are registered for this layout.
    super(_bindingComponent, _root, 0);
    this.appBarCancelPush = appBarCancelPush;
    this.btnCancelPush = btnCancelPush;
    this.edtInputRdCancel4 = edtInputRdCancel4;
    this.flTilCancel4 = flTilCancel4;
    this.imgClearInputEdtReason = imgClearInputEdtReason;
    this.llCancelContainer = llCancelContainer;
    this.llCancelPush = llCancelPush;
    this.rdCancel0 = rdCancel0;
    this.rdCancel1 = rdCancel1;
    this.rdCancel2 = rdCancel2;
    this.rdCancel3 = rdCancel3;
    this.rdCancel4 = rdCancel4;
    this.rdgReasons = rdgReasons;
    this.svCancelPush = svCancelPush;
    this.tbCancelPush = tbCancelPush;
    this.tilRdCancel4 = tilRdCancel4;
    this.tvCancelPush1 = tvCancelPush1;
    this.tvCancelPush2 = tvCancelPush2;
    this.tvCancelPush3 = tvCancelPush3;
    this.tvCancelPush4 = tvCancelPush4;
    this.vCancelPushDivider = vCancelPushDivider;
  }

  /**
   * Passes the app-wide default DataBindingComponent from DataBindingUtil; the view must have been
   * inflated from activity_cancel_push for the lookup to succeed.
   */
  public static ActivityCancelPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelPushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding finds the binding class registered for this layout id and builds it over the
    // existing view tree; the cast holds because that class extends this one.
    return (ActivityCancelPushBinding)ViewDataBinding.bind(component, view, R.layout.activity_cancel_push);
  }

  @NonNull
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag are forwarded unchanged; attachToRoot true needs a non-null root to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding, so the returned object
    // already holds every field below.
    return (ActivityCancelPushBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_push, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the four-argument form called with a null root and attachToRoot false.
    return (ActivityCancelPushBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_push, null, false, component);
  }
}
