/*
 * Holds typed references to every view of the survey question answers layout, so callers reach
 * them as fields instead of looking each one up by id. The static inflate and bind methods are the
 * entry points. The three-argument inflate, the one-argument inflate and the one-argument bind
 * fill in DataBindingUtil's default component and pass on to their deprecated overloads, which
 * hand the layout resource to ViewDataBinding. The fields are assigned once in the constructor and
 * never change afterwards. The included bottom text bar is held as its own binding, tbBottomText,
 * and is chained to this binding.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.dynsurveys.R;

public abstract class ItemSurveyQuestionAnswersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAcceptAnswer;

  @NonNull
  public final AppCompatButton btnAddAnswer;

  @NonNull
  public final CardView cardDialogAnswer;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final RelativeLayout rlCardContentAnswer;

  @NonNull
  public final RelativeLayout rlFragment;

  @NonNull
  public final RelativeLayout rlShadowAll;

  @NonNull
  public final RecyclerView rvAnswerList;

  /**
   * Binding of the included bottom text bar layout rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final BottomTextbarLayoutBinding tbBottomText;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView txtDialogTitleAnswer;

  @NonNull
  public final TextView txtQuestionListTitle;

  @NonNull
  public final RelativeLayout txtQuestionParent;

  @NonNull
  public final EditText txtQuestionText;

  @NonNull
  public final TextView txtQuestionTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Receives the already located views in a fixed order and stores each one; _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass will watch.
   */
  protected ItemSurveyQuestionAnswersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAcceptAnswer, AppCompatButton btnAddAnswer, CardView cardDialogAnswer,
      EditText edtAnswer, ImageFilterView ivClose, RelativeLayout rlCardContentAnswer,
      RelativeLayout rlFragment, RelativeLayout rlShadowAll, RecyclerView rvAnswerList,
      BottomTextbarLayoutBinding tbBottomText, TextView tbTitle, Toolbar tbToolbar,
      TextView txtDialogTitleAnswer, TextView txtQuestionListTitle, RelativeLayout txtQuestionParent,
      EditText txtQuestionText, TextView txtQuestionTitle, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptAnswer = btnAcceptAnswer;
    this.btnAddAnswer = btnAddAnswer;
    this.cardDialogAnswer = cardDialogAnswer;
    this.edtAnswer = edtAnswer;
    this.ivClose = ivClose;
    this.rlCardContentAnswer = rlCardContentAnswer;
    this.rlFragment = rlFragment;
    this.rlShadowAll = rlShadowAll;
    this.rvAnswerList = rvAnswerList;
    this.tbBottomText = tbBottomText;
    // Makes this binding the container of the included one, so rebind requests from the bottom bar
    // are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.tbBottomText);;
    this.tbTitle = tbTitle;
    this.tbToolbar = tbToolbar;
    this.txtDialogTitleAnswer = txtDialogTitleAnswer;
    this.txtQuestionListTitle = txtQuestionListTitle;
    this.txtQuestionParent = txtQuestionParent;
    this.txtQuestionText = txtQuestionText;
    this.txtQuestionTitle = txtQuestionTitle;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static ItemSurveyQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSurveyQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_survey_question_answers and returns the binding attached to the new
    // view tree, typed as this abstract class.
    return ViewDataBinding.<ItemSurveyQuestionAnswersBinding>inflateInternal(inflater, R.layout.item_survey_question_answers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSurveyQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent's layout parameters
    // and left detached.
    return ViewDataBinding.<ItemSurveyQuestionAnswersBinding>inflateInternal(inflater, R.layout.item_survey_question_answers, null, false, component);
  }

  @NonNull
  public static ItemSurveyQuestionAnswersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSurveyQuestionAnswersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes the view came from
    // item_survey_question_answers.
    return (ItemSurveyQuestionAnswersBinding)bind(component, view, R.layout.item_survey_question_answers);
  }
}
