/*
 * Exposes the views of the challenges_photo_answer_fragment layout as final fields, including a
 * nested AppcrueCameraBinding, and offers static factories that inflate that layout or wrap an
 * existing view of it. All factories go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and cast the result to this type. Unlike the other two
 * bases, the constructor reserves one observed local field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class ChallengesPhotoAnswerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnOpenCamera;

  @NonNull
  public final AppCompatImageView btnOpenGallery;

  @NonNull
  public final AppCompatImageView challengePicture;

  @NonNull
  public final Button challengeTakePart;

  @NonNull
  public final ConstraintLayout clChallengeQuestionPicture;

  @NonNull
  public final FrameLayout flBtonChallenge;

  @NonNull
  public final FrameLayout flCameraChallenge;

  /**
   * A child binding object rather than a plain view, so its own views are reached through this
   * field.
   */
  @NonNull
  public final AppcrueCameraBinding rlCameraChallenges;

  @NonNull
  public final RelativeLayout rlChallengePhoto;

  @NonNull
  public final RelativeLayout rlChallengePicture;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView tvChallengePhotoQuestion;

  public ChallengesPhotoAnswerFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, AppCompatImageView btnOpenCamera,
      AppCompatImageView btnOpenGallery, AppCompatImageView challengePicture,
      Button challengeTakePart, ConstraintLayout clChallengeQuestionPicture,
      FrameLayout flBtonChallenge, FrameLayout flCameraChallenge,
      AppcrueCameraBinding rlCameraChallenges, RelativeLayout rlChallengePhoto,
      RelativeLayout rlChallengePicture, Toolbar tbToolbar,
      AppCompatTextView tvChallengePhotoQuestion) {
    // 1 is the observed local field count, so the concrete subclass has one slot for watching a
    // data object, unlike the 0 passed by the two other base classes.
    super(_bindingComponent, _root, 1);
    this.appBar = appBar;
    this.btnOpenCamera = btnOpenCamera;
    this.btnOpenGallery = btnOpenGallery;
    this.challengePicture = challengePicture;
    this.challengeTakePart = challengeTakePart;
    this.clChallengeQuestionPicture = clChallengeQuestionPicture;
    this.flBtonChallenge = flBtonChallenge;
    this.flCameraChallenge = flCameraChallenge;
    this.rlCameraChallenges = rlCameraChallenges;
    this.rlChallengePhoto = rlChallengePhoto;
    this.rlChallengePicture = rlChallengePicture;
    this.tbToolbar = tbToolbar;
    this.tvChallengePhotoQuestion = tvChallengePhotoQuestion;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument form;
   * attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static ChallengesPhotoAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, giving a detached tree with no parent layout params.
   */
  @NonNull
  public static ChallengesPhotoAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever concrete binding the library returns for this layout id to this base type.
   */
  @Deprecated
  @NonNull
  public static ChallengesPhotoAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesPhotoAnswerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_photo_answer_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static ChallengesPhotoAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChallengesPhotoAnswerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_photo_answer_fragment, null, false, component);
  }

  /**
   * Wraps a view inflated earlier, using the default component.
   */
  public static ChallengesPhotoAnswerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library binds the view against the challenges_photo_answer_fragment layout id, so the view
   * must come from that layout.
   */
  @Deprecated
  public static ChallengesPhotoAnswerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChallengesPhotoAnswerFragmentBinding) ViewDataBinding.bind(component, view, R.layout.challenges_photo_answer_fragment);
  }
}
