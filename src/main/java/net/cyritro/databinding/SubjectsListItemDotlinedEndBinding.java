/*
 * Exposes the two views of subjects_list_item_dotlined_end, a dot view and its LinearLayout root.
 * The expandable item's binding includes this layout as a child. The static bind and inflate
 * overloads end in ViewDataBinding.bind or inflateInternal with this layout id, and the
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SubjectsListItemDotlinedEndBinding extends ViewDataBinding {
  @NonNull
  public final View dot;

  @NonNull
  public final LinearLayout leftLinePannel;

  /**
   * dot is a plain View, so callers can only change generic properties such as visibility or
   * background.
   */
  public SubjectsListItemDotlinedEndBinding(Object _bindingComponent, View _root,
      View dot, LinearLayout leftLinePannel) {
    // Zero observed local fields, so changes are only seen through a containing binding.
    super(_bindingComponent, _root, 0);
    this.dot = dot;
    this.leftLinePannel = leftLinePannel;
  }

  public static SubjectsListItemDotlinedEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsListItemDotlinedEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a subjects_list_item_dotlined_end tree, because the layout id
    // picks the binding class.
    return (SubjectsListItemDotlinedEndBinding)ViewDataBinding.bind(component, view, R.layout.subjects_list_item_dotlined_end);
  }

  @Deprecated
  @NonNull
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root may be null only when attachToRoot is false.
    return (SubjectsListItemDotlinedEndBinding)inflateInternal(inflater, R.layout.subjects_list_item_dotlined_end, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, because the parent is null and attachToRoot is false.
    return (SubjectsListItemDotlinedEndBinding)inflateInternal(inflater, R.layout.subjects_list_item_dotlined_end, null, false, component);
  }
}
