/*
 * Gives typed access to the subjects_list_item_dotlined_medium layout through the data binding
 * library, and exposes that layout's root RelativeLayout as leftLinePannel. The inflate overloads
 * build the views and the binding in one step. The bind overloads wrap a view tree that already
 * exists. Each overload without a component forwards to its deprecated twin with the default
 * component, and the library then returns the concrete subclass it maps to this layout id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SubjectsListItemDotlinedMediumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout leftLinePannel;

  public SubjectsListItemDotlinedMediumBinding(Object _bindingComponent, View _root,
      RelativeLayout leftLinePannel) {
    // The 0 is the number of observable fields this binding tracks, so it watches none.
    super(_bindingComponent, _root, 0);
    this.leftLinePannel = leftLinePannel;
  }

  @NonNull
  public static SubjectsListItemDotlinedMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsListItemDotlinedMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library builds the subclass it has registered for this layout id;
    // when attachToRoot is true, the new view is also added to root.
    return (SubjectsListItemDotlinedMediumBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.subjects_list_item_dotlined_medium, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsListItemDotlinedMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsListItemDotlinedMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes on the XML root are not applied, and the view stays
    // detached until the caller adds it.
    return (SubjectsListItemDotlinedMediumBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.subjects_list_item_dotlined_medium, null, false, component);
  }

  public static SubjectsListItemDotlinedMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsListItemDotlinedMediumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout; the library returns the binding
    // already stored on it or creates one.
    return (SubjectsListItemDotlinedMediumBinding) ViewDataBinding.bind(component, view, R.layout.subjects_list_item_dotlined_medium);
  }
}
