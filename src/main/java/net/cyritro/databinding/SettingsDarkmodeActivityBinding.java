/*
 * Holds typed references to the views of the settings_darkmode_activity layout as final public
 * fields: the app bar, the toolbar, two RelativeLayout panels with their title, subtitle and
 * switch views, an outer RelativeLayout and a separator. An instance comes from an inflate
 * overload, which inflates the layout, or from bind, which attaches to a view tree that is already
 * inflated. Both paths end in the ViewDataBinding helpers, whose result is cast back to this type.
 * Each field is set once in the constructor, so a holder stays tied to the view tree it was built
 * from.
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

public abstract class SettingsDarkmodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout lyAutoDarkPannel;

  @NonNull
  public final RelativeLayout lyManualDarkPannel;

  @NonNull
  public final RelativeLayout rlDarkMode;

  @NonNull
  public final SwitchCompat switchAutoDark;

  @NonNull
  public final SwitchCompat switchManualDark;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView txtSwitchDarkAutoSubTitle;

  @NonNull
  public final AppCompatTextView txtSwitchDarkAutoTitle;

  @NonNull
  public final AppCompatTextView txtSwitchManualSubTitle;

  @NonNull
  public final AppCompatTextView txtSwitchManualTitle;

  @NonNull
  public final View vSeparator;

  /**
   * The trailing 0 tells the base class that no observable local fields are tracked. Each view
   * argument is stored exactly as given, so a subclass must pass the views in this parameter
   * order, which is not the order of their slots in the mapped layout.
   */
  public SettingsDarkmodeActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, RelativeLayout lyAutoDarkPannel, RelativeLayout lyManualDarkPannel,
      RelativeLayout rlDarkMode, SwitchCompat switchAutoDark, SwitchCompat switchManualDark,
      Toolbar tbToolbar, AppCompatTextView txtSwitchDarkAutoSubTitle,
      AppCompatTextView txtSwitchDarkAutoTitle, AppCompatTextView txtSwitchManualSubTitle,
      AppCompatTextView txtSwitchManualTitle, View vSeparator) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.lyAutoDarkPannel = lyAutoDarkPannel;
    this.lyManualDarkPannel = lyManualDarkPannel;
    this.rlDarkMode = rlDarkMode;
    this.switchAutoDark = switchAutoDark;
    this.switchManualDark = switchManualDark;
    this.tbToolbar = tbToolbar;
    this.txtSwitchDarkAutoSubTitle = txtSwitchDarkAutoSubTitle;
    this.txtSwitchDarkAutoTitle = txtSwitchDarkAutoTitle;
    this.txtSwitchManualSubTitle = txtSwitchManualSubTitle;
    this.txtSwitchManualTitle = txtSwitchManualTitle;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static SettingsDarkmodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the process-wide default binding component from DataBindingUtil, so callers never
    // have to pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsDarkmodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the new tree is detached and gets no
    // layout params from a parent; the caller must add getRoot() to a window or container.
    return (SettingsDarkmodeActivityBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_darkmode_activity, null, false, bindingComponent);
  }

  @NonNull
  public static SettingsDarkmodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsDarkmodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing root while attachToRoot is false still lets the inflater derive layout params from
    // that parent without adding the tree to it; with attachToRoot true, the tree is also added to
    // root.
    return (SettingsDarkmodeActivityBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_darkmode_activity, root, attachToRoot, bindingComponent);
  }

  public static SettingsDarkmodeActivityBinding bind(@NonNull View view) {
    // Attaches to a view hierarchy that was already inflated from settings_darkmode_activity,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsDarkmodeActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for view under this layout's id and casts the result to this type.
    return (SettingsDarkmodeActivityBinding)ViewDataBinding.bind(bindingComponent, view, net.cyritro.R.layout.settings_darkmode_activity);
  }
}
