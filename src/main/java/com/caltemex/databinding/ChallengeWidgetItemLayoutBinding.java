/*
 * Holds typed references to six views of challenge_widget_item_layout, set once through the
 * protected constructor by a subclass. The static inflate methods build the view tree and its
 * binding together, while bind wraps a tree that already exists. Overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * the layout id to ViewDataBinding. Every factory path ends in a cast to this type.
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
public abstract class ChallengeWidgetItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView itemChallengeBg;
    @NonNull
    public final androidx.cardview.widget.CardView itemChallengeContent;
    @NonNull
    public final android.widget.TextView itemChallengeTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout llTitleChallenge;
    @NonNull
    public final View overlayHeaderView;
    @NonNull
    public final android.widget.TextView participedIndicator;


    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass watches. The
     * view arguments follow the order in which the fields are declared above.
     */
    protected ChallengeWidgetItemLayoutBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.ImageView itemChallengeBg
        , androidx.cardview.widget.CardView itemChallengeContent
        , android.widget.TextView itemChallengeTitle
        , android.widget.RelativeLayout llTitleChallenge
        , View overlayHeaderView
        , android.widget.TextView participedIndicator

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChallengeBg = itemChallengeBg;
        this.itemChallengeContent = itemChallengeContent;
        this.itemChallengeTitle = itemChallengeTitle;
        this.llTitleChallenge = llTitleChallenge;
        this.overlayHeaderView = overlayHeaderView;
        this.participedIndicator = participedIndicator;
    }

    @NonNull
    public static ChallengeWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // LayoutInflater attaches the new tree to root only when attachToRoot is true; otherwise
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChallengeWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChallengeWidgetItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.challenge_widget_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChallengeWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChallengeWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the new root is neither attached nor given layout parameters
        // from a container.
        return (ChallengeWidgetItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.challenge_widget_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ChallengeWidgetItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChallengeWidgetItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the view, which
        // must be the root of a challenge_widget_item_layout tree.
        return (ChallengeWidgetItemLayoutBinding)bind(bindingComponent, view, R.layout.challenge_widget_item_layout);
    }



}
