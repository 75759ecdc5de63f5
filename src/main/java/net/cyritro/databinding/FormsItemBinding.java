/*
 * Gives typed access to the three views of the forms_item layout and creates bindings for it,
 * either by inflating the layout or by wrapping a view that was already inflated. Each overload
 * that takes no component fills in DataBindingUtil's default component and forwards to the
 * overload that does take one. That overload hands the layout id to ViewDataBinding, which returns
 * the concrete subclass. The subclass passes the views into the constructor, which sets the final
 * fields once; they never change afterwards.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class FormsItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView itemFormsMoreIcon;

    @NonNull
    public final AppCompatTextView itemFormsTitle;

    @NonNull
    public final CardView itemFormsView;

    public FormsItemBinding(Object _bindingComponent, View _root,
        AppCompatImageView itemFormsMoreIcon, AppCompatTextView itemFormsTitle,
        CardView itemFormsView) {
        // The 0 is the count of observable local fields this binding tracks: none, because the
        // layout binds no data.
        super(_bindingComponent, _root, 0);
        this.itemFormsMoreIcon = itemFormsMoreIcon;
        this.itemFormsTitle = itemFormsTitle;
        this.itemFormsView = itemFormsView;
    }

    @NonNull
    public static FormsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater's rules: root may be null, and with attachToRoot false a non-null
        // root only supplies layout params, so the returned root is not yet added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.forms_item, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static FormsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params from the XML are not resolved
        // against any container until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.forms_item, null, false, component);
    }

    public static FormsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses which binding is built for the view, so the cast only holds when
        // the view came from forms_item.
        return (FormsItemBinding)ViewDataBinding.bind(component, view, R.layout.forms_item);
    }
}
