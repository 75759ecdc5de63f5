/*
 * Declares the view fields of the notice item layout and the static ways to get a binding for it,
 * by inflating R.layout.notices_item or binding an existing view. Every path ends in
 * ViewDataBinding.bind or inflateInternal and casts the result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The notices screen includes this layout
 * twice, once for each of its child bindings.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Abstract class; its fields are final and set once from the constructor arguments.
 */
public abstract class NoticesItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNotices;

  @NonNull
  public final AppCompatImageView ivNoticeIcon;

  @NonNull
  public final LinearLayout llNoticeSubtitle;

  @NonNull
  public final AppCompatTextView tvNoticeLat;

  @NonNull
  public final AppCompatTextView tvNoticeLong;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  /**
   * Passes 0 to the superclass as the number of observed local fields, so nothing is watched.
   */
  public NoticesItemBinding(Object _bindingComponent, View _root,
      CardView cvNotices, AppCompatImageView ivNoticeIcon, LinearLayout llNoticeSubtitle,
      AppCompatTextView tvNoticeLat, AppCompatTextView tvNoticeLong,
      AppCompatTextView tvNoticeTitle) {
    super(_bindingComponent, _root, 0);
    this.cvNotices = cvNotices;
    this.ivNoticeIcon = ivNoticeIcon;
    this.llNoticeSubtitle = llNoticeSubtitle;
    this.tvNoticeLat = tvNoticeLat;
    this.tvNoticeLong = tvNoticeLong;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  /**
   * Uses the default component. The view must be the root of notices_item for the cast in the next
   * overload to succeed.
   */
  public static NoticesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticesItemBinding)ViewDataBinding.bind(component, view, R.layout.notices_item);
  }

  @NonNull
  public static NoticesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NoticesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notices_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view stays detached.
    return (NoticesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notices_item, null, false, component);
  }
}
