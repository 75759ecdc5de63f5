/*
 * Holds typed references to the six views of the appstyle2_button_profile layout and exposes
 * static ways to inflate that layout or wrap a view already inflated from it. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id and casts the result to this type, the shorter overloads only supplying DataBindingUtil's
 * default component. The final view fields are assigned once by the subclass constructor from the
 * mapped view array.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.cyritro.R;

public abstract class Appstyle2ButtonProfileBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array; the other RelativeLayout, rlProfileLayer, is slot 2, and because
   * both have the same type a swapped slot would still pass the cast.
   */
  @NonNull
  public final RelativeLayout aspectContainer;

  /**
   * The layout's root card, slot 0.
   */
  @NonNull
  public final CardView btnProfileHome;

  @NonNull
  public final ImageView ivProfileIcon;

  /**
   * Slot 4, a Material ShapeableImageView; the plain icon is slot 3 and the text slot 5.
   */
  @NonNull
  public final ShapeableImageView ivUserProfilePhoto;

  @NonNull
  public final RelativeLayout rlProfileLayer;

  @NonNull
  public final TextView tvProfileText;

  public Appstyle2ButtonProfileBinding(Object _bindingComponent, View _root,
      RelativeLayout aspectContainer, CardView btnProfileHome,
      ImageView ivProfileIcon, ShapeableImageView ivUserProfilePhoto,
      RelativeLayout rlProfileLayer, TextView tvProfileText) {
    // The 0 means no observed local fields, so no field listeners are registered.
    super(_bindingComponent, _root, 0);
    this.aspectContainer = aspectContainer;
    this.btnProfileHome = btnProfileHome;
    this.ivProfileIcon = ivProfileIcon;
    this.ivUserProfilePhoto = ivUserProfilePhoto;
    this.rlProfileLayer = rlProfileLayer;
    this.tvProfileText = tvProfileText;
  }

  @NonNull
  public static Appstyle2ButtonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2ButtonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the caller adds the
    // returned root.
    return (Appstyle2ButtonProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_button_profile, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle2ButtonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2ButtonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the card has no parent layout params until added.
    return (Appstyle2ButtonProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_button_profile, null, false, component);
  }

  public static Appstyle2ButtonProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2ButtonProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout id rather than inflating a new one.
    return (Appstyle2ButtonProfileBinding) ViewDataBinding.bind(component, view, R.layout.appstyle2_button_profile);
  }
}
