/*
 * Declares the abstract data-binding type for the appstyle2 event item layout, keeping final
 * references to seven of its views. Static inflate and bind factories resolve
 * R.layout.appstyle2_event_item through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle2EventItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemEventBg;

  @NonNull
  public final CardView itemEventContent;

  @NonNull
  public final AppCompatTextView itemEventDate;

  @NonNull
  public final AppCompatTextView itemEventTitle;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlEventImg;

  @NonNull
  public final RelativeLayout rlTitleEvent;

  @NonNull
  public final RelativeLayout rlTitleEventCont;

  /**
   * Unlike the usual binding constructor order, the root comes first and the binding component
   * sits in the middle; the subclass call must follow this exact order, and swapping the two
   * RelativeLayout or two AppCompatTextView arguments would still compile but bind the wrong
   * views.
   */
  public Appstyle2EventItemBinding(View _root, RelativeLayout rlTitleEvent, RelativeLayout rlTitleEventCont,
      AppCompatImageView itemEventBg, AppCompatTextView itemEventDate, AppCompatTextView itemEventTitle,
      CardView itemEventContent, Object _bindingComponent, AspectRatioRelativeLayoutDimen rlEventImg) {
    // A local field count of 0 means no observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.itemEventBg = itemEventBg;
    this.itemEventContent = itemEventContent;
    this.itemEventDate = itemEventDate;
    this.itemEventTitle = itemEventTitle;
    this.rlEventImg = rlEventImg;
    this.rlTitleEvent = rlTitleEvent;
    this.rlTitleEventCont = rlTitleEventCont;
  }

  @NonNull
  public static Appstyle2EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The root is inflated detached, with no parent to resolve layout params against.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_event_item, null, false, _bindingComponent);
  }

  @NonNull
  public static Appstyle2EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_event_item, root, attachToRoot, _bindingComponent);
  }

  public static Appstyle2EventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2EventItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of appstyle2_event_item for the cast to this type to hold.
    return (Appstyle2EventItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.appstyle2_event_item);
  }
}
