/*
 * Abstract binding for the survey questions layout, exposing the add-question button, the
 * questions RecyclerView and the nested bottom-bar binding. The inflate and bind overloads all
 * resolve to ViewDataBinding's inflateInternal or bind with the fragment_questions_survey id.
 * Overloads without a component pass DataBindingUtil's default component, while the deprecated
 * overloads take the component as a plain Object.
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

public abstract class FragmentQuestionsSurveyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAddQuestion;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuestions;

  @NonNull
  public final net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding tbBottomText;

  /**
   * Each view field is final and assigned once here from the views the subclass located.
   */
  protected FragmentQuestionsSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnAddQuestion, androidx.recyclerview.widget.RecyclerView rvQuestions, net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding tbBottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddQuestion = btnAddQuestion;
    this.rvQuestions = rvQuestions;
    this.tbBottomText = tbBottomText;
  }

  @NonNull
  public static FragmentQuestionsSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and attachToRoot chooses between adding the view to root and
    // only borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionsSurveyBinding>inflateInternal(inflater, R.layout.fragment_questions_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<FragmentQuestionsSurveyBinding>inflateInternal(inflater, R.layout.fragment_questions_survey, null, false, component);
  }

  @NonNull
  public static FragmentQuestionsSurveyBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the questions layout.
    return (FragmentQuestionsSurveyBinding)bind(component, view, R.layout.fragment_questions_survey);
  }
}
