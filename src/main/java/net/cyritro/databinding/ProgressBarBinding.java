/*
 * Abstract data binding for the progress_bar layout, exposing its one ProgressBar as a final
 * field. Every static helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * the variants without a component fill in DataBindingUtil's default component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    public ProgressBarBinding(Object _bindingComponent, View _root,
            ProgressBar progressBar) {
        // Passes zero observable local fields, so no model change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // The default component lets callers inflate without providing a DataBindingComponent.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The cast assumes the layout produces this binding type; any other type throws
        // ClassCastException.
        return (ProgressBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.progress_bar, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is returned detached and without parent layout
        // params.
        return (ProgressBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.progress_bar, null, false, component);
    }

    @Deprecated
    public static ProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated progress_bar layout.
        return (ProgressBarBinding)ViewDataBinding.bind(component, view, R.layout.progress_bar);
    }
}
