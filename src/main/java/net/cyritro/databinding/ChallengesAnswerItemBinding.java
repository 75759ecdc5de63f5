/*
 * Declares the typed view fields for one answer row (check image, answer text and row container)
 * and the static entry points for creating or attaching that binding. Every bind and inflate
 * overload ends in the data binding library, which returns the generated concrete binding for
 * challenges_answer_item. Overloads without a component argument pass DataBindingUtil's default
 * component. The class is abstract, so instances come only from the library through these
 * factories.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ChallengesAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAnswerCheck;

  @NonNull
  public final AppCompatTextView itemAnswerText;

  @NonNull
  public final RelativeLayout rlAnswer;

  public ChallengesAnswerItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgAnswerCheck, AppCompatTextView itemAnswerText,
      RelativeLayout rlAnswer) {
    // The trailing 0 tells the library that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.imgAnswerCheck = imgAnswerCheck;
    this.itemAnswerText = itemAnswerText;
    this.rlAnswer = rlAnswer;
  }

  public static ChallengesAnswerItemBinding bind(@NonNull View view) {
    // Same as calling the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for challenges_answer_item; the cast relies on
    // that layout mapping to this class.
    return (ChallengesAnswerItemBinding)bind(component, view, R.layout.challenges_answer_item);
  }

  @NonNull
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with a null root, the layout params from
    // the XML are not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; only the parent, the attach choice and the component
    // vary.
    return (ChallengesAnswerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenges_answer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the caller must attach the row itself.
    return (ChallengesAnswerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenges_answer_item, null, false, component);
  }
}
