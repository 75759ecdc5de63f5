/*
 * Keeps final references to the six views of the item_notices layout: a card, an icon, a subtitle
 * container and three text views. Static factories either inflate that layout or bind it onto an
 * existing view. The non-deprecated inflate overloads and bind(View) forward to their deprecated
 * counterparts with DataBindingUtil's default component, and those counterparts pass
 * R.layout.item_notices to the ViewDataBinding helpers. No bindable variable is declared, so the
 * class only exposes views.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public abstract class ItemNoticesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNotices;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final LinearLayout llNoticeSubtitle;

  @NonNull
  public final TextView tvNoticeLat;

  @NonNull
  public final TextView tvNoticeLong;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Called by the concrete subclass with views already cast to their widget types; each field is
   * assigned exactly once here.
   */
  protected ItemNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvNotices, ImageView ivNoticeIcon, LinearLayout llNoticeSubtitle,
      TextView tvNoticeLat, TextView tvNoticeLong, TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotices = cvNotices;
    this.ivNoticeIcon = ivNoticeIcon;
    this.llNoticeSubtitle = llNoticeSubtitle;
    this.tvNoticeLat = tvNoticeLat;
    this.tvNoticeLong = tvNoticeLong;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  /**
   * With a non-null root and attachToRoot false, the root is used only to build layout parameters
   * for the inflated card.
   */
  @NonNull
  public static ItemNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticesBinding>inflateInternal(inflater, R.layout.item_notices, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, leaving placement and layout parameters to the caller.
   */
  @NonNull
  public static ItemNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoticesBinding>inflateInternal(inflater, R.layout.item_notices, null, false, component);
  }

  /**
   * Expects the root view of an item_notices layout; the component overload casts the helper's
   * result to this type.
   */
  @NonNull
  public static ItemNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoticesBinding)bind(component, view, R.layout.item_notices);
  }
}
