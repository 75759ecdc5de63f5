/*
 * Holds typed references to nine views of events_widget_item_layout. These are the event
 * background, card, date and title, a bookmark image, row and count, an overlay view, and the
 * AspectRatioRelativeLayout rlGlobalCardContent. Every view field is annotated @NonNull. A
 * subclass assigns them once through the protected constructor. Callers get instances from
 * inflate, which builds the tree, or from bind, which wraps an existing one. Component-less
 * overloads use DataBindingUtil's default component and forward to the deprecated overloads, which
 * call ViewDataBinding with R.layout.events_widget_item_layout and cast the result.
 */
package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

/**
 * Provides access to all the {@link View}s with IDs and the {@link ViewDataBinding}s to all given
 * variables that appear in the matching layout.
 */
public abstract class EventsWidgetItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView itemEventBg;
    @NonNull
    public final androidx.cardview.widget.CardView itemEventContent;
    @NonNull
    public final android.widget.TextView itemEventDate;
    @NonNull
    public final android.widget.TextView itemEventTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView ivBookmarkImage;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.LinearLayout lyBookmark;
    @NonNull
    public final View overlayHeaderView;
    /**
     * The type comes from the net.cyritro.libuniversiacore library, so the view with this id in
     * the layout must be of that class.
     */
    @NonNull
    public final net.cyritro.libuniversiacore.AspectRatioRelativeLayout rlGlobalCardContent;
    @NonNull
    public final android.widget.TextView tvBookmarkValue;


    /**
     * The nine view arguments follow field declaration order. _localFieldCount passes straight
     * through to the ViewDataBinding constructor.
     */
    protected EventsWidgetItemLayoutBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.ImageView itemEventBg
        , androidx.cardview.widget.CardView itemEventContent
        , android.widget.TextView itemEventDate
        , android.widget.TextView itemEventTitle
        , android.widget.ImageView ivBookmarkImage
        , android.widget.LinearLayout lyBookmark
        , View overlayHeaderView
        , net.cyritro.libuniversiacore.AspectRatioRelativeLayout rlGlobalCardContent
        , android.widget.TextView tvBookmarkValue

    ) {
        // The superclass must be initialised before the final view fields are assigned below.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemEventBg = itemEventBg;
        this.itemEventContent = itemEventContent;
        this.itemEventDate = itemEventDate;
        this.itemEventTitle = itemEventTitle;
        this.ivBookmarkImage = ivBookmarkImage;
        this.lyBookmark = lyBookmark;
        this.overlayHeaderView = overlayHeaderView;
        this.rlGlobalCardContent = rlGlobalCardContent;
        this.tvBookmarkValue = tvBookmarkValue;
    }

    @NonNull
    public static EventsWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With it false, root only
        // sets layout parameters.
        return (EventsWidgetItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.events_widget_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventsWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the tree is neither attached nor given layout parameters
        // from a container.
        return (EventsWidgetItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.events_widget_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static EventsWidgetItemLayoutBinding bind(@NonNull android.view.View view) {
        // Use this for an existing tree; the returned binding exposes the same nine views.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsWidgetItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // R.layout.events_widget_item_layout tells ViewDataBinding which binding type to construct
        // for the given view.
        return (EventsWidgetItemLayoutBinding)bind(bindingComponent, view, R.layout.events_widget_item_layout);
    }



}
