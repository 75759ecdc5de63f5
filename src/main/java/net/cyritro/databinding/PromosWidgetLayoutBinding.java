/*
 * Declares the typed views of the promos_widget_layout layout, including the binding of an
 * included loader layout, and provides static factories that create them. Each factory overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its counterpart that takes a
 * component. Those counterparts call ViewDataBinding.bind or inflateInternal with
 * R.layout.promos_widget_layout and cast the result to this type. The concrete subclass fills the
 * fields through the constructor and handles rebinding.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public abstract class PromosWidgetLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameNotFoundLoaderBinding framePromosLoader;

    /**
     * Row holding the widget title and the see-all text, as the subclass maps it.
     */
    @NonNull
    public final RelativeLayout lyTopTextsPannel;

    /**
     * The layout's root view.
     */
    @NonNull
    public final RelativeLayout rlPromosWidget;

    /**
     * Lists the promotions.
     */
    @NonNull
    public final RecyclerView rvPromotions;

    @NonNull
    public final AppCompatTextView txtWidgetSeeAll;

    @NonNull
    public final AppCompatTextView txtWidgetTitle;

    /**
     * The views are assigned once and never change, so they stay valid for the life of this
     * binding.
     */
    public PromosWidgetLayoutBinding(Object _bindingComponent, View _root
            , FrameNotFoundLoaderBinding framePromosLoader
            , RelativeLayout lyTopTextsPannel
            , RelativeLayout rlPromosWidget
            , RecyclerView rvPromotions
            , AppCompatTextView txtWidgetSeeAll
            , AppCompatTextView txtWidgetTitle
    ) {
        // The 1 reserves one local observable slot, which the subclass uses to watch the included
        // loader binding.
        super(_bindingComponent, _root, 1);
        this.framePromosLoader = framePromosLoader;
        this.lyTopTextsPannel = lyTopTextsPannel;
        this.rlPromosWidget = rlPromosWidget;
        this.rvPromotions = rvPromotions;
        this.txtWidgetSeeAll = txtWidgetSeeAll;
        this.txtWidgetTitle = txtWidgetTitle;
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static PromosWidgetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout into root, using the default component.
     */
    @NonNull
    public static PromosWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromosWidgetLayoutBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        return (PromosWidgetLayoutBinding) ViewDataBinding.bind(component, view, R.layout.promos_widget_layout);
    }
    @Deprecated
    @NonNull
    public static PromosWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        // The cast assumes that the binding created for this layout ID is of this type; any other
        // type throws ClassCastException.
        return (PromosWidgetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_widget_layout, root, attachToRoot, component);
    }
    /**
     * Inflates the layout without a parent, using the default component.
     */
    @NonNull
    public static PromosWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PromosWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null parent with attach set to false returns a detached tree, which the caller must
        // add to a parent.
        return (PromosWidgetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_widget_layout, null, false, component);
    }

}
