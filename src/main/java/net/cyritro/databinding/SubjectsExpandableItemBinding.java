/*
 * Exposes the views of subjects_expandable_item together with two child bindings, endLine and
 * mediumLine, for the layouts included inside it. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with R.layout.subjects_expandable_item, and the
 * non-deprecated overloads supply DataBindingUtil's default component. The 2 passed to the base
 * constructor reserves two observed local-field slots, which the subclass uses to react to changes
 * in those two children.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SubjectsExpandableItemBinding extends ViewDataBinding {
  /**
   * This is a child binding, not a view. Its views are reached through it, and the parent drives
   * its invalidation and execution.
   */
  @NonNull
  public final SubjectsListItemDotlinedEndBinding endLine;

  @NonNull
  public final AppCompatImageView itemSubjectMoreIcon;

  @NonNull
  public final SubjectsListItemDotlinedMediumBinding mediumLine;

  @NonNull
  public final RelativeLayout rlSubExp;

  @NonNull
  public final LinearLayout sideLine;

  @NonNull
  public final AppCompatTextView subjectCode;

  @NonNull
  public final RelativeLayout subjectContainer;

  @NonNull
  public final AppCompatTextView subjectTitle;

  @NonNull
  public final View vTopSub;

  /**
   * Parameters are in field order. A subclass must pass each object in its matching position,
   * because the fields are assigned straight from them.
   */
  public SubjectsExpandableItemBinding(Object _bindingComponent, View _root,
      SubjectsListItemDotlinedEndBinding endLine, AppCompatImageView itemSubjectMoreIcon,
      SubjectsListItemDotlinedMediumBinding mediumLine, RelativeLayout rlSubExp,
      LinearLayout sideLine, AppCompatTextView subjectCode, RelativeLayout subjectContainer,
      AppCompatTextView subjectTitle, View vTopSub) {
    super(_bindingComponent, _root, 2);
    this.endLine = endLine;
    this.itemSubjectMoreIcon = itemSubjectMoreIcon;
    this.mediumLine = mediumLine;
    this.rlSubExp = rlSubExp;
    this.sideLine = sideLine;
    this.subjectCode = subjectCode;
    this.subjectContainer = subjectContainer;
    this.subjectTitle = subjectTitle;
    this.vTopSub = vTopSub;
  }

  public static SubjectsExpandableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsExpandableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a subjects_expandable_item tree, because the layout id picks
    // the binding class.
    return (SubjectsExpandableItemBinding)ViewDataBinding.bind(component, view, R.layout.subjects_expandable_item);
  }

  @Deprecated
  @NonNull
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root may be null only when attachToRoot is false.
    return (SubjectsExpandableItemBinding)inflateInternal(inflater, R.layout.subjects_expandable_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and has no parent layout params, which fits an
    // item that a list adapter attaches later.
    return (SubjectsExpandableItemBinding)inflateInternal(inflater, R.layout.subjects_expandable_item, null, false, component);
  }
}
