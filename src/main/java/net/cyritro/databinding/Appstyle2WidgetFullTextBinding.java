/*
 * Holds the typed view references of the full-text widget layout and offers the static entry
 * points that produce a binding for it. The inflate overloads inflate appstyle2_widget_full_text
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view of that layout that
 * is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work. The
 * constructor just stores the six views, so a subclass has to find them first.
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

public abstract class Appstyle2WidgetFullTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flWidgetIcon;

    @NonNull
    public final AppCompatImageView itemFullTextIcon;

    @NonNull
    public final View itemFullTextIconBg;

    @NonNull
    public final AppCompatImageView itemFullTextMoreIcon;

    @NonNull
    public final AppCompatTextView itemFullTextTitle;

    @NonNull
    public final CardView itemFullTextView;

    public Appstyle2WidgetFullTextBinding(Object _bindingComponent, View _root,
            FrameLayout flWidgetIcon, AppCompatImageView itemFullTextIcon,
            View itemFullTextIconBg, AppCompatImageView itemFullTextMoreIcon,
            AppCompatTextView itemFullTextTitle, CardView itemFullTextView) {
        // Passing 0 observable local fields means no field-change listeners are set up for this
        // layout.
        super(_bindingComponent, _root, 0);
        this.flWidgetIcon = flWidgetIcon;
        this.itemFullTextIcon = itemFullTextIcon;
        this.itemFullTextIconBg = itemFullTextIconBg;
        this.itemFullTextMoreIcon = itemFullTextMoreIcon;
        this.itemFullTextTitle = itemFullTextTitle;
        this.itemFullTextView = itemFullTextView;
    }

    @NonNull
    public static Appstyle2WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a binding whose root is detached; the
        // caller must add the binding's root to a container.
        return ViewDataBinding.<Appstyle2WidgetFullTextBinding>inflateInternal(inflater, R.layout.appstyle2_widget_full_text, null, false, component);
    }

    @NonNull
    public static Appstyle2WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root before the binding is
        // returned.
        return ViewDataBinding.<Appstyle2WidgetFullTextBinding>inflateInternal(inflater, R.layout.appstyle2_widget_full_text, root, attachToRoot, component);
    }

    public static Appstyle2WidgetFullTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2WidgetFullTextBinding bind(@NonNull View view,
            @Nullable Object component) {
        // This works only on a view inflated from appstyle2_widget_full_text; the id tells the
        // library which binding class to build.
        return (Appstyle2WidgetFullTextBinding)bind(component, view, R.layout.appstyle2_widget_full_text);
    }
}
