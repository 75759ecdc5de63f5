/*
 * Declares the views of qreader_layout as public final fields and offers static inflate and bind
 * entry points that return the binding for that layout. Every overload hands off to
 * ViewDataBinding, either to inflateInternal with the layout id or to bind on an existing view.
 * The forms without a component fill in DataBindingUtil's default component. The fields are set
 * once, in the constructor, which subclasses call with views already found in the tree.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class QreaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnRetryQR;

  @NonNull
  public final CustomButtonPrimary btnSendQR;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final LottieAnimationView qrSucessAnimation;

  /**
   * Filled with the binding's root view, the RelativeLayout at the top of qreader_layout.
   */
  @NonNull
  public final RelativeLayout rlGlobalLayout;

  @NonNull
  public final RelativeLayout rlScanContent;

  @NonNull
  public final View shadowtoolbar;

  @NonNull
  public final Toolbar tbQrScanner;

  @NonNull
  public final AppCompatTextView tvQResult;

  /**
   * Parameter order is fixed: a subclass must pass each view in this position, or a view lands in
   * the wrong field.
   */
  public QreaderLayoutBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnRetryQR, CustomButtonPrimary btnSendQR, LinearLayout lyButtons,
      LottieAnimationView qrSucessAnimation, RelativeLayout rlGlobalLayout,
      RelativeLayout rlScanContent, View shadowtoolbar, Toolbar tbQrScanner,
      AppCompatTextView tvQResult) {
    // The 0 tells ViewDataBinding that this layout observes no local fields, so no change
    // listeners are set up.
    super(_bindingComponent, _root, 0);
    this.btnRetryQR = btnRetryQR;
    this.btnSendQR = btnSendQR;
    this.lyButtons = lyButtons;
    this.qrSucessAnimation = qrSucessAnimation;
    this.rlGlobalLayout = rlGlobalLayout;
    this.rlScanContent = rlScanContent;
    this.shadowtoolbar = shadowtoolbar;
    this.tbQrScanner = tbQrScanner;
    this.tvQResult = tvQResult;
  }

  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component; the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<QreaderLayoutBinding>inflateInternal(inflater, R.layout.qreader_layout, null, false, component);
  }

  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot set to true adds the
    // inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QreaderLayoutBinding>inflateInternal(inflater, R.layout.qreader_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that is already inflated from qreader_layout instead of inflating a new one.
   */
  public static QreaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QreaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of qreader_layout, since ViewDataBinding.bind
    // chooses the binding class from that layout id.
    return (QreaderLayoutBinding)ViewDataBinding.bind(component, view, R.layout.qreader_layout);
  }
}
