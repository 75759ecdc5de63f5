/*
 * Exposes the views of the challenges_fragment layout as final fields and carries one
 * ChallengesResponse variable for that layout. Callers get an instance only through the static
 * inflate or bind methods, which all go through ViewDataBinding and cast the concrete binding the
 * library creates for that layout id to this type. The subclass supplies setChallenges, and
 * getChallenges reads back the mChallenges field that setter writes.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.R;
import net.cyritro.network.responses.ChallengesResponse;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class ChallengesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout challengesAppBar;

  @NonNull
  public final CollapsingToolbarLayout challengesCollapsingToolbar;

  @NonNull
  public final AppCompatImageView challengesListImgHeader;

  @NonNull
  public final AppCompatImageView imgCurvedChallenges;

  @NonNull
  public final CoordinatorLayout newsFragment;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final RelativeLayout rlChallengesActiveList;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvChallengesActiveList;

  @NonNull
  public final AppCompatTextView titleActives;

  @NonNull
  public final Toolbar toolbarChallenges;

  /**
   * Backing store for the challenges variable, written by the subclass's setChallenges and read by
   * getChallenges; it stays null until that setter runs.
   */
  public ChallengesResponse mChallenges;

  public ChallengesFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout challengesAppBar, CollapsingToolbarLayout challengesCollapsingToolbar,
      AppCompatImageView challengesListImgHeader, AppCompatImageView imgCurvedChallenges,
      CoordinatorLayout newsFragment, View overlayHeaderView, RelativeLayout rlChallengesActiveList,
      NotFoundRelativeLayout rlNotFoundLayout, RecyclerView rvChallengesActiveList,
      AppCompatTextView titleActives, Toolbar toolbarChallenges) {
    // The third argument is the number of observed local fields; 0 means no data object of this
    // binding is watched for change callbacks.
    super(_bindingComponent, _root, 0);
    this.challengesAppBar = challengesAppBar;
    this.challengesCollapsingToolbar = challengesCollapsingToolbar;
    this.challengesListImgHeader = challengesListImgHeader;
    this.imgCurvedChallenges = imgCurvedChallenges;
    this.newsFragment = newsFragment;
    this.overlayHeaderView = overlayHeaderView;
    this.rlChallengesActiveList = rlChallengesActiveList;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvChallengesActiveList = rvChallengesActiveList;
    this.titleActives = titleActives;
    this.toolbarChallenges = toolbarChallenges;
  }

  /**
   * Implemented by the concrete subclass; a null argument is allowed and simply ends up stored in
   * mChallenges.
   */
  public abstract void setChallenges(@Nullable ChallengesResponse challenges);

  @Nullable
  public ChallengesResponse getChallenges() {
    return mChallenges;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument form; with
   * attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChallengesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the library binds it against the challenges_fragment
   * layout id, so the view must come from that layout.
   */
  public static ChallengesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChallengesFragmentBinding) ViewDataBinding.bind(component, view, R.layout.challenges_fragment);
  }
}
