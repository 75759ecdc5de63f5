/*
 * Declares the two typed view fields of the chips layout and the inflate and bind entry points for
 * R.layout.chips_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those cast
 * the library's result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.ChipViewGroup;

public abstract class ChipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipViewGroup chipGroup;

  @NonNull
  public final HorizontalScrollView hsvChipsFilter;

  public ChipsLayoutBinding(Object _bindingComponent, View _root,
      ChipViewGroup chipGroup, HorizontalScrollView hsvChipsFilter) {
    // Zero local fields, so nothing in this layout is observed for changes.
    super(_bindingComponent, _root, 0);
    this.chipGroup = chipGroup;
    this.hsvChipsFilter = hsvChipsFilter;
  }

  public static ChipsLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for chips_layout.
    return (ChipsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.chips_layout);
  }

  @Deprecated
  @NonNull
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root, which may be null.
    return (ChipsLayoutBinding)inflateInternal(inflater, R.layout.chips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a container.
    return (ChipsLayoutBinding)inflateInternal(inflater, R.layout.chips_layout, null, false, component);
  }
}
