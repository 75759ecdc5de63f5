/*
 * Binding for item_cancel_push_reason with no exposed child views and no variables; only the root
 * is reachable, through getRoot of the base class. The inflate overloads converge on the
 * four-argument form using ViewDataBinding.inflateInternal. The bind method attaches to a view
 * already inflated from this layout.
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
 * Data binding of item_cancel_push_reason (no variables).
 */
public abstract class ItemCancelPushReasonBinding extends ViewDataBinding {
    protected ItemCancelPushReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCancelPushReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCancelPushReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCancelPushReasonBinding>inflateInternal(inflater, R.layout.item_cancel_push_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCancelPushReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller adds the view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCancelPushReasonBinding bind(@NonNull View view) {
        // Expects the root of an item_cancel_push_reason tree.
        return (ItemCancelPushReasonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_cancel_push_reason);
    }
}
