/*
 * Gives typed access to the views of one marks_subject layout: a CardView container and five text
 * views. It builds instances by inflating that layout or by binding a view already inflated from
 * it. Each overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one, which calls the ViewDataBinding helper with this
 * layout's id and casts the result. The constructor stores the six views in public final fields
 * for callers to fill.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class MarksSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView markCalification;

  @NonNull
  public final AppCompatTextView markConv;

  @NonNull
  public final AppCompatTextView markName;

  @NonNull
  public final AppCompatTextView markNote;

  @NonNull
  public final AppCompatTextView markType;

  /**
   * The layout's root view, filled from slot 0 in the concrete binding.
   */
  @NonNull
  public final CardView subjectContainer;

  public MarksSubjectBinding(Object _bindingComponent, View _root,
      AppCompatTextView markCalification, AppCompatTextView markConv, AppCompatTextView markName,
      AppCompatTextView markNote, AppCompatTextView markType, CardView subjectContainer) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.markCalification = markCalification;
    this.markConv = markConv;
    this.markName = markName;
    this.markNote = markNote;
    this.markType = markType;
    this.subjectContainer = subjectContainer;
  }

  @NonNull
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater, a non-null root gives the inflated view its layout params and,
    // with attachToRoot true, its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated, and the cast relies on the runtime returning
    // the binding for that layout.
    return (MarksSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marks_subject, root, attachToRoot, component);
  }

  @NonNull
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached and without container layout params.
    return (MarksSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marks_subject, null, false, component);
  }

  public static MarksSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarksSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from marks_subject, so the result can be cast to this type.
    return (MarksSubjectBinding)ViewDataBinding.bind(component, view, R.layout.marks_subject);
  }
}
