/*
 * Holds the typed view references of the full-image widget layout and offers the entry points that
 * produce a binding for it. The inflate overloads inflate appstyle2_widget_full_image through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view of that layout that is
 * already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work. The
 * constructor only stores the views it is given, so a concrete subclass must locate them first.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle2WidgetFullImageBinding extends ViewDataBinding {

    @NonNull
    public final AspectRatioRelativeLayoutDimen aspectRatioLayer;
    @NonNull
    public final CardView itemFullImageView;

    @NonNull
    public final AppCompatImageView itemFullImgBg;

    @NonNull
    public final AppCompatTextView itemFullImgTitle;

    @NonNull
    public final AppCompatImageView itemFullTextMoreIcon;

    @NonNull
    public final RelativeLayout rlBottomPanel;

    @NonNull
    public final View viewBgTitleFullImg;

    public Appstyle2WidgetFullImageBinding(Object _bindingComponent, View _root,
            AspectRatioRelativeLayoutDimen aspectRatioLayer,
            CardView itemFullImageView, AppCompatImageView itemFullImgBg,
            AppCompatTextView itemFullImgTitle, AppCompatImageView itemFullTextMoreIcon,
            RelativeLayout rlBottomPanel, View viewBgTitleFullImg) {
        // The 0 is the number of observable local fields this binding tracks, so no field-change
        // listeners are ever registered.
        super(_bindingComponent, _root, 0);
        this.aspectRatioLayer = aspectRatioLayer;
        this.itemFullImageView = itemFullImageView;
        this.itemFullImgBg = itemFullImgBg;
        this.itemFullImgTitle = itemFullImgTitle;
        this.itemFullTextMoreIcon = itemFullTextMoreIcon;
        this.rlBottomPanel = rlBottomPanel;
        this.viewBgTitleFullImg = viewBgTitleFullImg;
    }

    @NonNull
    public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes are not applied, and the caller
        // must add the returned root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<Appstyle2WidgetFullImageBinding>inflateInternal(inflater, R.layout.appstyle2_widget_full_image, null, false, component);
    }

    @NonNull
    public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot as true only with a non-null root; the root also supplies the layout
        // params of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Appstyle2WidgetFullImageBinding>inflateInternal(inflater, R.layout.appstyle2_widget_full_image, root, attachToRoot, component);
    }

    public static Appstyle2WidgetFullImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2WidgetFullImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of this layout; the layout id lets the library
        // pick the matching binding class.
        return (Appstyle2WidgetFullImageBinding)bind(component, view, R.layout.appstyle2_widget_full_image);
    }
}
