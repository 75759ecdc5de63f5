/*
 * Declares the typed view fields for a challenge list item and the static ways to obtain them:
 * inflating the item layout, or binding a view that is already inflated. Each overload without a
 * component fetches the default component from DataBindingUtil and delegates to a deprecated
 * overload. That overload calls ViewDataBinding with the item layout resource and casts the result
 * to this type. A concrete subclass fills the final fields through the constructor, and they do
 * not change afterwards.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle1ChallengeItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView itemChallengeBg;

    @NonNull
    public final CardView itemChallengeContent;

    @NonNull
    public final AppCompatTextView itemChallengeTitle;

    @NonNull
    public final ImageView ivChallengeHand;

    @NonNull
    public final AppCompatTextView participedIndicator;

    @NonNull
    public final AspectRatioRelativeLayoutDimen rlChallengeImg;

    @NonNull
    public final RelativeLayout rlTitleChallenge;

    @NonNull
    public final RelativeLayout rlTitleChallengeCont;

    /**
     * Each field is assigned straight from its argument. The subclass supplies every view by
     * casting a slot of its mapped bindings array, so the order of arguments here must match the
     * order it passes them. Two arguments are AppCompatTextView and two are RelativeLayout, so
     * swapping one of those pairs would still compile but bind the wrong views.
     */
    public Appstyle1ChallengeItemBinding(Object _bindingComponent, View _root,
            AppCompatImageView itemChallengeBg, CardView itemChallengeContent,
            AppCompatTextView itemChallengeTitle, ImageView ivChallengeHand,
            AppCompatTextView participedIndicator, AspectRatioRelativeLayoutDimen rlChallengeImg,
            RelativeLayout rlTitleChallenge, RelativeLayout rlTitleChallengeCont) {
        // The 0 is the count of observable local fields, since this layout watches none.
        super(_bindingComponent, _root, 0);
        this.itemChallengeBg = itemChallengeBg;
        this.itemChallengeContent = itemChallengeContent;
        this.itemChallengeTitle = itemChallengeTitle;
        this.ivChallengeHand = ivChallengeHand;
        this.participedIndicator = participedIndicator;
        this.rlChallengeImg = rlChallengeImg;
        this.rlTitleChallenge = rlTitleChallenge;
        this.rlTitleChallengeCont = rlTitleChallengeCont;
    }

    /**
     * When attachToRoot is true, the inflated item is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the item is detached and its root layout parameters from the
     * XML are not applied.
     */
    @NonNull
    public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from the challenge item layout, or the binding returned for
     * it will not be of this type.
     */
    @NonNull
    public static Appstyle1ChallengeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast depends on the library creating this class's subclass for this layout resource.
        return (Appstyle1ChallengeItemBinding) ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.appstyle1_challenge_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (Appstyle1ChallengeItemBinding) ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.appstyle1_challenge_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static Appstyle1ChallengeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The component is typed Object here and is passed to ViewDataBinding unchanged.
        return (Appstyle1ChallengeItemBinding)ViewDataBinding.bind(component, view, net.cyritro.R.layout.appstyle1_challenge_item);
    }
}
