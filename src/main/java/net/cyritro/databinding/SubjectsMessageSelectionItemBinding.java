/*
 * Gives typed access to the subjects_message_selection_item layout through the data binding
 * library, and exposes its root AppCompatCheckBox as cbTarget. The inflate overloads create the
 * views together with their binding. The bind overloads attach a binding to views that already
 * exist. The overloads without a component pass the default component to their deprecated twins,
 * and the library picks the concrete subclass registered for this layout id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SubjectsMessageSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbTarget;

  public SubjectsMessageSelectionItemBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox cbTarget) {
    // The 0 is the number of observable fields this binding tracks, so it watches none.
    super(_bindingComponent, _root, 0);
    this.cbTarget = cbTarget;
  }

  @NonNull
  public static SubjectsMessageSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsMessageSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because the library maps this layout id to a subclass of this type;
    // attachToRoot true also adds the checkbox to root.
    return (SubjectsMessageSelectionItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.subjects_message_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsMessageSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsMessageSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent drops the layout_* attributes of the root checkbox and leaves
    // it detached for the caller to add.
    return (SubjectsMessageSelectionItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.subjects_message_selection_item, null, false, component);
  }

  public static SubjectsMessageSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsMessageSelectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the library returns any binding already stored on it,
    // otherwise it builds a new one.
    return (SubjectsMessageSelectionItemBinding) ViewDataBinding.bind(component, view, R.layout.subjects_message_selection_item);
  }
}
