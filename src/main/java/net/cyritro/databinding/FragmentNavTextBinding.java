/*
 * Declares the nine view fields of the nav text fragment layout and the static factories that
 * produce a bound instance. The inflate overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated variants. Those variants call inflateInternal on
 * R.layout.fragment_nav_text. The bind overloads likewise forward to ViewDataBinding.bind for that
 * layout and cast the result. Every field is final and set once in the constructor, so a subclass
 * must supply all nine views when it is built.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Abstract, so a concrete subclass can map the views from the tree and run the rebind cycle.
 * Callers normally reach it through inflate or bind.
 */
public abstract class FragmentNavTextBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarNavText;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout colBarNavText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNavText;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout navTextFragment;
    @NonNull
    public final android.view.View overlayHeaderView;
    @NonNull
    public final net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabNavText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbNavText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpNavText;
    public FragmentNavTextBinding(Object _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout appBarNavText
        , com.google.android.material.appbar.CollapsingToolbarLayout colBarNavText
        , androidx.appcompat.widget.AppCompatImageView ivNavText
        , androidx.coordinatorlayout.widget.CoordinatorLayout navTextFragment
        , android.view.View overlayHeaderView
        , net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout
        , com.google.android.material.tabs.TabLayout tabNavText
        , androidx.appcompat.widget.Toolbar tbNavText
        , androidx.viewpager2.widget.ViewPager2 vpNavText
    ) {
        // The 0 is the count of observable local fields. None are tracked, so no change listeners
        // are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.appBarNavText = appBarNavText;
        this.colBarNavText = colBarNavText;
        this.ivNavText = ivNavText;
        this.navTextFragment = navTextFragment;
        this.overlayHeaderView = overlayHeaderView;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.tabNavText = tabNavText;
        this.tbNavText = tbNavText;
        this.vpNavText = vpNavText;
    }

    @NonNull
    public static net.cyritro.databinding.FragmentNavTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which DataBindingUtil.setDefaultComponent may have set for
        // the whole app.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentNavTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated root view its layout params. The view is added to
        // root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nav_text, root, attachToRoot, component);
    }

    @NonNull
    public static net.cyritro.databinding.FragmentNavTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout_* attributes on the XML root are not applied
        // until the view is added to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentNavTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same layout id as the other overloads, so every inflate path yields the same view set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nav_text, null, false, component);
    }



    public static net.cyritro.databinding.FragmentNavTextBinding bind(@NonNull android.view.View view) {
        // Binds a view tree already inflated from R.layout.fragment_nav_text, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static net.cyritro.databinding.FragmentNavTextBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to a binding of this class. A view from another
        // layout gives a different binding or a failed cast.
        return (net.cyritro.databinding.FragmentNavTextBinding)ViewDataBinding.bind(component, view, R.layout.fragment_nav_text);
    }
}
