/*
 * Binding for info_widget_not_found_layout that exposes no views and no variables, only the root
 * through the base class. Its inflate overloads chain into the four-argument form, which calls
 * ViewDataBinding.inflateInternal with this layout. The bind method wraps a tree already inflated
 * from it.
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
 * Data binding of info_widget_not_found_layout (no variables).
 */
public abstract class InfoWidgetNotFoundLayoutBinding extends ViewDataBinding {
    /**
     * Has no view fields to assign, so only the base state is set up.
     */
    protected InfoWidgetNotFoundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default DataBindingComponent and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoWidgetNotFoundLayoutBinding>inflateInternal(inflater, R.layout.info_widget_not_found_layout, root, attachToRoot, component);
    }

    @NonNull
    public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWidgetNotFoundLayoutBinding bind(@NonNull View view) {
        // The view must be a root inflated from info_widget_not_found_layout.
        return (InfoWidgetNotFoundLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.info_widget_not_found_layout);
    }
}
