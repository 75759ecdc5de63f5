/*
 * Binds the closed spinner item layout, a single text view exposed as txtItemTitleClosed. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with item_spinner_closed, and both bind
 * overloads reach ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ItemSpinnerClosedBindingImpl builds the concrete
 * instance.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ItemSpinnerClosedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtItemTitleClosed;

    public ItemSpinnerClosedBinding(Object _bindingComponent, View _root,
            AppCompatTextView txtItemTitleClosed) {
        // The 0 means no observable local fields, so no listeners are registered.
        super(_bindingComponent, _root, 0);
        this.txtItemTitleClosed = txtItemTitleClosed;
    }

    @NonNull
    public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the text view's layout_ attributes go unresolved, and the view stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding tied to item_spinner_closed.
        // attachToRoot true also adds the view to root.
        return (ItemSpinnerClosedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_spinner_closed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSpinnerClosedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_spinner_closed, null, false, component);
    }

    public static ItemSpinnerClosedBinding bind(@NonNull View view) {
        // view must be the root of an item_spinner_closed tree, which here is the text view
        // itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpinnerClosedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSpinnerClosedBinding)ViewDataBinding.bind(component, view, R.layout.item_spinner_closed);
    }
}
