/*
 * Holds the ten views of the challenges_multiple_answer_fragment layout as final fields and offers
 * static factories that either inflate that layout or wrap an existing view of it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id and
 * casts the returned concrete binding to this type. No data variables are declared, so the class
 * only gives typed access to views such as a RecyclerView, a Toolbar, a text view and a Button.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class ChallengesMultipleAnswerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView challengeAnswerPicture;

  @NonNull
  public final Button challengeTakePart;

  @NonNull
  public final ConstraintLayout clChallengeQuestionPicture;

  @NonNull
  public final FrameLayout flBtonChallenge;

  @NonNull
  public final RelativeLayout formListContainer;

  @NonNull
  public final RecyclerView rvChallengeAnswer;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView tvChallengeMultipleQuestion;

  @NonNull
  public final View vBlockChallenge;

  public ChallengesMultipleAnswerFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, androidx.appcompat.widget.AppCompatImageView challengeAnswerPicture,
      Button challengeTakePart, ConstraintLayout clChallengeQuestionPicture,
      FrameLayout flBtonChallenge, RelativeLayout formListContainer, RecyclerView rvChallengeAnswer,
      Toolbar tbToolbar, AppCompatTextView tvChallengeMultipleQuestion, View vBlockChallenge) {
    // Passes 0 as the observed local field count, so no data object is watched for changes.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.challengeAnswerPicture = challengeAnswerPicture;
    this.challengeTakePart = challengeTakePart;
    this.clChallengeQuestionPicture = clChallengeQuestionPicture;
    this.flBtonChallenge = flBtonChallenge;
    this.formListContainer = formListContainer;
    this.rvChallengeAnswer = rvChallengeAnswer;
    this.tbToolbar = tbToolbar;
    this.tvChallengeMultipleQuestion = tvChallengeMultipleQuestion;
    this.vBlockChallenge = vBlockChallenge;
  }

  /**
   * Fills in the default component from DataBindingUtil; with attachToRoot true the new tree is
   * added to root.
   */
  @NonNull
  public static ChallengesMultipleAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout params.
   */
  @NonNull
  public static ChallengesMultipleAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesMultipleAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesMultipleAnswerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_multiple_answer_fragment, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ChallengesMultipleAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChallengesMultipleAnswerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_multiple_answer_fragment, null, false, component);
  }

  /**
   * Binds a view inflated earlier; the library checks it against the
   * challenges_multiple_answer_fragment layout id.
   */
  public static ChallengesMultipleAnswerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesMultipleAnswerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChallengesMultipleAnswerFragmentBinding) ViewDataBinding.bind(component, view, R.layout.challenges_multiple_answer_fragment);
  }
}
