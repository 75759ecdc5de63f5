/*
 * Binds the parameter log item layout: it exposes its two containers and the date, event and
 * description text views as typed fields. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with item_log_param_view, and each bind overload resolves to
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete instance is produced by
 * ItemLogParamViewBindingImpl, which supplies the views found in the tree.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ItemLogParamViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlParamsLogDesc;

    @NonNull
    public final RelativeLayout rlParamsLogHeader;

    @NonNull
    public final TextView tvParamsLogDate;

    @NonNull
    public final TextView tvParamsLogDesc;

    @NonNull
    public final TextView tvParamsLogEvent;

    public ItemLogParamViewBinding(Object _bindingComponent, View _root, RelativeLayout rlParamsLogDesc,
            RelativeLayout rlParamsLogHeader, TextView tvParamsLogDate, TextView tvParamsLogDesc,
            TextView tvParamsLogEvent) {
        // Zero observable local fields are declared, so nothing is registered for change tracking.
        super(_bindingComponent, _root, 0);
        this.rlParamsLogDesc = rlParamsLogDesc;
        this.rlParamsLogHeader = rlParamsLogHeader;
        this.tvParamsLogDate = tvParamsLogDate;
        this.tvParamsLogDesc = tvParamsLogDesc;
        this.tvParamsLogEvent = tvParamsLogEvent;
    }

    @NonNull
    public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved and the tree stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding class tied to item_log_param_view, which is why the
        // cast holds. With attachToRoot true, the tree is also added to root.
        return (ItemLogParamViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_log_param_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemLogParamViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_log_param_view, null, false, component);
    }

    public static ItemLogParamViewBinding bind(@NonNull View view) {
        // view must already be the root of an item_log_param_view tree; its views are mapped and
        // nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLogParamViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLogParamViewBinding)ViewDataBinding.bind(component, view, R.layout.item_log_param_view);
    }
}
