package org.dratalia.mobile.survey.ui.detail;

import android.view.View;

import org.dratalia.mobile.survey.databinding.FragmentSurveyDetailBinding;

/**
 * Value 0 routes to the tip icon handler and any nonzero value to the tip handler; the binding,
 * not a fragment, is passed through.
 */
public final class BindingClickListener implements android.view.View.OnClickListener {
  public final int value;

  public final FragmentSurveyDetailBinding binding;

  public BindingClickListener(FragmentSurveyDetailBinding fragmentSurveyDetailBinding,
      int i) {
    this.value = i;
    this.binding = fragmentSurveyDetailBinding;
  }

  @Override
  public final void onClick(View view) {
    int i = this.value;
    FragmentSurveyDetailBinding fragmentSurveyDetailBinding = this.binding;
    if (i != 0) {
      SurveyDetailFragment.onTipClick(fragmentSurveyDetailBinding, view);
    } else {
      SurveyDetailFragment.onTipIconClick(fragmentSurveyDetailBinding, view);
    }
  }
}
