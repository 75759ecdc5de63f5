/*
 * Gives typed access to the radio button and the answer text of one poll answer item, so code
 * filling a row can reach both without a lookup by id. Callers create it through inflate, or
 * attach it to an already inflated view through bind. The overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated ones, which name
 * R.layout.poll_answer_item_layout.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

public abstract class PollAnswerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvAnswerText;

  /**
   * Stores the two views located by the subclass; both are final and set only here.
   */
  protected PollAnswerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView tvAnswerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.tvAnswerText = tvAnswerText;
  }

  @NonNull
  public static PollAnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or root only lends it layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollAnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollAnswerItemLayoutBinding>inflateInternal(inflater, R.layout.poll_answer_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PollAnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollAnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view to a
    // hierarchy.
    return ViewDataBinding.<PollAnswerItemLayoutBinding>inflateInternal(inflater, R.layout.poll_answer_item_layout, null, false, component);
  }

  @NonNull
  public static PollAnswerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollAnswerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from poll_answer_item_layout; the result is cast to this type.
    return (PollAnswerItemLayoutBinding)bind(component, view, R.layout.poll_answer_item_layout);
  }
}
