/*
 * Holds the typed view references of the partial widget layout and offers the static entry points
 * that produce a binding for it. The inflate overloads inflate appstyle2_widget_partial through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root view of that
 * layout. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work. The
 * constructor only stores the six views it receives, so they must be located before it is called.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle2WidgetPartialBinding extends ViewDataBinding {

    @NonNull
    public final AspectRatioRelativeLayoutDimen arRelativePartial;

    @NonNull
    public final FrameLayout flWidgetPartialIcon;

    @NonNull
    public final View itemFullImgIconBg;

    @NonNull
    public final AppCompatImageView itemPartialIcon;

    @NonNull
    public final AppCompatTextView itemPartialTitle;

    @NonNull
    public final CardView itemViewPartial;

    public Appstyle2WidgetPartialBinding(Object _bindingComponent, View _root,
            AspectRatioRelativeLayoutDimen arRelativePartial,
            FrameLayout flWidgetPartialIcon, View itemFullImgIconBg,
            AppCompatImageView itemPartialIcon, AppCompatTextView itemPartialTitle,
            CardView itemViewPartial) {
        // The 0 observable local fields means this binding never listens for field changes.
        super(_bindingComponent, _root, 0);
        this.arRelativePartial = arRelativePartial;
        this.flWidgetPartialIcon = flWidgetPartialIcon;
        this.itemFullImgIconBg = itemFullImgIconBg;
        this.itemPartialIcon = itemPartialIcon;
        this.itemPartialTitle = itemPartialTitle;
        this.itemViewPartial = itemViewPartial;
    }

    @NonNull
    public static Appstyle2WidgetPartialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must place the returned root view in a
        // container and layout_ attributes on the layout root are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetPartialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<Appstyle2WidgetPartialBinding>inflateInternal(inflater, R.layout.appstyle2_widget_partial, null, false, component);
    }

    @NonNull
    public static Appstyle2WidgetPartialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetPartialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Appstyle2WidgetPartialBinding>inflateInternal(inflater, R.layout.appstyle2_widget_partial, root, attachToRoot, component);
    }

    public static Appstyle2WidgetPartialBinding bind(@NonNull View view) {
        // The default component is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2WidgetPartialBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only for the root of appstyle2_widget_partial; the layout id selects
        // the binding class.
        return (Appstyle2WidgetPartialBinding)bind(component, view, R.layout.appstyle2_widget_partial);
    }
}
