/*
 * Exposes the views of the settings_privacy_activity layout as typed, non-null fields and offers
 * static entry points that produce such a binding. The inflate overloads inflate the layout fresh,
 * while bind wraps a view tree that already exists. Both hand off to the data binding library,
 * which builds a concrete subclass that finds each view and passes it in through the constructor.
 * Overloads without a component argument fill in DataBindingUtil's default component, so callers
 * normally need only an inflater or a view.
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

import net.cyritro.R;

/**
 * Callers depend only on this field set. The concrete instance comes from a subclass such as
 * SettingsPrivacyActivityBindingImpl, which maps each view to its field.
 */
public abstract class SettingsPrivacyActivityBinding extends ViewDataBinding
{
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout rlCommercial;
    @NonNull
    public final RelativeLayout rlCommercialSwitch;
    @NonNull
    public final RelativeLayout rlPrivacy;
    @NonNull
    public final RelativeLayout rlPromoPrivContent;
    @NonNull
    public final RelativeLayout rlPromosSettings;
    @NonNull
    public final RelativeLayout rlQr;
    @NonNull
    public final RelativeLayout rlQrSwitch;
    @NonNull
    public final SwitchCompat switchCommercial;
    @NonNull
    public final SwitchCompat switchPrivacy;
    @NonNull
    public final SwitchCompat switchQR;
    @NonNull
    public final Toolbar tbToolbar;
    @NonNull
    public final AppCompatTextView txtSwitchCommercial;
    @NonNull
    public final AppCompatTextView txtSwitchCommercialTitle;
    @NonNull
    public final AppCompatTextView txtSwitchPrivacy;
    @NonNull
    public final AppCompatTextView txtSwitchPrivacyTitle;
    @NonNull
    public final AppCompatTextView txtSwitchQr;
    @NonNull
    public final AppCompatTextView txtSwitchQrTitle;
    @NonNull
    public final AppCompatTextView txtViewPolicyLoginLegalInfo;
    @NonNull
    public final AppCompatTextView txtViewPolicyLoginPrivacyInfo;
    @NonNull
    public final AppCompatTextView txtViewPrivacyPromotionsInfo;

    /**
     * Receives every view already located by the subclass and stores each one once. The fields are
     * final, so a binding stays tied to the one view tree it was built from. Argument order must
     * match the subclass call exactly: many parameters share a type, so a swapped RelativeLayout
     * or AppCompatTextView would still compile but point a field at the wrong view.
     */
    public SettingsPrivacyActivityBinding(Object _bindingComponent, View _root,
        AppBarLayout appBar, RelativeLayout rlCommercial, RelativeLayout rlCommercialSwitch,
        RelativeLayout rlPrivacy, RelativeLayout rlPromoPrivContent, RelativeLayout rlPromosSettings,
        RelativeLayout rlQr, RelativeLayout rlQrSwitch, SwitchCompat switchCommercial,
        SwitchCompat switchPrivacy, SwitchCompat switchQR, Toolbar tbToolbar,
        AppCompatTextView txtSwitchCommercial, AppCompatTextView txtSwitchCommercialTitle,
        AppCompatTextView txtSwitchPrivacy, AppCompatTextView txtSwitchPrivacyTitle,
        AppCompatTextView txtSwitchQr, AppCompatTextView txtSwitchQrTitle,
        AppCompatTextView txtViewPolicyLoginLegalInfo,
        AppCompatTextView txtViewPolicyLoginPrivacyInfo,
        AppCompatTextView txtViewPrivacyPromotionsInfo) {
        // The trailing 0 tells ViewDataBinding that this binding observes no local fields, which
        // matches the subclass's onFieldChange always returning false.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.rlCommercial = rlCommercial;
        this.rlCommercialSwitch = rlCommercialSwitch;
        this.rlPrivacy = rlPrivacy;
        this.rlPromoPrivContent = rlPromoPrivContent;
        this.rlPromosSettings = rlPromosSettings;
        this.rlQr = rlQr;
        this.rlQrSwitch = rlQrSwitch;
        this.switchCommercial = switchCommercial;
        this.switchPrivacy = switchPrivacy;
        this.switchQR = switchQR;
        this.tbToolbar = tbToolbar;
        this.txtSwitchCommercial = txtSwitchCommercial;
        this.txtSwitchCommercialTitle = txtSwitchCommercialTitle;
        this.txtSwitchPrivacy = txtSwitchPrivacy;
        this.txtSwitchPrivacyTitle = txtSwitchPrivacyTitle;
        this.txtSwitchQr = txtSwitchQr;
        this.txtSwitchQrTitle = txtSwitchQrTitle;
        this.txtViewPolicyLoginLegalInfo = txtViewPolicyLoginLegalInfo;
        this.txtViewPolicyLoginPrivacyInfo = txtViewPolicyLoginPrivacyInfo;
        this.txtViewPrivacyPromotionsInfo = txtViewPrivacyPromotionsInfo;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument form when the parent is known.
     */
    @NonNull
    public static SettingsPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. With a null root,
     * attachToRoot has no effect.
     */
    @NonNull
    public static SettingsPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.settings_privacy_activity and returns its binding,
        // typed to this class by the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_privacy_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SettingsPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_privacy_activity, null, false, component);
    }

    /**
     * For a view already inflated from this layout, for example an activity's content view.
     */
    public static SettingsPrivacyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsPrivacyActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view, so the view
        // must come from settings_privacy_activity for the casts in the subclass to hold.
        return (SettingsPrivacyActivityBinding) ViewDataBinding.bind(component, view, R.layout.settings_privacy_activity);
    }
}
