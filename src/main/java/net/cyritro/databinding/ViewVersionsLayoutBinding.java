/*
 * Offers the ways to inflate or bind view_versions_layout, a layout with no id'd views, so the
 * binding exposes only its root. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.view_versions_layout, and bind goes through ViewDataBinding.bind with the default
 * component.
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
 * Data binding of view_versions_layout (no variables).
 */
public abstract class ViewVersionsLayoutBinding extends ViewDataBinding {
    /**
     * Protected, with no view parameters, because no child view of this layout is exposed.
     */
    protected ViewVersionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewVersionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVersionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVersionsLayoutBinding>inflateInternal(inflater, R.layout.view_versions_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVersionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewVersionsLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating anew; the result is cast to
        // this type.
        return (ViewVersionsLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_versions_layout);
    }
}
