/*
 * Gives typed access to the twelve views of the marks screen layout: the root content container,
 * the app bar and toolbar, the spinner row with two spinners and their frames, a credits label,
 * the RecyclerView of marks, and a not-found layout with its title. Instances come from inflating
 * marks_fragment or from binding a view inflated from it. Overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. That
 * overload passes the layout id to a ViewDataBinding helper, casts the result, and the constructor
 * stores each view in a public final field.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class MarksFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatSpinner coursesSpinner;

  @NonNull
  public final AppCompatSpinner degreesSpinner;

  @NonNull
  public final FrameLayout fmCoursesSpinner;

  @NonNull
  public final FrameLayout fmDegreesSpinner;

  /**
   * This is the layout's root view; the concrete binding fills it from slot 0.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlSpinners;

  @NonNull
  public final RecyclerView rvMarks;

  @NonNull
  public final Toolbar tbMarksToolbar;

  @NonNull
  public final AppCompatTextView tvCredits;

  @NonNull
  public final AppCompatTextView tvTitleMarksNoData;

  public MarksFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, AppCompatSpinner coursesSpinner, AppCompatSpinner degreesSpinner,
      FrameLayout fmCoursesSpinner, FrameLayout fmDegreesSpinner, LinearLayout mainContent,
      NotFoundRelativeLayout rlNotFoundLayout, RelativeLayout rlSpinners, RecyclerView rvMarks,
      Toolbar tbMarksToolbar, AppCompatTextView tvCredits, AppCompatTextView tvTitleMarksNoData) {
    // 0 observable local fields, since the layout binds no variables.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.coursesSpinner = coursesSpinner;
    this.degreesSpinner = degreesSpinner;
    this.fmCoursesSpinner = fmCoursesSpinner;
    this.fmDegreesSpinner = fmDegreesSpinner;
    this.mainContent = mainContent;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlSpinners = rlSpinners;
    this.rvMarks = rvMarks;
    this.tbMarksToolbar = tbMarksToolbar;
    this.tvCredits = tvCredits;
    this.tvTitleMarksNoData = tvTitleMarksNoData;
  }

  @NonNull
  public static MarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater, a non-null root gives the inflated view its layout params and,
    // with attachToRoot true, its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the cast relies on the runtime returning
    // the binding class for that layout.
    return (MarksFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marks_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MarksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view is returned unattached.
    return (MarksFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marks_fragment, null, false, component);
  }

  public static MarksFragmentBinding bind(@NonNull View view) {
    // The default component is looked up on each call, not stored here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarksFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from marks_fragment, so the result can be cast to this type.
    return (MarksFragmentBinding)ViewDataBinding.bind(component, view, R.layout.marks_fragment);
  }
}
