/*
 * Declares the view fields of one contacts list item, plus static factories that create its
 * binding. The fields cover an image, a position label, and name, address, mail and phone text
 * views inside nested layouts. Factories without a component argument use DataBindingUtil's
 * default component and forward to deprecated overloads. Those pass R.layout.contacts_item to
 * inflateInternal or bind. ContactsItemBindingImpl fills the fields through the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ContactsItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTagContainer;

  @NonNull
  public final AppCompatImageView imgContacItemList;

  @NonNull
  public final LinearLayout llContactDesc;

  @NonNull
  public final RelativeLayout rlContactItem;

  @NonNull
  public final RelativeLayout rlContactItemCont;

  @NonNull
  public final AppCompatTextView tvContactAddress;

  @NonNull
  public final AppCompatTextView tvContactMail;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvContactPhone;

  @NonNull
  public final AppCompatTextView tvPosContactItemList;

  public ContactsItemBinding(Object _bindingComponent, View _root,
      FrameLayout flTagContainer, AppCompatImageView imgContacItemList, LinearLayout llContactDesc,
      RelativeLayout rlContactItem, RelativeLayout rlContactItemCont, AppCompatTextView tvContactAddress,
      AppCompatTextView tvContactMail, AppCompatTextView tvContactName,
      AppCompatTextView tvContactPhone, AppCompatTextView tvPosContactItemList) {
    // A local field count of 0 means no observable fields are tracked; the final fields are
    // assigned once here.
    super(_bindingComponent, _root, 0);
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
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end in inflateInternal with the contacts_item layout.
    return ViewDataBinding.<ContactsItemBinding>inflateInternal(inflater, R.layout.contacts_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new root detached.
    return ViewDataBinding.<ContactsItemBinding>inflateInternal(inflater, R.layout.contacts_item, null, false, component);
  }

  public static ContactsItemBinding bind(@NonNull View view) {
    // Binds an already inflated contacts_item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (ContactsItemBinding)bind(component, view, R.layout.contacts_item);
  }
}
