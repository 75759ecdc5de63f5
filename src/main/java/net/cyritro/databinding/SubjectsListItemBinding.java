/*
 * Exposes the views of subjects_list_item, whose root is a CardView, and can build them either by
 * inflating that layout or by wrapping an inflated view. Unlike its sibling bindings, the
 * constructor takes the root first and the binding component last, and it lists subjectTitle
 * before subjectContainer. Subclasses must follow this signature rather than the field order. The
 * factories end in ViewDataBinding.bind or inflateInternal with R.layout.subjects_list_item.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SubjectsListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemSubjectMoreIcon;

  @NonNull
  public final AppCompatTextView subjectCode;

  @NonNull
  public final CardView subjectContainer;

  @NonNull
  public final AppCompatTextView subjectTitle;

  /**
   * The argument order differs from the field order, but each field is assigned by name, so only
   * the caller's positions matter.
   */
  public SubjectsListItemBinding(View _root,
      AppCompatImageView itemSubjectMoreIcon, AppCompatTextView subjectCode,
      AppCompatTextView subjectTitle, CardView subjectContainer, Object _bindingComponent) {
    // No observed local fields, so nothing here listens for data changes.
    super(_bindingComponent, _root, 0);
    this.itemSubjectMoreIcon = itemSubjectMoreIcon;
    this.subjectCode = subjectCode;
    this.subjectContainer = subjectContainer;
    this.subjectTitle = subjectTitle;
  }

  public static SubjectsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubjectsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a subjects_list_item tree, because the layout id picks the
    // binding class.
    return (SubjectsListItemBinding)ViewDataBinding.bind(component, view, R.layout.subjects_list_item);
  }

  @Deprecated
  @NonNull
  public static SubjectsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, as with LayoutInflater.
    return (SubjectsListItemBinding)inflateInternal(inflater, R.layout.subjects_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached so an adapter can attach
    // it.
    return (SubjectsListItemBinding)inflateInternal(inflater, R.layout.subjects_list_item, null, false, component);
  }
}
