/*
 * Abstract binding for the poll code validation layout, exposing the validate button and the code
 * edit text as final public fields. PollCodeValidationFragment creates it through
 * DataBindingUtil.inflate and reads both fields in its click handling. The static inflate
 * overloads build R.layout.polls_code_valid_layout, bind wraps an existing view, and each overload
 * without a component forwards the default component to its deprecated twin.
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

public abstract class PollsCodeValidLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnValidateCode;

  @NonNull
  public final android.widget.EditText etPollCode;

  /**
   * Gets the button and edit text already cast by the implementing class; the field count goes to
   * ViewDataBinding.
   */
  protected PollsCodeValidLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnValidateCode, android.widget.EditText etPollCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidateCode = btnValidateCode;
    this.etPollCode = etPollCode;
  }

  @NonNull
  public static PollsCodeValidLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params size the root; attachToRoot controls whether the root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsCodeValidLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollsCodeValidLayoutBinding>inflateInternal(inflater, R.layout.polls_code_valid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PollsCodeValidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsCodeValidLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach gives a detached root with no parent layout params.
    return ViewDataBinding.<PollsCodeValidLayoutBinding>inflateInternal(inflater, R.layout.polls_code_valid_layout, null, false, component);
  }

  @NonNull
  public static PollsCodeValidLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsCodeValidLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for views inflated from polls_code_valid_layout, as bind chooses the
    // binding by this layout id.
    return (PollsCodeValidLayoutBinding)bind(component, view, R.layout.polls_code_valid_layout);
  }
}
