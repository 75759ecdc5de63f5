/*
 * Declares typed, final references to forty-three views of the settings screen layout and the
 * static entry points that produce a binding for it. The inflate overloads build a fresh view tree
 * from R.layout.settings_activity through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a tree that already exists. Each non-deprecated form only supplies DataBindingUtil's
 * default component and forwards to its deprecated twin. SettingsActivityBindingImpl subclasses
 * this class and, in its constructor, resolves each view and passes it here in parameter order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The AppCompatImageView fields run from here through ivSyncProfile, seventeen in all, in the
   * same order as the constructor's parameters.
   */
  @NonNull
  public final AppCompatImageView icEditAccessibility;

  @NonNull
  public final AppCompatImageView icEditDarkMode;

  @NonNull
  public final AppCompatImageView icEditFingerprint;

  @NonNull
  public final AppCompatImageView icEditSubscribe;

  @NonNull
  public final AppCompatImageView icEtEditPersonalData;

  @NonNull
  public final AppCompatImageView icLangs;

  @NonNull
  public final AppCompatImageView icLogout;

  @NonNull
  public final AppCompatImageView icPrivacy;

  @NonNull
  public final AppCompatImageView itemAccessibilityMoreIcon;

  @NonNull
  public final AppCompatImageView itemDarkModeMoreIcon;

  @NonNull
  public final AppCompatImageView itemLoginSettingsMoreIcon;

  @NonNull
  public final AppCompatImageView itemPrivacyMoreIcon;

  @NonNull
  public final AppCompatImageView itemUserSubsMoreIcon;

  @NonNull
  public final AppCompatImageView itemflEtEditPersonalDataNextIcon;

  @NonNull
  public final AppCompatImageView itemflLangsNextIcon;

  @NonNull
  public final AppCompatImageView ivGoSyncIcon;

  @NonNull
  public final AppCompatImageView ivSyncProfile;

  /**
   * There are three LinearLayout fields, and rlCloseSession is one of them even though it shares
   * the rl prefix of the RelativeLayout fields.
   */
  @NonNull
  public final LinearLayout lyCloseControls;

  @NonNull
  public final LinearLayout lyRevealSettings;

  @NonNull
  public final LinearLayout rlCloseSession;

  /**
   * This begins ten RelativeLayout fields, ending at rlSyncProfile.
   */
  @NonNull
  public final RelativeLayout rlContainerSettings;

  @NonNull
  public final RelativeLayout rlEditPerfiLDarkMode;

  @NonNull
  public final RelativeLayout rlEditPerfilAccessibility;

  @NonNull
  public final RelativeLayout rlEditPerfilFingerprint;

  @NonNull
  public final RelativeLayout rlEditPerfilLangs;

  @NonNull
  public final RelativeLayout rlEditPerfilPrivacy;

  @NonNull
  public final RelativeLayout rlEditPerfilSubscribe;

  @NonNull
  public final RelativeLayout rlEtEditPersonalData;

  @NonNull
  public final RelativeLayout rlPublicContainer;

  @NonNull
  public final RelativeLayout rlSyncProfile;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so a cast
   * from a platform Toolbar view would fail.
   */
  @NonNull
  public final Toolbar tbToolbar;

  /**
   * This begins eleven AppCompatTextView fields that close the list, ending with txtVersionCode.
   */
  @NonNull
  public final AppCompatTextView txtAccessibility;

  @NonNull
  public final AppCompatTextView txtEtEditPersonalData;

  @NonNull
  public final AppCompatTextView txtLang;

  @NonNull
  public final AppCompatTextView txtLoginDarkMode;

  @NonNull
  public final AppCompatTextView txtLoginSettings;

  @NonNull
  public final AppCompatTextView txtLogout;

  @NonNull
  public final AppCompatTextView txtPrivacy;

  @NonNull
  public final AppCompatTextView txtSelectedLang;

  @NonNull
  public final AppCompatTextView txtSubscribeSettings;

  @NonNull
  public final AppCompatTextView txtSyncProfile;

  @NonNull
  public final AppCompatTextView txtVersionCode;

  /**
   * Parameters come in the same order as the fields are declared, and a caller must pass views in
   * exactly this order. Two same-typed arguments swapped would still compile but store each view
   * in the other's field.
   */
  public SettingsActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, AppCompatImageView icEditAccessibility,
      AppCompatImageView icEditDarkMode, AppCompatImageView icEditFingerprint,
      AppCompatImageView icEditSubscribe, AppCompatImageView icEtEditPersonalData,
      AppCompatImageView icLangs, AppCompatImageView icLogout, AppCompatImageView icPrivacy,
      AppCompatImageView itemAccessibilityMoreIcon, AppCompatImageView itemDarkModeMoreIcon,
      AppCompatImageView itemLoginSettingsMoreIcon, AppCompatImageView itemPrivacyMoreIcon,
      AppCompatImageView itemUserSubsMoreIcon, AppCompatImageView itemflEtEditPersonalDataNextIcon,
      AppCompatImageView itemflLangsNextIcon, AppCompatImageView ivGoSyncIcon,
      AppCompatImageView ivSyncProfile, LinearLayout lyCloseControls, LinearLayout lyRevealSettings,
      LinearLayout rlCloseSession, RelativeLayout rlContainerSettings,
      RelativeLayout rlEditPerfiLDarkMode, RelativeLayout rlEditPerfilAccessibility,
      RelativeLayout rlEditPerfilFingerprint, RelativeLayout rlEditPerfilLangs,
      RelativeLayout rlEditPerfilPrivacy, RelativeLayout rlEditPerfilSubscribe,
      RelativeLayout rlEtEditPersonalData, RelativeLayout rlPublicContainer,
      RelativeLayout rlSyncProfile, Toolbar tbToolbar, AppCompatTextView txtAccessibility,
      AppCompatTextView txtEtEditPersonalData, AppCompatTextView txtLang,
      AppCompatTextView txtLoginDarkMode, AppCompatTextView txtLoginSettings,
      AppCompatTextView txtLogout, AppCompatTextView txtPrivacy, AppCompatTextView txtSelectedLang,
      AppCompatTextView txtSubscribeSettings, AppCompatTextView txtSyncProfile,
      AppCompatTextView txtVersionCode) {
    // The trailing 0 is the number of observable local fields, since this binding watches no data
    // objects.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.icEditAccessibility = icEditAccessibility;
    this.icEditDarkMode = icEditDarkMode;
    this.icEditFingerprint = icEditFingerprint;
    this.icEditSubscribe = icEditSubscribe;
    this.icEtEditPersonalData = icEtEditPersonalData;
    this.icLangs = icLangs;
    this.icLogout = icLogout;
    this.icPrivacy = icPrivacy;
    this.itemAccessibilityMoreIcon = itemAccessibilityMoreIcon;
    this.itemDarkModeMoreIcon = itemDarkModeMoreIcon;
    this.itemLoginSettingsMoreIcon = itemLoginSettingsMoreIcon;
    this.itemPrivacyMoreIcon = itemPrivacyMoreIcon;
    this.itemUserSubsMoreIcon = itemUserSubsMoreIcon;
    this.itemflEtEditPersonalDataNextIcon = itemflEtEditPersonalDataNextIcon;
    this.itemflLangsNextIcon = itemflLangsNextIcon;
    this.ivGoSyncIcon = ivGoSyncIcon;
    this.ivSyncProfile = ivSyncProfile;
    this.lyCloseControls = lyCloseControls;
    this.lyRevealSettings = lyRevealSettings;
    this.rlCloseSession = rlCloseSession;
    this.rlContainerSettings = rlContainerSettings;
    this.rlEditPerfiLDarkMode = rlEditPerfiLDarkMode;
    this.rlEditPerfilAccessibility = rlEditPerfilAccessibility;
    this.rlEditPerfilFingerprint = rlEditPerfilFingerprint;
    this.rlEditPerfilLangs = rlEditPerfilLangs;
    this.rlEditPerfilPrivacy = rlEditPerfilPrivacy;
    this.rlEditPerfilSubscribe = rlEditPerfilSubscribe;
    this.rlEtEditPersonalData = rlEtEditPersonalData;
    this.rlPublicContainer = rlPublicContainer;
    this.rlSyncProfile = rlSyncProfile;
    this.tbToolbar = tbToolbar;
    this.txtAccessibility = txtAccessibility;
    this.txtEtEditPersonalData = txtEtEditPersonalData;
    this.txtLang = txtLang;
    this.txtLoginDarkMode = txtLoginDarkMode;
    this.txtLoginSettings = txtLoginSettings;
    this.txtLogout = txtLogout;
    this.txtPrivacy = txtPrivacy;
    this.txtSelectedLang = txtSelectedLang;
    this.txtSubscribeSettings = txtSubscribeSettings;
    this.txtSyncProfile = txtSyncProfile;
    this.txtVersionCode = txtVersionCode;
  }

  /**
   * Inflates under an optional parent. With attachToRoot true the new tree is added to root, and
   * with a null root nothing is attached and the flag has no effect.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so both overloads share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the binding class
    // tied to this layout id. The result is returned as this type.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, by forwarding to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached, and the layout parameters on
    // the XML root are not applied until it is added to a parent.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  /**
   * For a view already inflated from settings_activity. Uses the default component, like the
   * inflate overloads.
   */
  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast relies
    // on that class being a SettingsActivityBinding.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
