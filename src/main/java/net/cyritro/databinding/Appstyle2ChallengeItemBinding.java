/*
 * Declares the abstract data-binding type for the appstyle2 challenge item layout: it holds final
 * references to eight of that layout's views and offers static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.appstyle2_challenge_item. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * The view fields are filled once by the constructor and never reassigned.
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

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle2ChallengeItemBinding extends ViewDataBinding {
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
   * Parameter order is the contract with the subclass, which passes views pulled from its bindings
   * array in exactly this order, so reordering here means reordering every call site.
   */
  public Appstyle2ChallengeItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView itemChallengeBg, CardView itemChallengeContent, AppCompatTextView itemChallengeTitle,
      ImageView ivChallengeHand, AppCompatTextView participedIndicator,
      AspectRatioRelativeLayoutDimen rlChallengeImg, RelativeLayout rlTitleChallenge,
      RelativeLayout rlTitleChallengeCont) {
    // The 0 is the local field count, meaning this binding registers no observable fields to watch
    // for changes.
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

  @NonNull
  public static Appstyle2ChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the library's default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_challenge_item, null, false, _bindingComponent);
  }

  @NonNull
  public static Appstyle2ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_challenge_item, root, attachToRoot, _bindingComponent);
  }

  public static Appstyle2ChallengeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2ChallengeItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of appstyle2_challenge_item; the library looks up or creates the
    // binding for that layout and the cast narrows it to this type.
    return (Appstyle2ChallengeItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.appstyle2_challenge_item);
  }
}
