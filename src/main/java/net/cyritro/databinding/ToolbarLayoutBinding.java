/*
 * Exposes two views of the toolbar_layout layout as non-null fields: the app bar and the toolbar
 * inside it. An instance comes from inflating the layout through an inflate overload or from
 * binding an already inflated view. The plain overloads add the default binding component and
 * forward to the deprecated ones, which hand the layout id to the data binding library. A subclass
 * looks up the two views and gives them to the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar tbToolbar;

    /**
     * Expects the app bar first and the toolbar second, matching the field order.
     */
    public ToolbarLayoutBinding(Object _bindingComponent, View _root,
        AppBarLayout appBar, Toolbar tbToolbar) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.tbToolbar = tbToolbar;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, bindingComponent);
    }

    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for the view is of another
        // type.
        return (ToolbarLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.toolbar_layout);
    }
}
