/*
 * Abstract binding for the poll question layout, which exposes no views beyond the root that
 * ViewDataBinding keeps. Static inflate overloads build R.layout.poll_question_layout, and bind
 * overloads wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, and only those reach
 * ViewDataBinding.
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

public abstract class PollQuestionLayoutBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are needed, since no child views are exposed.
   */
  protected PollQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PollQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent's layout params are applied to the root; attachToRoot decides whether it is also
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollQuestionLayoutBinding>inflateInternal(inflater, R.layout.poll_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PollQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach return a detached root without parent layout params.
    return ViewDataBinding.<PollQuestionLayoutBinding>inflateInternal(inflater, R.layout.poll_question_layout, null, false, component);
  }

  @NonNull
  public static PollQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from poll_question_layout, because bind picks the
    // binding by this id.
    return (PollQuestionLayoutBinding)bind(component, view, R.layout.poll_question_layout);
  }
}
