/*
 * Abstract binding for the survey finish layout, exposing the save and activate buttons and the
 * nested bottom-bar binding. Each factory method resolves to ViewDataBinding's inflateInternal or
 * bind with the fragment_finish_survey id. The overloads without a component use DataBindingUtil's
 * default one, and the deprecated overloads accept the component as a plain Object.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsurveys.R;

public abstract class FragmentFinishSurveyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnActivatePoll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSavePoll;

  @NonNull
  public final net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding tbBottomText;

  /**
   * Stores the views that the concrete subclass pulled from its bindings array, and each one is
   * set only here.
   */
  protected FragmentFinishSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnActivatePoll, androidx.appcompat.widget.AppCompatButton btnSavePoll, net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding tbBottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivatePoll = btnActivatePoll;
    this.btnSavePoll = btnSavePoll;
    this.tbBottomText = tbBottomText;
  }

  @NonNull
  public static FragmentFinishSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinishSurveyBinding>inflateInternal(inflater, R.layout.fragment_finish_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinishSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentFinishSurveyBinding>inflateInternal(inflater, R.layout.fragment_finish_survey, null, false, component);
  }

  @NonNull
  public static FragmentFinishSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the finish layout.
    return (FragmentFinishSurveyBinding)bind(component, view, R.layout.fragment_finish_survey);
  }
}
