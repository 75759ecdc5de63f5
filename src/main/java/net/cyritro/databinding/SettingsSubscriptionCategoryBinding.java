/*
 * Binds the three views of the settings_subscription_category layout, a container, a switch and
 * its text, to typed fields. Static inflate methods create that layout and return its binding, and
 * bind wraps an already inflated one, all through the data binding library. The short overloads
 * pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SettingsSubscriptionCategoryBinding extends ViewDataBinding
{
    @NonNull
    public final RelativeLayout notificationsContainer;
    @NonNull
    public final SwitchCompat switchCategorySubscribe;
    @NonNull
    public final AppCompatTextView txtSwitchCategorySubscribe;

    /**
     * The order of switchCategorySubscribe before txtSwitchCategorySubscribe must match the
     * subclass call, which passes slot 3 before slot 2.
     */
    public SettingsSubscriptionCategoryBinding(Object _bindingComponent, View _root,
        RelativeLayout notificationsContainer, SwitchCompat switchCategorySubscribe,
        AppCompatTextView txtSwitchCategorySubscribe) {
        // The 0 means no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.notificationsContainer = notificationsContainer;
        this.switchCategorySubscribe = switchCategorySubscribe;
        this.txtSwitchCategorySubscribe = txtSwitchCategorySubscribe;
    }

    @NonNull
    public static SettingsSubscriptionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root, the layout params come from that parent. attachToRoot decides whether
     * the tree is also added to it.
     */
    @NonNull
    public static SettingsSubscriptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsSubscriptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.settings_subscription_category through inflateInternal and returns its
        // binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_subscription_category, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SettingsSubscriptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_subscription_category, null, false, component);
    }

    /**
     * For a view already inflated from settings_subscription_category.
     */
    public static SettingsSubscriptionCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsSubscriptionCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library builds for the view.
        return (SettingsSubscriptionCategoryBinding) ViewDataBinding.bind(component, view, R.layout.settings_subscription_category);
    }
}
