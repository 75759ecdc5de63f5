/*
 * Gives typed, non-null references to the four views of the tesa_key_item layout: a card, two
 * image views and a text view. An instance comes from inflating the layout through an inflate
 * overload, or from attaching to an already inflated view through bind. The short overloads supply
 * the default binding component and defer to the deprecated ones, which pass the layout id to the
 * data binding library. A subclass finds the views and hands them to the constructor.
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

public abstract class TesaKeyItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView itemFullTextIcon;

    @NonNull
    public final CardView itemViewTesa;

    @NonNull
    public final AppCompatImageView ivDeleteKey;

    @NonNull
    public final AppCompatTextView tvSiteName;

    /**
     * Takes the root view first and the binding component last, and receives the card after the
     * text view, so callers must keep exactly this parameter order.
     */
    public TesaKeyItemBinding(View _root, AppCompatImageView itemFullTextIcon, AppCompatImageView ivDeleteKey,
        AppCompatTextView tvSiteName, CardView itemViewTesa, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.itemFullTextIcon = itemFullTextIcon;
        this.itemViewTesa = itemViewTesa;
        this.ivDeleteKey = ivDeleteKey;
        this.tvSiteName = tvSiteName;
    }

    @NonNull
    public static TesaKeyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TesaKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TesaKeyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<TesaKeyItemBinding>inflateInternal(inflater, R.layout.tesa_key_item, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static TesaKeyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TesaKeyItemBinding>inflateInternal(inflater, R.layout.tesa_key_item, root, attachToRoot, bindingComponent);
    }

    public static TesaKeyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TesaKeyItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the library returns a binding of another type for
        // this view.
        return (TesaKeyItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tesa_key_item);
    }
}
