/*
 * Binds the opened spinner item layout, a linear layout root holding the title text view, and
 * exposes both as fields. Every inflate overload passes item_spinner_opened to
 * ViewDataBinding.inflateInternal, and both bind overloads pass it to ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in a missing component. ItemSpinnerOpenedBindingImpl
 * constructs the concrete instance.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ItemSpinnerOpenedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSpinnerOpen;

    @NonNull
    public final AppCompatTextView txtItemTitleOpen;

    public ItemSpinnerOpenedBinding(Object _bindingComponent, View _root, LinearLayout llSpinnerOpen,
            AppCompatTextView txtItemTitleOpen) {
        // No observable local fields are declared, so no change listeners are used.
        super(_bindingComponent, _root, 0);
        this.llSpinnerOpen = llSpinnerOpen;
        this.txtItemTitleOpen = txtItemTitleOpen;
    }

    @NonNull
    public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given: the root's layout_ attributes stay unresolved and the tree is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding tied to item_spinner_opened, so the cast holds.
        // attachToRoot true also adds the tree to root.
        return (ItemSpinnerOpenedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_spinner_opened, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSpinnerOpenedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_spinner_opened, null, false, component);
    }

    public static ItemSpinnerOpenedBinding bind(@NonNull View view) {
        // view has to be the root linear layout of an item_spinner_opened tree; no inflation
        // happens.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpinnerOpenedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSpinnerOpenedBinding)ViewDataBinding.bind(component, view, R.layout.item_spinner_opened);
    }
}
