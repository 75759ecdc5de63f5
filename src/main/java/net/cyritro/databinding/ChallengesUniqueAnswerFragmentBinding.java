/*
 * Holds typed references to the thirteen views of the challenges_unique_answer_fragment layout,
 * among them a toolbar, a text input, a card and a button, and provides static factories for that
 * layout. Factories without a component obtain DataBindingUtil's default and forward to the
 * deprecated overloads. Those ask ViewDataBinding to inflate or bind the layout id and cast the
 * result to this type. The constructor stores each view once, and a subclass supplies them in
 * parameter order.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;

public abstract class ChallengesUniqueAnswerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView challengeAnswerPicture;

  @NonNull
  public final TextInputLayout challengeLayout;

  @NonNull
  public final Button challengeTakePart;

  @NonNull
  public final ConstraintLayout clChallengeQuestionPicture;

  @NonNull
  public final CardView cvTxtAnswerSended;

  @NonNull
  public final FrameLayout flBtonChallenge;

  @NonNull
  public final RelativeLayout formListContainer;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView tvChallengeUniqueQuestion;

  @NonNull
  public final AppCompatTextView txtAnswerSended;

  /**
   * Declared with the FixedTextInputEditText type from libuniversiacore, so the view passed in
   * must be of that type.
   */
  @NonNull
  public final FixedTextInputEditText txtChallengeAnswer;

  @NonNull
  public final FrameLayout txtInputUserParent;

  public ChallengesUniqueAnswerFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, AppCompatImageView challengeAnswerPicture,
      TextInputLayout challengeLayout, Button challengeTakePart,
      ConstraintLayout clChallengeQuestionPicture, CardView cvTxtAnswerSended,
      FrameLayout flBtonChallenge, RelativeLayout formListContainer, Toolbar tbToolbar,
      AppCompatTextView tvChallengeUniqueQuestion, AppCompatTextView txtAnswerSended,
      FixedTextInputEditText txtChallengeAnswer, FrameLayout txtInputUserParent) {
    // Zero means this binding tracks no local observable fields.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.challengeAnswerPicture = challengeAnswerPicture;
    this.challengeLayout = challengeLayout;
    this.challengeTakePart = challengeTakePart;
    this.clChallengeQuestionPicture = clChallengeQuestionPicture;
    this.cvTxtAnswerSended = cvTxtAnswerSended;
    this.flBtonChallenge = flBtonChallenge;
    this.formListContainer = formListContainer;
    this.tbToolbar = tbToolbar;
    this.tvChallengeUniqueQuestion = tvChallengeUniqueQuestion;
    this.txtAnswerSended = txtAnswerSended;
    this.txtChallengeAnswer = txtChallengeAnswer;
    this.txtInputUserParent = txtInputUserParent;
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static ChallengesUniqueAnswerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesUniqueAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesUniqueAnswerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding returns for this layout id to this type.
    return (ChallengesUniqueAnswerFragmentBinding) ViewDataBinding.bind(component, view, R.layout.challenges_unique_answer_fragment);
  }

  @Deprecated
  @NonNull
  public static ChallengesUniqueAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesUniqueAnswerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_unique_answer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesUniqueAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no parent layout params and is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesUniqueAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot make this the detached variant of the four-argument
    // inflate.
    return (ChallengesUniqueAnswerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_unique_answer_fragment, null, false, component);
  }
}
