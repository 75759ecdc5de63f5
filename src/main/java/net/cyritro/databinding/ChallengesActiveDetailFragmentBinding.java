/*
 * Gives typed, final access to every view with an id in the challenges_active_detail_fragment
 * layout. The fields include a CoordinatorLayout container, an AppBarLayout with a
 * CollapsingToolbarLayout and Toolbar, a NestedScrollView, two RecyclerViews, a Button and a
 * FloatingActionButton. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a tree that already exists. Both hand
 * back an instance whose constructor receives each view and stores it in the matching field.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * their deprecated twins, so every path names the same layout resource. The super call passes zero
 * observable fields, so callers set text, images and listeners on the fields themselves.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

/**
 * Abstract so that instances come only from inflate or bind, where a concrete subclass locates the
 * views and supplies them to the constructor.
 */
public abstract class ChallengesActiveDetailFragmentBinding extends ViewDataBinding {
  /**
   * Every field is final and NonNull. It is set once in the constructor, and callers use it
   * without null checks, which holds while the layout keeps a view for each id.
   */
  @NonNull
  public final AppBarLayout appbarChallenge;

  @NonNull
  public final Button challengeTakePart;

  @NonNull
  public final ConstraintLayout clChallengeImage;

  /**
   * CollapsingToolbarLayout collapses only when it is a direct child of an AppBarLayout. That
   * placement is fixed in the layout, and this class does not check it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingChallenge;

  @NonNull
  public final CoordinatorLayout containerActiveChallenge;

  /**
   * This binding attaches no click listener, so the caller must wire up the button's action.
   */
  @NonNull
  public final FloatingActionButton fabShareUnique;

  @NonNull
  public final FrameLayout flBtonChallenge;

  @NonNull
  public final FrameLayout fmRelatedChallenges;

  @NonNull
  public final AppCompatImageView imgChallengePicture;

  @NonNull
  public final AppCompatImageView imgChallengePrize;

  @NonNull
  public final ConstraintLayout imgChallengePrizeCont;

  @NonNull
  public final AppCompatImageView imgCurvedTopChallenge;

  @NonNull
  public final AppCompatImageView ivChallengeHeader;

  @NonNull
  public final LinearLayout llChallengeImage;

  @NonNull
  public final LinearLayout llChallengePrize;

  /**
   * Typed as RelativeLayout despite its prefix, so code that changes its layout params must use
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llChallengePrizes;

  @NonNull
  public final LinearLayout llChallengeUniquePrize;

  /**
   * Typed as FrameLayout, so its children take FrameLayout.LayoutParams rather than the
   * LinearLayout kind the prefix might suggest.
   */
  @NonNull
  public final FrameLayout llPrizeDetail;

  @NonNull
  public final LinearLayout llRelatedChallenges;

  @NonNull
  public final LinearLayout lyChallengeConditionsContent;

  @NonNull
  public final LinearLayout lyChallengeDesc;

  @NonNull
  public final LinearLayout lyChallengeTittle;

  /**
   * Declared as a plain View, so only base View methods such as setAlpha or setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final RelativeLayout rlChallengeGlobalContent;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlChallengeHeader;

  @NonNull
  public final RelativeLayout rlGlobalChallengeLayout;

  @NonNull
  public final RelativeLayout rlImagePrize;

  /**
   * Neither RecyclerView gets a LayoutManager or an adapter from this binding, so the caller must
   * set both before any item can appear.
   */
  @NonNull
  public final RecyclerView rvChallengeImages;

  @NonNull
  public final RecyclerView rvChallengePrizes;

  /**
   * A NestedScrollView rather than a ScrollView, so it can dispatch nested scroll events to a
   * parent that handles them.
   */
  @NonNull
  public final NestedScrollView scrViewChallengeDetail;

  @NonNull
  public final Toolbar tbChallengeDetailToolbar;

  @NonNull
  public final AppCompatTextView tvChallengeConditions;

  @NonNull
  public final AppCompatTextView tvChallengeConditionsTitle;

  @NonNull
  public final AppCompatTextView tvChallengeDescText;

  @NonNull
  public final AppCompatTextView tvChallengeDescTitle;

  @NonNull
  public final AppCompatTextView tvChallengeExpireDateAndCategory;

  @NonNull
  public final AppCompatTextView tvChallengePicture;

  @NonNull
  public final AppCompatTextView tvChallengePrizeText;

  @NonNull
  public final AppCompatTextView tvChallengePrizeTitle;

  @NonNull
  public final AppCompatTextView tvChallengePrizeTitleText;

  @NonNull
  public final AppCompatTextView tvChallengeSubTitle;

  @NonNull
  public final AppCompatTextView tvChallengeTitle;

  /**
   * Both separators are plain Views, typically only shown or hidden, and reachable without a cast
   * only through base View methods.
   */
  @NonNull
  public final View vSeparatorConditions;

  @NonNull
  public final View vSeparatorOtras;

