/*
 * Declares the typed handle for the list-progress item layout: one public field for its animation
 * view and static factories that either inflate the layout or wrap a view that is already
 * inflated. Each overload without a component forwards to its deprecated twin with the library's
 * default component, and the twin hands the layout resource to ViewDataBinding.
 */
package net.cyritro.dynsymposium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public abstract class SymItemListProgressLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view whose id is listItemLoader; being final, it keeps
   * that same view for the binding's life.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView listItemLoader;

  /**
   * Only subclasses construct this. _localFieldCount is the number of observed fields the subclass
   * tracks.
   */
  protected SymItemListProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView listItemLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemLoader = listItemLoader;
  }

  @NonNull
  public static SymItemListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set for the whole
    // app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymItemListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sym_item_list_progress_layout into root, attaching it only
    // when attachToRoot is true, and returns that layout's binding cast to this type.
    return ViewDataBinding.<SymItemListProgressLayoutBinding>inflateInternal(inflater, R.layout.sym_item_list_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymItemListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymItemListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root's layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<SymItemListProgressLayoutBinding>inflateInternal(inflater, R.layout.sym_item_list_progress_layout, null, false, component);
  }

  @NonNull
  public static SymItemListProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymItemListProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library returns this layout's binding, so the view must come
    // from sym_item_list_progress_layout.
    return (SymItemListProgressLayoutBinding)bind(component, view, R.layout.sym_item_list_progress_layout);
  }
}
