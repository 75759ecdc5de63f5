/*
 * Exposes the views of the settings_user_subscriptions_activity layout as typed final fields, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. The twins hand the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding. The
 * constructor only stores the views it is given, so the subclass that resolves them decides which
 * view ends up in which field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * Abstract, so callers get instances only through the factories, which return the concrete
 * subclass chosen by the library for this layout.
 */
public abstract class SettingsUserSubscriptionsActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout llUniversitySub;

    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final RelativeLayout rlUniversitySub;

    @NonNull
    public final RecyclerView rvCategoriesItems;

    @NonNull
    public final SwitchCompat switchCategorySubscribe;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final AppCompatTextView txtSwitchUnivCategorySubscribe;

    @NonNull
    public final AppCompatTextView txtTitleSubscribe;

    public SettingsUserSubscriptionsActivityBinding(Object _bindingComponent, View _root,
            AppBarLayout appBar, LinearLayout llUniversitySub, NotFoundRelativeLayout rlNotFoundLayout,
            RelativeLayout rlUniversitySub, RecyclerView rvCategoriesItems, SwitchCompat switchCategorySubscribe,
            Toolbar tbToolbar, AppCompatTextView txtSwitchUnivCategorySubscribe,
            AppCompatTextView txtTitleSubscribe) {
        // The 0 is the number of observable fields the binding tracks, so no change listeners are
        // registered and the subclass's onFieldChange has nothing to handle.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.llUniversitySub = llUniversitySub;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rlUniversitySub = rlUniversitySub;
        this.rvCategoriesItems = rvCategoriesItems;
        this.switchCategorySubscribe = switchCategorySubscribe;
        this.tbToolbar = tbToolbar;
        this.txtSwitchUnivCategorySubscribe = txtSwitchUnivCategorySubscribe;
        this.txtTitleSubscribe = txtTitleSubscribe;
    }

    @NonNull
    public static SettingsUserSubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component comes from DataBindingUtil, so callers that never set one behave
        // the same as passing null explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsUserSubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is inflated detached and gets no
        // layout params from any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_user_subscriptions_activity, null, false, component);
    }

    @NonNull
    public static SettingsUserSubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same default-component forwarding as the single-argument inflate, but it keeps the
        // caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsUserSubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, the inflated view takes its layout params from it; whether it is
        // also added depends on attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_user_subscriptions_activity, root, attachToRoot, component);
    }

    public static SettingsUserSubscriptionsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsUserSubscriptionsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout resource, which is passed along
        // so the library can pick the matching binding class.
        return (SettingsUserSubscriptionsActivityBinding)ViewDataBinding.bind(component, view, R.layout.settings_user_subscriptions_activity);
    }
}
