/*
 * Binds the network log item layout: it holds one typed reference per view with an id, so callers
 * reach the date, endpoint, code and request and response title and body views without lookups.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource,
 * and both bind overloads end in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete object these calls return is built by
 * ItemLogNetworkViewBindingImpl, which finds the views and passes them to the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ItemLogNetworkViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRequestInfo;

    @NonNull
    public final LinearLayout llResponseInfo;

    @NonNull
    public final RelativeLayout rlLogDesc;

    @NonNull
    public final RelativeLayout rlLogHeader;

    @NonNull
    public final TextView tvLogCode;

    @NonNull
    public final TextView tvLogDate;

    @NonNull
    public final TextView tvLogEndpoint;

    @NonNull
    public final TextView tvRequestBody;

    @NonNull
    public final TextView tvRequestTitle;

    @NonNull
    public final TextView tvResponseBody;

    @NonNull
    public final TextView tvResponseTitle;

    public ItemLogNetworkViewBinding(Object _bindingComponent, View _root, LinearLayout llRequestInfo,
            LinearLayout llResponseInfo, RelativeLayout rlLogDesc, RelativeLayout rlLogHeader, TextView tvLogCode,
            TextView tvLogDate, TextView tvLogEndpoint, TextView tvRequestBody, TextView tvRequestTitle,
            TextView tvResponseBody, TextView tvResponseTitle) {
        // The 0 is the number of observable local fields, so no change listeners are ever
        // registered for this layout.
        super(_bindingComponent, _root, 0);
        this.llRequestInfo = llRequestInfo;
        this.llResponseInfo = llResponseInfo;
        this.rlLogDesc = rlLogDesc;
        this.rlLogHeader = rlLogHeader;
        this.tvLogCode = tvLogCode;
        this.tvLogDate = tvLogDate;
        this.tvLogEndpoint = tvLogEndpoint;
        this.tvRequestBody = tvRequestBody;
        this.tvRequestTitle = tvRequestTitle;
        this.tvResponseBody = tvResponseBody;
        this.tvResponseTitle = tvResponseTitle;
    }

    @NonNull
    public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, and the
        // inflated tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class tied to
        // item_log_network_view. When attachToRoot is true, the new tree is also added to root.
        return (ItemLogNetworkViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_log_network_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemLogNetworkViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_log_network_view, null, false, component);
    }

    public static ItemLogNetworkViewBinding bind(@NonNull View view) {
        // view is expected to be the root of an already inflated item_log_network_view tree. The
        // fields are filled from that tree, and nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLogNetworkViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLogNetworkViewBinding)ViewDataBinding.bind(component, view, R.layout.item_log_network_view);
    }
}
