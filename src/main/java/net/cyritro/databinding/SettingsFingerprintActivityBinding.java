/*
 * Holds typed references to the settings_fingerprint_activity views: the app bar, the toolbar, a
 * RelativeLayout, a switch and two text views. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which attaches to a view tree that is already inflated. Both
 * paths go through ViewDataBinding and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsFingerprintActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout rlEditFingerprint;

  @NonNull
  public final SwitchCompat switchFingerprint;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView txtSwitchFingerprint;

  @NonNull
  public final AppCompatTextView txtSwitchPrivacyTitle;

  /**
   * Passes 0 as the count of observed local fields and stores each view as given. A subclass must
   * supply the views in this parameter order.
   */
  public SettingsFingerprintActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, RelativeLayout rlEditFingerprint,
      SwitchCompat switchFingerprint, Toolbar tbToolbar, AppCompatTextView txtSwitchFingerprint,
      AppCompatTextView txtSwitchPrivacyTitle) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.rlEditFingerprint = rlEditFingerprint;
    this.switchFingerprint = switchFingerprint;
    this.tbToolbar = tbToolbar;
    this.txtSwitchFingerprint = txtSwitchFingerprint;
    this.txtSwitchPrivacyTitle = txtSwitchPrivacyTitle;
  }

  @NonNull
  public static SettingsFingerprintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFingerprintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must place getRoot()
    // in a window or container.
    return (SettingsFingerprintActivityBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_fingerprint_activity, null, false, bindingComponent);
  }

  @NonNull
  public static SettingsFingerprintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFingerprintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params; attachToRoot decides whether the tree is also added
    // to it.
    return (SettingsFingerprintActivityBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_fingerprint_activity, root, attachToRoot, bindingComponent);
  }

  public static SettingsFingerprintActivityBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from settings_fingerprint_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFingerprintActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for view under this layout's id and casts it to this type.
    return (SettingsFingerprintActivityBinding)ViewDataBinding.bind(bindingComponent, view, net.cyritro.R.layout.settings_fingerprint_activity);
  }
}
