/*
 * Gives typed access to the four views of the nav_list_item layout: a card holding a title, a
 * description and an icon. A caller gets an instance by inflating the layout through an inflate
 * overload or by wrapping an already inflated view with bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated variants, which make the
 * actual ViewDataBinding call with this layout id. The concrete subclass supplies the views
 * through the constructor, so each field is set once and cannot change afterwards.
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

public abstract class NavListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemNavListDesc;

  @NonNull
  public final AppCompatImageView itemNavListMoreIcon;

  @NonNull
  public final AppCompatTextView itemNavListTitle;

  @NonNull
  public final CardView itemNavListView;

  @NonNull
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding with the default component means this overload and the deprecated one inflate in
    // exactly the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavListItemBinding>inflateInternal(inflater, R.layout.nav_list_item, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavListItemBinding>inflateInternal(inflater, R.layout.nav_list_item, null, false, component);
  }

  public static NavListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static NavListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so the cast only holds when the binding found for
    // the view is a NavListItemBinding.
    return (NavListItemBinding)ViewDataBinding.bind(component, view, R.layout.nav_list_item);
  }

  /**
   * Unlike the other bindings, the root comes first and the component last here, with the icon
   * before the two text views, so a subclass must pass its arguments in exactly this sequence.
   */
  public NavListItemBinding(View _root, AppCompatImageView itemNavListMoreIcon,
      AppCompatTextView itemNavListDesc, AppCompatTextView itemNavListTitle,
      CardView itemNavListView, Object _bindingComponent) {
    // Zero tells the base class there are no observable fields to watch, which matches
    // onFieldChange in the subclass always returning false.
    super(_bindingComponent, _root, 0);
    this.itemNavListDesc = itemNavListDesc;
    this.itemNavListMoreIcon = itemNavListMoreIcon;
    this.itemNavListTitle = itemNavListTitle;
    this.itemNavListView = itemNavListView;
  }
}
