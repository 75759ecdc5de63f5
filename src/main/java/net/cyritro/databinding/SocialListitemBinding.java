/*
 * Exposes the views of the social_listitem layout, whose CardView root is also a public field, and
 * provides static inflate and bind factories. The plain overloads add DataBindingUtil's default
 * component and call deprecated variants. Those variants pass the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the library builds the concrete
 * subclass. The constructor stores the five views in the order its parameters give them.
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

/**
 * Abstract; the factories return the library's concrete subclass, and the fields stay fixed after
 * construction.
 */
public abstract class SocialListitemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgSocialType;

    @NonNull
    public final AppCompatImageView itemFullTextMoreIcon;

    /**
     * Unlike the other views here, this field holds the layout's root CardView itself.
     */
    @NonNull
    public final CardView itemSocialContainer;

    @NonNull
    public final AppCompatTextView txtSocialId;

    @NonNull
    public final AppCompatTextView txtSocialTitle;

    public SocialListitemBinding(Object _bindingComponent, View _root,
            AppCompatImageView imgSocialType, AppCompatImageView itemFullTextMoreIcon,
            CardView itemSocialContainer, AppCompatTextView txtSocialId, AppCompatTextView txtSocialTitle) {
        // Passes zero observable fields, so nothing in this binding listens for field changes.
        super(_bindingComponent, _root, 0);
        this.imgSocialType = imgSocialType;
        this.itemFullTextMoreIcon = itemFullTextMoreIcon;
        this.itemSocialContainer = itemSocialContainer;
        this.txtSocialId = txtSocialId;
        this.txtSocialTitle = txtSocialTitle;
    }

    @NonNull
    public static SocialListitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so this behaves like the two-argument overload
        // called with that component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the item root gets no layout params from a list container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.social_listitem, null, false, component);
    }

    @NonNull
    public static SocialListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Lets a list container supply layout params; passing attachToRoot false leaves adding the
        // view to that container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The resource id routes inflateInternal to the binding class for social_listitem.
        return ViewDataBinding.inflateInternal(inflater, R.layout.social_listitem, root, attachToRoot, component);
    }

    public static SocialListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialListitemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from the social_listitem layout.
        return (SocialListitemBinding)ViewDataBinding.bind(component, view, R.layout.social_listitem);
    }
}
