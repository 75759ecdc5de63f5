/*
 * Gives typed access to the views of the fragment_challenge_photo_answer layout so callers can
 * reach them without looking them up by id. The static inflate overloads build the view tree from
 * that layout and return the binding, while the bind overloads wrap a tree that is already
 * inflated. A subclass such as FragmentChallengePhotoAnswerBindingImpl fills every final field
 * through the protected constructor, so each field points into the same tree as the binding's
 * root. Overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads that take one.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;

public abstract class FragmentChallengePhotoAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnOpenCamera;

  @NonNull
  public final ImageView btnOpenGallery;

  @NonNull
  public final ImageView challengeAnswerPicture;

  @NonNull
  public final ImageView challengePicture;

  @NonNull
  public final Button challengeTakePart;

  @NonNull
  public final ConstraintLayout clChallengeQuestionPicture;

  @NonNull
  public final FrameLayout flBtonChallenge;

  @NonNull
  public final RelativeLayout fmPreviewSelectedImage;

  /**
   * Root view of the layout; the subclass fills it from slot 0 of the mapped views rather than
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout formListContainer;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final RelativeLayout rlChallengePicture;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvAlertPhotoSize;

  @NonNull
  public final TextView tvChallengePhotoQuestion;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and each view
   * argument is stored as is in the field of the same name, so the order of arguments is what
   * decides which view lands in which field.
   */
  protected FragmentChallengePhotoAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView btnOpenCamera, ImageView btnOpenGallery,
      ImageView challengeAnswerPicture, ImageView challengePicture, Button challengeTakePart,
      ConstraintLayout clChallengeQuestionPicture, FrameLayout flBtonChallenge,
      RelativeLayout fmPreviewSelectedImage, RelativeLayout formListContainer, ImageView imgRemove,
      View overlayHeaderView, RelativeLayout rlChallengePicture, Toolbar tbToolbar,
      TextView tvAlertPhotoSize, TextView tvChallengePhotoQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnOpenCamera = btnOpenCamera;
    this.btnOpenGallery = btnOpenGallery;
    this.challengeAnswerPicture = challengeAnswerPicture;
    this.challengePicture = challengePicture;
    this.challengeTakePart = challengeTakePart;
    this.clChallengeQuestionPicture = clChallengeQuestionPicture;
    this.flBtonChallenge = flBtonChallenge;
    this.fmPreviewSelectedImage = fmPreviewSelectedImage;
    this.formListContainer = formListContainer;
    this.imgRemove = imgRemove;
    this.overlayHeaderView = overlayHeaderView;
    this.rlChallengePicture = rlChallengePicture;
    this.tbToolbar = tbToolbar;
    this.tvAlertPhotoSize = tvAlertPhotoSize;
    this.tvChallengePhotoQuestion = tvChallengePhotoQuestion;
  }

  @NonNull
  public static FragmentChallengePhotoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengePhotoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must be the one this binding was built for, because the result is
    // cast to FragmentChallengePhotoAnswerBinding.
    return ViewDataBinding.<FragmentChallengePhotoAnswerBinding>inflateInternal(inflater, R.layout.fragment_challenge_photo_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChallengePhotoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root view gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengePhotoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false make this the same as inflating detached, with the
    // caller's component instead of the default one.
    return ViewDataBinding.<FragmentChallengePhotoAnswerBinding>inflateInternal(inflater, R.layout.fragment_challenge_photo_answer, null, false, component);
  }

  public static FragmentChallengePhotoAnswerBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches what inflate would give for the same view
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChallengePhotoAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_challenge_photo_answer; the base
    // bind is handed that layout id and its result is cast to this type.
    return (FragmentChallengePhotoAnswerBinding)bind(component, view, R.layout.fragment_challenge_photo_answer);
  }
}
