/*
 * Abstract binding for the survey creation layout, exposing its check box, spinner, text field and
 * nested bottom-bar binding as fields. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_create_survey resource id. The short
 * forms fill in DataBindingUtil's default component, while the deprecated forms take the component
 * as a plain Object.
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

public abstract class FragmentCreateSurveyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox chkEmailReceipt;

  @NonNull
  public final android.widget.Spinner spnPollVisibility;

  @NonNull
  public final net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding tbBottomText;

  @NonNull
  public final android.widget.EditText txtPollText;

  /**
   * The fields are final and are assigned once here from the views that the concrete subclass
   * located.
   */
  protected FragmentCreateSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox chkEmailReceipt, android.widget.Spinner spnPollVisibility, net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding tbBottomText, android.widget.EditText txtPollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkEmailReceipt = chkEmailReceipt;
    this.spnPollVisibility = spnPollVisibility;
    this.tbBottomText = tbBottomText;
    this.txtPollText = txtPollText;
  }

  @NonNull
  public static FragmentCreateSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSurveyBinding>inflateInternal(inflater, R.layout.fragment_create_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and no parent's layout parameters
    // apply.
    return ViewDataBinding.<FragmentCreateSurveyBinding>inflateInternal(inflater, R.layout.fragment_create_survey, null, false, component);
  }

  @NonNull
  public static FragmentCreateSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the cast assumes that view came from this layout.
    return (FragmentCreateSurveyBinding)bind(component, view, R.layout.fragment_create_survey);
  }
}
