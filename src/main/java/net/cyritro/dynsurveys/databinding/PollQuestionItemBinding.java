/*
 * Abstract binding for the poll question item layout, exposing the delete button, the item
 * container and the question title as final public fields. Views come either from the static
 * inflate overloads, which build R.layout.poll_question_item, or from bind on a view that is
 * already inflated. The non-deprecated overloads only add DataBindingUtil's default component and
 * pass through to the deprecated ones, which call ViewDataBinding.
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

public abstract class PollQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnDeleteQuestion;

  @NonNull
  public final android.widget.RelativeLayout rlQuestionItem;

  @NonNull
  public final android.widget.TextView tvQuestionTitle;

  /**
   * Takes the views that the implementing class located and cast; the local field count is handed
   * to ViewDataBinding as is.
   */
  protected PollQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnDeleteQuestion, android.widget.RelativeLayout rlQuestionItem, android.widget.TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteQuestion = btnDeleteQuestion;
    this.rlQuestionItem = rlQuestionItem;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @NonNull
  public static PollQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root; attachToRoot chooses whether the root is
    // added to it right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollQuestionItemBinding>inflateInternal(inflater, R.layout.poll_question_item, root, attachToRoot, component);
  }

  @NonNull
  public static PollQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root is returned detached and keeps no parent layout params.
    return ViewDataBinding.<PollQuestionItemBinding>inflateInternal(inflater, R.layout.poll_question_item, null, false, component);
  }

  @NonNull
  public static PollQuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from poll_question_item, since ViewDataBinding.bind
    // chooses the binding by this layout id.
    return (PollQuestionItemBinding)bind(component, view, R.layout.poll_question_item);
  }
}
