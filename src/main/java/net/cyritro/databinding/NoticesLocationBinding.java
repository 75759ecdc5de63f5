/*
 * Declares the view fields of the notice location layout and the static ways to get a binding for
 * it, by inflating R.layout.notices_location or binding an existing view. Every path ends in
 * ViewDataBinding.bind or inflateInternal and casts the result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The five fields are final, so each keeps
 * the view found when the binding was created.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

/**
 * Abstract class; instances come only from the bind and inflate helpers or from a subclass.
 */
public abstract class NoticesLocationBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnNoticeAcceptLoc;

  @NonNull
  public final ImageButton btnNoticeLocCenter;

  @NonNull
  public final RelativeLayout flBtnNoticeAddLoc;

  @NonNull
  public final FrameLayout mfNotices;

  @NonNull
  public final RelativeLayout rlNoticeLocContainer;

  /**
   * Passes 0 to the superclass as the number of observed local fields, so nothing is watched.
   */
  public NoticesLocationBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnNoticeAcceptLoc, ImageButton btnNoticeLocCenter,
      RelativeLayout flBtnNoticeAddLoc, FrameLayout mfNotices,
      RelativeLayout rlNoticeLocContainer) {
    super(_bindingComponent, _root, 0);
    this.btnNoticeAcceptLoc = btnNoticeAcceptLoc;
    this.btnNoticeLocCenter = btnNoticeLocCenter;
    this.flBtnNoticeAddLoc = flBtnNoticeAddLoc;
    this.mfNotices = mfNotices;
    this.rlNoticeLocContainer = rlNoticeLocContainer;
  }

  /**
   * Uses the default component. The view must be the root of notices_location for the cast in the
   * next overload to succeed.
   */
  public static NoticesLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticesLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticesLocationBinding)ViewDataBinding.bind(component, view, R.layout.notices_location);
  }

  @NonNull
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NoticesLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notices_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view stays detached.
    return (NoticesLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notices_location, null, false, component);
  }
}
