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
 * Binding of the item_lessons_full_text layout: the views its screen looks up.
 */
public abstract class ItemLessonsFullTextBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemFullTextIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemFullTextTitle;

  @NonNull
  public final android.widget.RelativeLayout itemFullTextView;

  public ItemLessonsFullTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView itemFullTextIcon,
      androidx.appcompat.widget.AppCompatTextView itemFullTextTitle,
      android.widget.RelativeLayout itemFullTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFullTextIcon = itemFullTextIcon;
    this.itemFullTextTitle = itemFullTextTitle;
    this.itemFullTextView = itemFullTextView;
  }

  @NonNull
  public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLessonsFullTextBinding>inflateInternal(inflater, R.layout.item_lessons_full_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLessonsFullTextBinding>inflateInternal(inflater, R.layout.item_lessons_full_text, null, false, component);
  }

  public static ItemLessonsFullTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLessonsFullTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLessonsFullTextBinding) ViewDataBinding.bind(component, view, R.layout.item_lessons_full_text);
  }
}
