/*
 * Gives typed, non-null access to the views of the settings_profile_activity layout and static
 * ways to obtain that binding. The inflate overloads create the view tree, and bind attaches to
 * one that already exists. Both go through the data binding library, which constructs a concrete
 * subclass that passes the located views to the constructor here. The short overloads supply
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class SettingsProfileActivityBinding extends ViewDataBinding
{
    @NonNull
    public final AppBarLayout appBarProfile;
    /**
     * Both dividers are typed as plain View, so callers get only the base View API on them.
     */
    @NonNull
    public final View divProfileName;
    @NonNull
    public final View divProfileRol;
    @NonNull
    public final AppCompatImageView imgProfile;
    /**
     * The scrolling container of the profile screen, exposed as NestedScrollView so callers can
     * use its scroll methods.
     */
    @NonNull
    public final NestedScrollView nvProfileActivity;
    @NonNull
    public final RelativeLayout rlProfileHeader;
    @NonNull
    public final RelativeLayout rlProfileImages;
    @NonNull
    public final Toolbar tbProfile;
    @NonNull
    public final AppCompatTextView txtProfileName;
    @NonNull
    public final AppCompatTextView txtProfileNameTitle;
    @NonNull
    public final AppCompatTextView txtProfileRol;
    @NonNull
    public final AppCompatTextView txtProfileRoleTitle;

    /**
     * Stores each view handed over by the subclass. Every field is final, so the binding cannot be
     * repointed to another view tree. Several parameters share the AppCompatTextView or
     * RelativeLayout type, so the caller's argument order alone decides which view each field
     * gets.
     */
    public SettingsProfileActivityBinding(Object _bindingComponent, View _root,
        AppBarLayout appBarProfile, View divProfileName, View divProfileRol, AppCompatImageView imgProfile,
        NestedScrollView nvProfileActivity, RelativeLayout rlProfileHeader,
        RelativeLayout rlProfileImages, Toolbar tbProfile, AppCompatTextView txtProfileName,
        AppCompatTextView txtProfileNameTitle, AppCompatTextView txtProfileRol,
        AppCompatTextView txtProfileRoleTitle) {
        // Zero observed local fields, matching the subclass's onFieldChange that always returns
        // false.
        super(_bindingComponent, _root, 0);
        this.appBarProfile = appBarProfile;
        this.divProfileName = divProfileName;
        this.divProfileRol = divProfileRol;
        this.imgProfile = imgProfile;
        this.nvProfileActivity = nvProfileActivity;
        this.rlProfileHeader = rlProfileHeader;
        this.rlProfileImages = rlProfileImages;
        this.tbProfile = tbProfile;
        this.txtProfileName = txtProfileName;
        this.txtProfileNameTitle = txtProfileNameTitle;
        this.txtProfileRol = txtProfileRol;
        this.txtProfileRoleTitle = txtProfileRoleTitle;
    }

    /**
     * No parent is given, so the result is a detached tree that the caller must attach, for
     * example with setContentView.
     */
    @NonNull
    public static SettingsProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If root is null, attachToRoot has no effect. If true, the inflated tree is added to root.
     */
    @NonNull
    public static SettingsProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.settings_profile_activity and returns its binding through
        // inflateInternal's generic return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_profile_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SettingsProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_profile_activity, null, false, component);
    }

    /**
     * Wraps a view that was inflated from settings_profile_activity.
     */
    public static SettingsProfileActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class the library builds, so a view from another
        // layout will not produce a matching binding.
        return (SettingsProfileActivityBinding) ViewDataBinding.bind(component, view, R.layout.settings_profile_activity);
    }
}
