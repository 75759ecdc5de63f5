/*
 * Holds two RelativeLayouts of info_not_found_layout, named rlNoConnection and rlNoData, plus the
 * static factory methods. The inflate overloads chain into the four-argument form that calls
 * ViewDataBinding.inflateInternal with this layout, and bind wraps an existing tree. Which panel
 * shows is left to callers, since there are no variables.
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
 * Data binding of info_not_found_layout (no variables).
 */
public abstract class InfoNotFoundLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlNoConnection;

    @NonNull
    public final android.widget.RelativeLayout rlNoData;

    /**
     * Stores the two panels passed up from the subclass after the tree is mapped.
     */
    protected InfoNotFoundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlNoConnection, android.widget.RelativeLayout rlNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlNoConnection = rlNoConnection;
        this.rlNoData = rlNoData;
    }

    @NonNull
    public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoNotFoundLayoutBinding>inflateInternal(inflater, R.layout.info_not_found_layout, root, attachToRoot, component);
    }

    @NonNull
    public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree that the caller must add.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static InfoNotFoundLayoutBinding bind(@NonNull View view) {
        // Expects a view inflated from info_not_found_layout and uses the default component.
        return (InfoNotFoundLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.info_not_found_layout);
    }
}
