/*
 * Exposes the profile photo, user name and user role views of home_bar_profile, plus the static
 * ways to build the binding. All inflate overloads funnel into the four-argument form, which
 * passes the layout to ViewDataBinding.inflateInternal. The bind method attaches a binding to a
 * tree that is already inflated. Callers fill the views directly, since the binding has no
 * variables.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Data binding of home_bar_profile (no variables).
 */
public abstract class HomeBarProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivUserProfilePhoto;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserRole;

    /**
     * Assigns the three views once; they are final and marked non-null for the binding's lifetime.
     */
    protected HomeBarProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView ivUserProfilePhoto, androidx.appcompat.widget.AppCompatTextView tvUserName, androidx.appcompat.widget.AppCompatTextView tvUserRole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserProfilePhoto = ivUserProfilePhoto;
        this.tvUserName = tvUserName;
        this.tvUserRole = tvUserRole;
    }

    @NonNull
    public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<HomeBarProfileBinding>inflateInternal(inflater, R.layout.home_bar_profile, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to be the root of a home_bar_profile tree; the result is cast to this
     * type.
     */
    public static HomeBarProfileBinding bind(@NonNull View view) {
        return (HomeBarProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_bar_profile);
    }
}
