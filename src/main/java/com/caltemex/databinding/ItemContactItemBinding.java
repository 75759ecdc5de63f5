/*
 * Gives typed access to the views of the item_contact_item layout: containers, an image, a
 * position text and the name, address, mail and phone text views. The inflate overloads build one
 * such tree and the bind overloads wrap an existing one, both returning this type.
 * ItemContactItemBindingImpl fills every final field through the protected constructor, taking the
 * outermost container rlContactItemCont from slot 0 of its mapped views. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public abstract class ItemContactItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTagContainer;

  @NonNull
  public final ImageView imgContacItemList;

  @NonNull
  public final LinearLayout llContactDesc;

  @NonNull
  public final RelativeLayout rlContactItem;

  /**
   * Root of the item layout, filled from slot 0; rlContactItem is a different container in slot 1.
   */
  @NonNull
  public final RelativeLayout rlContactItemCont;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactMail;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvPosContactItemList;

  /**
   * _localFieldCount goes to the base class as the number of observable fields; views are stored
   * in parameter order, which the subclass must follow.
   */
  protected ItemContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTagContainer, ImageView imgContacItemList, LinearLayout llContactDesc,
      RelativeLayout rlContactItem, RelativeLayout rlContactItemCont, TextView tvContactAddress,
      TextView tvContactMail, TextView tvContactName, TextView tvContactPhone,
      TextView tvPosContactItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTagContainer = flTagContainer;
    this.imgContacItemList = imgContacItemList;
    this.llContactDesc = llContactDesc;
    this.rlContactItem = rlContactItem;
    this.rlContactItemCont = rlContactItemCont;
    this.tvContactAddress = tvContactAddress;
    this.tvContactMail = tvContactMail;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvPosContactItemList = tvPosContactItemList;
  }

  @NonNull
  public static ItemContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent with attachToRoot false gives the item the parent's layout params
    // without adding it, leaving the caller to attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemContactItemBinding holds only while the layout id is item_contact_item.
    return ViewDataBinding.<ItemContactItemBinding>inflateInternal(inflater, R.layout.item_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflate, with the caller's component.
    return ViewDataBinding.<ItemContactItemBinding>inflateInternal(inflater, R.layout.item_contact_item, null, false, component);
  }

  public static ItemContactItemBinding bind(@NonNull View view) {
    // Default component, matching the one inflate uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_contact_item tree; the base bind gets that layout id
    // and its result is cast to this type.
    return (ItemContactItemBinding)bind(component, view, R.layout.item_contact_item);
  }
}
