/*
 * Exposes the views of the social_fragment layout as typed final fields and provides static
 * inflate and bind factories. Overloads without a component forward to deprecated variants with
 * DataBindingUtil's default component. Those variants call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout resource, so the library returns the concrete subclass. The
 * constructor only assigns the views passed in; resolving which view goes where is the subclass's
 * job.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * Abstract, so instances come only from the factories; fields are final and set once in the
 * constructor.
 */
public abstract class SocialFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout flSocialContainer;

    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final RecyclerView rvSocialItems;

    @NonNull
    public final Toolbar tbToolbar;

    public SocialFragmentBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
            FrameLayout flSocialContainer, NotFoundRelativeLayout rlNotFoundLayout, RecyclerView rvSocialItems,
            Toolbar tbToolbar) {
        // Zero observable fields are declared, so no field listeners are registered for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.flSocialContainer = flSocialContainer;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rvSocialItems = rvSocialItems;
        this.tbToolbar = tbToolbar;
    }

    @NonNull
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component set on DataBindingUtil, which may be null when none
        // was configured.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment, null, false, component);
    }

    @NonNull
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and only fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout resource id tells inflateInternal which binding class to build for the
        // inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment, root, attachToRoot, component);
    }

    public static SocialFragmentBinding bind(@NonNull View view) {
        // bind is not annotated @NonNull, unlike inflate, so callers should not assume a non-null
        // result from the annotation alone.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id matching social_fragment.
        return (SocialFragmentBinding)ViewDataBinding.bind(component, view, R.layout.social_fragment);
    }
}
