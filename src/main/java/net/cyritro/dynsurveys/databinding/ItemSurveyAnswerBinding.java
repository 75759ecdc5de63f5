/*
 * Abstract binding for the survey answer item layout, exposing its delete button, container and
 * title views as final public fields. Callers either inflate the layout through the static inflate
 * overloads or attach to a view that is already inflated with bind. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.item_survey_answer to ViewDataBinding.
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

public abstract class ItemSurveyAnswerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnDeleteAnswer;

  @NonNull
  public final android.widget.RelativeLayout rlAnswerItem;

  @NonNull
  public final android.widget.TextView tvAnswerTitle;

  /**
   * Receives views that the implementing class has already located and cast. The local field count
   * goes straight to ViewDataBinding.
   */
  protected ItemSurveyAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnDeleteAnswer, android.widget.RelativeLayout rlAnswerItem, android.widget.TextView tvAnswerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAnswer = btnDeleteAnswer;
    this.rlAnswerItem = rlAnswerItem;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @NonNull
  public static ItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent's layout params apply to the root but the
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyAnswerBinding>inflateInternal(inflater, R.layout.item_survey_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and no parent
    // layout params are applied.
    return ViewDataBinding.<ItemSurveyAnswerBinding>inflateInternal(inflater, R.layout.item_survey_answer, null, false, component);
  }

  @NonNull
  public static ItemSurveyAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_survey_answer, because
    // ViewDataBinding.bind chooses the binding class by the layout id given.
    return (ItemSurveyAnswerBinding)bind(component, view, R.layout.item_survey_answer);
  }
}
