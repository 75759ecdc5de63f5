/*
 * Binds the appstyle2_template_highlight_item layout to final references for an ImageView and a
 * TextView, so an item's icon and top text can be set without a view search. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The root
 * view has no field here and is reached through getRoot().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class Appstyle2TemplateHighlightItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivItemIco;
    @NonNull
    public final TextView tvItemTopText;

    public Appstyle2TemplateHighlightItemBinding(Object obj, View view, ImageView ivItemIco, TextView tvItemTopText) {
        // The 0 is the count of observable local fields; this layout watches none.
        super(obj, view, 0);
        this.ivItemIco = ivItemIco;
        this.tvItemTopText = tvItemTopText;
    }

    @NonNull
    public static Appstyle2TemplateHighlightItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2TemplateHighlightItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and attach false give a detached root whose layout_ attributes wait until
        // it is placed in a container.
        return (Appstyle2TemplateHighlightItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_template_highlight_item, null, false, obj);
    }

    @NonNull
    public static Appstyle2TemplateHighlightItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: true with a non-null viewGroup adds the root to viewGroup, and a
        // non-null viewGroup gives layout params either way.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2TemplateHighlightItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (Appstyle2TemplateHighlightItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_template_highlight_item, viewGroup, z, obj);
    }

    public static Appstyle2TemplateHighlightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2TemplateHighlightItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view should be the root of an inflated appstyle2_template_highlight_item layout, as
        // the binding is resolved against that layout id.
        return (Appstyle2TemplateHighlightItemBinding) ViewDataBinding.bind(obj, view, R.layout.appstyle2_template_highlight_item);
    }
}
