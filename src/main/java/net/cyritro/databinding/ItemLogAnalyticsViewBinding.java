/*
 * Exposes five views of item_log_analytics_view: a header RelativeLayout, a description
 * RelativeLayout, and three text views for the event, date and description. The static inflate
 * overloads all reduce to the four-argument form that calls ViewDataBinding.inflateInternal with
 * this layout. The bind method creates the binding over a tree that already exists. With no
 * variables, callers write the texts into the fields directly.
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
 * Data binding of item_log_analytics_view (no variables).
 */
public abstract class ItemLogAnalyticsViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlAnalyticsLogDesc;

    @NonNull
    public final android.widget.RelativeLayout rlAnalyticsLogHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAnalyticsLogDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAnalyticsLogDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAnalyticsLogEvent;

    /**
     * Receives the views in the order description panel, header, date, description text, event,
     * which is not the order of their slots.
     */
    protected ItemLogAnalyticsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlAnalyticsLogDesc, android.widget.RelativeLayout rlAnalyticsLogHeader, androidx.appcompat.widget.AppCompatTextView tvAnalyticsLogDate, androidx.appcompat.widget.AppCompatTextView tvAnalyticsLogDesc, androidx.appcompat.widget.AppCompatTextView tvAnalyticsLogEvent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAnalyticsLogDesc = rlAnalyticsLogDesc;
        this.rlAnalyticsLogHeader = rlAnalyticsLogHeader;
        this.tvAnalyticsLogDate = tvAnalyticsLogDate;
        this.tvAnalyticsLogDesc = tvAnalyticsLogDesc;
        this.tvAnalyticsLogEvent = tvAnalyticsLogEvent;
    }

    @NonNull
    public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated entry point still does the actual inflation for all the other overloads.
        return ViewDataBinding.<ItemLogAnalyticsViewBinding>inflateInternal(inflater, R.layout.item_log_analytics_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the caller must attach the returned root, and no
        // parent layout params are applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogAnalyticsViewBinding bind(@NonNull View view) {
        // The view should be a root inflated from item_log_analytics_view.
        return (ItemLogAnalyticsViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_log_analytics_view);
    }
}
