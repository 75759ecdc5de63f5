/*
 * Declares the typed view fields for an event list item, with static factories that either inflate
 * the item layout or bind an already inflated view. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding with the event item layout and casts the result. The concrete subclass fills the
 * final fields through the constructor.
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

import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle1EventItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView itemEventBg;

    @NonNull
    public final CardView itemEventContent;

    @NonNull
    public final AppCompatTextView itemEventDate;

    @NonNull
    public final AppCompatTextView itemEventTitle;

    @NonNull
    public final AspectRatioRelativeLayoutDimen rlEventImg;

    @NonNull
    public final RelativeLayout rlTitleEvent;

    @NonNull
    public final RelativeLayout rlTitleEventCont;

    /**
     * Unlike the sibling item bindings, the root view comes first and the binding component is the
     * seventh argument. The RelativeLayout pair and the AppCompatTextView pair share types, so a
     * swap within either pair would still compile and bind the wrong views. Callers must keep this
     * exact order.
     */
    public Appstyle1EventItemBinding(View _root,
            RelativeLayout rlTitleEvent, RelativeLayout rlTitleEventCont,
            AppCompatImageView itemEventBg, AppCompatTextView itemEventDate,
            AppCompatTextView itemEventTitle, CardView itemEventContent,
            Object _bindingComponent, AspectRatioRelativeLayoutDimen rlEventImg) {
        // The 0 says the layout has no observable local fields to watch.
        super(_bindingComponent, _root, 0);
        this.itemEventBg = itemEventBg;
        this.itemEventContent = itemEventContent;
        this.itemEventDate = itemEventDate;
        this.itemEventTitle = itemEventTitle;
        this.rlEventImg = rlEventImg;
        this.rlTitleEvent = rlTitleEvent;
        this.rlTitleEventCont = rlTitleEventCont;
    }

    /**
     * With attachToRoot true, the inflated item is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static Appstyle1EventItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the item is created detached and the layout parameters of its root are
     * not applied.
     */
    @NonNull
    public static Appstyle1EventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the event item layout for the returned binding to be this type.
     */
    @NonNull
    public static Appstyle1EventItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle1EventItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast relies on the library mapping this layout resource to a subclass of this class.
        return (Appstyle1EventItemBinding) ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.appstyle1_event_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Appstyle1EventItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (Appstyle1EventItemBinding) ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.appstyle1_event_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static Appstyle1EventItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The component argument, typed Object, is handed to ViewDataBinding as is.
        return (Appstyle1EventItemBinding)ViewDataBinding.bind(component, view, net.cyritro.R.layout.appstyle1_event_item);
    }
}
