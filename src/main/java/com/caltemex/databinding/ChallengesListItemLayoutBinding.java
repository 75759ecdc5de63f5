/*
 * Exposes six views of challenges_list_item_layout as public final fields, filled once by a
 * subclass through the protected constructor. To get an instance, either inflate the layout
 * through a static inflate overload or wrap an existing tree with bind. Overloads without a
 * component parameter use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.challenges_list_item_layout to ViewDataBinding and cast
 * its result to this type.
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
public abstract class ChallengesListItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView itemChallengeBg;
    @NonNull
    public final androidx.cardview.widget.CardView itemChallengeContent;
    @NonNull
    public final android.widget.TextView itemChallengeTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout llTitleChallenge;
    @NonNull
    public final android.view.View overlayHeaderView;
    @NonNull
    public final android.widget.TextView participedIndicator;


    /**
     * Arguments are stored in the same order as the field declarations. _localFieldCount goes
     * straight to ViewDataBinding as the number of observed fields.
     */
    protected ChallengesListItemLayoutBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.ImageView itemChallengeBg
        , androidx.cardview.widget.CardView itemChallengeContent
        , android.widget.TextView itemChallengeTitle
        , android.widget.RelativeLayout llTitleChallenge
        , android.view.View overlayHeaderView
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
    public static ChallengesListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still shapes the layout parameters of the inflated root
        // but does not receive it as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChallengesListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChallengesListItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.challenges_list_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChallengesListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, as the overload below
        // shows.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChallengesListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent means layout_ attributes on the layout's root are not turned into layout
        // parameters here.
        return (ChallengesListItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.challenges_list_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ChallengesListItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChallengesListItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Reuses an already inflated tree instead of creating one; the layout id selects the
        // binding class built for it.
        return (ChallengesListItemLayoutBinding)bind(bindingComponent, view, R.layout.challenges_list_item_layout);
    }



}
