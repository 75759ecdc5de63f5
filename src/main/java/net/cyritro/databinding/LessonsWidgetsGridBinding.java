package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Binding of the lessons_widgets_grid layout: the views its screen looks up.
 */
public abstract class LessonsWidgetsGridBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView widgetsGrid;

  public LessonsWidgetsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridView widgetsGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetsGrid = widgetsGrid;
  }

  @NonNull
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonsWidgetsGridBinding>inflateInternal(inflater, R.layout.lessons_widgets_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LessonsWidgetsGridBinding>inflateInternal(inflater, R.layout.lessons_widgets_grid, null, false, component);
  }

  public static LessonsWidgetsGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LessonsWidgetsGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (LessonsWidgetsGridBinding) ViewDataBinding.bind(component, view, R.layout.lessons_widgets_grid);
  }
}
