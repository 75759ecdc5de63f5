/*
 * Gives typed access to the views of the fragment_nav_list layout. These are a collapsing app bar
 * with its toolbar, a header image with an overlay view, a curved image, a RecyclerView of items,
 * a NotFoundRelativeLayout and a CoordinatorLayout. Instances come from inflating that layout or
 * from wrapping an inflated view. Overloads with no component pass DataBindingUtil's default
 * component to the overload that takes one, which hands R.layout.fragment_nav_list to
 * ViewDataBinding. Each field is final and set once in the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class FragmentNavListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgCurvedNavList;

    @NonNull
    public final AppBarLayout navListAppBar;

    @NonNull
    public final CollapsingToolbarLayout navListCollapsingToolbar;

    @NonNull
    public final CoordinatorLayout navListFragment;

    @NonNull
    public final AppCompatImageView navListImgHeader;

    @NonNull
    public final Toolbar navListToolbar;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View overlayHeaderView;

    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final RecyclerView rvNavListItems;

    /**
     * A subclass supplies the views in this parameter order; reordering parameters means
     * reordering what it passes.
     */
    public FragmentNavListBinding(Object _bindingComponent, View _root,
        AppCompatImageView imgCurvedNavList, AppBarLayout navListAppBar,
        CollapsingToolbarLayout navListCollapsingToolbar, CoordinatorLayout navListFragment,
        AppCompatImageView navListImgHeader, Toolbar navListToolbar, View overlayHeaderView,
        NotFoundRelativeLayout rlNotFoundLayout, RecyclerView rvNavListItems) {
        // 0 observable local fields: nothing in the layout is data-bound.
        super(_bindingComponent, _root, 0);
        this.imgCurvedNavList = imgCurvedNavList;
        this.navListAppBar = navListAppBar;
        this.navListCollapsingToolbar = navListCollapsingToolbar;
        this.navListFragment = navListFragment;
        this.navListImgHeader = navListImgHeader;
        this.navListToolbar = navListToolbar;
        this.overlayHeaderView = overlayHeaderView;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rvNavListItems = rvNavListItems;
    }

    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater, a non-null root with attachToRoot false only supplies layout params
        // and does not receive the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nav_list, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so XML layout params stay unresolved until the root is added to
        // a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nav_list, null, false, component);
    }

    public static FragmentNavListBinding bind(@NonNull View view) {
        // Fills in the default component so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNavListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is built, so the cast only holds for views inflated
        // from fragment_nav_list.
        return (FragmentNavListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_nav_list);
    }
}
