/*
 * Gives typed access to eight views of events_list_item_layout: the date and title texts, the
 * background image, the card, the bookmark image, row and count, and an overlay view. A subclass
 * supplies all eight through the protected constructor. Static inflate creates the tree and
 * binding in one step, and bind attaches a binding to an existing tree. Overloads without a
 * component delegate to deprecated overloads using DataBindingUtil's default component, and those
 * call ViewDataBinding with the layout id and cast the returned binding.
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
public abstract class EventsListItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView itemDate;
    public final android.widget.ImageView itemEventBg;
    @NonNull
    public final androidx.cardview.widget.CardView itemEventContent;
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
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvBookmarkValue;


    /**
     * View parameters appear in the same order as the field declarations. _localFieldCount is
     * forwarded unchanged to ViewDataBinding.
     */
    protected EventsListItemLayoutBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.TextView itemDate
        , android.widget.ImageView itemEventBg
        , androidx.cardview.widget.CardView itemEventContent
        , android.widget.TextView itemEventTitle
        , android.widget.ImageView ivBookmarkImage
        , android.widget.LinearLayout lyBookmark
        , View overlayHeaderView
        , android.widget.TextView tvBookmarkValue

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDate = itemDate;
        this.itemEventBg = itemEventBg;
        this.itemEventContent = itemEventContent;
        this.itemEventTitle = itemEventTitle;
        this.ivBookmarkImage = ivBookmarkImage;
        this.lyBookmark = lyBookmark;
        this.overlayHeaderView = overlayHeaderView;
        this.tvBookmarkValue = tvBookmarkValue;
    }

    @NonNull
    public static EventsListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call rather than cached here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree becomes a child of root. When it is false,
        // root only provides layout parameters.
        return (EventsListItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.events_list_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventsListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without any parent, so the tree is detached and gets no container layout
        // parameters.
        return (EventsListItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.events_list_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static EventsListItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsListItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view should be the root of an events_list_item_layout tree; the layout id decides
        // which binding class is created.
        return (EventsListItemLayoutBinding)bind(bindingComponent, view, R.layout.events_list_item_layout);
    }



}