  /**
   * Receives the component, the root and 44 views in the same order as the fields. Eleven
   * AppCompatTextView, seven LinearLayout and four AppCompatImageView arguments share a type, so
   * swapping two of them still compiles but stores the wrong view.
   */
  public ChallengesActiveDetailFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appbarChallenge, Button challengeTakePart,
      ConstraintLayout clChallengeImage, CollapsingToolbarLayout collapsingChallenge,
      CoordinatorLayout containerActiveChallenge, FloatingActionButton fabShareUnique,
      FrameLayout flBtonChallenge, FrameLayout fmRelatedChallenges,
      AppCompatImageView imgChallengePicture, AppCompatImageView imgChallengePrize,
      ConstraintLayout imgChallengePrizeCont, AppCompatImageView imgCurvedTopChallenge,
      AppCompatImageView ivChallengeHeader, LinearLayout llChallengeImage,
      LinearLayout llChallengePrize, RelativeLayout llChallengePrizes, LinearLayout llChallengeUniquePrize,
      FrameLayout llPrizeDetail, LinearLayout llRelatedChallenges,
      LinearLayout lyChallengeConditionsContent, LinearLayout lyChallengeDesc,
      LinearLayout lyChallengeTittle, View overlayHeaderView,
      RelativeLayout rlChallengeGlobalContent, AspectRatioRelativeLayoutDimen rlChallengeHeader,
      RelativeLayout rlGlobalChallengeLayout, RelativeLayout rlImagePrize,
      RecyclerView rvChallengeImages, RecyclerView rvChallengePrizes,
      NestedScrollView scrViewChallengeDetail, Toolbar tbChallengeDetailToolbar,
      AppCompatTextView tvChallengeConditions, AppCompatTextView tvChallengeConditionsTitle,
      AppCompatTextView tvChallengeDescText, AppCompatTextView tvChallengeDescTitle,
      AppCompatTextView tvChallengeExpireDateAndCategory, AppCompatTextView tvChallengePicture,
      AppCompatTextView tvChallengePrizeText, AppCompatTextView tvChallengePrizeTitle,
      AppCompatTextView tvChallengePrizeTitleText, AppCompatTextView tvChallengeSubTitle,
      AppCompatTextView tvChallengeTitle, View vSeparatorConditions, View vSeparatorOtras) {
    // The 0 is the count of observable local fields, so ViewDataBinding sets up no field change
    // listeners here.
    super(_bindingComponent, _root, 0);
    // Plain assignments with no null check, so a view missing from the layout shows up only when a
    // caller first uses that field.
    this.appbarChallenge = appbarChallenge;
    this.challengeTakePart = challengeTakePart;
    this.clChallengeImage = clChallengeImage;
    this.collapsingChallenge = collapsingChallenge;
    this.containerActiveChallenge = containerActiveChallenge;
    this.fabShareUnique = fabShareUnique;
    this.flBtonChallenge = flBtonChallenge;
    this.fmRelatedChallenges = fmRelatedChallenges;
    this.imgChallengePicture = imgChallengePicture;
    this.imgChallengePrize = imgChallengePrize;
    this.imgChallengePrizeCont = imgChallengePrizeCont;
    this.imgCurvedTopChallenge = imgCurvedTopChallenge;
    this.ivChallengeHeader = ivChallengeHeader;
    this.llChallengeImage = llChallengeImage;
    this.llChallengePrize = llChallengePrize;
    this.llChallengePrizes = llChallengePrizes;
    this.llChallengeUniquePrize = llChallengeUniquePrize;
    this.llPrizeDetail = llPrizeDetail;
    this.llRelatedChallenges = llRelatedChallenges;
    this.lyChallengeConditionsContent = lyChallengeConditionsContent;
    this.lyChallengeDesc = lyChallengeDesc;
    this.lyChallengeTittle = lyChallengeTittle;
    this.overlayHeaderView = overlayHeaderView;
    this.rlChallengeGlobalContent = rlChallengeGlobalContent;
    this.rlChallengeHeader = rlChallengeHeader;
    this.rlGlobalChallengeLayout = rlGlobalChallengeLayout;
    this.rlImagePrize = rlImagePrize;
    this.rvChallengeImages = rvChallengeImages;
    this.rvChallengePrizes = rvChallengePrizes;
    this.scrViewChallengeDetail = scrViewChallengeDetail;
    this.tbChallengeDetailToolbar = tbChallengeDetailToolbar;
    this.tvChallengeConditions = tvChallengeConditions;
    this.tvChallengeConditionsTitle = tvChallengeConditionsTitle;
    this.tvChallengeDescText = tvChallengeDescText;
    this.tvChallengeDescTitle = tvChallengeDescTitle;
    this.tvChallengeExpireDateAndCategory = tvChallengeExpireDateAndCategory;
    this.tvChallengePicture = tvChallengePicture;
    this.tvChallengePrizeText = tvChallengePrizeText;
    this.tvChallengePrizeTitle = tvChallengePrizeTitle;
    this.tvChallengePrizeTitleText = tvChallengePrizeTitleText;
    this.tvChallengeSubTitle = tvChallengeSubTitle;
    this.tvChallengeTitle = tvChallengeTitle;
    this.vSeparatorConditions = vSeparatorConditions;
    this.vSeparatorOtras = vSeparatorOtras;
  }

  /**
   * Inflates under root with the default component. With attachToRoot false, root only supplies
   * layout params, and the caller adds the returned root view.
   */
  @NonNull
  public static ChallengesActiveDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ChallengesActiveDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path meets here or in the two-argument twin below, both naming
    // challenges_active_detail_fragment. The annotation allows bindingComponent to be null.
    return ViewDataBinding.<ChallengesActiveDetailFragmentBinding>inflateInternal(inflater, R.layout.challenges_active_detail_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the XML root's layout params are not applied until the view is added to
   * a container.
   */
  @NonNull
  public static ChallengesActiveDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ChallengesActiveDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ChallengesActiveDetailFragmentBinding>inflateInternal(inflater, R.layout.challenges_active_detail_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating again, using the default
   * component.
   */
  public static ChallengesActiveDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ChallengesActiveDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding by layout id, so the cast is valid only when view
    // is the root of challenges_active_detail_fragment.
    return (ChallengesActiveDetailFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.challenges_active_detail_fragment);
  }
}
