/*
 * Holds typed references to the prize-detail layout's views and offers static ways to inflate that
 * layout or bind an existing view tree to it. The non-deprecated factories fetch the default
 * binding component from DataBindingUtil and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding with the layout id and cast the result to this type. Each view field is
 * assigned once in the constructor, which a subclass calls after locating the views.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ChallengesPrizeDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSuperPromoClose;

  @NonNull
  public final AppCompatImageView imgChallengePrize;

  @NonNull
  public final AppCompatImageView imgPrizeDetailClose;

  @NonNull
  public final LinearLayout llChallengeUniquePrize;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final AppCompatTextView tvChallengePrizeText;

  @NonNull
  public final AppCompatTextView tvChallengePrizeTitleText;

  public ChallengesPrizeDetailFragmentBinding(Object _bindingComponent, View _root,
      FrameLayout flSuperPromoClose, AppCompatImageView imgChallengePrize,
      AppCompatImageView imgPrizeDetailClose, LinearLayout llChallengeUniquePrize,
      View overlayHeaderView, AppCompatTextView tvChallengePrizeText,
      AppCompatTextView tvChallengePrizeTitleText) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.flSuperPromoClose = flSuperPromoClose;
    this.imgChallengePrize = imgChallengePrize;
    this.imgPrizeDetailClose = imgPrizeDetailClose;
    this.llChallengeUniquePrize = llChallengeUniquePrize;
    this.overlayHeaderView = overlayHeaderView;
    this.tvChallengePrizeText = tvChallengePrizeText;
    this.tvChallengePrizeTitleText = tvChallengePrizeTitleText;
  }

  /**
   * Binds a view already inflated from the prize-detail layout, using the default component.
   */
  public static ChallengesPrizeDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the view
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesPrizeDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChallengesPrizeDetailFragmentBinding) ViewDataBinding.bind(component, view, R.layout.challenges_prize_detail_fragment);
  }

  @Deprecated
  @NonNull
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesPrizeDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_prize_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned root view itself.
    return (ChallengesPrizeDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_prize_detail_fragment, null, false, component);
  }
}
