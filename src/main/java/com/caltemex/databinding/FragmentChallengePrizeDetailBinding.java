/*
 * Gives typed access to the six views of the fragment_challenge_prize_detail layout: two images, a
 * linear container, an overlay view and two text views. The inflate overloads create the tree from
 * that layout and the bind overloads wrap one already built, and both return this type. The
 * protected constructor is the only place the final fields are set, so a subclass must pass the
 * views in its parameter order. Overloads without a component hand DataBindingUtil's default
 * component to the deprecated ones that take one.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public abstract class FragmentChallengePrizeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChallengePrize;

  @NonNull
  public final ImageView imgPrizeDetailClose;

  @NonNull
  public final LinearLayout llChallengeUniquePrize;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final TextView tvChallengePrizeText;

  @NonNull
  public final TextView tvChallengePrizeTitleText;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to watch; the views
   * are stored as given, in parameter order.
   */
  protected FragmentChallengePrizeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgChallengePrize, ImageView imgPrizeDetailClose,
      LinearLayout llChallengeUniquePrize, View overlayHeaderView, TextView tvChallengePrizeText,
      TextView tvChallengePrizeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChallengePrize = imgChallengePrize;
    this.imgPrizeDetailClose = imgPrizeDetailClose;
    this.llChallengeUniquePrize = llChallengeUniquePrize;
    this.overlayHeaderView = overlayHeaderView;
    this.tvChallengePrizeText = tvChallengePrizeText;
    this.tvChallengePrizeTitleText = tvChallengePrizeTitleText;
  }

  @NonNull
  public static FragmentChallengePrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengePrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to FragmentChallengePrizeDetailBinding depends on inflating exactly
    // fragment_challenge_prize_detail.
    return ViewDataBinding.<FragmentChallengePrizeDetailBinding>inflateInternal(inflater, R.layout.fragment_challenge_prize_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChallengePrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengePrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the detached inflate above, but with the caller's component.
    return ViewDataBinding.<FragmentChallengePrizeDetailBinding>inflateInternal(inflater, R.layout.fragment_challenge_prize_detail, null, false, component);
  }

  public static FragmentChallengePrizeDetailBinding bind(@NonNull View view) {
    // Passes the default component so this matches a tree created by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChallengePrizeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_challenge_prize_detail, since the
    // base bind gets that layout id and the result is cast to this type.
    return (FragmentChallengePrizeDetailBinding)bind(component, view, R.layout.fragment_challenge_prize_detail);
  }
}
