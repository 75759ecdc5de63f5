/*
 * Holds the typed view references of the partial-image widget layout and offers the static entry
 * points that produce a binding for it. The inflate overloads inflate
 * appstyle2_widget_partial_image through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view of that layout that is already inflated. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work. The
 * constructor only stores the six views, so a concrete subclass must look them up before calling
 * it.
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

public abstract class Appstyle2WidgetPartialImageBinding extends ViewDataBinding {

    @NonNull
    public final AspectRatioRelativeLayoutDimen arRelativePartial;

    @NonNull
    public final AppCompatImageView itemPartialImgBg;

    @NonNull
    public final AppCompatTextView itemPartialImgTitle;

    @NonNull
    public final CardView itemViewPartialImg;

    @NonNull
    public final RelativeLayout rlBottomPannel;

    @NonNull
    public final View viewBgTitlePartialImg;

    public Appstyle2WidgetPartialImageBinding(Object _bindingComponent, View _root,
            AspectRatioRelativeLayoutDimen arRelativePartial,
            AppCompatImageView itemPartialImgBg, AppCompatTextView itemPartialImgTitle,
            CardView itemViewPartialImg, RelativeLayout rlBottomPannel, View viewBgTitlePartialImg) {
        // The 0 is the count of observable local fields, so the binding registers no field-change
        // listeners.
        super(_bindingComponent, _root, 0);
        this.arRelativePartial = arRelativePartial;
        this.itemPartialImgBg = itemPartialImgBg;
        this.itemPartialImgTitle = itemPartialImgTitle;
        this.itemViewPartialImg = itemViewPartialImg;
        this.rlBottomPannel = rlBottomPannel;
        this.viewBgTitlePartialImg = viewBgTitlePartialImg;
    }

    @NonNull
    public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // adds it to a container and layout_ attributes on the layout root are not applied.
        return ViewDataBinding.<Appstyle2WidgetPartialImageBinding>inflateInternal(inflater, R.layout.appstyle2_widget_partial_image, null, false, component);
    }

    @NonNull
    public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root before the binding is returned.
        return ViewDataBinding.<Appstyle2WidgetPartialImageBinding>inflateInternal(inflater, R.layout.appstyle2_widget_partial_image, root, attachToRoot, component);
    }

    public static Appstyle2WidgetPartialImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2WidgetPartialImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // This works only on the root of appstyle2_widget_partial_image; the layout id tells the
        // library which binding class to create.
        return (Appstyle2WidgetPartialImageBinding)bind(component, view, R.layout.appstyle2_widget_partial_image);
    }
}
