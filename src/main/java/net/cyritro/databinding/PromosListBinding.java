/*
 * Exposes four views of the promos_list layout as typed fields: the title, the RecyclerView, the
 * not-found layout and the RelativeLayout around them. It builds the binding either by inflating
 * the layout or by wrapping an existing view. Overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated ones, and only those call ViewDataBinding with
 * the layout id. The layout's root is not a field here; getRoot from ViewDataBinding returns it.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class PromosListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlGlobalPromos;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvAllPromos;

  @NonNull
  public final AppCompatTextView txtAllPromosTitle;

  public PromosListBinding(Object _bindingComponent, View _root,
      RelativeLayout rlGlobalPromos, NotFoundRelativeLayout rlNotFoundLayout,
      RecyclerView rvAllPromos, AppCompatTextView txtAllPromosTitle) {
    // 0 observable fields are registered, since the layout has nothing to watch.
    super(_bindingComponent, _root, 0);
    this.rlGlobalPromos = rlGlobalPromos;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvAllPromos = rvAllPromos;
    this.txtAllPromosTitle = txtAllPromosTitle;
  }

  @NonNull
  public static PromosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromosListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is neither attached anywhere nor given layout params by a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PromosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromosListBinding>inflateInternal(inflater, R.layout.promos_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static PromosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<PromosListBinding>inflateInternal(inflater, R.layout.promos_list, null, false, component);
  }

  public static PromosListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping promos_list to a subclass of this class.
    return (PromosListBinding)ViewDataBinding.bind(component, view, R.layout.promos_list);
  }
}
